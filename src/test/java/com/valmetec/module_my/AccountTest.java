/*
 * Opens the user's account screens through the IMyProvider from MyScreens, each from a bare host,
 * against a StubServer started from AppRun.SAMPLE after MyScreens.logIn. Each test asserts the
 * opened class and then a toast, or text that MyScreens.waitForText waits for. The clap counter
 * test first sets up the Bluetooth state the screen expects, so that its scan runs and ends with
 * no device.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.clj.fastble.BleManager;
import com.talvatia.study.AppRun;
import com.valmetec.module_my.view.activity.ConnetBleActivity;
import com.valmetec.module_my.view.activity.MyCourseTimeActivity;
import com.valmetec.module_my.view.activity.MyDrawMoneyActivity;
import com.valmetec.module_my.view.activity.MyMadelCertificateActiity;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Screens of the user's own account: withdrawal, medals, course times and the clap counter.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StubServer server;
    private Activity host;
    /**
     * One provider serves every test; each call starts its screen from host.
     */
    private IMyProvider my;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withdrawalWithoutAmountAsksForIt() {
        my.goMyDrawMoneyActivity(host);
        Activity draw = AppRun.next(host);
        assertEquals(MyDrawMoneyActivity.class, draw.getClass());

        // Submitting with the amount left empty is refused before any request.
        draw.findViewById(R.id.tv_btn_submit).performClick();

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void medalsShowTheEarnedBadges() {
        my.goMadelCertificateActivity(host);
        Activity medals = AppRun.next(host);
        assertEquals(MyMadelCertificateActiity.class, medals.getClass());

        MyScreens.waitForText(medals, "学习之星");
    }

    @Test
    public void clapCounterScanFindsNoDevice() {
        // the clap counter's home screen starts the Bluetooth manager before opening this one
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The Robolectric shadow reports the adapter as on, so the screen scans rather than
        // stopping on Bluetooth being off; no device is found in the test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        my.goConnectBleActivity(host);
        Activity ble = AppRun.next(host);
        assertEquals(ConnetBleActivity.class, ble.getClass());

        // The expected text names the view by its id before the text it should show.
        MyScreens.waitForText(ble, "tv_scan_tip: 未发现设备");
    }

    @Test
    public void courseTimesShowTheLecturersCourses() {
        my.goToMyCourseTimeActivity(host);
        Activity times = AppRun.next(host);
        assertEquals(MyCourseTimeActivity.class, times.getClass());

        // The course row is matched by its view id and by text that joins the conference and
        // course names.
        MyScreens.waitForText(times, "my_course_name: 年度会员大会 · 养生专题");
    }
}
