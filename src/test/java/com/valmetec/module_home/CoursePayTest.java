/*
 * Drives the course purchase path from the home module's course detail to CoursePayActivity and
 * its bank-card SMS dialog. It runs in a tall screen configuration, against a StubServer, with a
 * user signed in by HomeScreens.signIn. codeDialogOfTheFirstCard walks the shared path and leaves
 * the pay page in the pay field, so orderNumber can read its order_sn1. Each test then checks what
 * the server recorded in course_orders, pay_requests and pay_confirms.
 * payingLaterKeepsOneUnpaidOrderOfTheCourse swaps in another data file and user, opens the pay
 * page twice and checks the unpaid order list.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_home.view.activity.CoursePayActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * Buying a course from its detail: the order is created (one unpaid order of the course, listed
 * among my unpaid course orders), and a saved bank card pays with an SMS code (the stand-in answers
 * unpaid, so the page stays); without the code nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class CoursePayTest {

    private StubServer server;
    /**
     * Set by codeDialogOfTheFirstCard and payPage; orderNumber reads from whichever pay page was
     * opened last.
     */
    private Activity pay;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // The order and payment requests need a signed-in user;
        // payingLaterKeepsOneUnpaidOrderOfTheCourse signs in a different one after swapping
        // servers.
        HomeScreens.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the course's buy button to the code dialog of the first saved card. */
    private Dialog codeDialogOfTheFirstCard() {
        Activity host = HomeScreens.host();
        HomeScreens.home().goToCourseDetailActivity(host, 1);
        Activity course = AppRun.next(host);
        // Waiting for the price and buy texts makes sure the detail has loaded before the buy
        // button is pressed.
        HomeScreens.waitFor(course, "¥199.00", "立即购买");
        course.findViewById(R.id.tv_add_course).performClick();
        pay = AppRun.next(course);
        assertEquals(CoursePayActivity.class, pay.getClass());
        HomeScreens.waitFor(pay, "高效沟通的七个习惯", "招商银行(尾号1234)");
        // The order request answers asynchronously; the card is chosen only once the page holds an
        // order number, which the pay request later carries.
        AppRun.waitUntil(() -> orderNumber() != null);

        Taps.tap(pay, "招商银行(尾号1234)");
        pay.findViewById(R.id.commit).performClick();
        // The latest dialog is taken without waiting, so commit must open the code dialog
        // synchronously.
        return ShadowDialog.getLatestDialog();
    }

    /** The order number the page holds once the stand-in answered its order request. */
    private String orderNumber() {
        // Null until the order answer has arrived, which makes it usable as a wait condition.
        return AppRun.field(pay, "order_sn1");
    }

    @Test
    public void aSavedCardSendsTheSmsCodeAndTheUnpaidOrderStaysOpen() {
        Dialog code = codeDialogOfTheFirstCard();

        code.findViewById(R.id.base_input_send).performClick();
        AppRun.waitUntil(() -> server.records("pay_requests").size() == 1);
        ((EditText) code.findViewById(R.id.base_input_edit)).setText("1234");
        code.findViewById(R.id.base_dialog_confirm).performClick();
        AppRun.waitUntil(() -> server.records("pay_confirms").size() == 1);
        // Lets the confirm answer be handled before its toast and started activities are checked.
        HomeScreens.waitForTheAnswer();

        JsonObject order = server.records("course_orders").stream()
                .filter(o -> o.get("course_id").getAsString().equals("1")).findFirst().get();
        assertEquals(1, order.get("user_id").getAsInt());
        assertEquals(10, order.get("order_state").getAsInt());
        JsonObject request = server.records("pay_requests").get(0);
        assertEquals(order.get("order_sn").getAsString(), request.get("order_sn").getAsString());
        // The amount is sent as the decimal text "199.0" of the ¥199.00 price shown on the detail.
        assertEquals("199.0", request.get("amount").getAsString());
        assertEquals("1", request.get("card_id").getAsString());
        JsonObject confirm = server.records("pay_confirms").get(0);
        assertEquals(order.get("order_sn").getAsString(), confirm.get("order_sn").getAsString());
        assertEquals("1234", confirm.get("verification_code").getAsString());
        // Because the confirm answer reports unpaid, a toast shows and no screen is started, so
        // the page stays.
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /** The course's buy button and the pay page it opens, once the page holds its order. */
    private Activity payPage(Activity course) {
        course.findViewById(R.id.tv_add_course).performClick();
        pay = AppRun.next(course);
        AppRun.waitUntil(() -> orderNumber() != null);
        return pay;
    }

    @Test
    public void payingLaterKeepsOneUnpaidOrderOfTheCourse() throws Exception {
        // The SAMPLE server from setUp is replaced before any request, so this test sees only
        // own-courses.json and user 7.
        server.stop();
        server = AppRun.startServer("own-courses.json");
        HomeScreens.signIn("own-token-7", 7);
        Activity host = HomeScreens.host();
        HomeScreens.home().goToCourseDetailActivity(host, 21);
        Activity course = AppRun.next(host);
        HomeScreens.waitFor(course, "夜读·时间管理术", "立即购买");

        String first = AppRun.field(payPage(course), "order_sn1");
        // Opening the pay page a second time from the same detail has to yield the same order
        // number, checked below.
        String again = AppRun.field(payPage(course), "order_sn1");
        ((IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation()).goMyClassActivity(host);
        Activity orders = AppRun.next(host);
        AppRun.tap(orders.getWindow().getDecorView(), "待支付");
        HomeScreens.waitFor(orders, "夜读·时间管理术");

        assertEquals(first, again);
        // Counting the title across the list proves there is a single unpaid order row for the
        // course.
        assertEquals(1, AppRun.texts(orders).stream().filter("夜读·时间管理术"::equals).count());
        // The row shows the order number from the pay page, which ties the listed order to the one
        // created there.
        assertTrue(AppRun.texts(Taps.row(orders, "夜读·时间管理术")).containsAll(List.of("待支付", "￥ 5.00", "订单编号：" + first)));
    }

    @Test
    public void withoutTheSmsCodeNothingIsPaid() {
        Dialog code = codeDialogOfTheFirstCard();

        // An empty code is refused right at the click: the toast is read without waiting, the
        // dialog stays open and nothing reaches pay_confirms.
        code.findViewById(R.id.base_dialog_confirm).performClick();

        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isShowing());
        assertTrue(server.records("pay_confirms").isEmpty());
    }
}
