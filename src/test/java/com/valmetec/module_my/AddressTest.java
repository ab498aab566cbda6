/*
 * Drives the module's shipping-address screens under Robolectric against a server loaded with the
 * sample data. Each test opens a screen through the provider from a blank host activity, acts on
 * its views, and then checks the list, the latest toast or the records the server stored. setUp
 * starts the server and logs in before the host and provider are built, and tearDown stops the
 * server, so every test starts from the same stored addresses. The helpers list, add and editor
 * chain these steps so that tests can share the check that a save shows up on the list.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.AddressAddActivity;
import com.valmetec.module_my.view.activity.AddressEditActivity;
import com.valmetec.module_my.view.activity.AddressListActivity;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.libBaseCommon.dialog.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Shipping addresses through the module's provider: the stored list, adding, editing and deleting one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Started fresh for each test and stopped after it; tests read its stored records to confirm
     * what the screens sent.
     */
    private StubServer server;
    /**
     * A plain activity used only as the starting point for provider navigation; the screens it
     * starts are taken with AppRun.next(host).
     */
    private Activity host;
    private IMyProvider my;

    @Before
    public void setUp() throws Exception {
        // The server must run before login and before any screen opens, because the screens load
        // their data from it.
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The address list, once it shows the text. */
    private Activity list(String shown) {
        // The false flag is passed as is; every test here opens the list with it.
        my.goMyAddressListActivity(host, false);
        Activity list = AppRun.next(host);
        assertEquals(AddressListActivity.class, list.getClass());
        // Waiting for a known text means the rows have loaded before callers read them; without
        // it, an assertion that some address is absent would also pass on an empty list.
        MyScreens.waitForText(list, shown);
        return list;
    }

    /** Drags a wheel of the region dialog up by rows (40dp each), as a finger does. */
    private static void turn(LoopView wheel, int rows) {
        // The start point is arbitrary and only the distance matters; rows are converted from dp
        // to pixels with the density, so 3 rows at density 1.5 gives 3 * 40 * 1.5 = 180 px.
        float y = 300;
        float dy = rows * 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down, move and up are sent with rising times (t, t + 500, t + 1000) and the same x, so
        // the wheel gets one slow upward drag rather than a tap.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 0, y - dy, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 0, y - dy, 0));
    }

    @Test
    public void listShowsStoredAddresses() {
        // The list is waited on for one address and then the other, so both stored sample
        // addresses must appear.
        Activity list = list("建国路88号1号楼101");

        MyScreens.waitForText(list, "世纪大道100号");
    }

    @Test
    public void addSavesTheAddress() {
        add();
        list("浙江省杭州市西湖区人民路5号");
        // Index 2 is the third stored record, so the new address must be stored after the two the
        // list already shows.
        assertEquals("王二", server.records("addresses").get(2).get("name").getAsString());
    }

    @Test
    public void eachUserListsOnlyTheirOwnAddresses() {
        // User 2 adds an address and must not see user 1's; then user 1 must not see the new one.
        // Each check reads all of the list's texts after the list shows that user's own address.
        MyScreens.logInAs(2);
        add();
        assertFalse(AppRun.texts(list("浙江省杭州市西湖区人民路5号")).toString().contains("建国路88号1号楼101"));

        MyScreens.logInAs(1);
        assertFalse(AppRun.texts(list("建国路88号1号楼101")).toString().contains("人民路5号"));
    }

    /** Adds 王二's address in 浙江省杭州市西湖区, picked in the region dialog. */
    private void add() {
        my.goMyAddressAddActivity(host);
        Activity add = AppRun.next(host);
        assertEquals(AddressAddActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_address_name)).setText("王二");
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("13900000002");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("人民路5号");
        // The region is picked in the dialog rather than typed. The first wheel is turned 3 rows
        // and the third wheel 1 row, and the list must then show the region followed by the
        // detail.
        Taps.tap(add.findViewById(R.id.tv_address_region));
        Dialog regions = Taps.dialog();
        turn(regions.findViewById(com.welberix.android.libBaseCommon.R.id.base_wheel_first), 3);
        turn(regions.findViewById(com.welberix.android.libBaseCommon.R.id.base_wheel_third), 1);
        Taps.tapInDialog("确定");

        add.findViewById(R.id.btn_save_address).performClick();

        // Saving finishes asynchronously, so the toast is read only once the screen is finishing.
        AppRun.waitUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** The editor of the Shanghai address, opened from the list. */
    private Activity editor() {
        Activity list = list("世纪大道100号");
        // The row is found by its full text, the region followed by the detail.
        Taps.tapRow(list, "上海市上海市浦东新区世纪大道100号");
        Activity edit = AppRun.next(list);
        assertEquals(AddressEditActivity.class, edit.getClass());
        return edit;
    }

    @Test
    public void editSavesTheChangedAddress() {
        Activity edit = editor();
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("世纪大道8号2楼");
        // Only the first wheel is turned, so the saved text that the list must show starts with a
        // different region and keeps the new detail.
        Taps.tap(edit.findViewById(R.id.tv_address_region));
        turn(Taps.dialog().findViewById(com.welberix.android.libBaseCommon.R.id.base_wheel_first), 3);
        Taps.tapInDialog("确定");

        edit.findViewById(R.id.btn_save_address).performClick();

        AppRun.waitUntil(edit::isFinishing);
        list("浙江省杭州市上城区世纪大道8号2楼");
    }

    @Test
    public void aNewDefaultAddressClearsTheOldOne() {
        // Making the Shanghai address the default must clear the flag on the Beijing one, which
        // shows as an unchecked switch in its editor.
        Activity list = list("世纪大道100号");
        Taps.tapIn(list, "上海市上海市浦东新区世纪大道100号", R.id.set_address);
        AppRun.waitUntil(() -> "已设为默认地址".equals(ShadowToast.getTextOfLatestToast()));

        // The list is opened again so that its rows reflect the change.
        Activity again = list("建国路88号1号楼101");
        Taps.tapRow(again, "北京市北京市朝阳区建国路88号1号楼101");
        Activity edit = AppRun.next(again);
        // The editor must have loaded the address before the switch is read; otherwise the
        // switch's state before loading would be checked.
        MyScreens.waitForText(edit, "建国路88号1号楼101");
        assertFalse(((CompoundButton) edit.findViewById(R.id.switch_default)).isChecked());
    }

    @Test
    public void deleteRemovesTheAddress() {
        Activity edit = editor();

        edit.findViewById(R.id.btn_del_address).performClick();
        // Delete asks for confirmation, and its 确定 button sends the request.
        Taps.tapInDialog("确定");

        AppRun.waitUntil(edit::isFinishing);
        // The list is waited on for the remaining address and then must not contain the deleted
        // one.
        assertFalse(AppRun.texts(list("建国路88号1号楼101")).toString().contains("世纪大道100号"));
    }

    @Test
    public void addWithoutRegionAsksForIt() {
        my.goMyAddressAddActivity(host);
        Activity add = AppRun.next(host);
        ((EditText) add.findViewById(R.id.et_address_name)).setText("王二");
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("13900000002");

        // Only name and phone are filled in. The toast is read right after the click with no wait,
        // so the missing-region message must already be shown.
        add.findViewById(R.id.btn_save_address).performClick();

        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
    }
}
