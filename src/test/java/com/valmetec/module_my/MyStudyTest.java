/*
 * Tests of the course and study screens opened through IMyProvider from a bare host activity,
 * against the own-my-orders.json data. Each test opens a screen, waits for a known row so the list
 * has loaded, and acts on a row. It then checks what the server stored, and what a newly reopened
 * screen shows. logInAs switches the token between opens, so one server answers different users
 * with their own orders. The tall screen configuration lets long lists lay out more rows at once.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.MyCourseActivity;
import com.valmetec.module_my.view.activity.MyCourseApplyActicity;
import com.valmetec.module_my.view.activity.MyEvaluationActivity;
import com.valmetec.module_my.view.activity.MyStudyTimeActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IHomeProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Courses and study through the module's provider: own courses and their rating, each user's unpaid
 * course orders, study-camp orders and the study-time summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MyStudyTest {

    private StubServer server;
    /**
     * Serves only as the context the provider starts screens from; AppRun.next(host) then yields
     * the started screen.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-my-orders.json");
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int ratingButton(Activity courses, String course) {
        // Finds the row holding the course name and returns its rating button's visibility:
        // VISIBLE before rating, GONE after.
        return Taps.row(courses, course).findViewById(R.id.iv_btn_ping).getVisibility();
    }

    @Test
    public void ownCourseIsRated() {
        Activity courses = openCourses();
        MyScreens.waitForText(courses, "my_course_name: 八段锦精讲");
        assertEquals(View.VISIBLE, ratingButton(courses, "八段锦精讲"));

        // Taps the rating button inside that course's row, which opens the evaluation screen for
        // it.
        Taps.tapIn(courses, "八段锦精讲", R.id.iv_btn_ping);
        Activity rate = AppRun.next(courses);
        assertEquals(MyEvaluationActivity.class, rate.getClass());
        MyScreens.waitForText(rate, "八段锦精讲");
        ((EditText) rate.findViewById(R.id.et_content_ping)).setText("讲得很清楚");
        Taps.tap(rate.findViewById(R.id.radio0));
        Taps.tap(rate.findViewById(R.id.btn_ping_submit));

        // The evaluation screen finishes after a successful submit, so the comment record is read
        // only then.
        AppRun.waitUntil(rate::isFinishing);
        JsonObject comment = server.records("course_comments").get(0);
        // The comment is tied to the course's id, 11 in this data set.
        assertEquals(11, comment.get("course_id").getAsInt());
        assertEquals("讲得很清楚", comment.get("content").getAsString());
        // opened again, the rated course offers no rating
        Activity again = openCourses();
        MyScreens.waitForText(again, "my_course_name: 八段锦精讲");
        // The reopened list gets the rated state from the server and hides the button.
        assertEquals(View.GONE, ratingButton(again, "八段锦精讲"));
    }

    /**
     * Waiting for a known order number shows the unpaid list has loaded, so the absence checks
     * made by callers are meaningful.
     */
    private Activity unpaidCourseOrders(String shown) {
        Activity courses = openCourses();
        AppRun.tap(courses.getWindow().getDecorView(), "待支付");
        MyScreens.waitForText(courses, "order_sn: 订单编号：" + shown);
        return courses;
    }

    @Test
    public void eachUserListsOnlyTheirOwnCourseOrders() {
        MyScreens.logInAs(2);
        // User 2 sees order 007 but not order 003, and the next lines check the reverse for user
        // 1.
        assertFalse(AppRun.describe(unpaidCourseOrders("CO20270101007")).contains("CO20261210003"));

        MyScreens.logInAs(1);
        assertFalse(AppRun.describe(unpaidCourseOrders("CO20261210003")).contains("CO20270101007"));
    }

    @Test
    public void unpaidCourseOrderIsCancelled() {
        MyScreens.logInAs(2);
        Activity courses = unpaidCourseOrders("CO20270101007");

        // The cancel button inside the row that shows that order number.
        Taps.tapIn(courses, "订单编号：CO20270101007", R.id.cancle);
        AppRun.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        // opened again, the unpaid tab holds the other order only
        assertFalse(AppRun.describe(unpaidCourseOrders("CO20270102008")).contains("CO20270101007"));
    }

    @Test
    public void studyCampOrderIsCancelled() {
        Activity camps = openCamps();

        // Cancelling removes the row at once, so success is judged by the stored state 20 instead.
        Taps.tapIn(camps, "八段锦晨练营", R.id.cancle);
        // the row goes at once; the screen shows nothing when the answer comes
        AppRun.waitUntil(() -> server.records("study_orders").stream().anyMatch(o -> o.get("state").getAsString().equals("20")));

        // opened again, the camp is listed as cancelled
        Activity again = openCamps();
        MyScreens.waitForText(again, "name: 八段锦晨练营");
        // The reopened list keeps the camp but shows its cancelled label.
        assertEquals(View.VISIBLE, Taps.row(again, "八段锦晨练营").findViewById(R.id.cancel_title).getVisibility());
    }

    @Test
    public void finishedStudyCampIsDeleted() {
        Activity camps = openCamps();
        MyScreens.waitForText(camps, "name: 五禽戏体验营");

        Taps.tapIn(camps, "五禽戏体验营", R.id.txt_delete);
        // The row leaves the open list first; reopening afterwards shows the deletion was stored
        // and not only hidden.
        AppRun.waitUntil(() -> !AppRun.describe(camps).contains("五禽戏体验营"));

        assertFalse(AppRun.describe(openCamps()).contains("五禽戏体验营"));
    }

    private Activity studyTime() {
        // The empty first argument and the name are passed as given; the name reappears in the
        // greeting waited for below.
        MyScreens.provider().goMyStudyTimeActivity(host, "", "周二");
        Activity time = AppRun.next(host);
        assertEquals(MyStudyTimeActivity.class, time.getClass());
        MyScreens.waitForText(time, "周二同学，欢迎回来～");
        return time;
    }

    @Test
    public void studyTimeSummaryCountsTheUsersOwnStudy() {
        MyScreens.logInAs(2);
        // User 2 starts at 0 lessons, so the later count of 1 comes from this test alone.
        MyScreens.waitForText(studyTime(), "tv_class_study_num: 0节");

        // 45 seconds of a free course's first lesson, reported when its page pauses
        ((IHomeProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MAIN).navigation()).goToCourseDetailActivity(host, 3);
        // Course 3 is opened through the home module's provider, from the same host.
        Activity course = AppRun.next(host);
        Taps.waitFor(course, "第一讲 理解孩子");
        Taps.tapRow(course, "第一讲 理解孩子");
        VideoView video = AppRun.find(course.getWindow().getDecorView(), VideoView.class);
        // Robolectric plays no media, so the prepared callback is fired by hand and the position
        // is set to 45 × 1000 ms, that is 45 seconds.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        video.seekTo(45 * 1000);
        Taps.idle();
        // Pausing the course page is what reports the time; waiting for the one record keeps the
        // summary from opening too early.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(course);
        AppRun.waitUntil(() -> server.records("home_study_times").size() == 1);

        Activity time = studyTime();
        // Every figure comes from that single 45-second record: 45秒 today, 45 and 1 in the totals,
        // and 1 lesson.
        MyScreens.waitForText(time, "tv_today_time: 45秒");
        MyScreens.waitForText(time, "tv_lei_study_time: 45");
        MyScreens.waitForText(time, "tv_lian_study_time: 1");
        MyScreens.waitForText(time, "tv_class_study_num: 1节");
    }

    private Activity openCourses() {
        MyScreens.provider().goMyClassActivity(host);
        Activity courses = AppRun.next(host);
        // Fails at once if the route opened another screen, rather than timing out in a later
        // wait.
        assertEquals(MyCourseActivity.class, courses.getClass());
        return courses;
    }

    private Activity openCamps() {
        MyScreens.provider().goCourseApplyActivity(host);
        Activity camps = AppRun.next(host);
        assertEquals(MyCourseApplyActicity.class, camps.getClass());
        // The first camp's name is the sign that the list has loaded.
        MyScreens.waitForText(camps, "name: 21天养生训练营");
        return camps;
    }
}
