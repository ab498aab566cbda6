/*
 * Drives the gift bag screens under Robolectric against a stub server started from the sample
 * data, with the first user signed in. The bag helper opens a bag through the shop provider and
 * waits for its name. On a paid bag the buy button starts checkout, and the test reads that
 * intent's extras without running it. On a free bag the same button shows an agreement dialog
 * whose confirm click only signs once the button is activated. Signing stores a
 * shop_agreement_signs record and opens a success page. Sharing opens a channel dialog and stores
 * a shop_shares request.
 */
package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.module_shop.view.activity.BagSignUpSuccessActivity;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.talvatia.study.AppRun;
import com.valmetec.common.weight.DialogUtil;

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
 * Gift bags through the shop provider: a paid bag goes to its checkout, a free one is signed up
 * for by signing its agreement, and a bag is shared.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBagTest {

    private StubServer server;
    /**
     * The activity the shop provider launches from; each opened screen is taken as its next
     * started activity.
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
        // The sure dialog lives in the DialogUtil singleton, so it is cancelled here to keep it
        // from reaching the next test.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    private Activity bag(int id, String name) {
        ShopRun.shop().goGiftBagActivity(host, id);
        Activity bag = AppRun.next(host);
        // Waits for the bag's name, which shows the bag data has loaded.
        AppRun.waitUntil(() -> AppRun.texts(bag).contains(name));
        return bag;
    }

    @Test
    public void paidBagShowsAndBuyGoesToItsCheckout() {
        Activity bag = bag(1, "升级大礼包");
        List<String> texts = AppRun.texts(bag);
        // Price, sold count, bonus points and button label all come from bag 1 of the sample data.
        assertTrue(texts.contains("¥ 399.00"));
        assertTrue(texts.contains("已售：128"));
        assertTrue(texts.contains("赠送400积分"));
        assertTrue(texts.contains("购买升级"));

        bag.findViewById(R.id.ll_btn_buy).performClick();

        // The checkout intent is only read, not launched, so its extras can be checked directly.
        Intent checkout = shadowOf(bag).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), checkout.getComponent().getClassName());
        Bundle order = checkout.getExtras();
        // A gift bag order is type "2", against "1" for plain goods in GoodsTest, and it carries
        // the bag id with the bag's spec and price.
        assertEquals("2", order.getString("goods_order_type"));
        assertEquals(1, order.getInt("goods_giftbag_id"));
        assertEquals("301", order.getString("goods_spec_id"));
        assertEquals("399.00", order.getString("goods_price"));
    }

    private Dialog agreement(Activity bag) {
        // Only a free bag's button reads as sign-up; this check keeps the helper from being used
        // on a paid bag.
        assertTrue(AppRun.texts(bag).contains("立即报名"));
        bag.findViewById(R.id.ll_btn_buy).performClick();
        // The dialog is shown after the click, so the wait is for the latest dialog to exist and
        // be showing.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void freeBagSignUpSignsTheAgreement() {
        Activity bag = bag(2, "免费体验礼包");
        Dialog agreement = agreement(bag);
        assertTrue(ShopRun.texts(agreement.getWindow().getDecorView()).contains("体验礼包报名协议"));

        // Read to its end, the agreement's web view turns the confirm button on.
        agreement.findViewById(com.valmetec.common.R.id.confirm).setActivated(true);
        // Activating the button by hand stands in for the web view's scroll to the end, so the
        // click is taken as a signing.
        agreement.findViewById(com.valmetec.common.R.id.confirm).performClick();
        AppRun.waitUntil(() -> server.records("shop_agreement_signs").size() == 1);

        JsonObject signed = server.records("shop_agreement_signs").get(0);
        // The signing sends the bag's pay area and group from the sample data.
        assertEquals("12", signed.get("pay_area_id").getAsString());
        assertEquals("2", signed.get("group_id").getAsString());
        // The success page starts only after the signing reply, so the wait is for a started
        // activity to appear.
        AppRun.waitUntil(() -> shadowOf(bag).peekNextStartedActivity() != null);
        Activity done = AppRun.next(bag);
        assertEquals(BagSignUpSuccessActivity.class, done.getClass());
        assertTrue(AppRun.texts(done).contains("报名成功"));
        // signed now: signing up again says so, with no agreement to sign
        bag.findViewById(R.id.ll_btn_buy).performClick();
        // A second sign-up is turned away with a toast once the user has signed.
        AppRun.waitUntil(() -> ShadowToast.showedToast("您已签署该协议"));
        // Still one record, so signing up again stored nothing.
        assertEquals(1, server.records("shop_agreement_signs").size());
    }

    @Test
    public void signingUnreadAgreementShowsTheCodesMessage() {
        Dialog agreement = agreement(bag(2, "免费体验礼包"));

        // Without activation the confirm click counts as unread.
        agreement.findViewById(com.valmetec.common.R.id.confirm).performClick();

        assertEquals("请阅读完协议后再点击签约", ShadowToast.getTextOfLatestToast());
        // No signing was stored for the unread agreement.
        assertTrue(server.records("shop_agreement_signs").isEmpty());
    }

    @Test
    public void shareOffersTheStandInsChannels() {
        Activity bag = bag(1, "升级大礼包");

        bag.findViewById(R.id.ll_btn_share).performClick();
        // The share dialog fills its channel list after the click, so the wait is for its
        // recyclerView.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.valmetec.common.R.id.recyclerView) != null);

        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(com.valmetec.common.R.id.recyclerView);
        String rows = ShopRun.rows(channels);
        assertTrue(rows.contains("微信好友"));
        assertTrue(rows.contains("分享海报"));
        JsonObject asked = server.records("shop_shares").get(0);
        // The share request names type 4 with the bag id as its value.
        assertEquals("4", asked.get("type").getAsString());
        assertEquals("1", asked.get("value").getAsString());
        // Sharing only shows the dialog and starts no activity.
        assertNull(shadowOf(bag).getNextStartedActivity());
    }
}
