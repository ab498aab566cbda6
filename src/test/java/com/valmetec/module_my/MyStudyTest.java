package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.MyCourseActivity;
import com.valmetec.module_my.view.activity.MyCourseApplyActicity;
import com.valmetec.module_my.view.activity.MyEvaluationActivity;
import com.valmetec.module_my.view.activity.MyStudyTimeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Courses and study through the module's provider: own courses and their rating, unpaid course
 * orders, study-camp orders and the study-time summary.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStudyTest {

    private StubServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ownCourseIsRated() {
        Activity courses = openCourses();
        MyScreens.waitForText(courses, "my_course_name: 艾灸入门");

        Taps.tapIn(courses, "四季养生课", R.id.iv_btn_ping);
        Activity rate = AppRun.next(courses);
        assertEquals(MyEvaluationActivity.class, rate.getClass());
        MyScreens.waitForText(rate, "四季养生课");
        ((EditText) rate.findViewById(R.id.et_content_ping)).setText("讲得很清楚");
        Taps.tap(rate.findViewById(R.id.radio0));
        Taps.tap(rate.findViewById(R.id.btn_ping_submit));

        AppRun.waitUntil(() -> server.records("course_comments").size() == 1);
        JsonObject comment = server.records("course_comments").get(0);
        assertEquals(7, comment.get("course_id").getAsInt());
        assertEquals("讲得很清楚", comment.get("content").getAsString());
        AppRun.waitUntil(rate::isFinishing);
    }

    @Test
    public void unpaidCourseOrderIsCancelled() {
        Activity courses = openCourses();
        AppRun.tap(courses.getWindow().getDecorView(), "待支付");
        MyScreens.waitForText(courses, "order_sn: 订单编号：CO20261210003");

        Taps.tapIn(courses, "订单编号：CO20261210003", R.id.cancle);

        AppRun.waitUntil(() -> server.records("course_order_cancels").size() == 1);
        assertEquals(3, server.records("course_order_cancels").get(0).get("course_order_id").getAsInt());
        AppRun.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void studyCampOrderIsCancelled() {
        Activity camps = openCamps();

        Taps.tapIn(camps, "21天养生训练营", R.id.cancle);

        AppRun.waitUntil(() -> server.records("study_order_cancels").size() == 1);
        assertEquals("ST20261201001", server.records("study_order_cancels").get(0).get("orderno").getAsString());
        AppRun.waitUntil(() -> !AppRun.describe(camps).contains("21天养生训练营"));
    }

    @Test
    public void finishedStudyCampIsDeleted() {
        Activity camps = openCamps();
        MyScreens.waitForText(camps, "name: 艾灸实践营");

        Taps.tapIn(camps, "艾灸实践营", R.id.txt_delete);

        AppRun.waitUntil(() -> server.records("study_order_deletes").size() == 1);
        assertEquals("ST20261115002", server.records("study_order_deletes").get(0).get("orderno").getAsString());
    }

    @Test
    public void studyTimeSummaryIsShown() {
        MyScreens.provider().goMyStudyTimeActivity(host, "", "林一");
        Activity time = AppRun.next(host);
        assertEquals(MyStudyTimeActivity.class, time.getClass());

        MyScreens.waitForText(time, "林一同学，欢迎回来～");
        MyScreens.waitForText(time, "12节");
        MyScreens.waitForText(time, ": 760");
    }

    private Activity openCourses() {
        MyScreens.provider().goMyClassActivity(host);
        Activity courses = AppRun.next(host);
        assertEquals(MyCourseActivity.class, courses.getClass());
        return courses;
    }

    private Activity openCamps() {
        MyScreens.provider().goCourseApplyActivity(host);
        Activity camps = AppRun.next(host);
        assertEquals(MyCourseApplyActicity.class, camps.getClass());
        MyScreens.waitForText(camps, "name: 21天养生训练营");
        return camps;
    }
}
