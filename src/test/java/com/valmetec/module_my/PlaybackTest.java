/*
 * Drives the playback screens of the "my" module against a stub server seeded from
 * own-my-orders.json, with a user signed in before each test. Each test opens a screen through the
 * module's provider from a bare host activity, and AppRun.next picks up the activity that call
 * started. It then waits for rendered "field: value" text and checks what the server recorded
 * under names such as pay_requests, pay_confirms and playback_orders. setUp must run first because
 * it sets host and my, which both helpers use, and tearDown stops the server so the next test can
 * start a fresh one.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.AuthenticationSuccessAvitvity;
import com.valmetec.module_my.view.activity.MyPayBackActicity;
import com.valmetec.module_my.view.activity.MyPlayBackApplyDeatilActivity;
import com.valmetec.module_my.view.activity.MyPlayBackDeatilActicity;
import com.valmetec.module_my.view.activity.PlayBackPayActicity;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Conference playbacks: watching one, taking a free one, paying for one (the stand-in answers
 * unpaid), the playback orders and an order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Holds every request the app sent as named record lists; it is replaced per test and stopped
     * in tearDown.
     */
    private StubServer server;
    private Activity host;
    private IMyProvider my;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-my-orders.json");
        MyScreens.logIn();
        // setup() takes the host through create, start and resume, so the provider can start
        // activities from it like a real screen.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asks the provider for the playback detail with the given id, then asserts the started
     * activity's class so a wrong route fails here rather than in a later text wait.
     */
    private Activity playback(String id) {
        my.goPlayBackDeatilActivity(host, id);
        Activity detail = AppRun.next(host);
        assertEquals(MyPlayBackDeatilActicity.class, detail.getClass());
        return detail;
    }

    /**
     * Same pattern as playback, for the playback order list; each call starts a new list activity,
     * which loads its rows again from the server.
     */
    private Activity playbackOrders() {
        my.goPlayBackPayApplyActivity(host);
        Activity orders = AppRun.next(host);
        assertEquals(MyPayBackActicity.class, orders.getClass());
        return orders;
    }

    @Test
    public void unboughtPlaybackListsItsLessonsAndAsksForPayment() {
        Activity detail = playback("31");

        // Both texts arrive after an asynchronous load, so waitForText keeps running the looper
        // until the view tree describes them.
        MyScreens.waitForText(detail, "name: 第二讲 四季调养");
        MyScreens.waitForText(detail, "pay: 待付款");
    }

    @Test
    public void freePlaybackIsTakenByTheSignedInUser() {
        Activity detail = playback("33");
        MyScreens.waitForText(detail, "pay: 待付款");

        // On a free playback the pay button takes the playback for the user without a pay screen,
        // so the next activity is the success screen.
        detail.findViewById(R.id.pay).performClick();

        assertEquals(AuthenticationSuccessAvitvity.class, Taps.awaitNext(detail).getClass());
        // Reopening the same id reloads it, and the changed button text shows the server stored
        // the taking for this user; the check after logInAs(2) shows it is stored per user.
        MyScreens.waitForText(playback("33"), "pay: 答题练习");
        // another user has not taken it
        MyScreens.logInAs(2);
        MyScreens.waitForText(playback("33"), "pay: 待付款");
    }

    @Test
    public void payingByCardCreatesTheOrderAndConfirmsWithTheSmsCode() {
        // Everything after this runs as user 2, so the cards offered and the order created belong
        // to that user.
        MyScreens.logInAs(2);
        Activity detail = playback("31");
        MyScreens.waitForText(detail, "pay: 待付款");
        detail.findViewById(R.id.pay).performClick();
        Activity pay = AppRun.next(detail);
        assertEquals(PlayBackPayActicity.class, pay.getClass());
        MyScreens.waitForText(pay, "招商银行(尾号1234)");

        Taps.tap(pay, "招商银行(尾号1234)");
        pay.findViewById(R.id.pay).performClick();
        // The code dialog comes up only after the order request answers; checking for the send
        // button tells it apart from any other dialog shown first.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.base_input_send) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.base_input_send).performClick();
        // Sending the code is what records the pay request; waiting for it makes sure the order
        // and card exist on the server before the code is confirmed.
        AppRun.waitUntil(() -> server.records("pay_requests").size() == 1);
        ((EditText) code.findViewById(R.id.base_input_edit)).setText("1234");
        code.findViewById(R.id.base_dialog_confirm).performClick();
        // The server answers the confirmation as unpaid, which the app reports with this toast.
        AppRun.waitUntil(() -> ShadowToast.showedToast("未支付"));

        JsonObject request = server.records("pay_requests").get(0);
        assertEquals("3", request.get("card_id").getAsString());
        assertEquals("1234", server.records("pay_confirms").get(0).get("verification_code").getAsString());
        // After an unpaid answer the pay screen starts no further activity.
        assertNull(AppRun.next(pay));
        // the user's unpaid order is listed under that order number
        Activity orders = playbackOrders();
        MyScreens.waitForText(orders, "name: 年度会员大会");
        Taps.tapRow(orders, "年度会员大会");
        // The order detail must show the same order_sn the app sent in its pay request, which ties
        // the listed row to the order this test created.
        MyScreens.waitForText(AppRun.next(orders), "order_number: " + request.get("order_sn").getAsString());
    }

    @Test
    public void playbackOrdersListAndCancelAnUnpaidOne() {
        Activity orders = playbackOrders();
        MyScreens.waitForText(orders, "name: 年度会员大会");
        MyScreens.waitForText(orders, "name: 春季讲师沙龙");

        // tapIn clicks the cancle view inside the row that shows the given text; the cancel
        // request is the only playback_orders record.
        Taps.tapIn(orders, "年度会员大会", R.id.cancle);
        AppRun.waitUntil(() -> server.records("playback_orders").size() == 1);

        // A freshly opened list fetches again, so the cancelled order's absence reflects the
        // server's state and not a local row removal.
        Activity again = playbackOrders();
        MyScreens.waitForText(again, "name: 春季讲师沙龙");
        assertFalse(AppRun.describe(again).contains("年度会员大会"));
    }

    @Test
    public void orderRowOpensItsDetail() {
        Activity orders = playbackOrders();
        MyScreens.waitForText(orders, "name: 春季讲师沙龙");

        Taps.tapRow(orders, "春季讲师沙龙");
        Activity detail = AppRun.next(orders);

        assertEquals(MyPlayBackApplyDeatilActivity.class, detail.getClass());
        // The order number and paid state come from the server's order detail, loaded after the
        // row tap.
        MyScreens.waitForText(detail, "order_number: PB20261120042");
        MyScreens.waitForText(detail, "已支付");
    }
}
