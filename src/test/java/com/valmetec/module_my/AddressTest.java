package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.talvatia.study.AppRun;
import com.valmetec.module_my.view.activity.AddressAddActivity;
import com.valmetec.module_my.view.activity.AddressListActivity;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * Shipping addresses through the module's provider: the stored list, and adding one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private StubServer server;
    private Activity host;
    private IMyProvider my;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listShowsStoredAddresses() {
        my.goMyAddressListActivity(host, false);
        Activity list = AppRun.next(host);
        assertEquals(AddressListActivity.class, list.getClass());

        MyScreens.waitForText(list, "建国路88号1号楼101");
        MyScreens.waitForText(list, "世纪大道100号");
    }

    @Test
    public void addSavesTheAddress() throws Exception {
        my.goMyAddressAddActivity(host);
        Activity add = AppRun.next(host);
        assertEquals(AddressAddActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_address_name)).setText("王二");
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("13900000002");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("人民路5号");
        // the region dialog's pick, as its listener stores it
        setInt(add, "provinceId", 110000);
        setInt(add, "cityId", 110100);
        setInt(add, "areaId", 110105);

        add.findViewById(R.id.btn_save_address).performClick();

        AppRun.waitUntil(() -> server.records("addresses").size() == 3);
        assertEquals("王二", server.records("addresses").get(2).get("name").getAsString());
        assertEquals("人民路5号", server.records("addresses").get(2).get("detail").getAsString());
    }

    @Test
    public void addWithoutRegionAsksForIt() {
        my.goMyAddressAddActivity(host);
        Activity add = AppRun.next(host);
        ((EditText) add.findViewById(R.id.et_address_name)).setText("王二");
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("13900000002");

        add.findViewById(R.id.btn_save_address).performClick();

        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
    }

    private static void setInt(Object target, String name, int value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(target, value);
    }
}
