/*
 * Robolectric tests of the profile screen reached from settings, and of account deletion. Each
 * test starts a fresh StubServer and fakes a login through MyScreens.logIn, drives screens with
 * taps, then waits for the screen to finish or show text before checking what the server recorded.
 * openProfile is the shared path into the info screen, and it returns only once the loaded
 * nickname and the choice rows are shown, so tests can tap rows immediately after.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.view.LoginActivity;
import com.valmetec.module_my.view.activity.MyInfoDataActivity;
import com.valmetec.module_my.view.activity.SettingActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Editing the profile (opened from settings) and deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /**
     * Reassigned by the deletion test to the server asOwnUser starts, so tearDown always stops
     * whichever one is running.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editedProfileIsSaved() {
        // The expected nickname is the one the sample data holds before any edit, so seeing it
        // shows the record has loaded.
        Activity info = openProfile("学员小林");
        ((EditText) info.findViewById(R.id.nick_name_edit)).setText("小林同学");
        // Tapping the 医生 row is what the assertion below expects to arrive as work_id "2,".
        Taps.tapRow(info, "医生");

        // The info screen finishes once the save has gone through, which is what the next wait
        // relies on.
        Taps.tap(info.findViewById(R.id.btn_update_info));

        AppRun.waitUntil(info::isFinishing);
        // A single users record is expected, so the saved edit is read from index 0.
        JsonObject saved = server.records("users").get(0);
        assertEquals("小林同学", saved.get("nickname").getAsString());
        // The true name was not edited and must still be sent as it stood.
        assertEquals("林一", saved.get("truename").getAsString());
        assertEquals("2,", saved.get("work_id").getAsString());
        // the profile opened again shows the edit
        openProfile("小林同学");
    }

    @Test
    public void aFourthInterestIsRefused() {
        Activity info = openProfile("学员小林");

        // Three interests are accepted; the fourth tap must be refused with the at-most-three
        // toast rather than added.
        Taps.tapRow(info, "中医养生");
        Taps.tapRow(info, "艾灸");
        Taps.tapRow(info, "推拿");
        Taps.tapRow(info, "茶道");

        assertEquals("最多可以选择三个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeletedAccountNoLongerLogsIn() throws Exception {
        // The returned server replaces the field so tearDown stops the running one and not the one
        // already stopped.
        server = MyScreens.asOwnUser(server);
        Activity main = MyScreens.myTab("孙小八");
        // the home page's notice, which holds DialogUtil's one dialog, is closed as its reader closes it
        DialogUtil.getInstance().cancelSureDialog();
        // main stays open because the login screen is looked up as the activity that main starts
        // next.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        AppRun.tap(settings.getWindow().getDecorView(), "注销");
        Taps.tapInDialog("确定");

        // Deleting finishes settings and sends the app back to LoginActivity.
        AppRun.waitUntil(settings::isFinishing);
        Activity login = Taps.awaitNext(main);
        assertEquals(LoginActivity.class, login.getClass());
        // The deleted number is used to log in again through the phone form: code sent, code
        // typed, agreement checked.
        login.findViewById(com.valmetec.core.R.id.phone_login).performClick();
        Activity form = AppRun.next(login);
        ((EditText) form.findViewById(com.valmetec.core.R.id.et_phone)).setText("13700000008");
        form.findViewById(com.valmetec.core.R.id.sendbutton).performClick();
        // The code is typed only after the send has succeeded.
        AppRun.waitUntil(() -> ShadowToast.showedToast("发送成功"));
        ((EditText) form.findViewById(com.valmetec.core.R.id.etCode)).setText("1234");
        ((CheckBox) form.findViewById(com.valmetec.core.R.id.ckeck)).setChecked(true);
        form.findViewById(com.valmetec.core.R.id.login).performClick();
        // the number is no user's any more: it is asked for an invite code, as a new one is
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.valmetec.core.R.id.et_code) != null);

        // The form starts no next screen, and the stored token preference is back to its default.
        assertNull(AppRun.next(form));
        assertEquals("", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
    }

    /**
     * Builds a new settings screen on each call, so a second call after a save shows what the
     * server now holds.
     */
    private Activity openProfile(String nickname) {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Taps.tap(settings.findViewById(R.id.persion_tv));
        Activity info = AppRun.next(settings);
        assertEquals(MyInfoDataActivity.class, info.getClass());
        MyScreens.waitForText(info, "nick_name_edit: " + nickname);
        Taps.waitFor(info, "医生");
        return info;
    }
}
