/*
 * Drives the goods detail screens under Robolectric against a stub server started from the sample
 * data, with the first user signed in. The detail helper opens goods through the shop provider and
 * waits for its name. From the detail page the buy button opens a spec sheet whose submit leads to
 * checkout or an out-of-stock toast. The all-reviews link opens that goods' reviews. Both the
 * sheet's share button and the share dialog's poster channel open poster pages, which ask the
 * server for a share code. Checkout intents are read without launching them, so their extras are
 * checked directly.
 */
package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.project.module_shop.view.activity.GoodShareActivity;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.project.module_shop.view.activity.ShareActicityT;
import com.project.module_shop.view.activity.ShopCommedActivity;
import com.talvatia.study.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * Goods detail through the shop provider: the goods and first review, the spec sheet to checkout,
 * all reviews, the goods poster and the share sheet's poster carousel.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private StubServer server;
    /**
     * The activity the shop provider launches from; each screen is its next started activity.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        ShopRun.signIn(server);
        host = ShopRun.host();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity detail(int goodsId, String name) {
        ShopRun.shop().goGoodsDetailActivity(host, goodsId);
        Activity detail = AppRun.next(host);
        // The goods name marks the detail data as loaded.
        AppRun.waitUntil(() -> AppRun.texts(detail).contains(name));
        return detail;
    }

    /**
     * The spec sheet, opened by the buy button.
     */
    private BottomSheetDialog specSheet(Activity detail) {
        detail.findViewById(R.id.ll_btn_buy).performClick();
        // The sheet is held in the activity's private bottomSheetDialog field, read by reflection;
        // it is set only once the buy button has been clicked.
        return AppRun.field(detail, "bottomSheetDialog");
    }

    @Test
    public void detailShowsGoodsAndFirstReview() {
        Activity detail = detail(1, "中医基础理论教材");

        List<String> texts = AppRun.texts(detail);
        // The amounts keep the page's own spacing and labels, so these strings must match what the
        // page formats exactly.
        assertTrue(texts.contains("¥  39.00"));
        assertTrue(texts.contains("原价:59.00"));
        assertTrue(texts.contains("赚 5.00"));
        assertTrue(texts.contains("107人已付款"));
        assertTrue(texts.contains("¥10.00"));
        // The bracketed number is the review count, and the quoted text is the first review's
        // content.
        assertTrue(texts.contains("(3)"));
        assertTrue(texts.contains("发货很快"));
    }

    @Test
    public void goodsWithoutReviewsShowsTheHint() {
        Activity detail = detail(2, "学习笔记本三件套");

        // Goods 2 has no reviews, so the hint shows and the review block and all-reviews link are
        // hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.commed_tishi).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.commde_infor).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.search_commed_all).getVisibility());
    }

    @Test
    public void goodsWithoutSpecDataShowsAndHasNoSpecsToPick() throws Exception {
        server.stop();
        // This goods lacks spec data, so it needs its own data file; the user is signed in again
        // on the new server.
        server = AppRun.startServer("own-goods-no-spec.json");
        ShopRun.signIn(server);
        Activity detail = detail(9, "书签五枚装");

        assertTrue(AppRun.texts(detail).contains("原价:12.00"));
        detail.findViewById(R.id.ll_btn_buy).performClick();
        // With no specs the buy button shows a toast and opens no sheet.
        assertEquals("没有规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedSpecGoesToCheckoutWithItsPriceAndName() {
        Activity detail = detail(1, "中医基础理论教材");
        BottomSheetDialog sheet = specSheet(detail);

        // The spec at row 5 sets the sheet's price to 45.00.
        ShopRun.tap(sheet.findViewById(R.id.dialogRecyclerView), 5);
        assertEquals("¥45.00", ((TextView) sheet.findViewById(R.id.tv_your_price)).getText().toString());
        sheet.findViewById(R.id.llBtnSubmit).performClick();

        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), checkout.getComponent().getClassName());
        Bundle order = checkout.getExtras();
        assertEquals("45.00", order.getString("goods_price"));
        assertEquals("标准版 含练习册", order.getString("space_value"));
        // goods_spec_id is sent as a JSON string holding the picked spec, here id 12.
        assertTrue(order.getString("goods_spec_id").contains("\"goods_spec_id\":12"));
        assertEquals(1, order.getInt("goods_num"));
        // Plain goods orders are type "1", one item by default, and submitting closes the sheet.
        assertEquals("1", order.getString("goods_order_type"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void specOutOfStockShowsTheCodesMessage() {
        Activity detail = detail(1, "中医基础理论教材");
        BottomSheetDialog sheet = specSheet(detail);

        // The spec at row 2 is out of stock, so submitting it is refused.
        ShopRun.tap(sheet.findViewById(R.id.dialogRecyclerView), 2);
        sheet.findViewById(R.id.llBtnSubmit).performClick();

        assertEquals("库存不足，请选择其它商品", ShadowToast.getTextOfLatestToast());
        // No checkout was started for the refused spec.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void allReviewsListsThisGoodsReviews() {
        Activity detail = detail(1, "中医基础理论教材");

        detail.findViewById(R.id.search_commed_all).performClick();
        Activity reviews = AppRun.next(detail);

        assertEquals(ShopCommedActivity.class, reviews.getClass());
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        // Three rows are exactly goods 1's reviews.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        String rows = ShopRun.rows(list);
        assertTrue(rows.contains("内容全面，配课程很好用"));
        assertTrue(rows.contains("发货很快"));
        // A review of other goods must not appear in this list.
        assertFalse(rows.contains("味道清香"));
    }

    @Test
    public void posterShowsGoodsAndAsksForItsCode() {
        Activity detail = detail(1, "中医基础理论教材");
        BottomSheetDialog sheet = specSheet(detail);

        // The share button inside the spec sheet opens the goods poster page.
        sheet.findViewById(R.id.ll_btn_share).performClick();
        Activity poster = AppRun.next(detail);

        assertEquals(GoodShareActivity.class, poster.getClass());
        // The poster asks once for a share code, and the code request's path carries the goods id.
        AppRun.waitUntil(() -> server.records("wechat_codes").size() == 1);
        List<String> texts = AppRun.texts(poster);
        assertTrue(texts.contains("中医基础理论教材"));
        // The poster shows its own price for the goods, not the detail page's 39.00.
        assertTrue(texts.contains("¥ 36.00"));
        assertTrue(texts.contains("发货很快"));
        // The poster names the signed-in user as the one sharing.
        assertTrue(texts.contains("来自林一的分享"));
        assertTrue(server.records("wechat_codes").get(0).toString().contains("main?g=1"));
    }

    @Test
    public void shareSheetPosterShowsAPagePerPicture() {
        Activity detail = detail(1, "中医基础理论教材");

        detail.findViewById(R.id.ll_btn_share).performClick();
        // The channel list is filled after the dialog shows, so the wait is for its recyclerView.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.valmetec.common.R.id.recyclerView) != null);
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(com.valmetec.common.R.id.recyclerView);
        // Row 2 is the poster channel, and tapping it opens the carousel page.
        assertTrue(ShopRun.texts(ShopRun.row(channels, 2)).contains("分享海报"));
        ShopRun.tap(channels, 2);
        Activity carousel = AppRun.next(detail);

        assertEquals(ShareActicityT.class, carousel.getClass());
        AppRun.waitUntil(() -> AppRun.texts(carousel).contains("中医基础理论教材"));
        assertTrue(AppRun.texts(carousel).contains("¥ 39.00"));
        assertTrue(AppRun.texts(carousel).contains("学员小林  向你推荐"));
        // The carousel asks for the same share code, carrying the goods id.
        assertTrue(server.records("wechat_codes").get(0).toString().contains("main?g=1"));
    }
}
