/*
 * Opens the upgrade gift bag list from the main screen's menu, with no user signed in, and checks
 * the bags' titles, prices and sales. Tapping a bag must start the shop module's detail screen.
 * That screen is checked only as the started intent, by class name and bag id, and is never built.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_home.view.activity.UpdateBagActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Upgrade gift bags from the home menu; a bag opens in the shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class GiftBagTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeMenuListsTheBagsAndABagOpensInTheShop() {
        Activity main = HomeScreens.mainScreen();
        Taps.tapRow(main, "升级礼包");
        Activity bags = AppRun.next(main);
        assertEquals(UpdateBagActivity.class, bags.getClass());
        HomeScreens.waitFor(bags, "初级升级礼包", "赠送300积分", "¥ 299.00", "高级升级礼包", "已售：21");

        Taps.tapRow(bags, "高级升级礼包");

        // Robolectric records the started intent without launching it, which is why the shop
        // screen need not exist here.
        Intent shop = shadowOf(bags).getNextStartedActivity();
        assertEquals("com.project.module_shop.view.activity.UpdateBagDetailActivity", shop.getComponent().getClassName());
        // The second bag has id 2; a default of 0 would mean the extra was missing.
        assertEquals(2, shop.getIntExtra("gift_bag_id", 0));
    }
}
