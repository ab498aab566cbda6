package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.ApplyDeatilActivity;
import com.valmetec.module_my.view.activity.ApplyListActivity;
import com.valmetec.module_my.view.activity.CouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Coupons (the "my" tab's tool grid opens the screen without extras): the user's own, claiming one
 * in the centre, approving an application; and a sponsor's registration list, which the meeting
 * lists open with the meeting's "id".
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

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

    private static void tab(Activity coupons, int position) {
        ((TabLayout) coupons.findViewById(R.id.tab_main)).getTabAt(position).select();
        Taps.idle();
    }

    @Test
    public void couponIsClaimedInTheCentre() {
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        MyScreens.waitForText(coupons, "title: 课程体验卡");

        tab(coupons, 1);
        MyScreens.waitForText(coupons, "subSubtitle: 仅剩50张");
        Taps.tapIn(coupons, "满100减20", R.id.rigntImage);

        AppRun.waitUntil(() -> server.records("roll_claims").size() == 1);
        assertEquals("1", server.records("roll_claims").get(0).get("roll_id").getAsString());
    }

    @Test
    public void applicationIsApproved() {
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // the first tab's list answers first, so that it cannot replace the audit list
        MyScreens.waitForText(coupons, "title: 满100减20");
        tab(coupons, 2);
        MyScreens.waitForText(coupons, "userName: 周二");

        Taps.tapIn(coupons, "周二", R.id.rigntImagelc4);

        AppRun.waitUntil(() -> "1".equals(server.records("roll_applies").get(0).get("apply_status").getAsString()));
    }

    @Test
    public void registrationListShowsTheAttendees() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("id", 1);
        Activity list = Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();

        MyScreens.waitForText(list, "apply_name: 林一");
        MyScreens.waitForText(list, "apply_name: 周二");
        MyScreens.waitForText(list, "全部(3)");
    }

    @Test
    public void aRegistrationOpensItsDetailAndIsCancelled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("id", 1);
        Activity list = Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
        MyScreens.waitForText(list, "apply_name: 林一");

        Taps.tapRow(list, "林一");
        Activity detail = AppRun.next(list);
        assertEquals(ApplyDeatilActivity.class, detail.getClass());
        MyScreens.waitForText(detail, "student_: 初级学员");
        Taps.tap(detail.findViewById(R.id.cancle__));
        Taps.dialog().findViewById(R.id.confirm).performClick();

        AppRun.waitUntil(() -> server.records("registration_cancels").size() == 1);
        assertEquals("RG001", server.records("registration_cancels").get(0).get("order_sn").getAsString());
    }
}
