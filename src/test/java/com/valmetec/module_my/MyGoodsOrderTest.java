package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.CustomCaptureActivity;
import com.valmetec.module_my.view.activity.SelfMentionScancodeDetailes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Actions on goods orders: cancelling an unpaid one, confirming receipt, and the pickup outbound
 * check reached by scanning an order's pickup code.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsOrderTest {

    private StubServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unpaidOrderIsCancelled() {
        Activity orders = openOrders(1, "订单编号：GO20261201101");

        Taps.tapIn(orders, "订单编号：GO20261201101", R.id.order_cancel);

        AppRun.waitUntil(() -> server.records("order_cancels").size() == 1);
        assertEquals(101, server.records("order_cancels").get(0).get("order_id").getAsInt());
        MyScreens.waitForText(orders, "tv_order_state: 已取消");
    }

    @Test
    public void receiptIsConfirmed() {
        Activity orders = openOrders(3, "订单编号：GO20261202102");

        Taps.tapIn(orders, "订单编号：GO20261202102", R.id.order_sure_shou);

        // the shop's data file answers this endpoint for both modules
        AppRun.waitUntil(() -> "20".equals(order(102).get("receipt_status").getAsString()));
        assertEquals("30", order(102).get("order_status").getAsString());
        // now a completed order that can be rated
        MyScreens.waitForText(orders, "tv_order_state: 未评论");
        MyScreens.waitForText(orders, "order_ping_jia: 评价");
    }

    @Test
    public void scannedPickupOrderIsCheckedOut() {
        Activity scanner = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        ((CustomCaptureActivity) scanner).onResultCallback("https://app.example/pickup?app=zt&orderId=201");
        Activity pickup = AppRun.next(scanner);
        assertEquals(SelfMentionScancodeDetailes.class, pickup.getClass());
        MyScreens.waitForText(pickup, "红枣枸杞茶");
        Taps.waitFor(pickup, "确认出库");

        Taps.tap(pickup, "确认出库");

        // the reloaded order is picked up, by the signed-in staff
        MyScreens.waitForText(pickup, "订单状态：已完成");
        MyScreens.waitForText(pickup, "出库人员：林一");
        MyScreens.waitForText(pickup, "chuku_bt: 已完成");
        assertEquals("30", server.records("goods_orders").stream()
                .filter(o -> o.get("order_id").getAsInt() == 201).findFirst().get().get("order_status").getAsString());
    }

    private JsonObject order(int id) {
        return server.records("goods_orders").stream().filter(o -> o.get("id").getAsInt() == id).findFirst().get();
    }

    private Activity openOrders(int tab, String order) {
        MyScreens.provider().goToMyOrderDataActivity(host, tab);
        Activity orders = AppRun.next(host);
        Taps.waitFor(orders, order);
        return orders;
    }
}
