/*
 * Drives the course screens of the home module under Robolectric. Each test gets a fresh
 * StubServer and a signed-in user in preferences before any screen is built. Screens are reached
 * by tapping from the main screen or by calling the home provider on a bare host activity, and
 * each hop is read back with AppRun.next and checked by class. Texts are awaited through the main
 * looper rather than read at once, because the screens fill from server answers.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_home.view.activity.BoutiqueCourseActicity;
import com.valmetec.module_home.view.activity.CourseActivity;
import com.valmetec.module_home.view.activity.CourseDetailActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import stubserver.StubServer;

/**
 * Courses: the categories from the home menu, a category's course list, a course's detail with its
 * lessons and share, the study time of each lesson of a bought course, and the trial limit of one
 * not bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class CourseTest {

    /**
     * Reassigned by the bought-course test, so tearDown stops whichever server is current at the
     * end.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // Runs before any activity is built, so every screen in these tests starts as it would for
        // logged-in user 1.
        HomeScreens.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the category screen from the main screen's menu row. It returns only once both
     * category names are shown, so callers can use its list at once.
     */
    private Activity categories() {
        Activity main = HomeScreens.mainScreen();
        Taps.tapRow(main, "课程分类");
        Activity categories = AppRun.next(main);
        assertEquals(BoutiqueCourseActicity.class, categories.getClass());
        HomeScreens.waitFor(categories, "职业发展", "家庭生活");
        return categories;
    }

    /**
     * Goes through the home provider with a bare host, so no main screen is built. It waits for
     * nothing; callers wait for the texts they need.
     */
    private Activity course(int id) {
        Activity host = HomeScreens.host();
        HomeScreens.home().goToCourseDetailActivity(host, id);
        Activity course = AppRun.next(host);
        assertEquals(CourseDetailActivity.class, course.getClass());
        return course;
    }

    /** Starts a lesson, lets its player prepare and plays it to the second given. */
    private VideoPlayer play(Activity course, String lesson, int second) {
        Taps.tapRow(course, lesson);
        // The VideoView is nested somewhere inside the player view, so it is found by class rather
        // than by id.
        VideoView video = AppRun.find(course.findViewById(R.id.video_player), VideoView.class);
        // Robolectric never prepares media by itself, so the prepared listener is fired by hand
        // with null as its MediaPlayer; without this the lesson would not start.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        // seekTo takes milliseconds: a second of 61 becomes 61000.
        video.seekTo(second * 1000);
        Taps.idle();
        // The VideoPlayer is fetched again from the activity because callers read its play state,
        // not the VideoView's.
        return course.findViewById(R.id.video_player);
    }

    @Test
    public void homeMenuOpensTheCategories() {
        Activity categories = categories();

        RecyclerView list = categories.findViewById(R.id.recyclerView);
        // The sample data holds six categories. The adapter count includes rows that were never
        // laid out.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryListsItsCourses() {
        Activity categories = categories();

        // Position 1 is the second row. Its list must hold that category's courses and not the
        // family course of the other category.
        HomeScreens.tapRow(categories.findViewById(R.id.recyclerView), 1);
        Activity courses = AppRun.next(categories);

        assertEquals(CourseActivity.class, courses.getClass());
        HomeScreens.waitFor(courses, "职场技能", "高效沟通的七个习惯", "职场写作入门", "228人观看");
        // The parent course belongs to another category, so its absence shows the list is
        // filtered.
        assertFalse(AppRun.texts(courses).contains("亲子沟通课"));
    }

    @Test
    public void courseDetailShowsLessonsAndShares() {
        Activity course = course(1);
        HomeScreens.waitFor(course, "高效沟通的七个习惯", "¥199.00", "王明", "第三讲 反馈", "立即购买");
        assertEquals("1", ((TextView) course.findViewById(R.id.tv_teacher_cheng)).getText().toString());
        // The lesson list starts collapsed. This check before the click is what proves that
        // expand_lin reveals the fourth lesson.
        assertFalse(AppRun.texts(course).contains("第四讲 复盘"));

        course.findViewById(R.id.expand_lin).performClick();
        AppRun.waitUntil(() -> AppRun.texts(course).contains("第四讲 复盘"));
        course.findViewById(R.id.iv_share).performClick();

        // shareSheet waits until a BottomSheetDialog is showing, so a plain dialog would not
        // satisfy this.
        assertTrue(HomeScreens.shareSheet().contains("微信好友"));
    }

    @Test
    public void aFreeCourseIsOpenToAUserWithoutAnOrderOfIt() {
        // User 2 has no order of either course. Free course 3 must still read as bought, while
        // paid course 1 keeps its buy button.
        HomeScreens.signIn("stub-token-2", 2);
        HomeScreens.waitFor(course(3), "亲子沟通课", "¥0.00", "已购买");
        HomeScreens.waitFor(course(1), "高效沟通的七个习惯", "立即购买");
    }

    @Test
    public void aBoughtCourseShowsTheTimeStudiedOfEachLesson() throws Exception {
        // Stops the sample server and starts one on own-courses.json, where user 7 owns course 22.
        server.stop();
        server = AppRun.startServer("own-courses.json");
        HomeScreens.signIn("own-token-7", 7);
        Activity course = course(22);
        // The first lesson already has 200 s of study: 3 × 60 + 20, shown as 03 minutes 20
        // seconds.
        HomeScreens.waitFor(course, "晨间·专注力训练", "已购买", "已观看03分钟20秒");
        play(course, "第二课 觉察", 45);

        // Switching lessons sends a study-time report; the wait needs two records in
        // home_study_times before pausing.
        Taps.tapRow(course, "第一课 呼吸");
        AppRun.waitUntil(() -> server.records("home_study_times").size() == 2);
        // leaving the page reports the time again, here 45 s for the first lesson: the 200 s stay
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(course);
        // The pause sends a request under a loading dialog; waiting for it to close keeps the
        // reopened page from reading times too early.
        HomeScreens.waitForTheAnswer();

        // A new detail screen reads the times afresh: the 200 s are kept, and 45 s now shows for a
        // lesson.
        HomeScreens.waitFor(course(22), "已观看03分钟20秒", "已观看45秒");
        // Index 1 is the second report, which must name course 22 and lesson 2202.
        JsonObject report = server.records("home_study_times").get(1);
        assertEquals("22", report.get("course_id").getAsString());
        assertEquals("2202", report.get("lesson_id").getAsString());
    }

    @Test
    public void aCourseNotBoughtStopsAtTheEndOfItsTrial() {
        // a member of a level the course is open to (2,3) has to buy it all the same
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                new Gson().fromJson("{\"groups\": {\"group_level\": 2}}", UserInfoBean.DataBean.class));
        // Course 1 is not bought, so playback is limited to its trial.
        Activity course = course(1);
        HomeScreens.waitFor(course, "第一讲 倾听");

        // 61 s is one second past the 60-second trial, so the toast and the pause must already
        // have happened.
        VideoPlayer player = play(course, "第一讲 倾听", 61);

        assertEquals("需购买可观看全部内容", ShadowToast.getTextOfLatestToast());
        assertEquals(VideoPlayer.STATE_PAUSED, player.getCurrentState());
        ((View) AppRun.field(AppRun.find(player, VideoPlayerController.class), "centerPlay")).performClick();
        assertTrue(AppRun.texts(course).contains("可试看60秒"));
    }
}
