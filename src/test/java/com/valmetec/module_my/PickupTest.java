/*
 * Tests of the self-pickup warehouse screens that the my tab's tool grid offers a pickup admin:
 * pickup orders with an after-sale decision, stock and the pickup switch, and keepers. Most tests
 * log in as the sample's user 2 through admin(), open an entry of his tab, act on a row and check
 * both the screen and the records stored. Keeper tests that change or compare data restart the
 * server on own-staff.json. The search screen for adding a keeper is built by hand, and its result
 * is handed back to the keeper list.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.view.activity.DeliveryActivity;
import com.valmetec.module_my.view.activity.DeliveryDetailes;
import com.valmetec.module_my.view.activity.InventoryActivity;
import com.valmetec.module_my.view.activity.InventoryDetaileActivity;
import com.valmetec.module_my.view.activity.KeeperActivity;
import com.valmetec.module_my.view.activity.KeeperSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The self-pickup warehouse screens that the "my" tab's tool grid offers a pickup admin (the sample's
 * 周二): pickup orders and an after-sale decision, stock and the pickup switch, and the keepers.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupTest {

    /**
     * Reassigned by tests that restart on other data, so tearDown stops the running one.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the entry of the my tab's tool grid and returns the screen it opens. */
    private static Activity open(Activity myTab, String entry) {
        // Finds the tool entry by its text in the tab's tree; the screen it starts is taken as the
        // tab's next activity.
        AppRun.tap(myTab.getWindow().getDecorView(), entry);
        return AppRun.next(myTab);
    }

    /** As the sample's pickup admin 周二: the screen that his my tab's entry opens. */
    private static Activity admin(String entry) {
        // The login is switched before the tab is built, so the tab loads user 2's tools.
        MyScreens.logInAs(2);
        return open(MyScreens.myTab("周二"), entry);
    }

    private boolean stored(String collection, String field, String value) {
        // True when any record has the field with that value as a string; records without the
        // field are skipped instead of failing on a missing value.
        return server.records(collection).stream()
                .anyMatch(r -> r.has(field) && value.equals(r.get(field).getAsString()));
    }

    @Test
    public void staffApproveAReturnFromTheAfterSaleTab() {
        Activity orders = admin("出货管理");
        assertEquals(DeliveryActivity.class, orders.getClass());
        MyScreens.waitForText(orders, "title: 学习笔记本三件套");

        // The pickup order's title has to disappear first, which shows that the after-sale list
        // has replaced it before rows are read.
        Taps.tap(orders.findViewById(R.id.aftersale));
        AppRun.waitUntil(() -> Taps.find(orders.getWindow().getDecorView(), "学习笔记本三件套") == null);
        MyScreens.waitForText(orders, "title: 针灸穴位挂图");
        RecyclerView list = orders.findViewById(R.id.recycler);
        // The wanted row is last, so it is scrolled to and bound before its text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        MyScreens.waitForText(orders, "title: 中性笔十支装");
        Taps.tapRow(orders, "中性笔十支装");
        Activity detail = AppRun.next(orders);
        assertEquals(DeliveryDetailes.class, detail.getClass());
        MyScreens.waitForText(detail, "请用户到店退货后处理");

        LinearLayout buttons = detail.findViewById(R.id.aftersale_bottom_card);
        // The second button of the after-sale bar is the approving one; it asks for confirmation
        // in DialogUtil's alert dialog.
        Taps.tap(buttons.getChildAt(1));
        AppRun.waitUntil(() -> DialogUtil.getInstance().getAlertDialog() != null);
        DialogUtil.getInstance().getAlertDialog().findViewById(R.id.confirm).performClick();

        // The pending status must go, then the completed one show, with refund status 60 stored.
        AppRun.waitUntil(() -> !AppRun.texts(detail).contains("待处理"));
        MyScreens.waitForText(detail, "已完成");
        assertTrue(stored("refunds", "status", "60"));
    }

    @Test
    public void adminSeesTheSpecOfAnOrderWaitingForPickup() {
        Activity orders = admin("出货管理");
        MyScreens.waitForText(orders, "title: 学习笔记本三件套");

        Taps.tapRow(orders, "学习笔记本三件套");
        Activity detail = AppRun.next(orders);

        assertEquals(DeliveryDetailes.class, detail.getClass());
        MyScreens.waitForText(detail, "space_name: 规格：标准装");
    }

    @Test
    public void buyerSeesTheOrderWaitingForPickup() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // The detail screen reads these keys; 201 with this number is the order waiting for pickup
        // in the sample.
        bundle.putInt("order_id", 201);
        bundle.putString("order_no", "PU20261205201");
        MyScreens.provider().goDeliveryDetailes(host, bundle);
        Activity detail = AppRun.next(host);
        assertEquals(DeliveryDetailes.class, detail.getClass());

        MyScreens.waitForText(detail, "订单待自提");
        MyScreens.waitForText(detail, "default_title: 学习笔记本三件套");
    }

    /** The stock screen that the my tab's 库存管理 opens, once its list is in and its switch set. */
    private static Activity stock(Activity myTab, String shown) {
        Activity stock = open(myTab, "库存管理");
        assertEquals(InventoryActivity.class, stock.getClass());
        MyScreens.waitForText(stock, shown);
        // isRequest is read by reflection until it is false, so the switch is read only after the
        // stock request has ended.
        AppRun.waitUntil(() -> !AppRun.<Boolean>field(stock, "isRequest"));
        return stock;
    }

    private static boolean switchedOn(Activity stock) {
        // Reads the switch's mChecked field by reflection.
        return AppRun.<Boolean>field(stock.findViewById(R.id.iv_select_button), "mChecked");
    }

    /** 周二's stock, the sample's, from his my tab: pickup switched off, then a count adjusted. */
    @Test
    public void stockSwitchAndAdjustment() {
        MyScreens.logInAs(2);
        Activity main = MyScreens.myTab("周二");
        Activity stock = stock(main, "当前可售卖数量：30");
        MyScreens.waitForText(stock, "title: 活页夹笔记本");
        assertTrue(switchedOn(stock));

        // Toggling sends a request; the stock screen is then opened anew to read the switch state
        // from the server.
        Taps.tap(stock.findViewById(R.id.iv_select_button));
        AppRun.waitUntil(() -> !AppRun.<Boolean>field(stock, "isRequest"));
        assertFalse(switchedOn(stock(main, "当前可售卖数量：30")));

        Taps.tapIn(stock, "学习笔记本三件套", R.id.adjustment_bt);
        Activity adjust = AppRun.next(stock);
        assertEquals(InventoryDetaileActivity.class, adjust.getClass());
        EditText count = adjust.findViewById(R.id.et_can_num);
        // An empty count is refused with a toast, and the screen stays open.
        count.setText("");
        Taps.tap(adjust.findViewById(R.id.btn_save));
        assertEquals("请输入可售卖数量", ShadowToast.getTextOfLatestToast());

        // With 17 the save goes through: the screen finishes, the reopened stock shows 17, and
        // pickup_stock stores canNum 17.
        count.setText("17");
        Taps.tap(adjust.findViewById(R.id.btn_save));
        AppRun.waitUntil(adjust::isFinishing);
        stock(main, "当前可售卖数量：17");
        assertTrue(stored("pickup_stock", "canNum", "17"));
    }

    @Test
    public void keeperIsSwitchedOffAndDeleted() throws Exception {
        // Restarts on own-staff.json, because this test changes and deletes its keepers.
        server.stop();
        server = AppRun.startServer("own-staff.json");
        Activity keepers = admin("保管员");
        assertEquals(KeeperActivity.class, keepers.getClass());
        MyScreens.waitForText(keepers, "title: 钱小七");
        assertEquals("已启用", ((TextView) Taps.row(keepers, "钱小七").findViewById(R.id.isCheck)).getText().toString());

        // Tapping the row's content toggles the keeper from enabled to disabled.
        Taps.tapIn(keepers, "钱小七", R.id.item_content);

        AppRun.waitUntil(() -> "未启用".equals(((TextView) Taps.row(keepers, "钱小七").findViewById(R.id.isCheck)).getText().toString()));
        // The toggle must update the row in place rather than add a second row with the same name.
        assertEquals(1, AppRun.texts(keepers).stream().filter("钱小七"::equals).count());
        Taps.tapIn(keepers, "钱小七", R.id.delete_linear);
        // Deletion asks for confirmation first.
        Taps.tapInDialog("确定");
        AppRun.waitUntil(() -> ShadowToast.showedToast("删除成功"));
        AppRun.waitUntil(() -> !AppRun.texts(keepers).contains("钱小七"));
        // The other keeper still shows, so the list was reloaded with only the deleted row gone.
        MyScreens.waitForText(keepers, "title: 吴三");
    }

    /** Adds the user with that mobile and name through the search that the add button opens. */
    private static void addKeeper(Activity keepers, String mobile, String name) {
        Taps.tap(keepers.findViewById(R.id.btn_add_keeper));
        // The add button starts the search for a result; the test builds that activity from the
        // captured intent itself and hands its result back.
        ShadowActivity.IntentForResult asked = shadowOf(keepers).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(KeeperSearchActivity.class, asked.intent).setup().get();
        ((EditText) search.findViewById(R.id.editText)).setText(mobile);
        Taps.tap(search.findViewById(R.id.tx_sousuo));
        MyScreens.waitForText(search, "title: " + name);
        // Tapping the found row sets the search's result; the row stays visible afterwards.
        Taps.tap(search.findViewById(R.id.item_content));
        assertEquals(View.VISIBLE, search.findViewById(R.id.item_content).getVisibility());

        // Delivers the search's result code and intent to the keeper list, as the finished search
        // would.
        shadowOf(keepers).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        MyScreens.waitForText(keepers, "title: " + name);
    }

    /** 周二's keepers, the sample's, from his my tab; one more is added. */
    @Test
    public void keeperFoundByMobileIsAdded() {
        Activity keepers = admin("保管员");
        MyScreens.waitForText(keepers, "title: 林一");
        MyScreens.waitForText(keepers, "title: 吴三");

        addKeeper(keepers, "13800000011", "王五");

        // The keeper stored for that mobile has user id 11.
        AppRun.waitUntil(() -> stored("keepers", "userId", "11"));
    }

    /** 郑小九 (own data), a pickup admin too, starts with none of 周二's keepers and adds his own. */
    @Test
    public void anotherAdminSeesTheKeepersHeAddedOnly() throws Exception {
        server.stop();
        server = AppRun.startServer("own-staff.json");
        // Written with logIn directly, because this data set's token does not follow the
        // stub-token-N pattern that logInAs builds.
        MyScreens.logIn("own-token-9", 9);
        Activity keepers = open(MyScreens.myTab("郑小九"), "保管员");
        MyScreens.waitForText(keepers, "暂无保管员");

        addKeeper(keepers, "13800000011", "王五");

        // Each admin's list holds only the keepers he added: neither list shows the other's.
        assertFalse(AppRun.describe(keepers).contains("title: 吴三"));
        Activity his = admin("保管员");
        MyScreens.waitForText(his, "title: 吴三");
        assertFalse(AppRun.describe(his).contains("title: 王五"));
    }

    @Test
    public void keeperSearchWithoutMobileFindsNobody() {
        // Built without an intent, and searched with the mobile box left empty.
        Activity search = Robolectric.buildActivity(KeeperSearchActivity.class).setup().get();

        Taps.tap(search.findViewById(R.id.tx_sousuo));

        AppRun.waitUntil(() -> ShadowToast.showedToast("未找到该用户"));
        // Nothing found keeps the result row hidden.
        assertEquals(View.GONE, search.findViewById(R.id.item_content).getVisibility());
    }
}
