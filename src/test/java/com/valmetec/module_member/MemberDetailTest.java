/*
 * Exercises the member module's conference detail screen against a stub server. MemberRun opens a
 * host activity and then a conference detail by id and name, and the tests tap through signing up,
 * payment, sharing, the ranking and the success page. Results are checked on screen and in the
 * server's record collections (conference_orders, pay_requests, pay_confirms, conference_shares).
 * Tests that change data sign up for a conference from the own-conference fixture through
 * signUpForOwnConference.
 */
package com.valmetec.module_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_home.view.activity.UpdateBagActivity;
import com.valmetec.module_member.view.activity.MemberInviteListActicity;
import com.valmetec.module_member.view.activity.MemberReportActivity;
import com.valmetec.module_member.view.activity.MemberSuccessActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A conference's page through the member provider: its details and inviters, signing up and
 * paying (the stand-in answers unpaid), sharing, the invite ranking, and the success page; the
 * level check and an ended conference refuse signing up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MemberDetailTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        // The sure dialog lives in a DialogUtil singleton, so a dialog left showing would carry
        // into the next test; it is cancelled before the server stops.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    @Test
    public void pageShowsTheConferenceAndItsInviters() {
        Activity detail = MemberRun.detail(MemberRun.host(2), 1, "年度会员大会");

        assertTrue(AppRun.texts(detail).contains("¥ 199.00"));
        assertTrue(AppRun.texts(detail).contains("名额仅剩：180人"));
        assertTrue(AppRun.texts(detail).contains("赵一"));
        assertTrue(AppRun.texts(detail).contains("报名须知：请携带身份证入场，会务开始前30分钟签到。"));
        assertTrue(AppRun.texts(detail).contains("立即报名"));
    }

    /** Signs up as 周二 for the test's own conference on its page; the pay screen that opens. */
    private Activity signUpForOwnConference() throws Exception {
        server.stop();
        server = AppRun.startServer("own-conference.json");
        // Conference 8 comes from the own-conference fixture that was just started.
        Activity detail = MemberRun.detail(MemberRun.host(2), 8, "夏季家长沙龙");
        Taps.tap(detail, "立即报名");
        // The confirm dialog names the conference before any order is created.
        assertTrue(Taps.dialogText().contains("会务:夏季家长沙龙"));
        Taps.tap(Taps.dialog().findViewById(R.id.confirm));

        Activity pay = Taps.awaitNext(detail);
        assertEquals(MemberReportActivity.class, pay.getClass());
        return pay;
    }

    @Test
    public void signUpIsConfirmedThenPaymentStaysUnpaid() throws Exception {
        Activity pay = signUpForOwnConference();
        // One confirmed sign-up must leave exactly one order.
        assertEquals(1, server.records("conference_orders").size());
        Taps.waitFor(pay, "合计：¥168.50");
        Taps.waitFor(pay, "杭州市西湖区文化中心");
        Taps.waitFor(pay, "招商银行(尾号1234)");
        Taps.tap(pay, "招商银行(尾号1234)");
        Taps.tap(pay.findViewById(R.id.tv_report_pay));
        Dialog code = Taps.dialog();
        Taps.tap(code.findViewById(R.id.base_input_send));
        // The code is typed only once the send tap's pay request is on the server.
        AppRun.waitUntil(() -> server.records("pay_requests").size() == 1);
        ((EditText) code.findViewById(R.id.base_input_edit)).setText("123456");
        Taps.tap(code.findViewById(R.id.base_dialog_confirm));

        AppRun.waitUntil(() -> server.records("pay_confirms").size() == 1);
        // Runs pending main-looper work, so the reply's toast and any finish have happened before
        // the asserts.
        Taps.idle();
        assertFalse(pay.isFinishing());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        JsonObject request = server.records("pay_requests").get(0);
        assertEquals("3", request.get("card_id").getAsString());
        // The total shown as 168.50 goes out as the number 168.5, and card 3 is the card that was
        // tapped.
        assertEquals("168.5", request.get("amount").getAsString());
    }

    @Test
    public void signedUpConferenceReopensToBePaidForThatUserOnly() throws Exception {
        signUpForOwnConference();

        Activity again = MemberRun.detail(MemberRun.host(2), 8, "夏季家长沙龙");
        assertTrue(AppRun.texts(again).contains("待支付"));
        assertFalse(AppRun.texts(again).contains("立即报名"));

        Activity other = MemberRun.host(2);
        // Storing another token under SP_DEVICES_ID makes later requests come from a different
        // user. It is written after the host exists but before the detail opens, and that user
        // sees sign-up open again.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-3");
        assertTrue(AppRun.texts(MemberRun.detail(other, 8, "夏季家长沙龙")).contains("立即报名"));
    }

    @Test
    public void signUpIsListedInMySignUpsToBePaidUntilCancelled() throws Exception {
        signUpForOwnConference();
        Activity host = MemberRun.host(2);
        IMyProvider my = (IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation();

        my.goMyMemberActivity(host, 1);
        Activity list = AppRun.next(host);
        Taps.waitFor(list, "夏季家长沙龙");
        assertTrue(AppRun.texts(list).contains("正在报名"));
        assertTrue(AppRun.texts(list).contains("主办方：钱主办"));
        assertTrue(AppRun.texts(list).contains("¥ 168.50"));
        // The cancel control and its confirm dialog come from module_my's layouts, so their ids
        // are taken from its R class.
        Taps.tapIn(list, "夏季家长沙龙", com.valmetec.module_my.R.id.member_cancel);
        Taps.tap(Taps.dialog().findViewById(com.valmetec.module_my.R.id.confirm));

        // Waits until the row leaves the list; after that the conference opens for sign-up again.
        AppRun.waitUntil(() -> Taps.find(list.getWindow().getDecorView(), "夏季家长沙龙") == null);
        assertTrue(AppRun.texts(MemberRun.detail(host, 8, "夏季家长沙龙")).contains("立即报名"));
    }

    @Test
    public void paymentWithoutSmsCodeShowsTheCodesMessage() {
        Activity detail = MemberRun.detail(MemberRun.host(2), 1, "年度会员大会");
        Taps.tap(detail, "立即报名");
        Taps.tap(Taps.dialog().findViewById(R.id.confirm));
        Activity pay = Taps.awaitNext(detail);
        Taps.waitFor(pay, "招商银行(尾号1234)");
        Taps.tap(pay, "招商银行(尾号1234)");
        Taps.tap(pay.findViewById(R.id.tv_report_pay));

        // Confirms with the code field empty and no code sent.
        Taps.tap(Taps.dialog().findViewById(R.id.base_dialog_confirm));

        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        // The empty code is refused before any confirm reaches the server.
        assertTrue(server.records("pay_confirms").isEmpty());
    }

    @Test
    public void levelTooLowOffersTheUpgrade() {
        Activity detail = MemberRun.detail(MemberRun.host(2), 3, "秋季学员交流会");
        // Conference 3 shows a dialog as soon as it opens, and it is dismissed before the sign-up
        // tap.
        Taps.tap(Taps.dialog().findViewById(R.id.confirm));

        Taps.tap(detail, "立即报名");
        assertTrue(Taps.dialogText().contains("需要升级到高级学员"));
        Taps.tap(Taps.dialog().findViewById(R.id.confirm));

        assertEquals(UpdateBagActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.records("conference_orders").isEmpty());
    }

    @Test
    public void endedConferenceCannotBeSignedUp() {
        Activity detail = MemberRun.detail(MemberRun.host(4), 2, "春季讲师沙龙");

        // The ended conference's button is disabled, not just relabelled.
        assertFalse(detail.findViewById(R.id.tv_btn_report).isEnabled());
        assertTrue(AppRun.texts(detail).contains("已结束"));
    }

    @Test
    public void shareAsksTheStandInAndOffersTheChannels() {
        Activity detail = MemberRun.detail(MemberRun.host(2), 1, "年度会员大会");

        Taps.tap(detail.findViewById(R.id.tv_btn_share));

        // Sharing first posts to the server and then offers the channels in a dialog.
        AppRun.waitUntil(() -> server.records("conference_shares").size() == 1);
        AppRun.waitUntil(() -> Taps.dialogText().contains("朋友圈"));
    }

    @Test
    public void inviteRankingListsTheInviters() {
        Activity detail = MemberRun.detail(MemberRun.host(2), 1, "年度会员大会");

        Taps.tap(detail.findViewById(R.id.look_num_all));
        Activity ranking = AppRun.next(detail);

        assertEquals(MemberInviteListActicity.class, ranking.getClass());
        Taps.waitFor(ranking, "孙三");
        assertTrue(AppRun.texts(ranking).contains("已邀请：12人"));
    }

    @Test
    public void successPageShowsTheGroupCodeAndLeadsBackHome() {
        Activity host = MemberRun.host(2);
        // The group code points to a file on the stub server.
        MemberRun.provider().goReportSuccessActivity(host, server.baseUrl() + "files/group-qr-1.png");
        Activity success = AppRun.next(host);
        assertEquals(MemberSuccessActivity.class, success.getClass());
        assertEquals(View.VISIBLE, success.findViewById(R.id.member_group_code).getVisibility());

        Taps.tap(success.findViewById(R.id.rtv_btn_main));

        assertTrue(success.isFinishing());
    }

    @Test
    public void successPageWithoutCodeHidesIt() {
        Activity host = MemberRun.host(2);
        // An empty code URL takes the path where the group code is hidden.
        MemberRun.provider().goReportSuccessActivity(host, "");

        Activity success = AppRun.next(host);

        assertEquals(View.GONE, success.findViewById(R.id.member_group_code).getVisibility());
        // The save hint hides along with the image.
        assertNull(Taps.find(success.getWindow().getDecorView(), "长按保存二维码"));
    }
}
