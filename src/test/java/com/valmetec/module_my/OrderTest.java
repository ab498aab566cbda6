/*
 * Checks that the provider's routes open the goods order list and the study-camp list with the
 * sample data. setUp logs in, builds a bare host activity and fetches the provider once. Each test
 * starts a screen from host, takes it with AppRun.next and waits for a stored order's text.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talvatia.study.AppRun;
import com.valmetec.module_my.view.activity.MyCourseApplyActicity;
import com.valmetec.module_my.view.activity.MyOrderDataActivity;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Goods and study-camp orders through the module's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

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
    public void orderListShowsTheStoredOrders() {
        my.goToMyOrderDataActivity(host, 0);
        Activity orders = AppRun.next(host);
        // Fails at once if the route opened another screen, before any wait.
        assertEquals(MyOrderDataActivity.class, orders.getClass());

        MyScreens.waitForText(orders, "tv_order_name: 养生花草茶礼盒");
        // The order number shows the row is filled from the stored order, not just its title.
        MyScreens.waitForText(orders, "订单编号：GO20261201101");
    }

    @Test
    public void studyOrdersShowTheStoredCamps() {
        my.goCourseApplyActivity(host);
        Activity orders = AppRun.next(host);
        assertEquals(MyCourseApplyActicity.class, orders.getClass());

        MyScreens.waitForText(orders, "name: 21天养生训练营");
    }
}
