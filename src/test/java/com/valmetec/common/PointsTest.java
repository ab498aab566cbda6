/*
 * Buys a course with points against a stub server seeded from own-courses.json, signed in as
 * own-token-7. course opens course detail 21 and waits for its title and its buy-button text.
 * payWith500Points waits for the pay page's order, opens the points sheet, picks the 500-point
 * rule, closes the sheet, picks a pay way and commits. The tests check the score payment the
 * server records, the toast, the next screen, the bought state in the detail and in the course
 * list, and that a second payment is refused. A price below the course's own must block payment
 * and leave the 800 points untouched.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.AuthenticationSuccessAvitvity;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * Spending points on a course (the course pay screen, opened from the course detail's buy button):
 * the points sheet shows the user's points and offers the stand-in's rules; points that cover the
 * price bring it to 0 and pay the order from the user's points, which are then spent, and the
 * course is bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PointsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-courses.json");
        // The token is stored before any screen opens, so every request is made as the user it
        // belongs to.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "own-token-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The course's detail page, once it shows the course and its buy button's text. */
    private static Activity course(Activity host, String button) {
        ((IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation()).goToCourseDetailActivity(host, 21);
        Activity course = AppRun.next(host);
        // The button text tells which state is awaited: 立即购买 before the purchase, 已购买 after it.
        AppRun.waitUntil(() -> AppRun.texts(course).containsAll(List.of("夜读·时间管理术", button)));
        return course;
    }

    /** On the pay page, once it holds its order: picks 500 points in the points sheet and pays. */
    private static List<String> payWith500Points(Activity pay) {
        return payWith500Points(pay, "微信支付");
    }

    /** The same, paying with the pay way that shows this name. */
    private static List<String> payWith500Points(Activity pay, String way) {
        // Waits until the pay ways are drawn and the activity's order_sn1 field is set, so the
        // order exists before points are applied to it.
        AppRun.waitUntil(() -> AppRun.texts(pay).contains("微信支付") && AppRun.field(pay, "order_sn1") != null);
        pay.findViewById(com.valmetec.module_home.R.id.jifen_ll).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> shown = AppRun.texts(sheet);
        // The rule is tapped and the sheet closed with cancle, leaving the choice on the pay page,
        // where jifen_number then reads - ¥ 5.
        AppRun.tap(sheet, "使用500积分抵扣5元");
        sheet.findViewById(R.id.cancle).performClick();
        // the user has no card: the pay way is one of the listed ones, which points covering the price replace
        AppRun.tap(pay.getWindow().getDecorView(), way);
        pay.findViewById(com.valmetec.module_home.R.id.commit).performClick();
        return shown;
    }

    @Test
    public void pointsCoveringThePriceBuyTheCourse() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity course = course(host, "立即购买");
        course.findViewById(com.valmetec.module_home.R.id.tv_add_course).performClick();
        Activity pay = AppRun.next(course);

        // The sheet text, read before any tap, shows the account's 800 points; the 500 picked are
        // worth the 5 yuan deduction the pay page shows.
        assertTrue(payWith500Points(pay).contains("账户积分数量：800"));
        assertEquals("- ¥ 5", ((TextView) pay.findViewById(com.valmetec.module_home.R.id.jifen_number)).getText().toString());
        AppRun.waitUntil(() -> server.records("score_pays").size() == 1);

        JsonObject paid = server.records("score_pays").get(0);
        assertEquals("500", paid.get("score_num").getAsString());
        // The server record must name the order the pay page was holding, read back from its
        // order_sn1 field.
        assertEquals(AppRun.field(pay, "order_sn1"), paid.get("order_sn").getAsString());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenticationSuccessAvitvity.class, AppRun.next(pay).getClass());
        // Opening the detail again must show 已购买 with the buy button disabled.
        assertFalse(course(host, "已购买").findViewById(com.valmetec.module_home.R.id.tv_add_course).isEnabled());
        ((IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation()).goMyClassActivity(host);
        Activity mine = AppRun.next(host);
        AppRun.waitUntil(() -> AppRun.texts(mine).contains("夜读·时间管理术"));
        // 我的课程 holds the buyer's courses only, not the first user's
        assertFalse(AppRun.texts(mine).contains("四季养生课"));
        // Switching to the 已购买 tab must still list the course, and its row must read 已支付.
        AppRun.tap(mine.getWindow().getDecorView(), "已购买");
        AppRun.waitUntil(() -> AppRun.texts(mine).contains("夜读·时间管理术"));
        assertTrue(AppRun.texts(Taps.row(mine, "夜读·时间管理术")).contains("已支付"));

        // the points are spent: paying with them again is refused
        pay.findViewById(com.valmetec.module_home.R.id.commit).performClick();
        AppRun.waitUntil(() -> ShadowToast.showedToast("积分不足"));
        assertEquals(1, server.records("score_pays").size());
    }

    @Test
    public void pointsCoveringThePricePayAlsoWhenTheMiniProgramIsPicked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity course = course(host, "立即购买");
        course.findViewById(com.valmetec.module_home.R.id.tv_add_course).performClick();
        Activity pay = AppRun.next(course);

        // The mini program way is picked instead of 微信支付, yet the points still pay the order
        // through the same score payment.
        payWith500Points(pay, "微信小程序支付");

        AppRun.waitUntil(() -> server.records("score_pays").size() == 1);
        assertEquals("500", server.records("score_pays").get(0).get("score_num").getAsString());
    }

    @Test
    public void pointsWorthLessThanTheCoursesOwnPriceBuyNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // a pay page that names a price below the course's (199.00)
        ((IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation())
                .goCoursePayActivity(host, "1", "5", "", "高效沟通的七个习惯", "", 1, "500");
        Activity pay = AppRun.next(host);

        payWith500Points(pay);
        // The refusal comes before any score payment is recorded.
        AppRun.waitUntil(() -> ShadowToast.showedToast("积分不足以支付该订单"));

        assertTrue(server.records("score_pays").isEmpty());
        // User 7's record still holds all 800 points, so nothing was deducted.
        assertEquals(800, server.records("users").stream().filter(u -> u.get("id").getAsInt() == 7).findFirst().get().get("user_score").getAsInt());
    }
}
