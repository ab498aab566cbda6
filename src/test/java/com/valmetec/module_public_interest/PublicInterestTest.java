/*
 * Covers the charity module against the sample stub server, with no user signed in unless a test
 * sets a token. The main screen is opened on its charity tab, or a project detail is opened
 * through the provider that ARouter returns for the module's path. Helpers either return at once,
 * for tests that act before the server answers, or wait for a known text first. Donation tests go
 * through the amount dialog, the pay screen and the card's code dialog, then compare the
 * interest_orders, pay_requests and pay_confirms records.
 */
package com.valmetec.module_public_interest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvatia.study.AppRun;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_public_interest.view.activity.InterestHistoryActivity;
import com.valmetec.module_public_interest.view.activity.InterestInforWebViewActivity;
import com.valmetec.module_public_interest.view.activity.InterestPayActivity;
import com.valmetec.module_public_interest.view.activity.PublicInterestDeatilActivity;
import com.valmetec.router.RouterCore.IPublicInterestProvider;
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

import java.util.Arrays;

import stubserver.StubServer;

/**
 * Charity (公益): the main screen's tab lists the stand-in's projects and opens one and the intro
 * page; a project's detail (through the module's provider) shows it, its donation history, and
 * takes a donation by card, which the stand-in confirms as unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicInterestTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The main screen on the charity tab, without waiting for its list.
     */
    private static Activity openCharityTab() {
        // A fresh main screen per call; clicking the tab switches to charity, whose list loads
        // asynchronously.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_public_interest).performClick();
        return main;
    }

    private static Activity charityTab() {
        Activity main = openCharityTab();
        // A project title appearing in the view texts marks the list as loaded.
        AppRun.waitUntil(() -> AppRun.texts(main).contains("乡村教师培训"));
        return main;
    }

    /**
     * A project's detail as its provider opens it, without waiting for the detail.
     */
    private static Activity openDetail(String pwId, String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IPublicInterestProvider) ARouter.getInstance().build("/module_pubic_interest/view/activity").navigation())
                .goToMyInviteActivity(host, pwId, title);
        return AppRun.next(host);
    }

    private static Activity detail(String pwId, String title) {
        Activity detail = openDetail(pwId, title);
        TextView joined = detail.findViewById(R.id.apply_num);
        // The participant count is filled from the detail's answer, so its suffix shows the data
        // has arrived.
        AppRun.waitUntil(() -> joined.getText().toString().endsWith("人已参与"));
        return detail;
    }

    /**
     * The dialog that shows the view, once it is up (a loading dialog may come first).
     */
    private static Dialog dialogWith(int viewId) {
        // The dialog must be showing and hold the view; a loading dialog that lacks it keeps the
        // wait going.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listShowsTheProjectsAndOpensOne() {
        Activity main = charityTab();
        assertTrue(AppRun.texts(main).containsAll(Arrays.asList("山区儿童图书角", "为山区学校捐建图书角", "326人已参与")));

        // AppRun.tap clicks the view in the decor tree that shows this text, here the project's
        // row.
        AppRun.tap(main.getWindow().getDecorView(), "山区儿童图书角");
        Activity opened = AppRun.next(main);

        assertEquals(PublicInterestDeatilActivity.class, opened.getClass());
        // The row passes its project id to the detail as the string extra pw_id.
        assertEquals("1", opened.getIntent().getStringExtra("pw_id"));
    }

    @Test
    public void introPageShowsTheCapsuleText() {
        Activity main = charityTab();

        main.findViewById(R.id.ion).performClick();
        Activity intro = AppRun.next(main);

        assertEquals(InterestInforWebViewActivity.class, intro.getClass());
        WebView web = AppRun.find(intro.getWindow().getDecorView(), WebView.class);
        // The intro's HTML is loaded as data into the WebView, which Robolectric's shadow records.
        assertEquals("<p>公益，让爱传递。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void tapsBeforeTheServerHasAnsweredOpenNothing() {
        // With the server stopped, no answer ever arrives, so the screens stay without data.
        server.stop();
        Activity main = openCharityTab();
        AppRun.waitUntil(() -> main.findViewById(R.id.ion) != null);
        main.findViewById(R.id.ion).performClick();
        assertNull(AppRun.next(main));

        Activity detail = openDetail("1", "山区儿童图书角");
        detail.findViewById(R.id.apply_juan).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Either no dialog opened or only one without the amount dialog's commit button, such as a
        // loading dialog.
        assertTrue(shown == null || shown.findViewById(com.valmetec.common.R.id.commit) == null);
        assertNull(AppRun.next(detail));
    }

    @Test
    public void detailShowsTheProject() {
        Activity detail = detail("2", "乡村教师培训");

        assertTrue(AppRun.texts(detail).containsAll(Arrays.asList(
                "资助乡村教师参加培训", "2024-04-01-2024-09-30", "128人已参与")));
        WebView web = AppRun.find(detail.getWindow().getDecorView(), WebView.class);
        // The project's description is loaded into the detail's WebView as HTML data.
        assertEquals("<p>好老师改变一个村庄。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void historyListsTheProjectsDonations() throws Exception {
        server.stop();
        // own-donation.json supplies the donation records the history lists.
        server = AppRun.startServer("own-donation.json");
        Activity detail = detail("2", "乡村教师培训");

        detail.findViewById(R.id.hastory).performClick();
        Activity history = AppRun.next(detail);
        AppRun.waitUntil(() -> AppRun.texts(history).contains("吴**"));

        assertEquals(InterestHistoryActivity.class, history.getClass());
        // The listed amounts 20 and 35 add up to the 55 shown; the 50 record must not be listed.
        assertTrue(AppRun.texts(history).containsAll(Arrays.asList("乡村教师培训", "林**", "+¥ 20", "+¥ 35", "55")));
        assertFalse(AppRun.texts(history).contains("+¥ 50"));
    }

    @Test
    public void donationByCardIsConfirmedUnpaid() {
        // a signed-in user's own cards
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-1");
        Activity detail = detail("1", "山区儿童图书角");
        detail.findViewById(R.id.apply_juan).performClick();
        View amounts = dialogWith(com.valmetec.common.R.id.commit).getWindow().getDecorView();
        // Picks a preset amount in the dialog; commit then creates the order and opens the pay
        // screen.
        AppRun.tap(amounts, "50");
        amounts.findViewById(com.valmetec.common.R.id.commit).performClick();
        Activity pay = AppRun.next(detail);
        assertEquals(InterestPayActivity.class, pay.getClass());
        AppRun.waitUntil(() -> AppRun.texts(pay).contains("招商银行(尾号1234)"));

        AppRun.tap(pay.getWindow().getDecorView(), "招商银行(尾号1234)");
        pay.findViewById(R.id.pay).performClick();
        Dialog code = dialogWith(com.welberix.android.libBaseCommon.R.id.base_input_send);
        code.findViewById(com.welberix.android.libBaseCommon.R.id.base_input_send).performClick();
        // Sending the code records the pay request; waiting for it keeps the code from being
        // confirmed before the order is sent for payment.
        AppRun.waitUntil(() -> server.records("pay_requests").size() == 1);
        ((EditText) code.findViewById(com.welberix.android.libBaseCommon.R.id.base_input_edit)).setText("123456");
        code.findViewById(com.welberix.android.libBaseCommon.R.id.base_dialog_confirm).performClick();
        AppRun.waitUntil(() -> server.records("pay_confirms").size() == 1);

        String order = server.records("interest_orders").get(0).get("id").getAsString();
        assertEquals("50", server.records("interest_orders").get(0).get("price").getAsString());
        // The pay request's order_sn must equal the id of the order created from the dialog,
        // linking the donation to its payment.
        assertEquals(order, server.records("pay_requests").get(0).get("order_sn").getAsString());
        assertEquals("1", server.records("pay_requests").get(0).get("card_id").getAsString());
        assertEquals("123456", server.records("pay_confirms").get(0).get("verification_code").getAsString());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        // After an unpaid answer the pay screen opens nothing further.
        assertNull(AppRun.next(pay));
    }

    @Test
    public void ownAmountWithCentsIsOrderedAndHandedToWeChat() {
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-1");
        Activity detail = detail("1", "山区儿童图书角");
        detail.findViewById(R.id.apply_juan).performClick();
        View amounts = dialogWith(com.valmetec.common.R.id.commit).getWindow().getDecorView();
        ((EditText) amounts.findViewById(com.valmetec.common.R.id.editText)).setText("10.5");
        amounts.findViewById(com.valmetec.common.R.id.commit).performClick();
        Activity pay = AppRun.next(detail);
        AppRun.waitUntil(() -> AppRun.texts(pay).contains("微信支付"));

        AppRun.tap(pay.getWindow().getDecorView(), "微信支付");
        pay.findViewById(R.id.pay).performClick();

        // No WeChat client is installed under Robolectric, so the app shows this toast after the
        // order has been created.
        AppRun.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));
        assertEquals("10.5", server.records("interest_orders").get(0).get("price").getAsString());
    }
}
