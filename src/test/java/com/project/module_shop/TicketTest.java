/*
 * Exercises the coupon hub, opened through the shop provider against a sample server, checking
 * both what the screens show and the records the server keeps. setUp starts the server, and
 * openHub signs a user in, opens the hub from a bare host and waits for the first buyable list.
 * openHub can be called again mid-test to switch users. Helpers switch the hub's view (song_num
 * for my coupons, sheng_num for applications, subTab for the sub-tabs) and enter the buy, give and
 * use flows. Assertions compare row text from ShopRun.rows, where each field ends in '|' and each
 * row in a newline, and then the server records after each action.
 */
package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.project.module_shop.view.activity.TicketApplyCodeActivity;
import com.project.module_shop.view.activity.TicketBuyActivity;
import com.project.module_shop.view.activity.TicketSendActivity;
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
 * The coupon hub (TicketMainActivity) through the shop provider: buyable coupons by kind and
 * buying them, my coupons with what was given and received, using, giving and sharing a coupon,
 * and reviewing applications.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    /**
     * Only a few tests swap this for a server with other data.
     */
    private StubServer server;
    /**
     * hub and list are replaced on every openHub, so the helpers always act on the most recently
     * opened hub.
     */
    private Activity hub;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        openHub();
    }

    private void openHub() {
        openHub(0);
    }

    /**
     * Opens the hub signed in as the stand-in's user at that position.
     */
    private void openHub(int user) {
        ShopRun.signIn(server, user);
        Activity host = ShopRun.host();
        ShopRun.shop().goTicketMainActivity(host);
        hub = AppRun.next(host);
        list = hub.findViewById(R.id.recyclerView);
        // Waiting for a known buyable coupon makes sure the first list has loaded before any test
        // reads or taps a row.
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("升学入场券"));
    }

    @After
    public void tearDown() {
        // Cancels any dialog DialogUtil still holds from this test's flows, then stops the server.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.waitUntil(() -> true);
    }

    /**
     * Taps a button of a row of the hub's list.
     */
    private void tapInRow(int row, int id) {
        // Row positions follow whichever list the hub shows at the time. The button is looked up
        // inside that row's own view, so that row's copy of the button is tapped.
        ShopRun.row(list, row).findViewById(id).performClick();
        AppRun.waitUntil(() -> true);
    }

    private TabLayout tabs() {
        return hub.findViewById(R.id.tabLayout);
    }

    private void subTab(int position) {
        // Selecting a sub-tab makes the hub load that tab's list. Callers then wait for text that
        // only the new list contains.
        tabs().getTabAt(position).select();
    }

    private void myCoupons() {
        tap(hub, R.id.song_num);
        // Waits for the remaining-count text, so that the my-coupons list, not the buy list, is on
        // screen before rows are tapped.
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("剩余：3张"));
    }

    @Test
    public void buyableCouponsShowByKind() {
        // The fields are compared in their on-screen order: price, name, scope, then the purchase
        // limit with the count already bought.
        assertTrue(ShopRun.rows(list).contains("99.00|升学入场券|全国课程通用|每人限购5张 已购1张|"));
        assertTrue(ShopRun.rows(list).contains("升学优选券"));
        assertFalse(ShopRun.rows(list).contains("课程体验券"));

        subTab(1);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("课程体验券"));

        assertTrue(ShopRun.rows(list).contains("课程进阶券"));
        assertFalse(ShopRun.rows(list).contains("升学入场券"));
    }

    private Activity buy() {
        tapInRow(0, R.id.buy);
        Activity buy = AppRun.next(hub);
        assertEquals(TicketBuyActivity.class, buy.getClass());
        // The payment choices are filled in after the screen loads. Waiting for them means the buy
        // button is tapped on a ready screen.
        AppRun.waitUntil(() -> ((RadioGroup) buy.findViewById(R.id.pay_way_choose)).getChildCount() > 0);
        return buy;
    }

    @Test
    public void boughtCouponsMakeAnOrderThenWeChatIsNotInstalled() {
        Activity buy = buy();
        assertTrue(AppRun.texts(buy).contains("升学入场券"));
        ((EditText) buy.findViewById(R.id.et_buy_num)).setText("2");
        // The total is quantity times unit price: 2 × 99.00 gives ¥198.0.
        assertEquals("¥198.0", ((TextView) buy.findViewById(R.id.tv_total_price)).getText().toString());

        tap(buy, R.id.ticket_btn_buy);
        // The order is stored on the server before payment begins. The toast that follows comes
        // from the payment step, since the test environment has no WeChat client.
        AppRun.waitUntil(() -> server.records("shop_roll_orders").size() == 1);

        JsonObject order = server.records("shop_roll_orders").get(0);
        assertEquals("21", order.get("giftbag_roll_id").getAsString());
        assertEquals("2", order.get("quantity").getAsString());
        AppRun.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));
    }

    @Test
    public void buyingPastTheLimitExplainsTheLimit() {
        Activity buy = buy();
        ((EditText) buy.findViewById(R.id.et_buy_num)).setText("5");

        tap(buy, R.id.ticket_btn_buy);

        TextView message = ShopRun.utilDialog(com.valmetec.common.R.id.title).findViewById(com.valmetec.common.R.id.title);
        // The limit is 5 and 1 is already bought, so asking for 5 more is too many. The message
        // gives 5 − 1 = 4 as the most still allowed, and no order is written.
        assertEquals("【升学入场券】限购【5】张您当前已购买1张，最多还可购买4张", message.getText().toString());
        assertTrue(server.records("shop_roll_orders").isEmpty());
    }

    @Test
    public void noneToBuyPlacesNoOrder() {
        Activity buy = buy();
        ((EditText) buy.findViewById(R.id.et_buy_num)).setText("2");
        ((EditText) buy.findViewById(R.id.et_buy_num)).setText("0");

        // The quantity is typed as 2 and then 0, so the field holds an entered zero. The screen
        // answers with a toast asking for a quantity and sends no order.
        tap(buy, R.id.ticket_btn_buy);

        AppRun.waitUntil(() -> ShadowToast.showedToast("请输入购买数量"));
        assertTrue(server.records("shop_roll_orders").isEmpty());
    }

    @Test
    public void myCouponsThenGivenAndReceived() {
        myCoupons();
        assertTrue(ShopRun.rows(list).contains("大会报名券"));

        subTab(1);
        // Sub-tab 1 lists what this user gave, one row per receiver, with the coupon and count.
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("主办方小周   初级学员"));
        assertTrue(ShopRun.rows(list).contains("大会报名券：2张"));
        assertFalse(ShopRun.rows(list).contains("讲座报名券"));
        // what the others gave this user is in their logs, not in this one
        assertFalse(ShopRun.rows(list).contains("学员小林"));

        subTab(2);
        // Sub-tab 2 lists what this user received. The given row's text must be gone, which shows
        // the list was replaced rather than added to.
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("获得数量：3张"));
        assertFalse(ShopRun.rows(list).contains("大会报名券：2张"));
    }

    /**
     * Taps use on coupon 32 (a sign-up coupon) and signs its agreement, read to its end.
     */
    private Dialog phoneCheck() {
        // Coupon 32 sits in row 1 of the my-coupons list.
        myCoupons();
        tapInRow(1, R.id.use);
        Dialog agreement = ShopRun.utilDialog(com.valmetec.common.R.id.txContent);
        // The confirm button is marked activated, as it would be once the agreement is read to its
        // end; the click then signs it.
        agreement.findViewById(com.valmetec.common.R.id.confirm).setActivated(true);
        agreement.findViewById(com.valmetec.common.R.id.confirm).performClick();
        // Waits until DialogUtil has replaced the agreement with its next dialog, one without
        // txContent, and confirms that dialog too. Only then does the phone dialog open.
        AppRun.waitUntil(() -> DialogUtil.getInstance().getAlertDialog() != null
                && DialogUtil.getInstance().getAlertDialog().findViewById(com.valmetec.common.R.id.txContent) == null);
        DialogUtil.getInstance().getAlertDialog().findViewById(com.valmetec.common.R.id.confirm).performClick();
        return ShopRun.dialogWith(R.id.edit_phone);
    }

    @Test
    public void usingACouponSignsItsAgreementAndChecksThePhone() {
        Dialog phone = phoneCheck();
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13800000001");

        phone.findViewById(R.id.sure_tv).performClick();
        AppRun.waitUntil(() -> server.records("shop_roll_uses").size() == 1);

        // Both the agreement signing and the use are stored on the server: the signing names its
        // pay area and the use names coupon 32.
        assertEquals("14", server.records("shop_agreement_signs").get(0).get("pay_area_id").getAsString());
        assertEquals("32", server.records("shop_roll_uses").get(0).get("giftbag_roll_id").getAsString());
        AppRun.waitUntil(() -> ShadowToast.showedToast("使用成功"));
    }

    @Test
    public void usingWithAnotherPhoneShowsTheCodesMessage() {
        Dialog phone = phoneCheck();
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13900000000");

        phone.findViewById(R.id.sure_tv).performClick();

        // The toast is asserted right after the click, with no wait, and no use reaches the
        // server. The wrong phone is rejected before any request is made.
        assertEquals("手机号验证错误", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("shop_roll_uses").isEmpty());
    }

    /**
     * Uses coupon 32 again, its agreement signed: the use notice, then the phone check.
     */
    private void useAgain() {
        // A use moves the hub to the given tab, so useAgain goes back to sub-tab 0 and waits for
        // the my-coupons list before tapping row 1.
        subTab(0);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("剩余："));
        tapInRow(1, R.id.use);
        // With the agreement already signed, the first DialogUtil dialog is the use notice rather
        // than the agreement.
        AppRun.waitUntil(() -> DialogUtil.getInstance().getAlertDialog() != null);
        DialogUtil.getInstance().getAlertDialog().findViewById(com.valmetec.common.R.id.confirm).performClick();
        Dialog phone = ShopRun.dialogWith(R.id.edit_phone);
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13800000001");
        phone.findViewById(R.id.sure_tv).performClick();
    }

    @Test
    public void aCouponUsedUpIsRefused() {
        Dialog phone = phoneCheck();
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13800000001");
        phone.findViewById(R.id.sure_tv).performClick();
        // a coupon used, the hub turns to the given list
        AppRun.waitUntil(() -> tabs().getSelectedTabPosition() == 1);
        useAgain();
        // After the second use the hub turns to tab 1 again. Returning to tab 0 shows the coupon
        // with none left.
        AppRun.waitUntil(() -> tabs().getSelectedTabPosition() == 1);
        subTab(0);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("剩余：0张"));

        useAgain();

        AppRun.waitUntil(() -> ShadowToast.showedToast("该券已用完"));
        // The third attempt is refused, so the server keeps exactly the two uses made before it.
        assertEquals(2, server.records("shop_roll_uses").size());
    }

    private Activity give() {
        myCoupons();
        tapInRow(0, R.id.send);
        Activity give = AppRun.next(hub);
        assertEquals(TicketSendActivity.class, give.getClass());
        return give;
    }

    /**
     * On the giving screen: finds the user by phone, then raises the number to give to two.
     */
    private void findAndCountTwo(Activity give, String phone, String user, String canGive) {
        ((EditText) give.findViewById(R.id.et_search)).setText(phone);
        // The search fills in the user's details. The test waits for the name, checks how many
        // coupons can be given, and then taps jia once to raise the counter to two.
        tap(give, R.id.start);
        AppRun.waitUntil(() -> AppRun.texts(give).contains(user));
        assertTrue(AppRun.texts(give).contains(canGive));
        tap(give, R.id.jia);
    }

    /**
     * Sends the number on the counter and confirms it.
     */
    private void send(Activity give) {
        tap(give, R.id.send);
        // The send confirmation is found by its cancle view; its confirm button sends the gift.
        ShopRun.utilDialog(com.valmetec.common.R.id.cancle).findViewById(com.valmetec.common.R.id.confirm).performClick();
    }

    @Test
    public void couponsAreGivenToTheUserFoundByPhone() {
        Activity give = give();
        findAndCountTwo(give, "13800000002", "主办方小周   初级学员", "可赠送券数量：3张");

        send(give);
        AppRun.waitUntil(() -> server.records("shop_roll_log").size() == 10);

        // Once the log has reached ten records, the gift is read from index 8 and tied to its
        // count, coupon and receiver id.
        JsonObject given = server.records("shop_roll_log").get(8);
        assertEquals("2", given.get("num").getAsString());
        assertEquals("31", given.get("giftbag_roll_id").getAsString());
        assertEquals("2", given.get("to_user_id").getAsString());
        AppRun.waitUntil(() -> ShadowToast.showedToast("赠送成功"));
        subTab(1);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("升学入场券：2张"));
        // A given row reads receiver name, phone, then coupon name with count.
        assertTrue(ShopRun.rows(list).contains("主办方小周   初级学员|13800000002|升学入场券：2张|"));
    }

    /**
     * Gives two of four as the first user (more than is left is refused), then, signed in as the
     * receiver, finds them among the receiver's coupons and received ones.
     */
    @Test
    public void aGiftComesOffTheGiversCouponAndJoinsTheReceivers() throws Exception {
        // This test needs its own data set, so the sample server is stopped and replaced before
        // the hub is reopened.
        server.stop();
        server = AppRun.startServer("own-coupon-gift.json");
        openHub();
        tap(hub, R.id.song_num);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("养生体验券|养生馆通用|剩余：4张"));
        tapInRow(3, R.id.send);
        Activity give = AppRun.next(hub);
        // The search field is still empty here, so the search finds no one and no user is shown.
        tap(give, R.id.start);
        AppRun.waitUntil(() -> ShadowToast.showedToast("未查询到相关用户"));
        assertFalse(AppRun.texts(give).contains("学员小林   普通学员"));
        findAndCountTwo(give, "13900000044", "学员小郑   普通学员", "可赠送券数量：4张");

        send(give);
        AppRun.waitUntil(() -> ShadowToast.showedToast("赠送成功"));
        // the screen still offers the four it opened with: three more are more than is left
        tap(give, R.id.jia);
        send(give);

        // Four were offered and two given, so three more exceed the two that are left. The refusal
        // means no log row of three appears.
        AppRun.waitUntil(() -> ShadowToast.showedToast("可赠送券数量不足"));
        subTab(1);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("学员小郑   普通学员|13900000044|养生体验券：2张|"));
        assertFalse(ShopRun.rows(list).contains("养生体验券：3张"));
        subTab(0);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("养生体验券|养生馆通用|剩余：2张"));

        // the receiver, own-coupon-gift.json's user, is the last user
        openHub(server.records("users").size() - 1);
        tap(hub, R.id.song_num);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("养生体验券|养生馆通用|剩余：2张"));
        // The receiver owns only the gift, so coupons from the giver's own list must not appear.
        assertFalse(ShopRun.rows(list).contains("升学入场券"));
        subTab(2);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("学员小林   普通学员|13800000001|"));
        assertTrue(ShopRun.rows(list).contains("获得数量：2张"));
    }

    /**
     * Touches the screen where the view is, as a finger would: the view on top there takes it.
     */
    private void touch(View view) {
        // Unlike performClick, a touch dispatched from the root goes to whatever view is on top at
        // that point, so a covering view can take it. The point is the view's centre in window
        // coordinates. For example, a view at (100, 200) sized 80×40 is touched at (140, 220).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View screen = view.getRootView();
        // DOWN and UP share the same point and are 50 ms apart, which makes a plain tap rather
        // than a long press.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.waitUntil(() -> true);
    }

    @Test
    public void theGiftButtonTakesNoTouchUntilAUserIsFound() {
        Activity give = give();
        assertTrue(AppRun.texts(give).contains("未查询到相关用户～"));

        touch(give.findViewById(R.id.send));

        // No dialog is showing, so the touch never reached the send action.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        findAndCountTwo(give, "13800000002", "主办方小周   初级学员", "可赠送券数量：3张");
        // the same touch reaches 赠送 once a user is found: its confirmation opens
        touch(give.findViewById(R.id.send));
        ShopRun.utilDialog(com.valmetec.common.R.id.cancle);
    }

    @Test
    public void aSecondSearchThatFindsNobodyLeavesNobodyToGiveTo() {
        Activity give = give();
        findAndCountTwo(give, "13800000002", "主办方小周   初级学员", "可赠送券数量：3张");
        ((EditText) give.findViewById(R.id.et_search)).setText("13900000099");

        // A second search for an unknown phone must clear the user found earlier; the touch that
        // follows proves nothing can be sent.
        tap(give, R.id.start);
        AppRun.waitUntil(() -> ShadowToast.showedToast("未查询到相关用户"));

        touch(give.findViewById(R.id.send));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aUserWhoTakesNoGiftsCannotBeGivenAny() {
        Activity give = give();
        ((EditText) give.findViewById(R.id.et_search)).setText("13800000003");

        tap(give, R.id.start);
        AppRun.waitUntil(() -> AppRun.texts(give).contains("新学员小吴   普通学员"));

        // For a user who takes no gifts, send_no is made visible on the giving screen.
        assertEquals(View.VISIBLE, give.findViewById(R.id.send_no).getVisibility());
        assertFalse(AppRun.texts(give).contains("学员小林   普通学员"));
    }

    @Test
    public void sharedCouponShowsItsApplyCode() {
        myCoupons();
        tapInRow(0, R.id.share);
        Activity code = AppRun.next(hub);

        assertEquals(TicketApplyCodeActivity.class, code.getClass());
        // The apply code arrives from the server, so the test waits for it before checking the
        // rest of the screen and copying it.
        AppRun.waitUntil(() -> AppRun.texts(code).contains("SX31A8"));
        assertTrue(AppRun.texts(code).contains("升学入场券"));
        assertTrue(AppRun.texts(code).contains("¥ 199.00"));
        tap(code, R.id.tv_copy_code);
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the code, with nothing else, into the clipboard's first item.
        assertEquals("SX31A8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private void applications() {
        tap(hub, R.id.sheng_num);
        // Waits for an applicant's name so the applications list has replaced the buy list before
        // rows are used.
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("姓名：陈三"));
    }

    @Test
    public void applicationsAreSearchedAndPassed() {
        applications();
        assertTrue(ShopRun.rows(list).contains("姓名：王四"));
        // This application is not in the list shown to this giver.
        assertFalse(ShopRun.rows(list).contains("姓名：赵五"));
        ((EditText) hub.findViewById(R.id.edit_query)).setText("13900000003");
        hub.findViewById(R.id.search_tx).performClick();
        // Searching by phone narrows the list to the single matching application.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 1 && ShopRun.rows(list).contains("姓名：陈三"));

        tapInRow(0, R.id.tv_btn_check);
        ShopRun.utilDialog(R.id.username).findViewById(com.valmetec.common.R.id.confirm).performClick();
        // Passing writes pass into the application's status on the server. The application then
        // leaves the list, which ends up empty.
        AppRun.waitUntil(() -> "pass".equals(server.records("shop_roll_applies").get(0).get("apply_status").getAsString()));

        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void applicationsShowToTheCouponsGiverOnly() {
        // the second user gave none of the coupons applied for
        openHub(1);
        // This user gave none of the coupons, so the empty view shows and no application is
        // listed.
        tap(hub, R.id.sheng_num);
        AppRun.waitUntil(() -> hub.findViewById(R.id.empty_con).getVisibility() == View.VISIBLE);
        assertFalse(ShopRun.rows(list).contains("姓名：陈三"));

        // nor can they pass one on the screen that the giver left open
        openHub(0);
        applications();
        // Signing in as user 1 only rewrites the stored values. The open hub keeps the giver's
        // list, so the check goes out as the second user and the server refuses it.
        ShopRun.signIn(server, 1);
        tapInRow(0, R.id.tv_btn_check);
        ShopRun.utilDialog(R.id.username).findViewById(com.valmetec.common.R.id.confirm).performClick();
        AppRun.waitUntil(() -> ShadowToast.showedToast("申请不存在"));

        // the giver still finds it waiting for review
        openHub(0);
        // The refused check left the application unchanged, so the giver still finds it listed.
        applications();
    }

    @Test
    public void smsApplicationIsRefused() {
        applications();

        // Row 1 is the second application. Refusing it sets that record's status to refuse once
        // its dialog is confirmed.
        tapInRow(1, R.id.tv_btn_refuse);
        ShopRun.utilDialog(com.valmetec.common.R.id.title).findViewById(com.valmetec.common.R.id.confirm).performClick();
        AppRun.waitUntil(() -> "refuse".equals(server.records("shop_roll_applies").get(1).get("apply_status").getAsString()));

        List<JsonObject> applies = server.records("shop_roll_applies");
        // The refusal is stored on the record at the same position in shop_roll_applies, which
        // names the generated coupon it concerns.
        assertEquals("502", applies.get(1).get("giftbag_roll_generate_id").getAsString());
        AppRun.waitUntil(() -> ShadowToast.showedToast("拒绝成功"));
    }
}
