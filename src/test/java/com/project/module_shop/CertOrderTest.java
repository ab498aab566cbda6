/*
 * Drives the certificate-shop screens in Robolectric against a local server that starts from a
 * data set and records what the app sends, grouped by collection. Each test signs in, opens a
 * screen from the host activity, and then checks either the texts on screen or the records the
 * server kept. The count of order records taken before each test does two jobs. It is the index at
 * which the test reads a new order, and it is the expected size when a test checks that no order
 * was created. certOrder leads from the product page to a loaded order page, and tap, pick and
 * list click views and list dialogs.
 */
package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.project.module_shop.view.activity.CoursePagesActivity;
import com.project.module_shop.view.activity.ShopWorkDetailActivity;
import com.project.module_shop.view.activity.ShopWorkOrderActivity;
import com.project.module_shop.view.activity.ShopWorkOrderWinActivity;
import com.talvatia.study.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stubserver.StubServer;

/**
 * Certificate orders through the shop provider: the certificate product, its order with the
 * applicant's data and ID photo, a re-paid order, the paid page and the order detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CertOrderTest {

    private StubServer server;
    private Activity host;
    /**
     * Number of goods_orders records before the test runs. A new order is read at this index, the
     * first one past the existing records.
     */
    private int orders;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        ShopRun.signIn(server);
        host = ShopRun.host();
        // Taken after sign-in so the count covers whatever the server holds before the test acts.
        orders = server.records("goods_orders").size();
    }

    @After
    public void tearDown() {
        // Stops whatever server the field holds at the end. That includes the one a test started
        // in place of the sample server.
        server.stop();
    }

    /**
     * Clicks a view on the activity. It then calls AppRun.waitUntil with a condition that is
     * already true, so any further waiting is left to AppRun.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.waitUntil(() -> true);
    }

    /**
     * Waits until a list dialog is showing, then clicks the entry at the given position. The
     * position is also passed as the id, with no view.
     */
    private static void pick(int item) {
        AppRun.waitUntil(() -> list() != null);
        list().getListView().performItemClick(null, item, item);
        AppRun.waitUntil(() -> true);
    }

    /**
     * Finds the first shown AlertDialog that is still showing and has a list view. It returns null
     * when there is none, and pick's wait depends on that null.
     */
    private static AlertDialog list() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getListView() != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Opens the certificate product and presses add amount − 1 times, so 2 gives one tap and 1
     * gives none. It then presses buy and returns the order page once the account's phone number
     * appears on it.
     */
    private Activity certOrder(int amount) {
        ShopRun.shop().goGoodsWorkActivity(host);
        Activity product = AppRun.next(host);
        assertEquals(ShopWorkDetailActivity.class, product.getClass());
        // The product counts as loaded once a text ends in the certificate suffix. Taps made
        // before that would hit an empty page.
        AppRun.waitUntil(() -> AppRun.texts(product).stream().anyMatch(text -> text.endsWith("证书")));
        for (int i = 1; i < amount; i++) {
            tap(product, com.welberix.android.baseUtils.R.id.but_add);
        }
        tap(product, R.id.tv_btn_buy);
        Activity order = AppRun.next(product);
        assertEquals(ShopWorkOrderActivity.class, order.getClass());
        AppRun.waitUntil(() -> AppRun.texts(order).contains("13800000001"));
        return order;
    }

    @Test
    public void certProductShowsAndBuyOpensItsOrder() {
        ShopRun.shop().goGoodsWorkActivity(host);
        Activity product = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(product).contains("康养技能证书"));
        // The product page writes the price with two spaces after the sign, while the order page
        // uses one space (see below).
        assertTrue(AppRun.texts(product).contains("¥  199.00"));
        assertTrue(AppRun.texts(product).contains("原价:299.00"));

        tap(product, R.id.tv_btn_buy);
        Activity order = AppRun.next(product);

        assertEquals(ShopWorkOrderActivity.class, order.getClass());
        List<String> texts = AppRun.texts(order);
        assertTrue(texts.contains("康养技能证书"));
        assertTrue(texts.contains("¥ 199.00"));
        // One item, because buy was pressed without touching the add button.
        assertTrue(texts.contains("x1"));
    }

    @Test
    public void orderSendsApplicantDataPhotoAndAddress() throws IOException {
        // Replaces the sample server with one started from its own data set. tearDown stops this
        // new server through the same field.
        server.stop();
        server = AppRun.startServer("own-cert-goods.json");
        Activity order = certOrder(2);
        assertTrue(AppRun.texts(order).contains("北京市北京市朝阳区建国路88号1号楼101"));
        // the default address's freight, as the stored order holds it
        AppRun.waitUntil(() -> AppRun.texts(order).contains("确认支付¥544.0"));
        // Worked total: two items make ¥536.00 of goods (shown later on the detail), plus freight
        // ¥8.0, gives the ¥544.0 on the pay button.
        assertTrue(AppRun.texts(order).contains("¥8.0"));
        ((EditText) order.findViewById(R.id.user_name)).setText("林一");
        tap(order, R.id.et_cert_sex);
        // The first entry of each list dialog is chosen. The sent record must then carry the male
        // sex and the ID-card type.
        pick(0);
        tap(order, R.id.et_cert_type);
        pick(0);
        ((EditText) order.findViewById(R.id.et_cert_num)).setText("110101199001011234");
        // The upload button starts a picker activity. The test answers it with a result whose data
        // is the file URI made by photo().
        tap(order, R.id.upload_user_img);
        Intent picker = shadowOf(order).getNextStartedActivity();
        shadowOf(order).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(order))));
        // The upload becomes a made_pictures record. Its image value must come back as the order's
        // id_img.
        AppRun.waitUntil(() -> server.records("made_pictures").size() == 1);
        // The preview is only expected to become visible once the upload has finished.
        AppRun.waitUntil(() -> order.findViewById(R.id.img_2_pic).getVisibility() == View.VISIBLE);
        RadioGroup cards = order.findViewById(R.id.payBank_choose);
        AppRun.waitUntil(() -> cards.getChildCount() > 0);
        // Without a card chosen, submitting only shows a toast and sends nothing (see the test
        // below).
        cards.getChildAt(0).performClick();

        tap(order, R.id.bt_submit);
        // Waits for exactly one new order record before reading it at the old count.
        AppRun.waitUntil(() -> server.records("goods_orders").size() == orders + 1);

        JsonObject sent = server.records("goods_orders").get(orders);
        assertEquals("林一", sent.get("applier").getAsString());
        assertEquals("男", sent.get("sex").getAsString());
        assertEquals("身份证", sent.get("id_type").getAsString());
        assertEquals("110101199001011234", sent.get("id_num").getAsString());
        assertEquals(server.records("made_pictures").get(0).get("image").getAsString(), sent.get("id_img").getAsString());
        assertEquals("1", sent.get("address_id").getAsString());
        // goods_spec_id holds JSON text, so it is checked by substring instead of being parsed.
        assertTrue(sent.get("goods_spec_id").getAsString().contains("\"goods_spec_id\":201"));
        // The request writes prices with two decimals, while the page showed one (544.0, 8.0).
        assertEquals("544.00", sent.get("pay_price").getAsString());
        assertEquals("8.00", sent.get("express_price").getAsString());
        // Only requires that the SMS-code dialog, found by its send button, came up after the
        // order was created. This test does not pay.
        ShopRun.dialogWith(R.id.base_input_send);
        // Opens the order detail using the id the server gave the new record.
        ShopRun.shop().goWorkOrderDetailActivity(host, sent.get("id").getAsInt());
        Activity detail = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("110101199001011234"));
        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.contains("艾灸调理师证书"));
        assertTrue(texts.contains("¥536.00"));
        assertTrue(texts.contains("共2件"));
        assertTrue(texts.contains("北京市北京市朝阳区建国路88号1号楼101"));
    }

    @Test
    public void orderWithoutAChosenCardShowsTheCodesMessage() {
        Activity order = certOrder(1);

        // Submitting with no card chosen is expected to stop at the "choose or add a bank card"
        // toast.
        tap(order, R.id.bt_submit);

        assertEquals("请选择或者添加银行卡", ShadowToast.getTextOfLatestToast());
        // No order record may be created in that case.
        assertEquals(orders, server.records("goods_orders").size());
    }

    /**
     * A small picture in the app's cache, as the system picker hands one back.
     */
    private static File photo(Activity activity) throws IOException {
        // Writes a 4×4 PNG into the activity's cache directory.
        File file = new File(activity.getCacheDir(), "id-photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void unpaidOrderIsPaidAgainWithItsOwnData() {
        // The order list's bundle for an unpaid certificate order (MyOrderDataActivity).
        Bundle bundle = new Bundle();
        // The bundle names order 2, which the sample data holds as unpaid (also checked in the
        // last test). The re-pay page loads its applicant data from that order.
        bundle.putInt("goods_num", 1);
        bundle.putString("express_price", "0.00");
        bundle.putString("goods_name", "康养技能证书");
        bundle.putString("goods_order_type", "3");
        bundle.putString("goods_freight", "");
        bundle.putString("goods_spec_id", "");
        bundle.putInt("order_id", 2);
        bundle.putString("goods_price", "199.00");
        ShopRun.shop().goCertOrderActivity(host, bundle);
        Activity order = AppRun.next(host);
        // The page counts as loaded once the name field is filled from the stored order.
        AppRun.waitUntil(() -> "林一".equals(((EditText) order.findViewById(R.id.user_name)).getText().toString()));

        assertTrue(AppRun.texts(order).contains("浙江省杭州市西湖区文三路 100 号"));
        // With express_price 0.00 the page shows the free-shipping text.
        assertTrue(AppRun.texts(order).contains("免运费"));
        // The applicant fields of an existing order are shown but cannot be edited.
        assertEquals(false, order.findViewById(R.id.user_name).isEnabled());
        RadioGroup payWays = order.findViewById(R.id.payWay_choose);
        AppRun.waitUntil(() -> ShopRun.texts(payWays).contains("微信支付|"));
        // Clicks the WeChat pay choice by matching each child's joined texts.
        for (int i = 0; i < payWays.getChildCount(); i++) {
            if (ShopRun.texts(payWays.getChildAt(i)).equals("微信支付|")) {
                payWays.getChildAt(i).performClick();
            }
        }
        tap(order, R.id.bt_submit);

        // WeChat is not installed in the test environment, so paying stops at this toast.
        AppRun.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));
        // Paying again uses the existing order, so no order record is added.
        assertEquals(orders, server.records("goods_orders").size());
    }

    @Test
    public void paidPageGoesOnToTheCourse() {
        ShopRun.shop().goOrderSuccessWorkActivity(host);
        Activity paid = AppRun.next(host);
        assertTrue(AppRun.texts(paid).contains("支付成功"));

        tap(paid, R.id.rtv_btn_order_detail);

        // The paid page's button opens the course pages and finishes the paid page.
        assertEquals(CoursePagesActivity.class, AppRun.next(paid).getClass());
        assertTrue(paid.isFinishing());
    }

    @Test
    public void paidOrderDetailShowsApplicantAndOpensTheCourse() {
        ShopRun.shop().goWorkOrderDetailActivity(host, 1);
        Activity detail = AppRun.next(host);
        // Order 1 is a paid certificate order, so it opens the winning-order detail screen.
        assertEquals(ShopWorkOrderWinActivity.class, detail.getClass());
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("C20240425001"));

        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.contains("林一"));
        assertTrue(texts.contains("已付款"));
        // 林一 passed the course's exam (80 points)
        assertTrue(texts.contains("已通过"));
        // Shows the consignee and phone on one line, separated by three spaces.
        assertTrue(texts.contains("收货人：学员小林   电话：13800000001"));
        // On a paid order the study button leads to the course pages.
        tap(detail, R.id.certificateXuexiBt);

        assertEquals(CoursePagesActivity.class, AppRun.next(detail).getClass());
    }

    @Test
    public void unpaidOrderDetailOffersNoStudy() {
        ShopRun.shop().goWorkOrderDetailActivity(host, 2);
        Activity detail = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("C20240426002"));

        // An unpaid order keeps the study button hidden (GONE).
        assertEquals(View.GONE, detail.findViewById(R.id.certificateXuexiBt).getVisibility());
    }
}
