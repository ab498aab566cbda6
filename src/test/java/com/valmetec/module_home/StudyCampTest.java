/*
 * Walks the study-camp screens with a signed-in user against a stub server. Helpers chain from the
 * main screen to the camp list, a camp's detail and its payment page, or open the lesson chain
 * directly through the home provider. Each helper asserts the activity class and waits for known
 * texts, so later steps run on loaded data. Payment tests read what the app sent from the server's
 * record collections (pay_requests, pay_confirms, study_orders) and can re-route an endpoint
 * mid-test to change its answer. Tests that need camps outside the sample data restart the server
 * on own-study-camp.json.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_home.view.activity.CourseLockSookActicity;
import com.valmetec.module_home.view.activity.StudyCoursePaySuccessActicity;
import com.valmetec.module_home.view.activity.LoadWebActicity;
import com.valmetec.module_home.view.activity.MyStudyCampActivity;
import com.valmetec.module_home.view.activity.StudyCampDeatilActicity;
import com.valmetec.module_home.view.activity.StudyCoursePayActicity;
import com.valmetec.module_home.view.activity.StudyCourseVideoActicity;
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
 * Study camps from the home menu: the camps and their intro, a camp's detail tabs, enrolling (a
 * paid camp through its payment page, where the stand-in answers unpaid, its order then unpaid among
 * my camp orders; a free one straight to its lessons, and bought), and the lesson chain with its
 * locked and unlocked lessons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class StudyCampTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // Sign-in follows the server start; the enrolling, paying and lesson flows run as this
        // user.
        HomeScreens.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity camps() {
        Activity main = HomeScreens.mainScreen();
        Taps.tapRow(main, "学习营");
        Activity camps = AppRun.next(main);
        assertEquals(MyStudyCampActivity.class, camps.getClass());
        // Waiting for both a free and a paid camp name means the list has loaded before any row is
        // tapped.
        HomeScreens.waitFor(camps, "21天亲子沟通营", "职场表达训练营");
        return camps;
    }

    private Activity camp(String name) {
        // Defaults to the not-yet-enrolled button text; pass another text to wait for a camp that
        // is already bought.
        return camp(name, "立即报名");
    }

    /** The camp's detail from the camps of the home menu, once it shows its button's text. */
    private Activity camp(String name, String button) {
        Activity camps = camps();
        Taps.tapRow(camps, name);
        Activity camp = AppRun.next(camps);
        assertEquals(StudyCampDeatilActicity.class, camp.getClass());
        // Waits for the button text as well as the name, because that text tells an enrolled camp
        // from one not yet enrolled.
        HomeScreens.waitFor(camp, name, button);
        return camp;
    }

    private Activity payPage() {
        Activity camp = camp("职场表达训练营");
        camp.findViewById(R.id.apply_now).performClick();
        Activity pay = Taps.awaitNext(camp);
        assertEquals(StudyCoursePayActicity.class, pay.getClass());
        return pay;
    }

    private Activity lessons() {
        Activity host = HomeScreens.host();
        // Opens the lesson chain of camp 1 straight from the home provider, skipping the list.
        HomeScreens.home().goStudyLock(host, 1);
        Activity lessons = AppRun.next(host);
        assertEquals(CourseLockSookActicity.class, lessons.getClass());
        // The first and third lessons are the unlocked and locked pair that the lesson tests tap.
        HomeScreens.waitFor(lessons, "第一天 认识情绪", "第三天 表达需要");
        return lessons;
    }

    @Test
    public void homeMenuListsTheCampsAndTheirIntro() {
        Activity camps = camps();
        assertTrue(AppRun.texts(camps).containsAll(List.of("免费", "¥99.00", "36人已经报名")));

        camps.findViewById(R.id.look_deatil).performClick();
        Activity intro = Taps.awaitNext(camps);

        assertEquals(LoadWebActicity.class, intro.getClass());
        assertTrue(AppRun.texts(intro).contains("学习营"));
        WebView web = intro.findViewById(R.id.web);
        // The intro is loaded as HTML data with a base URL rather than by URL, so the check reads
        // getLastLoadDataWithBaseURL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("学完一节解锁下一节"));
    }

    @Test
    public void aCampShowsItsInfoApplicantsRankingAndShare() {
        Activity camp = camp("职场表达训练营");
        assertTrue(AppRun.texts(camp).containsAll(List.of("18人已报名", "共3节课程")));
        WebView info = camp.findViewById(R.id.web);
        // The info HTML can arrive after the detail's own texts, so the shadow is polled until a
        // load is recorded.
        AppRun.waitUntil(() -> shadowOf(info).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(info).getLastLoadDataWithBaseURL().data.contains("每周直播答疑"));
        TabLayout tabs = camp.findViewById(R.id.tabLayout);

        // Tab 1 shows the applicants and tab 2 the unlock ranking; each tab's texts are waited on
        // before the next one is selected.
        tabs.getTabAt(1).select();
        HomeScreens.waitFor(camp, "阿强", "报名时间：2024-05-22 08:45");
        tabs.getTabAt(2).select();
        HomeScreens.waitFor(camp, "已解锁：2节课程", "解锁用时：6天2小时");
        camp.findViewById(R.id.share).performClick();

        assertTrue(HomeScreens.shareSheet().contains("微信好友"));
    }

    @Test
    public void enrollingInAPaidCampOrdersItAndOpensItsPayment() throws Exception {
        server.stop();
        server = AppRun.startServer("own-study-camp.json");
        Activity camp = camp("周末理财训练营");
        camp.findViewById(R.id.apply_now).performClick();
        Activity pay = Taps.awaitNext(camp);

        HomeScreens.waitFor(pay, "周末理财训练营", "四个周末学会记账。", "招商银行(尾号1234)");
        assertTrue(AppRun.texts(pay).contains("128.00"));
        ((IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation()).goCourseApplyActivity(camp);
        Activity orders = AppRun.next(camp);
        HomeScreens.waitFor(orders, "周末理财训练营");
        // The row carries both the price and the pay button, which means the order was left
        // unpaid.
        assertTrue(AppRun.texts(Taps.row(orders, "周末理财训练营")).containsAll(List.of("¥ 128.00", "去支付")));
    }

    @Test
    public void aCardPaymentStaysUnpaidAndOncePaidItsSuccessPageLeadsToTheLessons() {
        Activity pay = payPage();
        HomeScreens.waitFor(pay, "招商银行(尾号1234)");
        Taps.tap(pay, "招商银行(尾号1234)");
        pay.findViewById(R.id.commit).performClick();
        Dialog code = ShadowDialog.getLatestDialog();

        code.findViewById(R.id.base_input_send).performClick();
        // The code is typed only after the send tap's pay request reaches the server, so the
        // confirm refers to an existing request.
        AppRun.waitUntil(() -> server.records("pay_requests").size() == 1);
        ((EditText) code.findViewById(R.id.base_input_edit)).setText("5678");
        code.findViewById(R.id.base_dialog_confirm).performClick();
        HomeScreens.waitForTheAnswer();

        JsonObject request = server.records("pay_requests").get(0);
        // The expected order number is the one the server stored for study_id 2, the camp that
        // payPage opens; the pay request must reference that same order.
        String order = server.records("study_orders").stream().filter(o -> o.get("study_id").getAsString().equals("2"))
                .findFirst().get().get("orderno").getAsString();
        assertEquals(order, request.get("order_sn").getAsString());
        assertEquals("5", request.get("product_type").getAsString());
        assertEquals("5678", server.records("pay_confirms").get(0).get("verification_code").getAsString());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        // With the unpaid answer, the page shows the toast and starts no other screen.
        assertNull(AppRun.next(pay));

        // Re-routes the confirm endpoint to a plain create in pay_confirms, which changes the
        // answer the app gets on the second attempt.
        server.route("POST /api/pay/payConfirm", "{\"collection\": \"pay_confirms\", \"action\": \"create\"}");
        pay.findViewById(R.id.commit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.base_input_edit)).setText("5678");
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_confirm).performClick();
        // With the new route, the same commit and code steps now lead to the success page.
        Activity success = Taps.awaitNext(pay);
        assertEquals(StudyCoursePaySuccessActicity.class, success.getClass());
        success.findViewById(R.id.study_now).performClick();
        assertEquals(CourseLockSookActicity.class, AppRun.next(success).getClass());
    }

    @Test
    public void theWeChatPayWayPreselectedBesideSavedCardsPays() {
        Activity pay = payPage();
        HomeScreens.waitFor(pay, "招商银行(尾号1234)", "微信支付");

        // No card is tapped, so commit uses the pay way that was preselected.
        pay.findViewById(R.id.commit).performClick();

        AppRun.waitUntil(() -> ShadowToast.showedToast("您还未安装微信客户端"));
    }

    @Test
    public void enrollingInAFreeCampGoesStraightToItsLessonsAndTheCampIsThenBought() throws Exception {
        server.stop();
        server = AppRun.startServer("own-study-camp.json");
        Activity camp = camp("晨读打卡营");

        camp.findViewById(R.id.apply_now).performClick();
        Activity lessons = Taps.awaitNext(camp);
        // back on the same page, which still reads 立即报名, a second tap
        camp.findViewById(R.id.apply_now).performClick();
        // Waits for the second tap's screen too, so both enroll taps have been handled before the
        // order list is counted.
        Taps.awaitNext(camp);

        assertEquals(CourseLockSookActicity.class, lessons.getClass());
        // The reopened camp must now show the bought button; the returned screen is not needed.
        camp("晨读打卡营", "立即学习");
        ((IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation()).goCourseApplyActivity(camp);
        Activity orders = AppRun.next(camp);
        HomeScreens.waitFor(orders, "晨读打卡营");
        // Exactly one row after two enroll taps: the second tap adds no second order.
        assertEquals(1, AppRun.texts(orders).stream().filter("晨读打卡营"::equals).count());
    }

    @Test
    public void aLockedLessonSaysSo() {
        Activity lessons = lessons();
        assertTrue(AppRun.texts(lessons).containsAll(List.of("已解锁", "未解锁")));

        Taps.tapRow(lessons, "第三天 表达需要");

        assertEquals("该课程尚未解锁", ShadowToast.getTextOfLatestToast());
        // No intent was recorded, so the toast took the place of navigation.
        assertNull(shadowOf(lessons).peekNextStartedActivity());
    }

    @Test
    public void anUnlockedLessonPlaysWithItsNotes() {
        Activity lessons = lessons();

        Taps.tapRow(lessons, "第一天 认识情绪");
        Activity lesson = AppRun.next(lessons);

        assertEquals(StudyCourseVideoActicity.class, lesson.getClass());
        HomeScreens.waitFor(lesson, "第一天 认识情绪", "31人观看");
        WebView notes = lesson.findViewById(R.id.web);
        // Lesson notes are also loaded as HTML data with a base URL.
        assertTrue(shadowOf(notes).getLastLoadDataWithBaseURL().data.contains("课堂笔记"));
    }
}
