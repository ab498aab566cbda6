/*
 * Tests course orders, public-welfare history, business courses and school articles, and the
 * QR-code scanner's routing, all against a stub server loaded with the sample data. Each test
 * starts logged in, with a bare host Activity as the context from which IMyProvider starts
 * screens. The scanner is driven by calling onResultCallback with decoded text. Text that carries
 * a roll_code parameter opens the shared coupon screen, and any other text opens the ticket check.
 * scanned() wraps that route and waits for the coupon's text before returning.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.BusinessCourseActivity;
import com.valmetec.module_my.view.activity.CouponActivity;
import com.valmetec.module_my.view.activity.CourseApplyDeatilActivity;
import com.valmetec.module_my.view.activity.CustomCaptureActivity;
import com.valmetec.module_my.view.activity.InterestUserHistoryActicity;
import com.valmetec.module_my.view.activity.MemberConfirmActivity;
import com.valmetec.module_my.view.activity.ShareCouponActivity;
import com.valmetec.module_my.view.activity.ShopSchoolActivity;
import com.valmetec.module_my.view.activity.ShopSchoolDetailActivity;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Course orders, public-welfare records, business courses and school, and the QR-code scanner
 * (opened from the "my" tab; the camera's decoded text is handed to its result callback).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScanTest {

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
    public void unpaidCourseOrderIsCancelled() {
        my.goCourseApplyDeatilActivity(host, 1);
        Activity order = AppRun.next(host);
        assertEquals(CourseApplyDeatilActivity.class, order.getClass());
        MyScreens.waitForText(order, "name: 四季养生课");
        MyScreens.waitForText(order, "state: 订单状态：待支付");

        Taps.tap(order.findViewById(R.id.cancle));
        // noneMatch on the id means the cancel removes the order record entirely rather than
        // changing its status.
        AppRun.waitUntil(() -> server.records("course_orders").stream().noneMatch(o -> o.get("id").getAsInt() == 1));

        // the cancelled order is gone: opened again, it is not found
        my.goCourseApplyDeatilActivity(host, 1);
        // The reopened screen itself is not inspected; only the toast it raises for the missing
        // order is awaited.
        AppRun.next(host);
        AppRun.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void welfareHistoryShowsThePurchases() {
        my.goMyInterestHistoryActivity(host);
        Activity history = AppRun.next(host);
        assertEquals(InterestUserHistoryActicity.class, history.getClass());

        MyScreens.waitForText(history, "title: 公益健康讲座");
        MyScreens.waitForText(history, "title: 社区义诊活动");
    }

    @Test
    public void businessCoursesAndSchoolArticle() {
        // Built directly rather than through the provider, since only the course list's content is
        // checked.
        Activity courses = Robolectric.buildActivity(BusinessCourseActivity.class).setup().get();
        MyScreens.waitForText(courses, "title: 创业营销实战");
        MyScreens.waitForText(courses, "title: 门店经营管理");

        my.goMyShopSchoolActivity(host);
        Activity school = AppRun.next(host);
        assertEquals(ShopSchoolActivity.class, school.getClass());
        MyScreens.waitForText(school, "school_title: 会员复购的秘密");
        Taps.tapRow(school, "会员复购的秘密");
        Activity article = AppRun.next(school);
        assertEquals(ShopSchoolDetailActivity.class, article.getClass());
        MyScreens.waitForText(article, "school_title: 会员复购的秘密");
    }

    /** The shared coupon that a scanned code opens, once it shows the sharer's text. */
    private static Activity scanned(String code, String text) {
        CustomCaptureActivity scan = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        // The text carries the coupon code as its roll_code query parameter, which sends the
        // scanner to the shared coupon screen.
        scan.onResultCallback("https://app.example/roll?roll_code=" + code);
        Activity share = AppRun.next(scan);
        assertEquals(ShareCouponActivity.class, share.getClass());
        MyScreens.waitForText(share, text);
        return share;
    }

    @Test
    public void scannedCouponCodeIsAppliedForByThatUser() throws Exception {
        server = MyScreens.asOwnUser(server);
        Activity share = scanned("RC0003", "周二送你一张满200减30");

        Taps.tap(share.findViewById(R.id.btn_apply));

        AppRun.waitUntil(() -> ShadowToast.showedToast("申请成功，等待赠送人审核"));
        // Scanning the same code again shows the button as already applied for, so the application
        // was stored for this user.
        MyScreens.waitForText(scanned("RC0003", "周二送你一张满200减30"), "btn_apply: 已申请");
        // the sharer reviews the application; another user may still apply
        MyScreens.logIn("stub-token-2", 2);
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        MyScreens.waitForText(coupons, "title: 满200减30");
        ((TabLayout) coupons.findViewById(R.id.tab_main)).getTabAt(2).select();
        MyScreens.waitForText(coupons, "userName: 孙小八");
        MyScreens.logIn();
        // Back on the default user, the same code still offers the apply button, so the
        // application belongs only to the user who made it.
        MyScreens.waitForText(scanned("RC0003", "周二送你一张满200减30"), "btn_apply: 申请领取");
    }

    @Test
    public void otherCodeGoesToTheTicketCheck() {
        CustomCaptureActivity scan = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();

        // Text without a roll_code parameter is routed to the ticket check.
        scan.onResultCallback("TK20261201");

        Activity check = AppRun.next(scan);
        assertEquals(MemberConfirmActivity.class, check.getClass());
        // The whole scanned text is passed on unchanged as the qr_code extra.
        assertEquals("TK20261201", check.getIntent().getStringExtra("qr_code"));
    }
}
