/*
 * Exercises the goods-order screens under Robolectric against a StubServer started from
 * own-my-orders.json, switching users with logInAs so that ownership of orders is checked from
 * both sides. The helpers open the order list on a given tab and wait for an order's row, then
 * read its state text or tap buttons inside that row; outcomes are checked on screen and in the
 * server's goods_orders records. The pickup test reaches the outbound check by handing a scanned
 * URL straight to the capture screen's callback, then compares the staff's pickup list.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.CustomCaptureActivity;
import com.valmetec.module_my.view.activity.DeliveryActivity;
import com.valmetec.module_my.view.activity.SelfMentionScancodeDetailes;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IShopProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Actions on goods orders: each user's own orders, cancelling an unpaid one (goods or gift bag),
 * confirming receipt, and the pickup outbound check reached by scanning an order's pickup code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MyGoodsOrderTest {

    private StubServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-my-orders.json");
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachUserListsOnlyTheirOwnOrders() {
        MyScreens.logInAs(3);
        // User 3's list shows that user's order and never user 1's; the same is then checked the
        // other way round.
        Activity orders = openOrders(0, "订单编号：GO20270101301");
        assertFalse(AppRun.describe(orders).contains("GO20261201101"));
        // nor does another user's certificate order open in the shop
        notFound(() -> ((IShopProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_SHOP).navigation())
                .goWorkOrderDetailActivity(host, 1));

        MyScreens.logInAs(1);
        Activity mine = openOrders(0, "订单编号：GO20261201101");
        assertFalse(AppRun.describe(mine).contains("GO20270101301"));
        // The order detail route takes the id and type in a bundle; order 301 is user 3's, so user
        // 1 must be told it does not exist.
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", 301);
        bundle.putString("order_type", "1");
        notFound(() -> MyScreens.provider().goGoodsOrderDetailActivity(host, bundle));
    }

    /** Opens an order's page as the app does; the page says that there is no such order. */
    private void notFound(Runnable open) {
        // Clears earlier toasts so the wait below can pass only on a toast shown by this open.
        ShadowToast.reset();
        open.run();
        // The opened page is not used; only the toast it shows is checked.
        AppRun.next(host);
        AppRun.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unpaidOrderIsCancelled() {
        cancelAndReopen("订单编号：GO20270101301");
    }

    @Test
    public void unpaidGiftBagOrderIsCancelled() {
        cancelAndReopen("订单编号：GB20270102302");
    }

    /**
     * As the order's owner: cancels it from the unpaid tab, then the reopened list shows it cancelled.
     */
    private void cancelAndReopen(String order) {
        MyScreens.logInAs(3);
        // Tab 1 is where the unpaid order and its cancel button are shown.
        Activity orders = openOrders(1, order);

        Taps.tapIn(orders, order, R.id.order_cancel);
        // The row's state text changes in the same list once the cancel is answered.
        AppRun.waitUntil(() -> "已取消".equals(state(orders, order)));

        // A freshly opened list on tab 0 shows the cancelled state was kept by the server, not
        // only on the tapped screen.
        assertEquals("已取消", state(openOrders(0, order), order));
    }

    @Test
    public void withdrawnRefundClosesThePickupOrdersAfterSale() {
        MyScreens.logInAs(2);
        String order = "订单编号：PU20261208204";
        assertEquals("售后中", state(pickupOrders(order), order));

        // The refund detail is opened by order id and order number; its cancel button withdraws
        // the refund.
        MyScreens.provider().goOrderRefundDetailActivity(host, 204, "PU20261208204");
        Activity refund = AppRun.next(host);
        MyScreens.waitForText(refund, "tv_refund_state: 等待商家处理");
        refund.findViewById(R.id.btn_refund_cancel).performClick();
        MyScreens.waitForText(refund, "tv_refund_state: 已撤销");

        // The pickup list, opened again, shows that withdrawing the refund closed the after-sale.
        assertEquals("退款关闭", state(pickupOrders(order), order));
    }

    /** The signed-in user's orders in pickup mode, once the order shows. */
    private Activity pickupOrders(String order) {
        MyScreens.provider().goToMyOrderDataActivity(host, 0);
        Activity orders = AppRun.next(host);
        // The list opens in its default mode; the zitiOrder toggle switches it to pickup orders
        // before waiting for the row.
        Taps.tap(orders.findViewById(R.id.zitiOrder));
        Taps.waitFor(orders, order);
        return orders;
    }

    private static String state(Activity orders, String order) {
        return ((TextView) Taps.row(orders, order).findViewById(R.id.tv_order_state)).getText().toString();
    }

    @Test
    public void receiptIsConfirmed() {
        // Tab 3 shows this order with the confirm-receipt button in its row.
        Activity orders = openOrders(3, "订单编号：GO20261202102");

        Taps.tapIn(orders, "订单编号：GO20261202102", R.id.order_sure_shou);

        // the shop's data file answers this endpoint for both modules
        AppRun.waitUntil(() -> "20".equals(order(102).get("receipt_status").getAsString()));
        // Confirming receipt sets both fields of the server's record: receipt_status 20 and
        // order_status 30.
        assertEquals("30", order(102).get("order_status").getAsString());
        // now a completed order that can be rated
        MyScreens.waitForText(orders, "tv_order_state: 未评论");
        MyScreens.waitForText(orders, "order_ping_jia: 评价");
    }

    @Test
    public void scannedPickupOrderIsCheckedOut() {
        // The capture screen is built directly and handed a scan result, so no camera is involved;
        // a URL with app=zt and orderId=201 leads to the pickup page for order 201.
        Activity scanner = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        ((CustomCaptureActivity) scanner).onResultCallback("https://app.example/pickup?app=zt&orderId=201");
        Activity pickup = AppRun.next(scanner);
        assertEquals(SelfMentionScancodeDetailes.class, pickup.getClass());
        MyScreens.waitForText(pickup, "学习笔记本三件套");
        // Waits for the outbound button to appear before tapping it by its text.
        Taps.waitFor(pickup, "确认出库");

        Taps.tap(pickup, "确认出库");

        // the reloaded order is picked up, by the signed-in staff
        MyScreens.waitForText(pickup, "订单状态：已完成");
        MyScreens.waitForText(pickup, "出库人员：林一");
        MyScreens.waitForText(pickup, "chuku_bt: 已完成");
        // Pickup orders are matched on order_id here, while the order helper below matches on id.
        assertEquals("30", server.records("goods_orders").stream()
                .filter(o -> o.get("order_id").getAsInt() == 201).findFirst().get().get("order_status").getAsString());
        // the staff's pickup list reads the same order: now completed
        Activity staff = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        MyScreens.waitForText(staff, "title: 学习笔记本三件套");
        assertEquals("已完成", ((TextView) Taps.row(staff, "学习笔记本三件套").findViewById(R.id.oder_state)).getText().toString());
    }

    /**
     * Finds a goods order by its id field; get() fails the test when no record matches.
     */
    private JsonObject order(int id) {
        return server.records("goods_orders").stream().filter(o -> o.get("id").getAsInt() == id).findFirst().get();
    }

    /**
     * Opens the signed-in user's order list on the given tab and waits for that order's row to
     * show.
     */
    private Activity openOrders(int tab, String order) {
        MyScreens.provider().goToMyOrderDataActivity(host, tab);
        Activity orders = AppRun.next(host);
        Taps.waitFor(orders, order);
        return orders;
    }
}
