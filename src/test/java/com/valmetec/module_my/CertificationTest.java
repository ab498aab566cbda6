/*
 * Walks the certification screens under Robolectric with the shared sample server: the list
 * filtered by status tabs, a certificate's detail and its next-step button, the multiple-choice
 * exam and its score, the sign-up form, payment with an SMS code, and the pay-success page that
 * leads to the certificate. Tests enter through the module's provider from a blank host activity
 * and chain the list, detail, exam and form helpers. Each helper waits for a known text before
 * returning, so assertions read loaded screens. The status and nextStep helpers read a row's
 * status or the detail's button, and several tests switch users to show that results and sign-ups
 * belong to one user.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.AuthenticationApplyActivity;
import com.valmetec.module_my.view.activity.AuthenticationDetailActivity;
import com.valmetec.module_my.view.activity.AuthenticationLook;
import com.valmetec.module_my.view.activity.AuthenticationStudyActicity;
import com.valmetec.module_my.view.activity.AuthenticationSuccessAvitvity;
import com.valmetec.module_my.view.activity.AutenticationInputInforActicity;
import com.valmetec.module_my.view.activity.AythenticationPayActivity;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Certification: the list by status, the detail, the exam, the sign-up form, paying the fee, the
 * pay-success page and the certificate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CertificationTest {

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

    private Activity list() {
        my.goAuthenticationApply(host);
        Activity list = AppRun.next(host);
        assertEquals(AuthenticationApplyActivity.class, list.getClass());
        // 健康管理师（初级） is the first certification; waiting on it means the list has loaded.
        MyScreens.waitForText(list, "健康管理师（初级）");
        return list;
    }

    /** The detail of the first certification, opened from the list; its next step is the exam. */
    private Activity detail() {
        Activity detail = detail(list(), "健康管理师（初级）");
        // The price is waited on as well, so the detail has loaded before its button is read.
        MyScreens.waitForText(detail, "price: ¥ 199.00");
        return detail;
    }

    /** The detail of the certificate with that title, opened from the list's row. */
    private static Activity detail(Activity list, String title) {
        Taps.tapRow(list, title);
        Activity detail = AppRun.next(list);
        assertEquals(AuthenticationDetailActivity.class, detail.getClass());
        MyScreens.waitForText(detail, "title: " + title);
        return detail;
    }

    private Activity exam() {
        Activity detail = detail();
        // The 开始考试 button opens the exam; waiting for the first question means the questions have
        // loaded.
        Taps.tap(detail, "开始考试");
        Activity exam = AppRun.next(detail);
        assertEquals(AuthenticationStudyActicity.class, exam.getClass());
        MyScreens.waitForText(exam, "成年人每天建议饮水量约为？");
        return exam;
    }

    private Activity form() {
        // The form is opened straight with the first certification's arguments: EX1, 1, its price
        // 199.00, its title and description, and template TPL1.
        my.goAuthenticationInputInforActicity(host, "EX1", 1, "199.00", "健康管理师（初级）", "系统学习健康管理基础知识", "", "TPL1", "", "");
        Activity form = AppRun.next(host);
        assertEquals(AutenticationInputInforActicity.class, form.getClass());
        MyScreens.waitForText(form, "title: 手机号");
        return form;
    }

    /** The text field of the form row with the given name. */
    private static EditText field(Activity form, String name) {
        // The field is found through its label: the label's parent must also hold the editText, so
        // the label and field have to stay in one row view.
        View row = (View) Taps.find(form.getWindow().getDecorView(), name).getParent();
        return row.findViewById(R.id.editText);
    }

    /** Types into the field as a keyboard does: the field's own text buffer changes. */
    private static void type(EditText field, String text) {
        // append edits the field's existing Editable in place and keeps any text already there,
        // whereas setText would replace the text.
        field.getText().append(text);
    }

    /** The exam's score dialog (the page's loading dialog opens after it). */
    private static Dialog scoreDialog() {
        // Taps.idle lets queued work run first. Only a showing dialog that contains the fen view
        // is taken, so the loading dialog opened after it is skipped.
        Taps.idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.fen) != null) {
                return dialog;
            }
        }
        // A missing score dialog fails here as an assertion rather than as a null later.
        throw new AssertionError("no score dialog");
    }

    @Test
    public void statusTabShowsOnlyThatStatus() {
        Activity list = list();
        // 康复理疗师 shows on the default tab and must be gone after switching to 已通过.
        assertTrue(AppRun.texts(list).contains("康复理疗师"));

        AppRun.tap(list.getWindow().getDecorView(), "已通过");

        // Waits until the filter applies: the passed certification shows and the first, unpassed
        // one is gone.
        AppRun.waitUntil(() -> AppRun.texts(list).contains("养生保健师")
                && !AppRun.texts(list).contains("健康管理师（初级）"));
        assertFalse(AppRun.texts(list).contains("康复理疗师"));
    }

    @Test
    public void detailShowsTheCertificationAndItsNextStep() {
        Activity detail = detail();

        assertTrue(AppRun.texts(detail).contains("剩余：120"));
        assertTrue(AppRun.texts(detail).contains("开始考试"));
    }

    @Test
    public void examWithUnansweredQuestionsAsksForThem() {
        Activity exam = exam();
        // Only one question is answered, so the submit must be refused with a toast.
        Taps.tap(exam, "1500至1700毫升");

        exam.findViewById(R.id.commit).performClick();

        assertEquals("您还有未答的题目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passedExamIsSubmittedAndOpensTheSignUpForm() {
        Activity exam = exam();
        // These four answers score the full 6 points; 鸡蛋 and 鱼肉 are both chosen on one question.
        Taps.tap(exam, "1500至1700毫升");
        Taps.tap(exam, "鸡蛋");
        Taps.tap(exam, "鱼肉");
        Taps.tap(exam, "正确");

        exam.findViewById(R.id.commit).performClick();
        Dialog score = scoreDialog();
        assertTrue(AppRun.texts(score.getWindow().getDecorView()).contains("总分 ：6分"));
        // The score dialog's own commit button, which has the same id as the exam's, sends the
        // answers. The stored record must carry score 6.
        score.findViewById(R.id.commit).performClick();

        AppRun.waitUntil(() -> server.records("exam_answers").size() == 1);
        assertEquals("6", server.records("exam_answers").get(0).get("score").getAsString());
        // The sign-up form opens only after the answers are stored, so awaitNext waits for it.
        Activity form = Taps.awaitNext(exam);
        assertEquals(AutenticationInputInforActicity.class, form.getClass());
    }

    @Test
    public void extraWrongChoiceEarnsNothingForThatQuestion() {
        Activity exam = exam();
        Taps.tap(exam, "1500至1700毫升");
        Taps.tap(exam, "鸡蛋");
        // Adding 白糖 to the chosen options drops the total from 6 to 4. That question is worth 2
        // points, and choosing any wrong option earns nothing for it.
        Taps.tap(exam, "白糖");
        Taps.tap(exam, "鱼肉");
        Taps.tap(exam, "正确");

        exam.findViewById(R.id.commit).performClick();

        assertTrue(AppRun.texts(scoreDialog().getWindow().getDecorView()).contains("总分 ：4分"));
    }

    @Test
    public void signUpWithoutNameAsksForIt() {
        Activity form = form();

        form.findViewById(R.id.commti).performClick();

        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // The name check fails first and no order is added, so the sample's single attest order is
        // the only one.
        assertEquals(1, server.records("attest_orders").size());
    }

    @Test
    public void signUpIsStoredAndOpensThePayPage() {
        Activity form = form();
        type(field(form, "姓名"), "林一");
        type(field(form, "手机号"), "13800000001");

        form.findViewById(R.id.commti).performClick();

        // The new sign-up is stored after the sample's one, at index 1.
        AppRun.waitUntil(() -> server.records("attest_orders").size() == 2);
        JsonObject order = server.records("attest_orders").get(1);
        assertTrue(order.toString(), order.toString().contains("林一"));
        Activity pay = Taps.awaitNext(form);
        assertEquals(AythenticationPayActivity.class, pay.getClass());
        assertTrue(AppRun.texts(pay).contains("199.00"));

        // left unpaid, the certificate's next step is paying that order
        pay.finish();
        assertEquals("去支付", nextStep(list(), "健康管理师（初级）"));
    }

    @Test
    public void freeSignUpShowsAsSignedUpToItsUserOnly() throws Exception {
        // Returns a server for a user of its own, and the field is updated so that tearDown stops
        // that server.
        server = MyScreens.asOwnUser(server);
        Activity list = list();
        Taps.tapRow(list, "艾灸入门认证");
        Activity detail = AppRun.next(list);
        // This certification goes straight to 填写信息, and submitting its form opens the certificate
        // view instead of a pay page.
        MyScreens.waitForText(detail, "填写信息");
        Taps.tap(detail, "填写信息");
        Activity form = AppRun.next(detail);
        MyScreens.waitForText(form, "title: 手机号");
        type(field(form, "姓名"), "孙小八");
        type(field(form, "手机号"), "13700000008");

        form.findViewById(R.id.commti).performClick();

        assertEquals(AuthenticationLook.class, Taps.awaitNext(form).getClass());
        Activity again = list();
        // The row reads 已报名 for this user, and its tab lists it without the first certification;
        // for user 2 the same row still reads 未申请.
        AppRun.waitUntil(() -> "已报名".equals(status(again, "艾灸入门认证")));
        AppRun.tap(again.getWindow().getDecorView(), "已报名");
        AppRun.waitUntil(() -> AppRun.texts(again).contains("艾灸入门认证") && !AppRun.texts(again).contains("健康管理师（初级）"));
        MyScreens.logInAs(2);
        Activity theirs = list();
        AppRun.waitUntil(() -> "未申请".equals(status(theirs, "艾灸入门认证")));
    }

    @Test
    public void examResultsShowToTheirUserOnly() {
        Activity mine = list();
        assertEquals("已通过", status(mine, "养生保健师"));
        assertEquals("未通过", status(mine, "康复理疗师"));

        MyScreens.logInAs(2);
        Activity theirs = list();
        assertEquals("未申请", status(theirs, "养生保健师"));
        assertEquals("未申请", status(theirs, "康复理疗师"));
        // User 2 has no result, so the button offers the form; for user 1's passed certification
        // it offers the certificate.
        assertEquals("填写信息", nextStep(theirs, "养生保健师"));

        MyScreens.logInAs(1);
        assertEquals("查看证书", nextStep(list(), "养生保健师"));
    }

    /** The detail's button, opened from the list's row of the given certificate. */
    private static String nextStep(Activity list, String title) {
        // Each call opens a new detail from the list's row and reads its commit button.
        return ((TextView) detail(list, title).findViewById(R.id.commit)).getText().toString();
    }

    private static String status(Activity list, String title) {
        return ((TextView) Taps.row(list, title).findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void cardPaymentSendsTheOrderAndTheSmsCode() {
        // Opened straight on the pay screen for order AT202612140004 at 399.00. The saved card row
        // must load before it can be tapped.
        my.goAuthenticationPayActivity(host, "康复理疗师", "康复理疗实操", "", "399.00", "AT202612140004", "4");
        Activity pay = AppRun.next(host);
        assertEquals(AythenticationPayActivity.class, pay.getClass());
        Taps.waitFor(pay, "招商银行(尾号1234)");

        Taps.tap(pay, "招商银行(尾号1234)");
        pay.findViewById(R.id.commit).performClick();
        // The code dialog is the latest one; base_input_send asks the server for a code, which is
        // recorded as a pay request carrying the order number.
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.base_input_send).performClick();
        AppRun.waitUntil(() -> server.records("pay_requests").size() == 1);
        ((EditText) code.findViewById(R.id.base_input_edit)).setText("2468");
        code.findViewById(R.id.base_dialog_confirm).performClick();

        AppRun.waitUntil(() -> server.records("pay_confirms").size() == 1);
        // Taps.idle lets the confirm answer be handled before the toast is read. The toast reads
        // 未支付 and no screen may open after the pay screen.
        Taps.idle();
        assertEquals("AT202612140004", server.records("pay_requests").get(0).get("order_sn").getAsString());
        assertEquals("2468", server.records("pay_confirms").get(0).get("verification_code").getAsString());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(pay));
    }

    @Test
    public void paySuccessPageOpensTheCertificate() {
        my.goAuthenticationPaySuccessActivity(host, "3", 0);
        Activity success = AppRun.next(host);
        assertEquals(AuthenticationSuccessAvitvity.class, success.getClass());

        Taps.tap(success, "查看证书详情");
        Activity look = AppRun.next(success);

        assertEquals(AuthenticationLook.class, look.getClass());
        // The save button turns visible once the certificate has loaded, and ll_null stays gone.
        AppRun.waitUntil(() -> look.findViewById(R.id.save).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, look.findViewById(R.id.ll_null).getVisibility());
    }
}
