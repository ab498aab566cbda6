/*
 * Drives the shop module's certificate course screens under Robolectric against a stub server that
 * each test starts from the sample data and stops afterwards. A test signs in a user by position,
 * opens the course page through the shop provider and waits for its lesson list. It then watches
 * lessons, sits the exam, reads the ranking or opens the answer records. It checks both the
 * screens and what the server stored in home_practice_logs and shop_study_times. The helpers chain
 * through the course field: exam() and records() tap buttons on whatever page it holds, so every
 * sign-in or hand-in must be followed by assigning a freshly opened page before the next helper
 * call.
 */
package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.module_shop.view.activity.CertificateExaminationActivity;
import com.project.module_shop.view.activity.CoursePagesDetailActivity;
import com.project.module_shop.view.activity.CourseRecordActivity;
import com.talvatia.study.AppRun;
import com.valmetec.common.weight.DialogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/**
 * The certificate course through the shop provider: its lessons and ranking, each user's watched
 * time of a lesson, the exam answered and scored, and the answer records.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * The current stub server; one test replaces it with other data, so tearDown always stops
     * whichever instance is held here.
     */
    private StubServer server;
    /**
     * The course page the exam and records helpers tap on; it is reassigned after each sign-in or
     * hand-in because those helpers read this field rather than taking a page.
     */
    private Activity course;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // Signing in must come before coursePage, since the page loads the signed-in user's course
        // data.
        ShopRun.signIn(server);
        course = coursePage();
    }

    private static Activity coursePage() {
        Activity host = ShopRun.host();
        // The provider starts the page from the host, so the page is taken as the host's next
        // started activity.
        ShopRun.shop().goCoursePagesActivity(host);
        Activity page = AppRun.next(host);
        // Blocks until the first lesson's title is in the list; before that the adapter is empty
        // and row positions used by callers would miss.
        AppRun.waitUntil(() -> ShopRun.rows(page.findViewById(R.id.total_recyelc)).contains("第一课 康养基础"));
        return page;
    }

    /** The texts of the course page's lesson row (row 0 is the header). */
    private static String lesson(Activity page, int row) {
        // Row positions count the header, so lesson row 3 is the third lesson.
        return ShopRun.texts(ShopRun.row(page.findViewById(R.id.total_recyelc), row));
    }

    @After
    public void tearDown() {
        // DialogUtil is a singleton that outlives the activity, so a sure dialog left open by one
        // test is cancelled here before the next test runs.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is already true, so this does not wait on any result; it only gives the
        // click's follow-up work the pass that waitUntil makes before its first check.
        AppRun.waitUntil(() -> true);
    }

    @Test
    public void lessonsShowThenTheRankingTab() {
        assertTrue(ShopRun.rows(course.findViewById(R.id.total_recyelc)).contains("第二课 常用手法与注意事项"));

        // the ranking is of those who passed the exam (by their times): 林一, not 周二 (40 points)
        ShopRun.signIn(server, 2);
        // The page shows per-user data, so it is reopened after switching to the user at position
        // 2.
        course = coursePage();
        // Waits for the ranked user's row before checking, so the 40-point user's absence is not
        // just a list that has not loaded yet.
        assertFalse(ranking(course, "林一").contains("周二"));
        // 吴三 is not on it, nor after an exam that he failed (sat from the course tab)
        course = coursePage();
        // Two of five answers right gives 40%, a failing score, so this hand-in must not add the
        // user to the ranking.
        handIn();
        course = coursePage();
        // bottom_user is the signed-in user's own row under the ranking, holding his place, pass
        // state and time.
        View me = course.findViewById(R.id.bottom_user);
        assertFalse(ranking(course, "林一").contains("吴三"));
        assertEquals("未上榜", ((TextView) me.findViewById(R.id.paiming_txt)).getText().toString());
        assertEquals("未通过", ((TextView) me.findViewById(R.id.text_right_sub)).getText().toString());

        // the exam that he passes puts him on it, second, with the time he took
        course = coursePage();
        // With the third answer right the score is three of five, 60%, which the exam reports as a
        // pass.
        handIn("C.足三里", "恭喜，考试成功");
        List<JsonObject> logs = server.records("home_practice_logs");
        // use_time of the newest log is what the ranking row formats below; for example, a
        // use_time of 75 gives "00:01:15".
        int used = logs.get(logs.size() - 1).get("use_time").getAsInt();
        course = coursePage();
        me = course.findViewById(R.id.bottom_user);
        String rows = ranking(course, "吴三");
        // rows is the list's text joined in display order, so a smaller index means a higher rank.
        assertTrue(rows.indexOf("林一") < rows.indexOf("吴三"));
        assertEquals("2", ((TextView) me.findViewById(R.id.paiming_txt)).getText().toString());
        assertEquals("已通过", ((TextView) me.findViewById(R.id.text_right_sub)).getText().toString());
        assertEquals(String.format("00:%02d:%02d", used / 60, used % 60), ((TextView) me.findViewById(R.id.text_right)).getText().toString());
    }

    /** Opens the ranking tab and waits for that user's row. */
    private String ranking(Activity page, String user) {
        // The success button switches the same RecyclerView to the ranking, which is why the wait
        // below looks for a user's name and not for a row count.
        tap(page, R.id.success);
        RecyclerView list = page.findViewById(R.id.total_recyelc);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains(user));
        return ShopRun.rows(list);
    }

    @Test
    public void watchedTimeOfALessonShowsForTheUserWhoWatched() {
        // the second sample user has watched nothing yet
        ShopRun.signIn(server, 1);
        Activity page = coursePage();
        // The user at position 1 has no watched time for the third lesson, so its row starts at
        // 0%.
        assertTrue(lesson(page, 3).contains("已看0%"));
        ShopRun.tap(page.findViewById(R.id.total_recyelc), 3);
        Activity lesson = AppRun.next(page);
        assertEquals(CoursePagesDetailActivity.class, lesson.getClass());
        RecyclerView lessons = lesson.findViewById(R.id.lesson_recycler);
        // Three items means the lesson list of the detail page has loaded.
        AppRun.waitUntil(() -> lessons.getAdapter().getItemCount() == 3);
        assertEquals("第三课 综合练习", ((TextView) lesson.findViewById(R.id.lesson_name)).getText().toString());

        // five of its ten minutes played, then on to the first lesson
        VideoPlayer player = AppRun.find(lesson.getWindow().getDecorView(), VideoPlayer.class);
        ((View) AppRun.field(AppRun.find(player, VideoPlayerController.class), "centerPlay")).performClick();
        VideoView video = AppRun.find(player, VideoView.class);
        // Robolectric's VideoView never prepares media on its own, so the stored prepared listener
        // is called directly to let playback proceed.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        // Seeking to 300 seconds is five minutes of the lesson's ten, which the course page later
        // shows as 50%.
        video.seekTo(300 * 1000);
        AppRun.waitUntil(() -> true);
        // Moving to the first lesson makes the detail page send the watched time of the one being
        // left; the wait is for that record to make three.
        ShopRun.tap(lessons, 0);
        AppRun.waitUntil(() -> server.records("shop_study_times").size() == 3);

        // 300 of 600 seconds is 50%, shown on the reopened page for the user who watched.
        assertTrue(lesson(coursePage(), 3).contains("已看50%"));
        // the first user's own times are as they were
        ShopRun.signIn(server, 0);
        Activity theirs = coursePage();
        assertTrue(lesson(theirs, 3).contains("已看0%"));
        // The first user's third lesson stays at 0% while his second keeps its sample 30%, so
        // watched time is kept per user.
        assertTrue(lesson(theirs, 2).contains("已看30%"));
    }

    private Activity exam() {
        // The exam button must be visible; a later test shows it is hidden once the user has
        // passed.
        assertEquals(View.VISIBLE, course.findViewById(R.id.bt_record).getVisibility());
        tap(course, R.id.bt_record);
        Activity exam = AppRun.next(course);
        assertEquals(CertificateExaminationActivity.class, exam.getClass());
        // The first question's text marks the exam paper as loaded.
        AppRun.waitUntil(() -> AppRun.texts(exam).contains("康养服务的首要原则是？"));
        return exam;
    }

    private static Dialog confirmDialog() {
        // The submit confirmation is found among shown dialogs by the common module's subtitle
        // view.
        return ShopRun.dialogWith(com.valmetec.common.R.id.tx_subtitle);
    }

    /** Answers two of the five questions right and hands the exam in: 40%. */
    private Activity handIn() {
        // The first two answers are right and the third is wrong, so two of five gives 40% and the
        // failure message.
        return handIn("A.眉心痣", "很遗憾，考试失败");
    }

    /** Answers the first two questions right, the third with that answer, hands the exam in: the result. */
    private Activity handIn(String third, String result) {
        Activity exam = exam();
        RecyclerView questions = exam.findViewById(R.id.recycle);
        // Each answer is tapped by its option text; next_bt then moves to the following question.
        AppRun.tap(questions, "A.安全第一");
        tap(exam, R.id.next_bt);
        AppRun.tap(questions, "B.了解身体状况");
        tap(exam, R.id.next_bt);
        // Only three questions get an answer; the fourth and fifth are handed in unanswered.
        AppRun.tap(questions, third);

        // paperBt only opens the confirmation dialog; the exam is sent when its confirm button is
        // clicked.
        tap(exam, R.id.paperBt);
        confirmDialog().findViewById(com.valmetec.common.R.id.confirm).performClick();
        // Waits for the result text so callers see the scored result page.
        AppRun.waitUntil(() -> AppRun.texts(exam).contains(result));
        return exam;
    }

    @Test
    public void examIsScoredAndItsResultShows() {
        // 周二, who has not passed it yet
        ShopRun.signIn(server, 1);
        course = coursePage();
        Activity exam = handIn();
        // The result shows the 40% score computed for two right answers of five.
        assertTrue(AppRun.texts(exam).contains("40%"));
        // handed in just now
        assertTrue(AppRun.texts(exam).stream().anyMatch(t -> t.startsWith("交卷时间" + LocalDate.now())));

        List<JsonObject> logs = server.records("home_practice_logs");
        JsonObject sent = logs.get(logs.size() - 1);
        assertEquals("40", sent.get("score").getAsString());
        assertEquals("3", sent.get("exams_id").getAsString());
        // exams_id and practice_id come from the sample course; exams_data holds each answer,
        // including the B chosen for the second question.
        assertEquals("9", sent.get("practice_id").getAsString());
        assertTrue(sent.get("exams_data").getAsString().contains("\"final_answer\":\"B\""));
        // The retake row on the result page starts a new exam activity.
        AppRun.tap(exam.findViewById(R.id.recycle), "重新考试");
        assertEquals(CertificateExaminationActivity.class, AppRun.next(exam).getClass());
    }

    @Test
    public void earlySubmitSaysHowManyQuestionsAreLeft() {
        ShopRun.signIn(server, 1);
        course = coursePage();
        // The log count before the exam proves later that an unconfirmed hand-in sends nothing.
        int logs = server.records("home_practice_logs").size();
        Activity exam = exam();
        // Moves on without answering the first question.
        tap(exam, R.id.next_bt);

        tap(exam, R.id.paperBt);

        TextView subtitle = confirmDialog().findViewById(com.valmetec.common.R.id.tx_subtitle);
        // The dialog reports three questions left although none was answered, which is the count
        // the page computes after this one next tap.
        assertEquals("还有3道题未做，确认交卷吗？", subtitle.getText().toString());
        // The dialog was never confirmed, so no practice log was added.
        assertEquals(logs, server.records("home_practice_logs").size());
    }

    @Test
    public void examResultReachesTheCoursePageAndTheCertificateOrder() throws Exception {
        server.stop();
        // The server field is reassigned so tearDown stops this instance; no sign-in is needed
        // here because the helper below signs in.
        server = AppRun.startServer("own-cert-exam.json");
        // own-cert-exam.json's users are the last two: 何十五, then 许十六
        int users = server.records("users").size();
        // 许十六 passes the course's exam: 开始考试 is gone and his order reads 已通过
        sitTheExamFromTheOrder(users - 1, 62, "C.足三里", "恭喜，考试成功");
        // Once passed, the course page hides its exam button and the order's state reads passed.
        assertEquals(View.GONE, coursePage().findViewById(R.id.bt_record).getVisibility());
        assertEquals("已通过", examState(orderDetail(62)));
        // 何十五 still starts from 未考试, fails it, and may sit it again
        sitTheExamFromTheOrder(users - 2, 61, "A.眉心痣", "很遗憾，考试失败");
        // After a fail the exam button stays visible, so the exam may be sat again.
        assertEquals(View.VISIBLE, coursePage().findViewById(R.id.bt_record).getVisibility());
        assertEquals("未通过", examState(orderDetail(61)));
    }

    /** Signs in the user at that position; from his certificate order, 未考试, 去学习 opens the course, whose exam he hands in. */
    private void sitTheExamFromTheOrder(int user, int order, String third, String result) {
        ShopRun.signIn(server, user);
        Activity detail = orderDetail(order);
        // Before any hand-in the order shows the not-examined state.
        assertEquals("未考试", examState(detail));
        tap(detail, R.id.certificateXuexiBt);
        // The study button opens the course page; it goes into the course field because handIn
        // reaches the exam through that field.
        course = AppRun.next(detail);
        AppRun.waitUntil(() -> ShopRun.rows(course.findViewById(R.id.total_recyelc)).contains("第一课 康养基础"));
        handIn(third, result);
    }

    /** The signed-in user's certificate order, opened and loaded. */
    private static Activity orderDetail(int order) {
        Activity host = ShopRun.host();
        // The provider opens the order detail for that order number.
        ShopRun.shop().goWorkOrderDetailActivity(host, order);
        Activity detail = AppRun.next(host);
        // The paid status text marks the order detail as loaded.
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("已付款"));
        return detail;
    }

    /** The order's 考试状态. */
    private static String examState(Activity detail) {
        // The exam state is the second child of linear_zt, so this depends on that layout's child
        // order.
        return ((TextView) ((ViewGroup) detail.findViewById(R.id.linear_zt)).getChildAt(1)).getText().toString();
    }

    /** Opens 答题记录 from the course page and waits for its rows. */
    private String records(int count) {
        // bt_exam opens the answer records, while bt_record opens the exam.
        tap(course, R.id.bt_exam);
        Activity records = AppRun.next(course);
        assertEquals(CourseRecordActivity.class, records.getClass());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Waits for the exact row count the caller expects, so extra or missing records hold the
        // test at this line.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == count);
        return ShopRun.rows(list);
    }

    @Test
    public void answerRecordsListTheUsersOwnHandIns() {
        // the second sample user hands in: the new record first, then the sample one of theirs
        ShopRun.signIn(server, 1);
        course = coursePage();
        handIn();
        String rows = records(2);
        // Row cells are joined with "|", and the newest hand-in, dated today, comes first.
        assertTrue(rows.startsWith("康养技能证书考试|正确率：|40%|" + LocalDate.now()));
        // The user's own sample record is listed, and the other user's sample record is not.
        assertTrue(rows.contains("2024-04-26 10:20"));
        assertFalse(rows.contains("2024-04-28 15:00"));

        // the first user's records are theirs only (two of them a playback's practices)
        ShopRun.signIn(server, 0);
        course = coursePage();
        // The first user sees four records of his own, two of them practices from a playback.
        rows = records(4);
        assertTrue(rows.contains("康养技能证书考试|正确率：|80%|2024-04-28 15:00|"));
        // The hand-in made earlier in this test by the other user is not listed here.
        assertFalse(rows.contains(LocalDate.now().toString()));
    }
}
