/*
 * Robolectric tests that drive the clap counter screens against a stub server, which is started
 * from the sample data before each test and stopped after it. setUp logs in, builds MyBateActivity
 * and waits for its daily target text, so every test begins on a counter that has finished
 * loading. Tests that need another account replace the server through MyScreens.asOwnUser or
 * switch the user with logInAs. Outcomes are checked in two ways: by the records the stub server
 * received, and by text in freshly built activities. The second check shows that a change was read
 * back from the server and was not only redrawn on the first screen.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.clj.fastble.data.BleDevice;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.ConnetBleActivity;
import com.valmetec.module_my.view.activity.MyBateActivity;
import com.valmetec.module_my.view.activity.MyBateHistoryActivity;
import com.valmetec.module_my.view.activity.RankingActivity;
import com.welberix.android.libBaseCommon.dialog.LoopView;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import stubserver.StubServer;

/**
 * The clap counter (the "my" tab's "pai" tool starts it with a plain Intent): today's target and
 * count, setting the target, connecting (the Bluetooth stand-in finds no device), unbinding, the
 * history and the ranking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ClapCounterTest {

    /**
     * Reassigned by the test that switches accounts, so tearDown stops whichever instance the
     * field holds when the test ends.
     */
    private StubServer server;
    private Activity counter;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        // setup() takes the activity through creation and resume so that its first request goes
        // out. Waiting for the target text means that request has been answered before any test
        // touches the screen.
        counter = Robolectric.buildActivity(MyBateActivity.class).setup().get();
        MyScreens.waitForText(counter, "目标/日: 500次");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void todaysCountShowsAndTheTargetIsSet() {
        MyScreens.waitForText(counter, "今日完成: 0次");

        counter.findViewById(R.id.target).performClick();
        // The wheel sits in a dialog that appears asynchronously, so the test waits until the
        // dialog holds the LoopView before casting and moving it.
        AppRun.waitUntil(() -> Taps.dialog().findViewById(R.id.loopview) != null);
        // the user turns the wheel to its third target
        ((LoopView) Taps.dialog().findViewById(R.id.loopview)).setInitPosition(2);
        Taps.tap(Taps.dialog().findViewById(R.id.commit));

        // Waiting on the record count first keeps the get(0) below from running before the upload
        // arrives.
        AppRun.waitUntil(() -> server.records("beater_targets").size() == 1);
        assertEquals("1000", server.records("beater_targets").get(0).get("target").getAsString());
        MyScreens.waitForText(counter, "目标/日: 1000次");
        // A second counter, built from scratch, must read 1000 back, which shows the target was
        // stored and not only shown on the first screen.
        Activity again = Robolectric.buildActivity(MyBateActivity.class).setup().get();
        MyScreens.waitForText(again, "目标/日: 1000次");
    }

    @Test
    public void connectOpensTheScanWhichFindsNoDevice() {
        // The location permission and an enabled adapter are arranged before the tap, the state in
        // which the scan screen is opened here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        counter.findViewById(R.id.set).performClick();
        // Runs the click's queued work so the activity it starts has been requested before
        // AppRun.next(counter) looks for it.
        Taps.idle();
        Activity scan = AppRun.next(counter);

        assertEquals(ConnetBleActivity.class, scan.getClass());
        MyScreens.waitForText(scan, "tv_scan_tip: 未发现设备");
    }

    @Test
    public void uploadedClapsAddUpForTodayTheHistoryAndTheRanking() throws Exception {
        // asOwnUser returns the server the rest of the test talks to, so it replaces the field
        // that tearDown stops.
        server = MyScreens.asOwnUser(server);
        // Built after the switch, so this counter's data come from the returned server and not
        // from setUp's counter.
        MyBateActivity mine = Robolectric.buildActivity(MyBateActivity.class).setup().get();
        MyScreens.waitForText(mine, "今日完成: 0次");

        // a device connected (the stand-in reaches none), the counter uploads its frames twice
        EventBusUtil.sendEvent(new MessageEvent<>("ble_conn", null));
        // Lets the posted event reach its subscriber before any frames are uploaded.
        Taps.idle();
        // The presenter takes a JSON array of frames, each with a time count and a timestamp
        // string; this first upload carries a single frame of 40 with an empty timestamp.
        mine.getMvpPresenter().commitNumber("[{\"time\":\"40\",\"timestamp\":\"\"}]");
        // The first upload must land before the second is sent, so the two posts cannot
        // interleave.
        AppRun.waitUntil(() -> server.records("pat_logs").size() == 12);
        mine.getMvpPresenter().commitNumber("[{\"time\":\"35\",\"timestamp\":\"\"},{\"time\":\"25\",\"timestamp\":\"1797206400\"}]");
        // The frames add up to 40 + 35 + 25 = 100, the value the record at index 11 must reach and
        // the today count expected on the rebuilt counter.
        AppRun.waitUntil(() -> server.records("pat_logs").get(11).get("time").getAsInt() == 100);

        Activity again = Robolectric.buildActivity(MyBateActivity.class).setup().get();
        MyScreens.waitForText(again, "今日完成: 100次");
        again.findViewById(R.id.history).performClick();
        Activity history = AppRun.next(again);
        MyScreens.waitForText(history, "共2天");
        MyScreens.waitForText(history, "总数量：400次");
        again.findViewById(R.id.ranking).performClick();
        Activity ranking = AppRun.next(again);
        // each tab ranks its days' claps: today's 100, none yesterday, this month's 100 (not November's 300)
        MyScreens.waitForText(ranking, "number_bt: 100次");
        Taps.tap(ranking, "昨日");
        MyScreens.waitForText(ranking, "number_bt: 0次");
        Taps.tap(ranking, "本月");
        MyScreens.waitForText(ranking, "number_bt: 100次");
        // the list is ranked from the pat logs as well, the same for 周二, who has clapped none
        MyScreens.logInAs(2);
        Activity theirs = Robolectric.buildActivity(RankingActivity.class).setup().get();
        MyScreens.waitForText(theirs, "name: 周二");
        MyScreens.waitForText(theirs, "孙小八");
        MyScreens.waitForText(theirs, ": 100次");
    }

    @Test
    public void aBoundDeviceShowsInItsSettingsUntilItIsUnbound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Activity scan = Robolectric.buildActivity(ConnetBleActivity.class).setup().get();
        // The shadowed remote device gets a name here, so bindDevice has both a name and an
        // address to store and the settings screen has both to show.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:00:00:08");
        shadowOf(device).setName("雷音拍-08");
        // the scan's connection to the device succeeded (the stand-in reaches none): it binds it
        Method bind = ConnetBleActivity.class.getDeclaredMethod("bindDevice", BleDevice.class);
        bind.setAccessible(true);
        bind.invoke(scan, new BleDevice(device));
        // The scan screen finishing marks that binding has completed.
        AppRun.waitUntil(scan::isFinishing);
        // A bare Activity serves only as the context from which the provider starts the settings
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyScreens.provider().goBateBuleSetActicity(host);
        Activity settings = AppRun.next(host);
        MyScreens.waitForText(settings, "tv_device_name: 雷音拍-08");
        MyScreens.waitForText(settings, "tv_device_info: A4:C1:38:00:00:08");

        Taps.tap(settings.findViewById(R.id.btn_unbind));

        // Waiting for the toast before reopening keeps the second settings screen from reading the
        // binding before the unbind has finished.
        AppRun.waitUntil(() -> ShadowToast.showedToast("已解除绑定"));
        MyScreens.provider().goBateBuleSetActicity(host);
        MyScreens.waitForText(AppRun.next(host), "tv_device_name: 未绑定设备");
    }

    @Test
    public void historyShowsTheTotals() {
        // Uses setUp's counter, so the totals come from the sample account's history: 4 days and
        // 1550 claps.
        counter.findViewById(R.id.history).performClick();
        Activity history = AppRun.next(counter);

        assertEquals(MyBateHistoryActivity.class, history.getClass());
        MyScreens.waitForText(history, "共4天");
        MyScreens.waitForText(history, "总数量：1550次");
    }
}
