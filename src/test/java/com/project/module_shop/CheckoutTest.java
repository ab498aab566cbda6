/*
 * Exercises OrderConfirmActivity and the screens around it in Robolectric, against a local server
 * that records each request by collection. goodsCheckout and bagCheckout reach a loaded checkout
 * from a goods detail or a gift bag. ready then waits until the default address and the bank-card
 * radios are in, because most tests click card 0 right away. newOrder uses the order count from
 * setUp to return the single new record. Payment is followed through pay_requests and
 * pay_confirms, and some tests re-route a server endpoint mid-test to get a paid result. tearDown
 * cancels DialogUtil's dialog as well as stopping the server.
 */
package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.project.module_shop.view.activity.OrderSuccessActivity;
import com.talvatia.study.AppRun;
import com.valmetec.module_my.view.activity.GoodsOrderDetailActivity;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * Checkout (OrderConfirmActivity) as the goods detail, the gift bag and the order list open it:
 * address, freight or a pickup point, the order created, then paid by card and SMS code, by
 * WeChat (not installed) or at the offline shop; cards unbound; the pay success page.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private StubServer server;
    private Activity host;
    /**
     * Number of goods_orders records before the test. newOrder reads the record at this index, and
     * the no-order checks compare sizes against it.
     */
    private int orders;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        ShopRun.signIn(server);
        host = ShopRun.host();
        orders = server.records("goods_orders").size();
    }

    @After
    public void tearDown() {
        // DialogUtil is reached through getInstance, so its dialog is cancelled here along with
        // the server stop.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    /**
     * Checkout of a goods bought from its detail with the spec sheet's first choice, once the
     * default address and pay ways are in.
     */
    private Activity goodsCheckout(int goodsId, String name) {
        // Buys one item.
        return goodsCheckout(goodsId, name, 1);
    }

    /**
     * The same with the amount raised on the sheet's add button.
     */
    private Activity goodsCheckout(int goodsId, String name, int amount) {
        ShopRun.shop().goGoodsDetailActivity(host, goodsId);
        Activity detail = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(detail).contains(name));
        detail.findViewById(R.id.ll_btn_buy).performClick();
        // Reads the detail's bottomSheetDialog field through AppRun.field to reach the spec sheet
        // that buy opened.
        BottomSheetDialog sheet = AppRun.field(detail, "bottomSheetDialog");
        // Presses add amount − 1 times, so 3 gives two taps.
        for (int i = 1; i < amount; i++) {
            sheet.findViewById(com.welberix.android.baseUtils.R.id.but_add).performClick();
        }
        sheet.findViewById(R.id.llBtnSubmit).performClick();
        return ready(AppRun.next(detail));
    }

    private Activity ready(Activity checkout) {
        assertEquals(OrderConfirmActivity.class, checkout.getClass());
        // Both checks are needed. The address line "name：phone" shows the default address is in,
        // and at least one card radio shows the pay ways are in.
        AppRun.waitUntil(() -> AppRun.texts(checkout).contains("林一：13800000001")
                && ((RadioGroup) checkout.findViewById(R.id.payBank_choose)).getChildCount() > 0);
        return checkout;
    }

    /**
     * Checkout of gift bag 1 from its buy button.
     */
    private Activity bagCheckout() {
        ShopRun.shop().goGiftBagActivity(host, 1);
        Activity bag = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(bag).contains("升级大礼包"));
        // A gift bag's buy button goes straight to checkout, with no spec sheet.
        bag.findViewById(R.id.ll_btn_buy).performClick();
        return ready(AppRun.next(bag));
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.waitUntil(() -> true);
    }

    /**
     * Signs the gift bag's agreement that paying opens (read to its end first).
     */
    private static void signAgreement() {
        // The agreement dialog is found by its content text view.
        Dialog agreement = ShopRun.dialogWith(com.valmetec.common.R.id.txContent);
        // The confirm button is marked activated before it is clicked. The click follows the
        // activation.
        agreement.findViewById(com.valmetec.common.R.id.confirm).setActivated(true);
        agreement.findViewById(com.valmetec.common.R.id.confirm).performClick();
    }

    private JsonObject newOrder() {
        // Waits for exactly one new order record, then reads it at the old count.
        AppRun.waitUntil(() -> server.records("goods_orders").size() == orders + 1);
        return server.records("goods_orders").get(orders);
    }

    /**
     * Picks the second address of the address list that the checkout opens; returns the list.
     */
    private static Activity pickSecondAddress(Activity checkout) {
        // Tapping the default address opens the address list. The wait ensures the second row
        // exists before row 1 is tapped.
        tap(checkout, R.id.defaultAddress);
        Activity addresses = AppRun.next(checkout);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("上海市上海市浦东新区世纪大道100号"));
        ShopRun.tap(list, 1);
        return addresses;
    }

    @Test
    public void goodsCheckoutShowsAddressFreightAndPayWays() {
        Activity checkout = goodsCheckout(1, "中医基础理论教材");
        // Worked total: ¥39.00 goods plus ¥10.0 freight to the default address gives ¥49.00.
        AppRun.waitUntil(() -> AppRun.texts(checkout).contains("合计：¥ 49.00"));

        List<String> texts = AppRun.texts(checkout);
        assertTrue(texts.contains("标准版 单册"));
        assertTrue(texts.contains("¥ 39.00"));
        assertTrue(texts.contains("北京市北京市朝阳区建国路88号1号楼101"));
        assertTrue(texts.contains("¥ 10.0"));
        assertTrue(texts.contains("微信支付"));
        assertTrue(texts.contains("招商银行(尾号1234)"));
        assertTrue(texts.contains("中国工商银行(尾号5678)"));
    }

    @Test
    public void pickedAddressReplacesTheDefault() {
        Activity checkout = goodsCheckout(1, "中医基础理论教材");

        Activity addresses = pickSecondAddress(checkout);

        // Picking an address finishes the list and shows the picked address on the checkout.
        assertTrue(addresses.isFinishing());
        assertTrue(AppRun.texts(checkout).contains("上海市上海市浦东新区世纪大道100号"));
        tap(checkout, R.id.order_sure_pay);
        // The order sends the picked address's id, 2, instead of the default's 1.
        assertEquals("2", newOrder().get("address_id").getAsString());
    }

    @Test
    public void cardPayCreatesTheOrderAndStaysUnpaid() {
        Activity checkout = goodsCheckout(1, "中医基础理论教材");
        ((RadioGroup) checkout.findViewById(R.id.payBank_choose)).getChildAt(0).performClick();

        tap(checkout, R.id.order_sure_pay);
        JsonObject order = newOrder();
        // goods_spec_id carries JSON text holding the first spec choice, 11.
        assertTrue(order.get("goods_spec_id").getAsString().contains("\"goods_spec_id\":11"));
        assertEquals("1", order.get("address_id").getAsString());
        // Delivery orders send category 1, and pickup orders send 2 (see the pickup test).
        assertEquals("1", order.get("category").getAsString());
        Dialog code = ShopRun.dialogWith(R.id.base_input_send);
        // The send button asks for an SMS code, which the server records as a pay request.
        code.findViewById(R.id.base_input_send).performClick();
        AppRun.waitUntil(() -> server.records("pay_requests").size() == 1);
        ((EditText) code.findViewById(R.id.base_input_edit)).setText("1234");
        code.findViewById(R.id.base_dialog_confirm).performClick();
        AppRun.waitUntil(() -> server.records("pay_confirms").size() == 1);

        JsonObject request = server.records("pay_requests").get(0);
        // The pay request refers to the order by its order_no, sent as order_sn, with pay method 1
        // and the first card's id.
        assertEquals(order.get("order_no").getAsString(), request.get("order_sn").getAsString());
        assertEquals("1", request.get("pay_method").getAsString());
        assertEquals("1", request.get("card_id").getAsString());
        assertEquals("1234", server.records("pay_confirms").get(0).get("verification_code").getAsString());
        // With the confirm route as the data set has it, the result reads as unpaid. The checkout
        // stays open and starts nothing.
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(checkout.isFinishing());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    @Test
    public void paidOrderDetailShowsTheGoodsAmountPriceAndAddressOrdered() {
        Activity checkout = goodsCheckout(4, "养生花草茶礼盒", 3);
        pickSecondAddress(checkout);
        ((RadioGroup) checkout.findViewById(R.id.payBank_choose)).getChildAt(0).performClick();
        tap(checkout, R.id.order_sure_pay);
        Dialog code = ShopRun.dialogWith(R.id.base_input_send);
        ((EditText) code.findViewById(R.id.base_input_edit)).setText("1234");
        // Must be routed before confirm is clicked. The confirm record then gets status 5, after
        // which the checkout finishes and the success page follows.
        server.route("POST /api/pay/payConfirm", "{\"collection\": \"pay_confirms\", \"action\": \"create\", \"fixed\": {\"status\": 5}}");
        code.findViewById(R.id.base_dialog_confirm).performClick();
        AppRun.waitUntil(checkout::isFinishing);

        Activity success = AppRun.next(checkout);
        tap(success, R.id.rtv_btn_order_detail);
        Activity detail = AppRun.next(success);
        assertEquals(GoodsOrderDetailActivity.class, detail.getClass());
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("养生花草茶礼盒"));
        List<String> texts = AppRun.texts(detail);
        // Three items: 204.00 is the goods sum, and 214.00 adds 10.00 for delivery to the second
        // address.
        assertTrue(texts.contains("x3"));
        assertTrue(texts.contains("204.00"));
        assertTrue(texts.contains("214.00"));
        // The detail shows the region split with spaces.
        assertTrue(texts.contains("上海市 上海市 浦东新区"));
    }

    @Test
    public void cancelledOrderShowsCancelledInItsDetail() {
        Activity checkout = goodsCheckout(1, "中医基础理论教材");
        tap(checkout, R.id.order_sure_pay);
        int id = newOrder().get("id").getAsInt();
        ShopRun.shop().goWorkOrderDetailActivity(host, id);
        Activity detail = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("待付款"));

        // Cancelling from the detail must end with the success toast.
        tap(detail, R.id.order_cancel);
        AppRun.waitUntil(() -> ShadowToast.showedToast("取消成功"));
        // A fresh detail is opened so the cancelled status is read back from the server.
        ShopRun.shop().goWorkOrderDetailActivity(host, id);
        Activity again = AppRun.next(host);

        AppRun.waitUntil(() -> AppRun.texts(again).contains("已取消"));
    }

    @Test
    public void cardPayWithoutSmsCodeShowsTheCodesMessage() {
        Activity checkout = goodsCheckout(1, "中医基础理论教材");
        ((RadioGroup) checkout.findViewById(R.id.payBank_choose)).getChildAt(0).performClick();
        tap(checkout, R.id.order_sure_pay);

        // Confirming with the code field empty is refused before any confirm reaches the server.
        ShopRun.dialogWith(R.id.base_input_send).findViewById(R.id.base_dialog_confirm).performClick();

        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("pay_confirms").isEmpty());
    }

    @Test
    public void wechatPayCreatesTheOrderButWeChatIsNotInstalled() {
        Activity checkout = goodsCheckout(1, "中医基础理论教材");

        // No card is clicked, so the selected pay way leads to WeChat. The order is still created
        // before the not-installed toast.
        tap(checkout, R.id.order_sure_pay);
        newOrder();

        AppRun.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void pickupPointReplacesDeliveryAndItsFreight() {
        Activity checkout = goodsCheckout(2, "学习笔记本三件套");

        // Switching to pickup sets freight to ¥ 0, so the total is the goods price alone, 19.90.
        tap(checkout, R.id.ziti_bt);
        assertTrue(AppRun.texts(checkout).contains("线下自提"));
        assertEquals("¥ 0", ((TextView) checkout.findViewById(R.id.tv_order_yun)).getText().toString());
        assertTrue(AppRun.texts(checkout).contains("合计：¥ 19.90"));
        tap(checkout, R.id.zitiAddress);
        Dialog points = ShopRun.dialogWith(R.id.addressRecycle);
        AppRun.waitUntil(() -> ShopRun.rows(points.findViewById(R.id.addressRecycle)).contains("海淀自提点"));
        // Row 0 of the pickup-point dialog is chosen. The checkout then shows that point's name
        // and phone, separated by three spaces.
        ShopRun.tap(points.findViewById(R.id.addressRecycle), 0);
        assertTrue(AppRun.texts(checkout).contains("朝阳自提点   010-80000001"));

        tap(checkout, R.id.order_sure_pay);
        JsonObject order = newOrder();
        // In pickup mode address_id carries the chosen point's id, and category is 2.
        assertEquals("1", order.get("address_id").getAsString());
        assertEquals("2", order.get("category").getAsString());
    }

    @Test
    public void deliveryAfterAPickupPointAsksForAnAddressWhenThereIsNone() {
        // 主办方小周 has no address
        ShopRun.signIn(server, 1);
        ShopRun.shop().goGoodsDetailActivity(host, 2);
        Activity detail = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("学习笔记本三件套"));
        detail.findViewById(R.id.ll_btn_buy).performClick();
        ((BottomSheetDialog) AppRun.field(detail, "bottomSheetDialog")).findViewById(R.id.llBtnSubmit).performClick();
        Activity checkout = AppRun.next(detail);
        // This account has no address, so the page counts as loaded once the pay ways are in.
        AppRun.waitUntil(() -> ((RadioGroup) checkout.findViewById(R.id.payWay_choose)).getChildCount() > 0);
        tap(checkout, R.id.ziti_bt);
        tap(checkout, R.id.zitiAddress);
        Dialog points = ShopRun.dialogWith(R.id.addressRecycle);
        AppRun.waitUntil(() -> ShopRun.rows(points.findViewById(R.id.addressRecycle)).contains("海淀自提点"));
        ShopRun.tap(points.findViewById(R.id.addressRecycle), 0);

        // Going back to delivery leaves no address. The order press then stops at the
        // choose-address toast and creates no order.
        tap(checkout, R.id.distribution);
        tap(checkout, R.id.order_sure_pay);

        AppRun.waitUntil(() -> ShadowToast.showedToast("请选择地址"));
        assertEquals(orders, server.records("goods_orders").size());
    }

    @Test
    public void giftBagOrderSignsTheAgreementFirst() {
        Activity checkout = bagCheckout();
        // Gift bag 1's price.
        assertTrue(AppRun.texts(checkout).contains("¥399.00"));

        tap(checkout, R.id.order_sure_pay);
        // Paying opens the agreement first. The order record is created only after it is signed.
        signAgreement();
        JsonObject order = newOrder();

        // The agreement sign is recorded with pay area 11.
        assertEquals("11", server.records("shop_agreement_signs").get(0).get("pay_area_id").getAsString());
        assertEquals("1", order.get("giftbag_id").getAsString());
        // For a gift bag, goods_spec_id is the plain spec id, not JSON text.
        assertEquals("301", order.get("goods_spec_id").getAsString());
        assertEquals("1", order.get("address_id").getAsString());
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", order.get("id").getAsInt());
        bundle.putString("order_type", "2");
        ((IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation()).goGoodsOrderDetailActivity(host, bundle);
        Activity detail = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("升级大礼包"));
        assertTrue(AppRun.texts(detail).contains("399.00"));
    }

    @Test
    public void offlineShopPayStaysUnpaidUntilItIsPaid() {
        Activity checkout = bagCheckout();
        // Selects offline-shop payment.
        tap(checkout, R.id.rlout);
        tap(checkout, R.id.order_sure_pay);
        signAgreement();
        // The first offline-shop payment only explains the offline shop.
        AppRun.waitUntil(() -> DialogUtil.getInstance().getAlertDialog() != null
                && DialogUtil.getInstance().getAlertDialog().findViewById(com.valmetec.common.R.id.txContent) == null);
        DialogUtil.getInstance().getAlertDialog().findViewById(com.valmetec.common.R.id.confirm).performClick();

        // The second press sends the pay request with method 5. As routed at first, it reads as
        // unpaid and the checkout stays open.
        tap(checkout, R.id.order_sure_pay);
        AppRun.waitUntil(() -> ShadowToast.showedToast("未支付"));
        assertEquals("5", server.records("pay_requests").get(0).get("pay_method").getAsString());
        assertFalse(checkout.isFinishing());

        // Re-routes method-5 pay requests to a plain create. The next press then counts as paid,
        // shows the success toast and finishes the checkout.
        server.route("POST /api/pay/payRequest?pay_method=5", "{\"collection\": \"pay_requests\", \"action\": \"create\"}");
        tap(checkout, R.id.order_sure_pay);
        AppRun.waitUntil(checkout::isFinishing);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Activity success = AppRun.next(checkout);
        assertEquals(OrderSuccessActivity.class, success.getClass());
        assertTrue(AppRun.texts(success).contains("支付成功"));
        tap(success, R.id.rtv_btn_order_detail);
        // The success page's detail button is checked only through its intent: the detail
        // activity, the last placed order's id and order_type "2".
        Intent detail = shadowOf(success).getNextStartedActivity();
        assertEquals(GoodsOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<JsonObject> placed = server.records("goods_orders");
        assertEquals(placed.get(placed.size() - 1).get("id").getAsInt(), detail.getIntExtra("order_id", -1));
        assertEquals("2", detail.getStringExtra("order_type"));
    }

    @Test
    public void pickupOrderIsCheckedBeforePaying() {
        // The order list's bundle for a goods order picked up at a point (MyOrderDataActivity).
        Bundle bundle = new Bundle();
        bundle.putInt("goods_num", 1);
        bundle.putString("express_price", "0.00");
        bundle.putString("express_region", "北京市朝阳区");
        bundle.putString("express_detail", "建国路90号");
        bundle.putString("express_phone", "010-80000001");
        bundle.putString("express_name", "朝阳自提点");
        bundle.putString("goods_name", "针灸穴位挂图");
        bundle.putString("goods_order_type", "1");
        bundle.putString("goods_freight", "");
        bundle.putString("goods_spec_id", "");
        bundle.putString("goods_spade_name", "标准装");
        bundle.putString("goods_price_dan", "49.00");
        bundle.putString("goods_order_no", "G20240427003");
        bundle.putString("goods_price", "49.00");
        // isPickUp makes the pay page check the order with the server first. isPickUpOrderId 3 is
        // sent as orderId in that check.
        bundle.putInt("isShowZiti", 1);
        bundle.putInt("isPickUp", 1);
        bundle.putInt("isPickUpOrderId", 3);
        ShopRun.shop().goGoodsPayActivity(host, bundle);
        Activity checkout = AppRun.next(host);
        AppRun.waitUntil(() -> ((RadioGroup) checkout.findViewById(R.id.payWay_choose)).getChildCount() > 0);
        // The pickup point shows as "name：phone".
        assertTrue(AppRun.texts(checkout).contains("朝阳自提点：010-80000001"));
        assertTrue(AppRun.texts(checkout).contains("合计：¥ 49.00"));

        tap(checkout, R.id.order_sure_pay);
        // The pickup check comes first, then the WeChat not-installed toast. No new order is
        // created for an existing order.
        AppRun.waitUntil(() -> server.records("shop_pickup_checks").size() == 1);

        assertEquals("3", server.records("shop_pickup_checks").get(0).get("orderId").getAsString());
        AppRun.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));
        assertEquals(orders, server.records("goods_orders").size());
    }

    @Test
    public void pickupCheckRefusesAnOrderNotToBePickedUp() {
        // Creates a normal delivery order, then opens the pay page in pickup mode for it.
        Activity checkout = goodsCheckout(2, "学习笔记本三件套");
        tap(checkout, R.id.order_sure_pay);
        JsonObject order = newOrder();
        // the order list's bundle in pickup mode, for this order to be delivered
        Bundle bundle = new Bundle();
        bundle.putString("goods_freight", "");
        bundle.putString("goods_spec_id", "");
        bundle.putString("goods_order_type", "1");
        bundle.putString("goods_order_no", order.get("order_no").getAsString());
        bundle.putString("goods_price", order.get("total_price").getAsString());
        bundle.putInt("isPickUp", 1);
        bundle.putInt("isPickUpOrderId", order.get("id").getAsInt());
        ShopRun.shop().goGoodsPayActivity(host, bundle);
        Activity pay = AppRun.next(host);

        tap(pay, R.id.order_sure_pay);

        // Such an order is refused with the "not an unpaid pickup order" toast, and no
        // pickup-check record is made.
        AppRun.waitUntil(() -> ShadowToast.showedToast("该订单不是待付款的自提订单"));
        assertTrue(server.records("shop_pickup_checks").isEmpty());
    }

    @Test
    public void longPressUnbindsThatCard() {
        Activity checkout = goodsCheckout(1, "中医基础理论教材");
        RadioGroup cards = checkout.findViewById(R.id.payBank_choose);

        // A long press on the second card opens a confirm dialog. Confirming unbinds that card.
        cards.getChildAt(1).performLongClick();
        ShopRun.dialogWith(R.id.base_dialog_confirm).findViewById(R.id.base_dialog_confirm).performClick();
        AppRun.waitUntil(() -> server.records("bank_cards").size() == 2);

        // Once the server holds two bank_cards, the first stored card number ends in 1234,
        // matching the one card left in the radio group.
        assertEquals("6225880000001234", server.records("bank_cards").get(0).get("card_no").getAsString());
        assertEquals(1, cards.getChildCount());
        assertEquals("招商银行(尾号1234)", ((TextView) cards.getChildAt(0)).getText().toString());
    }
}
