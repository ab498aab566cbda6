package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.MyInfoDataActivity;
import com.valmetec.module_my.view.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Editing the profile (opened from settings) and deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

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
        Activity info = openProfile("学员小林");
        ((EditText) info.findViewById(R.id.nick_name_edit)).setText("小林同学");
        Taps.tapRow(info, "医生");

        Taps.tap(info.findViewById(R.id.btn_update_info));

        AppRun.waitUntil(info::isFinishing);
        JsonObject saved = server.records("users").get(0);
        assertEquals("小林同学", saved.get("nickname").getAsString());
        assertEquals("林一", saved.get("truename").getAsString());
        assertEquals("2,", saved.get("work_id").getAsString());
        // the profile opened again shows the edit
        openProfile("小林同学");
    }

    @Test
    public void aFourthInterestIsRefused() {
        Activity info = openProfile("学员小林");

        Taps.tapRow(info, "中医养生");
        Taps.tapRow(info, "艾灸");
        Taps.tapRow(info, "推拿");
        Taps.tapRow(info, "茶道");

        assertEquals("最多可以选择三个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheAccountReachesTheServer() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        AppRun.tap(settings.getWindow().getDecorView(), "注销");
        Taps.tapInDialog("确定");

        AppRun.waitUntil(() -> server.records("account_deletions").size() == 1);
        AppRun.waitUntil(settings::isFinishing);
    }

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
