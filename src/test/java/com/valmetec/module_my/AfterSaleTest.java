/*
 * Tests a goods order's after-sale screens under Robolectric against a server seeded from
 * own-my-orders.json. Each test opens an order detail or a refund detail by id and moves on to
 * cancelling, a refund request, a review, shipment tracking, withdrawing a refund or sending a
 * return. Loads and submits finish asynchronously, so each step waits for screen text, for server
 * records or for a screen to finish. The detail and refund helpers open a screen and wait for its
 * state text, pick and listDialog drive the list dialogs the screens show, and toReview and review
 * go through the my tab's waiting-for-review list. Some tests switch to user 3 first, because the
 * orders they use are tied to that login.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.ApplyRefultActicity;
import com.valmetec.module_my.view.activity.GoodsApplyRefundActivity;
import com.valmetec.module_my.view.activity.GoodsEvaluateActivity;
import com.valmetec.module_my.view.activity.GoodsOrderDetailActivity;
import com.valmetec.module_my.view.activity.GoodsRefundDetailActivity;
import com.valmetec.module_my.view.activity.GoodsTransportActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * A goods order's detail screen and the after-sale screens it opens: cancel, refund request,
 * review, shipment tracking, and the refund detail: withdrawing a refund, sending a return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class AfterSaleTest {

    private StubServer server;
    private Activity host;
    private IMyProvider my;

    @Before
    public void setUp() throws Exception {
        // This file's own seed, so order ids such as 101 to 306 and their states come from it
        // rather than from the shared sample.
        server = AppRun.startServer("own-my-orders.json");
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the order's detail as the order list does and waits for its state.
     */
    private Activity detail(int orderId, String state) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        // The order type is passed as the string "1", not as an int.
        bundle.putString("order_type", "1");
        my.goGoodsOrderDetailActivity(host, bundle);
        Activity detail = AppRun.next(host);
        assertEquals(GoodsOrderDetailActivity.class, detail.getClass());
        // Waiting on the state makes the helper also assert it, and callers get a loaded screen.
        MyScreens.waitForText(detail, "order_detail_state: " + state);
        return detail;
    }

    private static Activity tapAndOpen(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // The condition is always true, so this call waits on no state of its own; it only gives
        // the click's queued work a pass before the started screen is taken.
        AppRun.waitUntil(() -> true);
        return AppRun.next(screen);
    }

    /**
     * Picks an item of the list dialog open last.
     */
    private static void pick(int item) {
        // The dialog opens after the click's work, so this waits until a showing dialog with a
        // list exists. The item index is passed as both position and id, with no row view.
        AppRun.waitUntil(() -> listDialog() != null);
        listDialog().performItemClick(null, item, item);
        AppRun.waitUntil(() -> true);
    }

    private static ListView listDialog() {
        // Both AppCompat and framework AlertDialogs are checked. The first one that is still
        // showing and has a list is returned, and null means none is open yet.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ListView list = null;
            if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
            } else if (dialog instanceof android.app.AlertDialog) {
                list = ((android.app.AlertDialog) dialog).getListView();
            }
            // isShowing skips dialogs that have already been closed.
            if (dialog.isShowing() && list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void unpaidOrderIsCancelled() {
        MyScreens.logInAs(3);
        Activity detail = detail(301, "待付款");

        // The detail is opened again afterwards, so the new state 已取消 is read from a fresh load
        // rather than from the screen the click was made on.
        detail.findViewById(R.id.order_cancel).performClick();

        AppRun.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        detail(301, "已取消");
    }

    @Test
    public void refundOnlyAsksForAReasonThenIsStored() {
        Activity detail = detail(103, "未评论");
        // apply_aftter opens the refund-type chooser, whose only-refund row leads to the refund
        // form with the type 仅退款.
        Activity type = tapAndOpen(detail, R.id.apply_aftter);
        assertEquals(ApplyRefultActicity.class, type.getClass());
        MyScreens.waitForText(type, "tv_order_name: 推拿手法图解");
        Activity refund = tapAndOpen(type, R.id.ll_only_refult_price);
        assertEquals(GoodsApplyRefundActivity.class, refund.getClass());
        MyScreens.waitForText(refund, "refund_type: 仅退款");

        Taps.tap(refund.findViewById(R.id.order_refund_submit));
        // Submitting before a reason is picked must be refused with a toast.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        // the reasons come from the server after the screen opens
        AppRun.waitUntil(() -> AppRun.field(refund, "reason") != null);
        Taps.tap(refund.findViewById(R.id.re_select));
        // re_select opens the reason list; item 1 must be the reason that is stored, 商品破损.
        pick(1);
        Taps.tap(refund.findViewById(R.id.order_refund_submit));

        // order_id is read with getAsString, so an id stored as a number or as a string both match
        // "103".
        AppRun.waitUntil(() -> server.records("refunds").stream().anyMatch(r -> r.get("order_id").getAsString().equals("103")));
        JsonObject stored = server.records("refunds").stream().filter(r -> r.get("order_id").getAsString().equals("103")).findFirst().get();
        assertEquals("仅退款", stored.get("type").getAsString());
        assertEquals("商品破损", stored.get("reason").getAsString());
        // After storing, the form finishes and starts the refund detail, which is taken from the
        // finished form.
        AppRun.waitUntil(refund::isFinishing);
        Activity refundDetail = AppRun.next(refund);
        assertEquals(GoodsRefundDetailActivity.class, refundDetail.getClass());
        MyScreens.waitForText(refundDetail, "tv_goods_name: 推拿手法图解");
        MyScreens.waitForText(refundDetail, "订单编号：GO20261203103");
        MyScreens.waitForText(refundDetail, "tv_goods_price: ¥45.00");
        // applied today, the deadline counted from it
        String applied = AppRun.texts(refundDetail).stream().filter(t -> t.startsWith("申请时间：")).findFirst().get().substring(5);
        assertTrue(applied, applied.startsWith(LocalDate.now().toString()));
        String tip = ((TextView) refundDetail.findViewById(R.id.tv_refund_tip)).getText().toString();
        // The deadline is cut out by dropping 商家将在 (4 characters) and 前处理 (3 characters). It is
        // then compared as text, so it must sort after the applied time; this orders correctly
        // because both are written year first.
        assertTrue(tip, tip.matches("商家将在.*前处理") && tip.substring(4, tip.length() - 3).compareTo(applied) > 0);
        // opened again, the order is in after-sale: no second request offered
        assertFalse(detail(103, "售后中").findViewById(R.id.apply_aftter).isShown());
    }

    /**
     * 待评价 opens 已完成, which keeps an order reviewed there: as 已评论, without 评价, beside the
     * one still waiting for its review.
     */
    @Test
    public void reviewedOrderStaysInCompletedAsReviewed() {
        MyScreens.logInAs(3);
        String order = "订单编号：GO20270103303";
        // User 3's order 303 is reviewed, while order 304 stays waiting for its review.
        review(toReview("吴三", order), order, "针灸穴位挂图", "挂图清晰，穴位标注准确");

        // Going through 待评价 again must select the 已完成 tab, and the reviewed order must still be
        // listed there.
        Activity completed = toReview("吴三", order);
        TabLayout tabs = completed.findViewById(R.id.tabLayout);
        assertEquals("已完成", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        View reviewed = Taps.row(completed, order);
        assertEquals("已评论", ((TextView) reviewed.findViewById(R.id.tv_order_state)).getText().toString());
        // GONE rather than INVISIBLE, so the reviewed row has no 评价 button at all, while the other
        // order's button still shows.
        assertEquals(View.GONE, reviewed.findViewById(R.id.order_ping_jia).getVisibility());
        assertTrue(Taps.row(completed, "订单编号：GO20270103304").findViewById(R.id.order_ping_jia).isShown());
    }

    /** 林一's sample order, reviewed from 待评价: its goods' page counts and shows the review, as does 查看全部. */
    @Test
    public void sampleOrdersReviewShowsOnItsGoodsPage() {
        String order = "订单编号：GO20261203103";
        review(toReview("林一", order), order, "推拿手法图解", "图解清楚，照着练手法很方便");

        ((IShopProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_SHOP).navigation()).goGoodsDetailActivity(host, 5);
        Activity goods = AppRun.next(host);
        MyScreens.waitForText(goods, "图解清楚，照着练手法很方便");
        assertTrue(AppRun.texts(goods).containsAll(Arrays.asList("推拿手法图解", "(1)", "学员小林")));
        // search_commed_all opens the full review list, which must also show the review text.
        goods.findViewById(com.project.module_shop.R.id.search_commed_all).performClick();
        MyScreens.waitForText(AppRun.next(goods), "图解清楚，照着练手法很方便");
    }

    /** 待评价, tapped on the user's my tab, once its list shows the order. */
    private static Activity toReview(String user, String order) {
        Activity main = MyScreens.myTab(user);
        // tv_wait_ping on the my tab opens the order list; waitFor holds until the given order's
        // row shows.
        Taps.tap(main.findViewById(R.id.tv_wait_ping));
        Activity orders = AppRun.next(main);
        Taps.waitFor(orders, order);
        return orders;
    }

    /** Reviews the listed order with the text, from its 评价 button; the review screen names its goods. */
    private static void review(Activity orders, String order, String goods, String text) {
        // Taps the 评价 button inside that order's row.
        Taps.tapIn(orders, order, R.id.order_ping_jia);
        Activity review = AppRun.next(orders);
        assertEquals(GoodsEvaluateActivity.class, review.getClass());
        MyScreens.waitForText(review, "tv_goods_name: " + goods);
        ((EditText) review.findViewById(R.id.et_content_ping)).setText(text);
        review.findViewById(R.id.btn_ping_submit).performClick();
        // Waiting for the review screen to finish ensures the submit completed before callers open
        // the lists again.
        AppRun.waitUntil(review::isFinishing);
    }

    @Test
    public void shippedOrderShowsTheTracking() {
        Activity detail = detail(102, "已发货");
        // order_look_car opens tracking, which must show the first event and the waybill number of
        // order 102.
        Activity tracking = tapAndOpen(detail, R.id.order_look_car);
        assertEquals(GoodsTransportActivity.class, tracking.getClass());

        MyScreens.waitForText(tracking, "快件已揽收");
        MyScreens.waitForText(tracking, "SF1020000102");
    }

    private Activity refund(int orderId, String orderNo, String state) {
        // Opened directly by order id and order number, without going through the order detail.
        my.goOrderRefundDetailActivity(host, orderId, orderNo);
        Activity refund = AppRun.next(host);
        assertEquals(GoodsRefundDetailActivity.class, refund.getClass());
        MyScreens.waitForText(refund, "tv_refund_state: " + state);
        return refund;
    }

    @Test
    public void pendingRefundIsWithdrawn() {
        MyScreens.logInAs(3);
        Activity refund = refund(305, "GO20270104305", "等待商家处理");

        // No confirmation dialog is tapped; one click sends the withdrawal.
        refund.findViewById(R.id.btn_refund_cancel).performClick();

        // the screen reloads the refund after the answer
        MyScreens.waitForText(refund, "tv_refund_state: 已撤销");
        // Once withdrawn, the cancel button is gone, so the refund cannot be withdrawn twice.
        assertEquals(View.GONE, refund.findViewById(R.id.btn_refund_cancel).getVisibility());
    }

    @Test
    public void agreedReturnSendsTheShipment() {
        MyScreens.logInAs(3);
        Activity refund = refund(306, "GO20270104306", "商家已同意");
        MyScreens.waitForText(refund, "tv_goods_name: 八段锦教学光盘");
        // The express companies load after the screen opens. pick(0) needs the list filled, so the
        // activity's companies field is read until it is non-empty.
        AppRun.waitUntil(() -> !AppRun.<java.util.List<?>>field(refund, "companies").isEmpty());

        Taps.tap(refund.findViewById(R.id.tv_express_company));
        // Item 0 is the first company, the one the reloaded shipment text must name.
        pick(0);
        ((EditText) refund.findViewById(R.id.et_express_no)).setText("YT0001");
        refund.findViewById(R.id.btn_express_submit).performClick();

        // the reloaded refund holds the shipment, and the form is gone
        MyScreens.waitForText(refund, "退货物流：顺丰速运 YT0001");
        // The return form is hidden once the shipment is stored.
        assertEquals(View.GONE, refund.findViewById(R.id.ll_return_express).getVisibility());
    }
}
