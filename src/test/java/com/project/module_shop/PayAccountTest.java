/*
 * Drives the pay account screens under Robolectric against a stub server started from the sample
 * data, with the first user signed in. Real-name verification is reached either directly or
 * through a coupon pay page's bind-card row. That row opens real-name first and bind-card once the
 * user's real-name data is stored. The tests fill forms by typing into fields and picking from
 * list dialogs. They then read what the server stored: the user's true_name_data, pay_sms_codes,
 * bank_card_applies and bank_cards. Activities started for a result get their result handed back
 * by hand.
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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.module_shop.view.activity.CountryCityActivity;
import com.project.module_shop.view.activity.PayBindBankActivity;
import com.project.module_shop.view.activity.PayRealNameActivity;
import com.talvatia.study.AppRun;
import com.valmetec.core.view.MainActivity;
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

import java.util.List;

import stubserver.StubServer;

/**
 * The pay account screens the pay screens open through the shop provider: real-name
 * verification (with the country code picker) and binding a bank card.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAccountTest {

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

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is already true, so this does not wait on any result; it only gives the
        // click's follow-up work the pass that waitUntil makes before its first check.
        AppRun.waitUntil(() -> true);
    }

    /**
     * Picks an item of the list dialog that the tap opened.
     */
    private static void pick(int item) {
        // The list dialog shows after the tap, so the helper waits for it before clicking the item
        // at that position.
        AppRun.waitUntil(() -> list() != null);
        list().getListView().performItemClick(null, item, item);
        AppRun.waitUntil(() -> true);
    }

    private static AlertDialog list() {
        // Returns the first shown AlertDialog that is still showing and holds a list, or null
        // while none does.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getListView() != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private Activity realName() {
        ShopRun.shop().goPayRealNameActivity(host);
        Activity realName = AppRun.next(host);
        assertEquals(PayRealNameActivity.class, realName.getClass());
        return realName;
    }

    /** The coupon pay page (its card choices and 绑卡 row), once its pay ways are in. */
    private Activity payPage() {
        // Opens the coupon pay page for ticket 21, priced 99.00.
        ShopRun.shop().goTicketBuyActivity(host, 21, "99.00", "升学入场券", 0, 0);
        Activity pay = AppRun.next(host);
        // Radio buttons are added when the pay ways arrive, so a child count above zero means the
        // page has loaded.
        AppRun.waitUntil(() -> ((RadioGroup) pay.findViewById(R.id.pay_way_choose)).getChildCount() > 0);
        return pay;
    }

    /** What the pay page's 绑卡 row opens. */
    private Activity bindCardRow() {
        Activity pay = payPage();
        tap(pay, R.id.rl_bind_card);
        // The row opens real-name verification while the user has none, and bind-card once he has.
        return AppRun.next(pay);
    }

    /** The user's real-name data that the stand-in holds. */
    private JsonObject realNameData() {
        JsonElement data = server.records("users").get(0).get("true_name_data");
        // true_name_data is null on the first user until real-name verification has been sent.
        return data == null ? null : data.getAsJsonObject();
    }

    @Test
    public void realNameIsSentThenBindCardOpensAndTheFormIsFilledWithItNextTime() {
        Activity realName = bindCardRow();
        assertEquals(PayRealNameActivity.class, realName.getClass());
        type(realName, R.id.et_cert_name, "林依");
        tap(realName, R.id.tv_cert_type);
        // Item 1 of the certificate type list is shown as passport and sent as identity_type 2.
        pick(1);
        type(realName, R.id.et_cert_num, "E12345678");
        type(realName, R.id.et_cert_phone, "13800000019");
        type(realName, R.id.et_cert_code, "1234");

        tap(realName, R.id.tv_btn_cert);
        // Waits until the server has stored the data, since the submit reply comes after the
        // click.
        AppRun.waitUntil(() -> realNameData() != null);

        assertEquals("护照", ((TextView) realName.findViewById(R.id.tv_cert_type)).getText().toString());
        assertEquals("2", realNameData().get("identity_type").getAsString());
        // After success the page finishes and starts bind-card.
        AppRun.waitUntil(realName::isFinishing);
        assertEquals(PayBindBankActivity.class, AppRun.next(realName).getClass());
        // With real-name data stored, the same row now opens bind-card directly.
        assertEquals(PayBindBankActivity.class, bindCardRow().getClass());
        // the "my" tab keeps the user's data that the form starts from
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.valmetec.core.R.id.tab_my).performClick();
        AppRun.waitUntil(() -> SPUtil.readObject(RuntimeEnvironment.getApplication(), SPKey.UERR_BANK_INFOR) != null);
        Activity again = realName();
        assertEquals("林依", ((EditText) again.findViewById(R.id.et_cert_name)).getText().toString());
        assertEquals("E12345678", ((EditText) again.findViewById(R.id.et_cert_num)).getText().toString());
        assertEquals("13800000019", ((EditText) again.findViewById(R.id.et_cert_phone)).getText().toString());
    }

    @Test
    public void pickedCountryCodeGoesWithTheSmsCode() {
        Activity realName = realName();
        tap(realName, R.id.select_country);
        // The country picker starts after the tap, so the wait is for a started activity.
        AppRun.waitUntil(() -> shadowOf(realName).peekNextStartedActivity() != null);
        Activity countries = AppRun.next(realName);
        assertEquals(CountryCityActivity.class, countries.getClass());
        assertTrue(ShopRun.rows(countries.findViewById(R.id.recyclerView)).contains("日本"));

        // Row 3 of the country list is the one shown as the picked country below.
        ShopRun.tap(countries.findViewById(R.id.recyclerView), 3);
        // Robolectric does not return results between activities, so the picker's result code and
        // intent are handed back to the real-name page by hand.
        shadowOf(realName).receiveResult(new Intent(realName, CountryCityActivity.class),
                shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        type(realName, R.id.et_cert_phone, "09012345678");
        tap(realName, R.id.tv_btn_send);
        AppRun.waitUntil(() -> server.records("pay_sms_codes").size() == 1);

        assertEquals("国家/地区：日本", ((TextView) realName.findViewById(R.id.select_country)).getText().toString());
        JsonObject sms = server.records("pay_sms_codes").get(0);
        // The SMS code request carries the picked country's dialing code along with the typed
        // number.
        assertEquals("+81", sms.get("country_code").getAsString());
        assertEquals("09012345678", sms.get("mobile").getAsString());
    }

    @Test
    public void realNameWithoutNameShowsTheCodesMessage() {
        Activity realName = realName();

        // Submitting with an empty name is stopped before anything is sent.
        tap(realName, R.id.tv_btn_cert);

        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        // No real-name data was stored.
        assertNull(realNameData());
    }

    private Activity bindCard() {
        ShopRun.shop().goPayBindBankActivity(host);
        Activity bind = AppRun.next(host);
        assertEquals(PayBindBankActivity.class, bind.getClass());
        return bind;
    }

    @Test
    public void debitCardIsBoundWithTheSmsCode() {
        Activity bind = bindCard();
        tap(bind, R.id.tv_card_type);
        // Item 0 is the debit card, sent as card_type 1, which needs no expiry.
        pick(0);
        type(bind, R.id.et_card_num, "6217000000009999");

        tap(bind, R.id.tv_btn_bind);
        // The bind request is stored first, then the page asks for the SMS code in an input
        // dialog.
        AppRun.waitUntil(() -> server.records("bank_card_applies").size() == 1);
        Dialog code = ShopRun.dialogWith(R.id.base_input_edit);
        ((EditText) code.findViewById(R.id.base_input_edit)).setText("1234");
        code.findViewById(R.id.base_dialog_confirm).performClick();
        // The sample data has three cards, so a fourth means the new card was bound.
        AppRun.waitUntil(() -> server.records("bank_cards").size() == 4);

        assertEquals("1", server.records("bank_card_applies").get(0).get("card_type").getAsString());
        // The new card is the last record and carries both the card number and the typed code.
        JsonObject card = server.records("bank_cards").get(3);
        assertTrue(card.toString().contains("6217000000009999"));
        assertTrue(card.toString().contains("1234"));
        AppRun.waitUntil(bind::isFinishing);
        // offered on the user's own pay page, not on another user's
        assertTrue(AppRun.texts(payPage()).contains("储蓄卡(尾号9999)"));
        ShopRun.signIn(server, 1);
        List<String> theirs = AppRun.texts(payPage());
        assertTrue(theirs.contains("招商银行(尾号1234)"));
        // The user at position 1 sees his own card and not the first user's new one.
        assertFalse(theirs.contains("储蓄卡(尾号9999)"));
    }

    @Test
    public void creditCardWithoutExpiryShowsTheCodesMessage() {
        Activity bind = bindCard();
        tap(bind, R.id.tv_card_type);
        // Item 1 is the credit card, which needs an expiry date before binding.
        pick(1);
        type(bind, R.id.et_card_num, "4367000000001111");

        tap(bind, R.id.tv_btn_bind);

        assertEquals("请信用卡有效期", ShadowToast.getTextOfLatestToast());
        // Without the expiry no bind request was stored.
        assertTrue(server.records("bank_card_applies").isEmpty());
    }
}
