package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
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
 * Conference playbacks: watching one, paying for it (the stand-in answers unpaid), the playback
 * orders and an order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private StubServer server;
    private Activity host;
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

    private Activity playback(String id) {
        my.goPlayBackDeatilActivity(host, id);
        Activity detail = AppRun.next(host);
        assertEquals(MyPlayBackDeatilActicity.class, detail.getClass());
        return detail;
    }

    @Test
    public void unboughtPlaybackListsItsLessonsAndAsksForPayment() {
        Activity detail = playback("31");

        MyScreens.waitForText(detail, "name: 第二讲 四季调养");
        MyScreens.waitForText(detail, "pay: 待付款");
    }

    @Test
    public void payingByCardCreatesTheOrderAndConfirmsWithTheSmsCode() {
        Activity detail = playback("31");
        MyScreens.waitForText(detail, "pay: 待付款");
        detail.findViewById(R.id.pay).performClick();
        Activity pay = AppRun.next(detail);
        assertEquals(PlayBackPayActicity.class, pay.getClass());
        MyScreens.waitForText(pay, "招商银行(尾号1234)");

        Taps.tap(pay, "招商银行(尾号1234)");
        pay.findViewById(R.id.pay).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.base_input_send) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.base_input_send).performClick();
        AppRun.waitUntil(() -> server.records("pay_requests").size() == 1);
        ((EditText) code.findViewById(R.id.base_input_edit)).setText("1234");
        code.findViewById(R.id.base_dialog_confirm).performClick();
        AppRun.waitUntil(() -> ShadowToast.showedToast("未支付"));

        assertEquals(1, server.records("playback_order_requests").size());
        JsonObject request = server.records("pay_requests").get(0);
        assertEquals("PB202612140001", request.get("order_sn").getAsString());
        assertEquals("1", request.get("card_id").getAsString());
        assertEquals("1234", server.records("pay_confirms").get(0).get("verification_code").getAsString());
        assertNull(AppRun.next(pay));
    }

    @Test
    public void playbackOrdersListAndCancelAnUnpaidOne() {
        my.goPlayBackPayApplyActivity(host);
        Activity orders = AppRun.next(host);
        assertEquals(MyPayBackActicity.class, orders.getClass());
        MyScreens.waitForText(orders, "name: 年度会员大会");
        MyScreens.waitForText(orders, "name: 春季讲师沙龙");

        Taps.tapIn(orders, "年度会员大会", R.id.cancle);

        AppRun.waitUntil(() -> server.records("playback_order_cancels").size() == 1);
        assertEquals("41", server.records("playback_order_cancels").get(0).get("order_id").getAsString());
    }

    @Test
    public void orderRowOpensItsDetail() {
        my.goPlayBackPayApplyActivity(host);
        Activity orders = AppRun.next(host);
        MyScreens.waitForText(orders, "name: 春季讲师沙龙");

        Taps.tapRow(orders, "春季讲师沙龙");
        Activity detail = AppRun.next(orders);

        assertEquals(MyPlayBackApplyDeatilActivity.class, detail.getClass());
        MyScreens.waitForText(detail, "order_number: PB20261120042");
        MyScreens.waitForText(detail, "已支付");
    }
}
