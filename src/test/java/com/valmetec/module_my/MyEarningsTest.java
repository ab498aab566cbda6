/*
 * Walks the earnings screens under Robolectric along the chain report, account, withdrawal that
 * openReport, openAccount and openDraw build on one another. Before each test a StubServer starts
 * from the sample data, a user logs in, and a profile with a balance and a withdrawal fee rate is
 * written to shared preferences, where the withdrawal page reads the balance it checks amounts
 * against. Tests switch users to check that each sees only their own earnings and withdrawals, and
 * read the server's records for card binds. A toast and whether the page finishes tell whether a
 * submission was accepted.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.view.activity.BankXieYiActivity;
import com.valmetec.module_my.view.activity.MyAccountActivity;
import com.valmetec.module_my.view.activity.MyBindCardActivity;
import com.valmetec.module_my.view.activity.MyDrawMoneyActivity;
import com.valmetec.module_my.view.activity.MyEarnReportActivity;
import com.valmetec.module_my.view.activity.MyOrderInfoActivity;
import com.valmetec.module_my.view.activity.MyTeamFenActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.utils.ButtonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The earnings chain through the module's provider: report, commission orders, balance,
 * withdrawal, card binding; and the team's fans.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEarningsTest {

    private StubServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        // the profile as the app keeps it after loading it, with the withdrawal fee rate
        UserInfoBean.DataBean user = new Gson().fromJson("{\"id\":1,\"truename\":\"林一\",\"is_bind_bank\":\"0\","
                + "\"money\":\"1288.50\",\"withdraw_fee\":\"0.006\"}", UserInfoBean.DataBean.class);
        // Stored before any screen opens, so pages that read the kept profile find it from their
        // first start.
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO, user);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        // the page's double-tap guard is static: leave it so that the next test's first tap counts
        ButtonUtils.isFastDoubleClick();
    }

    @Test
    public void eachUserSeesTheirOwnEarningsAndBalance() {
        // Run for user 2 and then user 1 in one test, so the second call also checks that
        // switching users changes every figure shown.
        ownEarnings(2, "132.8", "¥560.00", "中医基础理论教材", "推拿手法图解");
        ownEarnings(1, "236.0", "¥1288.50", "推拿手法图解", "中医基础理论教材");
    }

    /** As the user: the report's total, then the balance and an income row of his, none of the other's. */
    private void ownEarnings(int user, String total, String balance, String own, String others) {
        MyScreens.logInAs(user);
        // The report's total is the user's earnings figure; the balance on the account screen is
        // checked next against a different, currency-formatted value.
        MyScreens.waitForText(openReport(), "my_earn_number: " + total);
        Activity account = openAccount();
        MyScreens.waitForText(account, "my_earn_number: " + balance);
        MyScreens.waitForText(account, "tv_into_name: 商品名称：" + own);
        // The other user's product name must not appear anywhere in the account screen's text.
        assertFalse(AppRun.describe(account).contains(others));
    }

    @Test
    public void reportOpensTheCommissionOrders() {
        Activity report = openReport();

        // The report's look-report button opens the commission orders, whose rows carry order
        // numbers.
        Taps.tap(report.findViewById(R.id.rtv_look_report));
        Activity orders = AppRun.next(report);

        assertEquals(MyOrderInfoActivity.class, orders.getClass());
        MyScreens.waitForText(orders, "tv_order_info_no: 订单编号：GO20261201101");
    }

    @Test
    public void balanceShowsIncomeAndWithdrawals() {
        Activity account = openAccount();

        MyScreens.waitForText(account, "tv_into_name: 商品名称：推拿手法图解");
        // Switches the account screen to its withdrawal records by tapping the tab's label.
        AppRun.tap(account.getWindow().getDecorView(), "提现记录");
        MyScreens.waitForText(account, "tv_out_money: 提现金额：¥100.00");
        // Compared with an exact colour; a different withdrawal state in another test shows
        // #FF6040, so the colour tells the states apart.
        assertEquals(Color.parseColor("#FF6073"), stateColour(account, "¥100.00"));
    }

    /** The colour of the status text in the withdrawal row of that amount. */
    private static int stateColour(Activity account, String amount) {
        // Finds the withdrawal row by its amount text and returns the current colour of its
        // record_state view.
        return ((TextView) Taps.row(account, "提现金额：" + amount).findViewById(R.id.record_state)).getCurrentTextColor();
    }

    @Test
    public void sumsOfMoneyReadAsMoney() throws Exception {
        // 孙小八's own commissions of 9.90 and 12.30
        server = MyScreens.asOwnUser(server);
        Activity report = openReport();
        // Waiting first lets the report load; the exact check below then shows the sum 9.90 +
        // 12.30 = 22.20 shown as 22.2 rather than as a longer float string.
        MyScreens.waitForText(report, "my_earn_number: 22.2");
        assertEquals("22.2", ((TextView) report.findViewById(R.id.my_earn_number)).getText().toString());
    }

    @Test
    public void withdrawalLeavesTheBalanceAndIsListedForItsUserOnly() {
        // User 2 logs in and the my tab reloads that user's profile, so the withdrawal page checks
        // amounts against 560.00 instead of the balance written in setUp.
        MyScreens.logInAs(2);
        MyScreens.myTab("周二");
        Activity draw = openDraw();
        MyScreens.waitForText(draw, "当前可提现余额¥560.00元");
        ((EditText) draw.findViewById(R.id.et_draw_money)).setText("60.5");

        Taps.tap(draw.findViewById(R.id.tv_btn_submit));

        // The page closes itself on success, so waiting for it to finish shows the request was
        // accepted before the toast is read.
        AppRun.waitUntil(draw::isFinishing);
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
        // the page checks the amount against the profile it keeps (560.00): the stand-in refuses what is not left
        Activity again = openDraw();
        ((EditText) again.findViewById(R.id.et_draw_money)).setText("500");
        // a moment later than the first (the page ignores a tap within a second of the last)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 500 is more than the 560.00 − 60.50 = 499.50 left, so the refusal toast must appear and
        // the page must stay open.
        Taps.tap(again.findViewById(R.id.tv_btn_submit));
        AppRun.waitUntil(() -> "可提现余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
        Activity account = openAccount();
        // Balance after the first withdrawal: 560.00 − 60.50 = 499.50; the refused 500 changed
        // nothing and left no record.
        MyScreens.waitForText(account, "my_earn_number: ¥499.50");
        AppRun.tap(account.getWindow().getDecorView(), "提现记录");
        MyScreens.waitForText(account, "tv_out_money: 提现金额：¥60.50");
        assertEquals(Color.parseColor("#FF6040"), stateColour(account, "¥60.50"));
        assertFalse(AppRun.describe(account).contains("¥500"));
        // the first user's withdrawals are his own
        MyScreens.logInAs(1);
        // User 1's account is opened after switching, so its records must hold only that user's
        // own 100.00 withdrawal.
        Activity theirs = openAccount();
        AppRun.tap(theirs.getWindow().getDecorView(), "提现记录");
        MyScreens.waitForText(theirs, "tv_out_money: 提现金额：¥100.00");
        assertFalse(AppRun.describe(theirs).contains("¥60.50"));
    }

    @Test
    public void aLoneDecimalPointAsksForTheAmount() {
        Activity draw = openDraw();

        ((EditText) draw.findViewById(R.id.et_draw_money)).setText(".");
        // A lone decimal point gives a fee of 0 instead of an error, and the submit is still
        // refused with a request for an amount.
        assertEquals("手续费0元", ((TextView) draw.findViewById(R.id.tv_withdraw_fee)).getText().toString());
        Taps.tap(draw.findViewById(R.id.tv_btn_submit));

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertFalse(draw.isFinishing());
    }

    @Test
    public void withdrawalWithoutTheKeptProfileIsSent() {
        // no profile kept yet: the page knows no balance, and the stand-in checks the amount
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO, null);
        // Opened straight through the provider: with no kept profile, the report and account
        // screens are not needed to reach the page.
        MyScreens.provider().goMyDrawMoneyActivity(host);
        Activity draw = AppRun.next(host);
        ((EditText) draw.findViewById(R.id.et_draw_money)).setText("60.5");

        Taps.tap(draw.findViewById(R.id.tv_btn_submit));

        AppRun.waitUntil(draw::isFinishing);
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardIsBoundAfterTheAgreement() {
        Activity draw = openDraw();
        // Binding starts from the withdrawal page's bind row and must pass the agreement screen
        // before the card form opens.
        Taps.tap(draw.findViewById(R.id.rl_btn_bind));
        Activity agreement = AppRun.next(draw);
        assertEquals(BankXieYiActivity.class, agreement.getClass());
        Taps.tap(agreement.findViewById(R.id.btn_page_agree));
        Activity card = AppRun.next(agreement);
        assertEquals(MyBindCardActivity.class, card.getClass());
        ((EditText) card.findViewById(R.id.tv_user_name)).setText("林一");
        ((EditText) card.findViewById(R.id.tv_user_phone)).setText("13800000001");
        ((EditText) card.findViewById(R.id.tv_bank_phone)).setText("13800000001");
        ((EditText) card.findViewById(R.id.tv_bank_card)).setText("6225880000005678");
        ((EditText) card.findViewById(R.id.tv_bank_cert)).setText("110105199405010011");

        Taps.tap(card.findViewById(R.id.tv_sure_bind));

        // Waits for exactly one bind record, so the sample data must start with none.
        AppRun.waitUntil(() -> server.records("bank_binds").size() == 1);
        JsonObject bound = server.records("bank_binds").get(0);
        assertEquals("6225880000005678", bound.get("bank_card_num").getAsString());
        // The card form closes itself once the bind is answered.
        AppRun.waitUntil(card::isFinishing);
        // the my tab loads the profile again: the withdrawal page shows the card from it
        MyScreens.myTab("林一");
        MyScreens.waitForText(openDraw(), "tv_bank_card: 6225880000005678");
    }

    @Test
    public void bindingWithoutANameAsksForIt() {
        // Every field is left empty; the toast shown is the one asking for the name.
        MyScreens.provider().goToMyBindCardActivity(host);
        Activity card = AppRun.next(host);

        Taps.tap(card.findViewById(R.id.tv_sure_bind));

        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamFansAreListedAndSearched() {
        MyScreens.provider().goToMyTeamFenActivity(host);
        Activity team = AppRun.next(host);
        assertEquals(MyTeamFenActivity.class, team.getClass());
        MyScreens.waitForText(team, "tv_fen_name: 王五");
        MyScreens.waitForText(team, "tv_fen_name: 赵六");
        // Direct and team counts are checked as whole strings, so their wording must match
        // exactly.
        MyScreens.waitForText(team, "直邀4人");
        MyScreens.waitForText(team, "团队5人");

        ((EditText) team.findViewById(R.id.et_search)).setText("赵六");
        // Filtering runs on the serch button's tap, after which the other fan must drop out of the
        // list.
        Taps.tap(team.findViewById(R.id.serch));

        AppRun.waitUntil(() -> !AppRun.describe(team).contains("王五"));
        MyScreens.waitForText(team, "tv_fen_name: 赵六");
    }

    /**
     * Opens the report through the provider and waits until the earnings view shows its label with
     * any value, so callers read loaded data.
     */
    private Activity openReport() {
        MyScreens.provider().goToMyReportActivity(host);
        Activity report = AppRun.next(host);
        assertEquals(MyEarnReportActivity.class, report.getClass());
        MyScreens.waitForText(report, "my_earn_number: ");
        return report;
    }

    /**
     * Each call opens a fresh report first, so every account screen reads the server's current
     * balance.
     */
    private Activity openAccount() {
        Activity report = openReport();
        Taps.tap(report.findViewById(R.id.rtv_look_money));
        Activity account = AppRun.next(report);
        assertEquals(MyAccountActivity.class, account.getClass());
        return account;
    }

    /**
     * Reached only through report and account, so the withdrawal page always starts from the
     * account screen.
     */
    private Activity openDraw() {
        Activity account = openAccount();
        Taps.tap(account.findViewById(R.id.tv_draw_money));
        Activity draw = AppRun.next(account);
        assertEquals(MyDrawMoneyActivity.class, draw.getClass());
        return draw;
    }
}
