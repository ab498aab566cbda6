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
 * The self-pickup warehouse screens the "my" tab's tool grid opens (its intents carry no extras):
 * pickup orders and an after-sale decision, stock and the pickup switch, and the keepers.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupTest {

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

    private boolean stored(String collection, String field, String value) {
        return server.records(collection).stream()
                .anyMatch(r -> r.has(field) && value.equals(r.get(field).getAsString()));
    }

    @Test
    public void staffApproveAReturnFromTheAfterSaleTab() {
        Activity orders = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        MyScreens.waitForText(orders, "title: 红枣枸杞茶");

        Taps.tap(orders.findViewById(R.id.aftersale));
        AppRun.waitUntil(() -> Taps.find(orders.getWindow().getDecorView(), "红枣枸杞茶") == null);
        MyScreens.waitForText(orders, "title: 人参片");
        RecyclerView list = orders.findViewById(R.id.recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        MyScreens.waitForText(orders, "title: 陈皮");
        Taps.tapRow(orders, "陈皮");
        Activity detail = AppRun.next(orders);
        assertEquals(DeliveryDetailes.class, detail.getClass());
        MyScreens.waitForText(detail, "请用户到店退货后处理");

        LinearLayout buttons = detail.findViewById(R.id.aftersale_bottom_card);
        Taps.tap(buttons.getChildAt(1));
        AppRun.waitUntil(() -> DialogUtil.getInstance().getAlertDialog() != null);
        DialogUtil.getInstance().getAlertDialog().findViewById(R.id.confirm).performClick();

        AppRun.waitUntil(() -> !AppRun.texts(detail).contains("待处理"));
        MyScreens.waitForText(detail, "已完成");
        assertTrue(stored("refunds", "status", "60"));
    }

    @Test
    public void buyerSeesTheOrderWaitingForPickup() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", 201);
        bundle.putString("order_no", "PU20261205201");
        MyScreens.provider().goDeliveryDetailes(host, bundle);
        Activity detail = AppRun.next(host);
        assertEquals(DeliveryDetailes.class, detail.getClass());

        MyScreens.waitForText(detail, "订单待自提");
        MyScreens.waitForText(detail, "default_title: 红枣枸杞茶");
    }

    /** The stock screen, once its list is in. */
    private static Activity stock(String shown) {
        Activity stock = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        MyScreens.waitForText(stock, shown);
        return stock;
    }

    @Test
    public void stockSwitchAndAdjustment() {
        Activity stock = stock("当前可售卖数量：30");
        MyScreens.waitForText(stock, "title: 菊花茶");
        assertFalse(AppRun.<Boolean>field(stock.findViewById(R.id.iv_select_button), "mChecked"));

        Taps.tap(stock.findViewById(R.id.iv_select_button));
        AppRun.waitUntil(() -> !AppRun.<Boolean>field(stock, "isRequest"));
        Activity again = stock("当前可售卖数量：30");
        assertTrue(AppRun.<Boolean>field(again.findViewById(R.id.iv_select_button), "mChecked"));

        Taps.tapIn(stock, "红枣枸杞茶", R.id.adjustment_bt);
        Activity adjust = AppRun.next(stock);
        assertEquals(InventoryDetaileActivity.class, adjust.getClass());
        EditText count = adjust.findViewById(R.id.et_can_num);
        count.setText("");
        Taps.tap(adjust.findViewById(R.id.btn_save));
        assertEquals("请输入可售卖数量", ShadowToast.getTextOfLatestToast());

        count.setText("17");
        Taps.tap(adjust.findViewById(R.id.btn_save));
        AppRun.waitUntil(adjust::isFinishing);
        stock("当前可售卖数量：17");
        assertTrue(stored("pickup_stock", "canNum", "17"));
    }

    @Test
    public void keeperIsSwitchedOffAndDeleted() throws Exception {
        server.stop();
        server = AppRun.startServer("own-staff.json");
        Activity keepers = Robolectric.buildActivity(KeeperActivity.class).setup().get();
        MyScreens.waitForText(keepers, "title: 钱小七");
        assertEquals("已启用", ((TextView) Taps.row(keepers, "钱小七").findViewById(R.id.isCheck)).getText().toString());

        Taps.tapIn(keepers, "钱小七", R.id.item_content);

        AppRun.waitUntil(() -> "未启用".equals(((TextView) Taps.row(keepers, "钱小七").findViewById(R.id.isCheck)).getText().toString()));
        assertEquals(1, AppRun.texts(keepers).stream().filter("钱小七"::equals).count());
        Taps.tapIn(keepers, "钱小七", R.id.delete_linear);
        Taps.tapInDialog("确定");
        AppRun.waitUntil(() -> ShadowToast.showedToast("删除成功"));
        AppRun.waitUntil(() -> !AppRun.texts(keepers).contains("钱小七"));
        MyScreens.waitForText(keepers, "title: 吴三");
    }

    /** Adds the user with that mobile and name through the search that the add button opens. */
    private static void addKeeper(Activity keepers, String mobile, String name) {
        Taps.tap(keepers.findViewById(R.id.btn_add_keeper));
        ShadowActivity.IntentForResult asked = shadowOf(keepers).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(KeeperSearchActivity.class, asked.intent).setup().get();
        ((EditText) search.findViewById(R.id.editText)).setText(mobile);
        Taps.tap(search.findViewById(R.id.tx_sousuo));
        MyScreens.waitForText(search, "title: " + name);
        Taps.tap(search.findViewById(R.id.item_content));
        assertEquals(View.VISIBLE, search.findViewById(R.id.item_content).getVisibility());

        shadowOf(keepers).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        MyScreens.waitForText(keepers, "title: " + name);
    }

    @Test
    public void keeperFoundByMobileIsAdded() {
        Activity keepers = Robolectric.buildActivity(KeeperActivity.class).setup().get();
        MyScreens.waitForText(keepers, "title: 吴三");

        addKeeper(keepers, "13800000002", "周二");

        AppRun.waitUntil(() -> stored("keepers", "userId", "2"));
    }

    @Test
    public void anotherAdminSeesTheKeepersHeAddedOnly() {
        MyScreens.logInAs(2);
        Activity keepers = Robolectric.buildActivity(KeeperActivity.class).setup().get();

        addKeeper(keepers, "13800000001", "林一");

        assertFalse(AppRun.describe(keepers).contains("title: 吴三"));
        MyScreens.logIn();
        MyScreens.waitForText(Robolectric.buildActivity(KeeperActivity.class).setup().get(), "title: 吴三");
    }

    @Test
    public void keeperSearchWithoutMobileFindsNobody() {
        Activity search = Robolectric.buildActivity(KeeperSearchActivity.class).setup().get();

        Taps.tap(search.findViewById(R.id.tx_sousuo));

        AppRun.waitUntil(() -> ShadowToast.showedToast("未找到该用户"));
        assertEquals(View.GONE, search.findViewById(R.id.item_content).getVisibility());
    }
}
