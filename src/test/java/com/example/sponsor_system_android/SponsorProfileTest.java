/*
 * Robolectric tests of the back office's profile tab, its menu rows and the screens they open, run
 * against a stub server. The tests read the profile badges as set by the server data, then check
 * the server's stored records after the edit-info and real-name screens submit. Log out is driven
 * from the app's own core MainActivity, because the login screen is started from that host.
 * tearDown closes any DialogUtil dialog the call and log-out flows leave open before it stops the
 * server.
 */
package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.activity.MyUserActivity;
import com.example.sponsor_system_android.activity.RealNameActivity;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.core.view.LoginActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.ISponsorSystemProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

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
 * The back office's profile tab: the overview, log out, the customer-service call, editing the
 * sponsor's info and real-name verification; course applications are refused in violation; an
 * opened detail's notice is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorProfileTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    /** own-sponsor.json adds two passed sessions, a refused one, and an application and a violation with news. */
    @Test
    public void profileShowsSponsorLevelsCountsAndMenu() throws Exception {
        server.stop();
        server = AppRun.startServer("own-sponsor.json");
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");

        assertTrue(AppRun.texts(main).contains("武馆主办方"));
        // Each badge counts the sessions of one status in own-sponsor.json; the two menu badges
        // count records and violations that have news.
        assertEquals("4", ((TextView) main.findViewById(R.id.passed_red)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.failed_red)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.rescinded_red)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.canceled_red)).getText().toString());
        assertEquals("3", ((TextView) Taps.row(main, "申请记录").findViewById(R.id.red_tx)).getText().toString());
        assertEquals("2", ((TextView) Taps.row(main, "违规信息").findViewById(R.id.red_tx)).getText().toString());
        assertTrue(AppRun.texts(main).contains("已认证"));
        assertTrue(AppRun.texts(main).contains("违规信息"));
        // Loading the profile stores the sponsor's id in shared preferences under SP_SPONSOR_ID.
        assertEquals("1", SPUtil.get(main, SPKey.SP_SPONSOR_ID, ""));
    }

    /** Opening a record's and a violation's detail (sample ones with news) clears their notices; own-sponsor.json has more. */
    @Test
    public void openingADetailClearsItsNotice() throws Exception {
        server.stop();
        server = AppRun.startServer("own-sponsor.json");
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        Activity records = SponsorRun.goRow(main, "申请记录");
        Taps.waitFor(records, "基础班·北京站");
        Taps.tapIn(records, "基础班·北京站", R.id.go_detail);
        // Waiting for the application number ensures the detail has loaded, which is what clears
        // that record's notice.
        Taps.waitFor(AppRun.next(records), "HW20300001");
        Activity violations = SponsorRun.goRow(main, "违规信息");
        Taps.waitFor(violations, "会务开始后30分钟未到场签到。");
        Taps.tapIn(violations, "会务开始后30分钟未到场签到。", R.id.go_detail);
        Taps.waitFor(AppRun.next(violations), "2030-03-02 10:00");

        // A fresh profile reloads the badges, and each falls by one for the detail opened: 3
        // becomes 2 and 2 becomes 1.
        MainActivity again = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        assertEquals("2", ((TextView) Taps.row(again, "申请记录").findViewById(R.id.red_tx)).getText().toString());
        assertEquals("1", ((TextView) Taps.row(again, "违规信息").findViewById(R.id.red_tx)).getText().toString());
        Activity reopened = SponsorRun.goRow(again, "申请记录");
        Taps.waitFor(reopened, "基础班·北京站");
        // Only the opened record's row badge is removed with GONE; the records left unopened keep
        // theirs.
        assertEquals(View.GONE, Taps.row(reopened, "基础班·北京站").findViewById(R.id.red_tx).getVisibility());
        assertEquals(View.VISIBLE, Taps.row(reopened, "研修班·广州站").findViewById(R.id.red_tx).getVisibility());
    }

    @Test
    public void logOutDropsTheTokenAndOpensLogin() {
        // The token is written before the core MainActivity is built, so the sponsor provider
        // opens as that signed-in user.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, SponsorRun.TOKEN);
        Activity appMain = Robolectric.buildActivity(com.valmetec.core.view.MainActivity.class).setup().get();
        ((ISponsorSystemProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TOSPONSOR_SYSTEM)
                .navigation()).goToMainActivity(appMain);
        // The back office is started from appMain, so the login screen that log out starts is
        // found on appMain below.
        MainActivity main = (MainActivity) AppRun.next(appMain);
        Taps.tap(main.findViewById(R.id.my_bt));
        Taps.waitFor(main, "周二");

        Taps.tap(main, "退出登录");

        // Log out clears the stored token to "" asynchronously, so the test polls for it before
        // checking the started screen.
        AppRun.waitUntil(() -> "".equals(SPUtil.get(main, SPKey.SP_DEVICES_ID, "")));
        Intent login = shadowOf(appMain).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void customerServiceRowDialsTheServiceNumber() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");

        // The row first shows a confirm dialog carrying the number; only 呼叫 starts the dial
        // intent.
        Taps.tapRow(main, "客服直呼");
        assertTrue(Taps.dialogText().contains("客服电话：4000000000"));
        Taps.tapInDialog("呼叫");

        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and places no
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void courseApplicationIsRefusedInViolation() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN_IN_VIOLATION, "林一");

        // The profile's 课程申请 row applies the same violation check as the home grid.
        Taps.tapRow(main, "课程申请");

        assertEquals("违规状态无法申请开课", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void editedInfoIsStored() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        // The avatar opens the edit screen, which loads the saved info from the server before the
        // test changes it.
        Taps.tap(main.findViewById(R.id.user_img));
        Activity edit = AppRun.next(main);
        assertEquals(MyUserActivity.class, edit.getClass());
        Taps.waitFor(edit, "专注青少年素质教育的主办方。");
        assertTrue(AppRun.texts(edit).contains("北京市北京市朝阳区"));

        ((EditText) edit.findViewById(R.id.user_age)).setText("36");
        // Only the age is changed; the check at the end shows the unchanged introduction is sent
        // with it.
        Taps.tap(edit.findViewById(R.id.user_submit));

        // The edit screen finishes once the save succeeds, which is waited for before the toast is
        // read.
        AppRun.waitUntil(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.records("sponsor_profiles").get(0);
        assertEquals("36", stored.get("age").getAsString());
        assertEquals("专注青少年素质教育的主办方。", stored.get("introduction").getAsString());
    }

    @Test
    public void realNameWithIdPhotosIsSubmitted() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN_IN_VIOLATION, "林一");
        Activity realName = SponsorRun.goRow(main, "实名认证");
        assertEquals(RealNameActivity.class, realName.getClass());
        Taps.waitFor(realName, "提交");

        ((EditText) realName.findViewById(R.id.ed_name)).setText("林一");
        ((EditText) realName.findViewById(R.id.ed_phone)).setText("13800000001");
        Taps.tap(realName.findViewById(R.id.id_img_front));
        // pickPhoto supplies a photo and each pick uploads at once, so the first upload is awaited
        // before the back photo is picked.
        Taps.pickPhoto(realName);
        AppRun.waitUntil(() -> server.records("uploads").size() == 1);
        Taps.tap(realName.findViewById(R.id.id_img_back));
        Taps.pickPhoto(realName);
        // The test also waits for the shown dialog to close, because the submit tap would
        // otherwise land while it is still open.
        AppRun.waitUntil(() -> server.records("uploads").size() == 2 && !Taps.dialog().isShowing());
        Taps.tap(realName, "提交");
        AppRun.waitUntil(() -> !server.records("sponsor_real_name_applies").isEmpty());

        JsonObject stored = server.records("sponsor_real_name_applies").get(0);
        assertEquals("林一", stored.get("name").getAsString());
        // The id photo fields hold the paths the uploads returned, which contain "files/".
        assertTrue(stored.get("id_front").getAsString().contains("files/"));
        assertTrue(stored.get("id_back").getAsString().contains("files/"));
    }

    @Test
    public void verifiedRealNameReopensForChangesAndAsksForTheName() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        Activity realName = SponsorRun.goRow(main, "实名认证");
        Taps.waitFor(realName, "已认证(点击修改)");
        EditText name = realName.findViewById(R.id.ed_name);
        assertEquals("周二", name.getText().toString());
        // A verified name stays disabled until the 已认证(点击修改) text is tapped.
        assertTrue(!name.isEnabled());

        Taps.tap(realName, "已认证(点击修改)");
        name.setText("");
        // Submitting with an empty name shows a toast and stores no real-name application.
        Taps.tap(realName, "提交");

        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("sponsor_real_name_applies").isEmpty());
    }
}
