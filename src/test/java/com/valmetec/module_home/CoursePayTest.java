package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_home.view.activity.CoursePayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Buying a course from its detail: the order is created, and a saved bank card pays with an SMS
 * code (the stand-in answers unpaid, so the page stays); without the code nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class CoursePayTest {

    private StubServer server;
    private Activity pay;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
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
        HomeScreens.waitFor(course, "¥199.00", "立即购买");
        course.findViewById(R.id.tv_add_course).performClick();
        pay = AppRun.next(course);
        assertEquals(CoursePayActivity.class, pay.getClass());
        HomeScreens.waitFor(pay, "高效沟通的七个习惯", "招商银行(尾号1234)");
        AppRun.waitUntil(() -> orderNumber() != null);

        Taps.tap(pay, "招商银行(尾号1234)");
        pay.findViewById(R.id.commit).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The order number the page holds once the stand-in answered its order request. */
    private String orderNumber() {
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
        HomeScreens.waitForTheAnswer();

        JsonObject order = server.records("home_course_orders").get(0);
        assertEquals("1", order.get("course_id").getAsString());
        JsonObject request = server.records("pay_requests").get(0);
        assertEquals(order.get("id").getAsString(), request.get("order_sn").getAsString());
        assertEquals("199.0", request.get("amount").getAsString());
        assertEquals("1", request.get("card_id").getAsString());
        JsonObject confirm = server.records("pay_confirms").get(0);
        assertEquals(order.get("id").getAsString(), confirm.get("order_sn").getAsString());
        assertEquals("1234", confirm.get("verification_code").getAsString());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void withoutTheSmsCodeNothingIsPaid() {
        Dialog code = codeDialogOfTheFirstCard();

        code.findViewById(R.id.base_dialog_confirm).performClick();

        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isShowing());
        assertTrue(server.records("pay_confirms").isEmpty());
    }
}
