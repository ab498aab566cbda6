/*
 * Tests the coupon screens against a stub server loaded from own-my-orders.json, logged in as the
 * default user unless ownCentre switches the account. The helpers tie the steps together: tab
 * selects a tab and lets its load run, claim polls the centre list until a coupon's row shows a
 * given count left and returns its claim image, and claimable reads the last coupon's state from
 * the adapter's data. The registration list and its detail are opened with an int "id" extra
 * through registrations. Claims and cancellations are checked through toasts, server records and
 * lists reopened from scratch.
 */
package com.valmetec.module_my;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.GlideImageView;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.adapter.CouponAdapter;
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
import org.robolectric.shadows.ShadowToast;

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
        server = AppRun.startServer("own-my-orders.json");
        MyScreens.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Selecting a tab triggers its load, and idling runs the queued work so callers wait on a
     * request that has already been started.
     */
    private static void tab(Activity coupons, int position) {
        ((TabLayout) coupons.findViewById(R.id.tab_main)).getTabAt(position).select();
        Taps.idle();
    }

    /** The coupon's 领取 image in the centre (the list's last), once it shows that many left. */
    private static GlideImageView claim(Activity coupons, String name, String left) {
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // Each poll scrolls to the last item and forces a measure and layout at the list's current
        // size, so the scrolled-to row gets bound and its text can be found without waiting for a
        // frame.
        AppRun.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.measure(makeMeasureSpec(list.getWidth(), EXACTLY), makeMeasureSpec(list.getHeight(), EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            // The name and the count must appear in the same row, so a row that still shows an old
            // count keeps the wait going.
            return Taps.find(list, name) != null && Taps.find(Taps.row(list, name), left) != null;
        });
        return Taps.row(list, name).findViewById(R.id.rigntImage);
    }

    /** Whether the centre's last coupon may be claimed: its row draws 领取 or the 已领取 stamp from it. */
    private static boolean claimable(Activity coupons) {
        CouponAdapter adapter = (CouponAdapter) ((RecyclerView) coupons.findViewById(R.id.recyclerView)).getAdapter();
        // Reads the adapter's data rather than the row's views, so the answer does not depend on
        // which rows are bound.
        return adapter.getItem(adapter.getData().size() - 1).getResultlc1().getRoll_get() == 1;
    }

    /** The coupon centre, signed in as own-account.json's user. */
    private Activity ownCentre() throws Exception {
        // The server returned for the own user replaces the field, and tearDown later stops that
        // instance.
        server = MyScreens.asOwnUser(server);
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        MyScreens.waitForText(coupons, "title: 课程体验卡");
        tab(coupons, 1);
        return coupons;
    }

    @Test
    public void aClaimedCouponIsTheClaimersOwn() throws Exception {
        Activity coupons = ownCentre();

        // The count drops from five left before the claim to four after it.
        Taps.tap(claim(coupons, "满200减30", "仅剩5张"));

        AppRun.waitUntil(() -> ShadowToast.showedToast("领取成功"));
        claim(coupons, "满200减30", "仅剩4张");
        assertFalse(claimable(coupons));
        tab(coupons, 0);
        MyScreens.waitForText(coupons, "title: 满200减30");
        // another user holds none of it and may still claim one
        MyScreens.logIn();
        Activity others = Robolectric.buildActivity(CouponActivity.class).setup().get();
        MyScreens.waitForText(others, "title: 满100减20");
        assertFalse(AppRun.texts(others).contains("满200减30"));
        tab(others, 1);
        // The other user sees the same four left, so the stock is shared while the claim belongs
        // to the claimer alone.
        claim(others, "满200减30", "仅剩4张");
        assertTrue(claimable(others));
    }

    @Test
    public void aCouponIsClaimedOnceHoweverOftenItIsTapped() throws Exception {
        Activity coupons = ownCentre();
        GlideImageView image = claim(coupons, "满200减30", "仅剩5张");

        // a quick double tap, then a tap on the 已领取 stamp that it leaves
        image.performClick();
        Taps.tap(image);
        // Exactly one of the taps succeeds; the other reports the coupon already claimed.
        AppRun.waitUntil(() -> ShadowToast.showedToast("领取成功") && ShadowToast.showedToast("已领取"));
        // Clears the toast history so the next wait can only be met by the tap on the stamp.
        ShadowToast.reset();
        Taps.tap(claim(coupons, "满200减30", "仅剩4张"));

        AppRun.waitUntil(() -> ShadowToast.showedToast("已领取"));
        claim(coupons, "满200减30", "仅剩4张");
        tab(coupons, 0);
        MyScreens.waitForText(coupons, "title: 满200减30");
        // Counts exact text matches, so one held coupon gives exactly one title even after three
        // taps.
        assertEquals(1, AppRun.texts(coupons).stream().filter("满200减30"::equals).count());
    }

    @Test
    public void applicationIsApproved() {
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // the first tab's list answers first, so that it cannot replace the audit list
        MyScreens.waitForText(coupons, "title: 满100减20");
        // Index 2 is the audit tab, which lists applications awaiting approval.
        tab(coupons, 2);
        MyScreens.waitForText(coupons, "userName: 周二");

        Taps.tapIn(coupons, "周二", R.id.rigntImagelc4);

        // The first roll_applies record's apply_status becoming "1" marks the approval as received
        // by the server.
        AppRun.waitUntil(() -> "1".equals(server.records("roll_applies").get(0).get("apply_status").getAsString()));
    }

    @Test
    public void registrationListShowsTheAttendees() {
        Activity list = registrations(1);

        MyScreens.waitForText(list, "apply_name: 林一");
        MyScreens.waitForText(list, "apply_name: 周二");
        MyScreens.waitForText(list, "全部(3)");
    }

    private static Activity registrations(int conference) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyListActivity.class).putExtra("id", conference);
        return Robolectric.buildActivity(ApplyListActivity.class, intent).setup().get();
    }

    @Test
    public void aRegistrationOpensItsDetailAndIsCancelled() {
        Activity list = registrations(5);
        MyScreens.waitForText(list, "apply_name: 吴三");
        MyScreens.waitForText(list, "未核销(1)");

        // Opening a row starts the detail activity, which AppRun.next then picks up from the list.
        Taps.tapRow(list, "吴三");
        Activity detail = AppRun.next(list);
        assertEquals(ApplyDeatilActivity.class, detail.getClass());
        MyScreens.waitForText(detail, "ok_: 未核销");
        Taps.tap(detail.findViewById(R.id.cancle__));
        Taps.dialog().findViewById(R.id.confirm).performClick();
        // Compares the latest toast only, so an earlier toast cannot satisfy the wait.
        AppRun.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        // reopened, the list counts and shows it cancelled
        Activity again = registrations(5);
        // The tab titles carry the counts, so the cancelled registration moves from one count to
        // the other: 未核销 goes to 0 and 已取消 to 1.
        MyScreens.waitForText(again, "已取消(1)");
        MyScreens.waitForText(again, "未核销(0)");
        assertEquals("已取消", ((TextView) Taps.row(again, "吴三").findViewById(R.id.apply_type)).getText().toString());
    }
}
