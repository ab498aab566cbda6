/*
 * Covers the practices of conference playback 5 with user 1 signed in. Screens open through the
 * home provider on a host activity. A practice is taken by tapping option texts and moving on with
 * next_one. commit raises a DialogUtil confirmation, and confirm hands the record in, which the
 * server keeps under home_practice_logs. Records stay on the server for the rest of a test, so a
 * hand-in changes the counts that later screens show. tearDown cancels the shared dialog so it
 * cannot carry into another test.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_home.view.activity.AnswerPlayBackActivity;
import com.valmetec.module_home.view.activity.PlayBackAnswerErrorInforActiciy;
import com.valmetec.module_home.view.activity.PlayBackAnswerRecordActivity;
import com.valmetec.module_home.view.activity.PlayBackAnswerReportActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * Practices of a conference playback: the practices and my records, taking a timed practice and
 * submitting it, a record's report and its wrong-answer review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class PracticeTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        HomeScreens.signIn();
    }

    @After
    public void tearDown() {
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    private Activity practices() {
        Activity host = HomeScreens.host();
        // The playback id is passed as the string "5".
        HomeScreens.home().goAswerListActivity(host, "5");
        Activity practices = AppRun.next(host);
        assertEquals(AnswerPlayBackActivity.class, practices.getClass());
        HomeScreens.waitFor(practices, "三月会员大会 练习一", "三月会员大会 练习二");
        return practices;
    }

    private Activity firstPractice() {
        Activity practices = practices();
        // lianxi is the first practice's practise button.
        practices.findViewById(R.id.lianxi).performClick();
        Activity practice = AppRun.next(practices);
        assertEquals(PlayBackAnswerRecordActivity.class, practice.getClass());
        // The practice counts as loaded once its label and first question show.
        HomeScreens.waitFor(practice, "练习1", "沟通中最重要的是什么？");
        return practice;
    }

    /** Taps the next-question button and waits for the question. */
    private static void next(Activity practice, String question) {
        Taps.tap(practice.findViewById(R.id.next_one));
        // The next question appears only after the tap is handled, so it is awaited.
        HomeScreens.waitFor(practice, question);
    }

    @Test
    public void practicesAndMyRecordsOfAPlayback() {
        Activity practices = practices();
        // In the sample data one user has practised the first practice.
        assertTrue(AppRun.texts(practices).containsAll(List.of("1人已练习", "去练习")));

        ((TabLayout) practices.findViewById(R.id.tablayout)).getTabAt(1).select();

        HomeScreens.waitFor(practices, "2024-04-01 20:10", "正确率60%", "正确率100%");
        // The my-records tab lists results only, without practise buttons.
        assertFalse(AppRun.texts(practices).contains("去练习"));
    }

    @Test
    public void myRecordsAreMyOwn() {
        // 周二 hands in the first practice unanswered: his records show it, none of 林一's
        HomeScreens.signIn("stub-token-2", 2);
        Activity practice = firstPractice();
        practice.findViewById(R.id.commit).performClick();
        // The confirmation shows at once on commit; confirming hands in with no answers given.
        HomeScreens.dialog().findViewById(R.id.confirm).performClick();
        // Waiting for the report screen makes sure the hand-in finished before the list is opened
        // again.
        Taps.awaitNext(practice);
        Activity practices = practices();
        // he is the second user to have handed it in
        assertTrue(AppRun.texts(practices).contains("2人已练习"));
        ((TabLayout) practices.findViewById(R.id.tablayout)).getTabAt(1).select();

        HomeScreens.waitFor(practices, "正确率0%");
        // User 1's 60 % record must not appear among user 2's records.
        assertFalse(AppRun.texts(practices).contains("正确率60%"));
    }

    @Test
    public void aPracticeTakenIsSubmittedAndReported() {
        Activity practice = firstPractice();

        // Answers: A to the first question, A and C to the multiple-choice one, B to the
        // true-or-false one.
        Taps.tap(practice, "A.说得多");
        next(practice, "以下哪些是有效反馈的特点？");
        Taps.tap(practice, "A.具体");
        Taps.tap(practice, "C.及时");
        next(practice, "批评应当对事不对人。");
        Taps.tap(practice, "B.错");
        practice.findViewById(R.id.commit).performClick();
        Dialog submit = HomeScreens.dialog();
        assertTrue(HomeScreens.texts(submit).contains("确认要交卷吗？"));
        // The count is taken before confirming, so the new record sits at index logs whatever the
        // server already held.
        int logs = server.records("home_practice_logs").size();
        submit.findViewById(R.id.confirm).performClick();
        AppRun.waitUntil(() -> server.records("home_practice_logs").size() == logs + 1);

        JsonObject log = server.records("home_practice_logs").get(logs);
        assertEquals("40", log.get("score").getAsString());
        assertEquals("101", log.get("exams_id").getAsString());
        assertEquals("1", log.get("practice_id").getAsString());
        // exams_data is a JSON string in which the multiple answers are joined with a comma and no
        // space.
        assertTrue(log.get("exams_data").getAsString().contains("\"answer\":\"A,C\""));
        Activity report = Taps.awaitNext(practice);
        assertEquals(PlayBackAnswerReportActicity.class, report.getClass());
        // One right answer out of three gives 1 / 3, shown as 33%.
        HomeScreens.waitFor(report, "33%");
        assertEquals("1", ((TextView) report.findViewById(R.id.ture_su)).getText().toString());
        assertEquals("2", ((TextView) report.findViewById(R.id.faill_su)).getText().toString());
        // his second hand-in of it: he is still one of those who have practised it
        assertTrue(AppRun.texts(practices()).contains("1人已练习"));
    }

    @Test
    public void submittingCountsTheUnansweredQuestions() {
        Activity practice = firstPractice();

        practice.findViewById(R.id.commit).performClick();

        // Nothing was answered, so the dialog counts all 3 questions as undone.
        assertTrue(HomeScreens.texts(HomeScreens.dialog()).contains("还有3题未做，确认要交卷吗？"));
    }

    @Test
    public void aRecordShowsItsReportAndItsWrongAnswer() {
        Activity practices = practices();
        ((TabLayout) practices.findViewById(R.id.tablayout)).getTabAt(1).select();
        HomeScreens.waitFor(practices, "正确率60%");

        // The record row is found by its rate text, then tapped.
        Taps.tapRow(practices, "正确率60%");
        Activity report = AppRun.next(practices);
        assertEquals(PlayBackAnswerReportActicity.class, report.getClass());
        // The existing record opens with its own 60% rate and answer time.
        HomeScreens.waitFor(report, "60%", "作答时长：03:12");
        report.findViewById(R.id.error_infor).performClick();
        Activity wrong = AppRun.next(report);

        assertEquals(PlayBackAnswerErrorInforActiciy.class, wrong.getClass());
        HomeScreens.waitFor(wrong, "以下哪些是有效反馈的特点？", "A,C");
        assertTrue(AppRun.texts(wrong).containsAll(List.of("1/", "1", "A")));
    }

    @Test
    public void aReportWithoutWrongAnswersHasNoWrongAnswerReview() {
        Activity host = HomeScreens.host();
        // Opens the 100% report straight from the provider. Having no wrong answer, its review
        // button must only show a toast.
        HomeScreens.home().goPlayBackAnswerReportActivity(host, 2, 2);
        Activity report = AppRun.next(host);
        HomeScreens.waitFor(report, "100%");

        report.findViewById(R.id.error_infor).performClick();

        assertEquals("暂无解析", ShadowToast.getTextOfLatestToast());
    }
}
