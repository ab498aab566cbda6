/*
 * Robolectric tests of the back office's home tab, and of the profile counts, for each sponsor
 * account. Every test starts a stub server. Several tests stop the sample server and restart on
 * own-sponsor.json, and the expected counts (notice 2 vs 4, list sizes) depend on which file is
 * loaded. Month-dependent figures are read only after AppRun.stepToMonth has moved the month
 * selector. Tests that change data (withdrawing an application) reopen the main screen with
 * SponsorRun.open so that the home reloads from the server.
 */
package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sponsor_system_android.activity.ApplyRecordActivity;
import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.activity.OpeningDetailActivity;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The back office's home tab: a month's course-count table and a class's opening stats, the
 * applications waiting for the lecturer and their notice bar, switching to the profile tab, the
 * course grid refused while in violation, and a second sponsor's home, counts and records, its own
 * only.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorHomeTest {

    /**
     * Tests that switch data files replace this field, so tearDown stops whichever server is
     * running.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsCourseTableTypesAndSessions() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        // Steps the month label with the left and right arrows until it reads 2030-5; the course
        // table and session list reload for each month.
        AppRun.stepToMonth(main, R.id.mouth_tx, R.id.mouth_left, R.id.mouth_right, R.id.recycle_view, "2030-5");

        List<String> texts = AppRun.texts(main);
        assertEquals("2", ((TextView) main.findViewById(R.id.course_num_tv)).getText().toString());
        // The table's texts appear in screen order: a row label, then three counts. Taking eight
        // texts from the first label checks both rows, for example 已开课 1 0 0 and then 待开课 0 1 0.
        int table = texts.indexOf("已开课");
        assertEquals(Arrays.asList("已开课", "1", "0", "0", "待开课", "0", "1", "0"), texts.subList(table, table + 8));
        assertTrue(texts.contains("开课状态：正常"));
        assertTrue(texts.contains("研修班"));
        assertTrue(texts.contains("基础班·北京站"));
        assertTrue(texts.contains("秋季学员交流会"));
        // The sample data gives 2 applications with news; own-sponsor.json raises this to 4.
        assertTrue(texts.contains("您有2条会务申请有新进展，点击查看"));
    }

    @Test
    public void violationStatusRefusesTheCourseGrid() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN_IN_VIOLATION);
        assertTrue(AppRun.texts(main).contains("开课状态：违规"));

        // The grid checks the course status before navigating: it shows a toast and starts no
        // activity.
        Taps.tap(Taps.row(main.findViewById(R.id.apply_course_recycle), "基础班"));

        assertEquals("违规状态无法申请开课", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchBetweenHomeAndProfile() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        assertTrue(AppRun.texts(main).contains("二星主办方"));
        // Taps.find returns null when no view in the window holds the text, so each tab's own
        // label proves the other tab's content is gone.
        assertTrue(Taps.find(main.getWindow().getDecorView(), "主办方首页") == null);

        Taps.tap(main.findViewById(R.id.home_bt));

        assertTrue(AppRun.texts(main).contains("主办方首页"));
        assertTrue(Taps.find(main.getWindow().getDecorView(), "二星主办方") == null);
    }

    /** Two passed 研修班 sessions in 2027-3 with their enrolments, and a refused one (own-sponsor.json). */
    @Test
    public void classHeaderOpensTheMonthsOpeningStatsOfTheClass() throws Exception {
        // The sample server is stopped before the own-sponsor.json one starts, and the field is
        // replaced so tearDown stops the new one.
        server.stop();
        server = AppRun.startServer("own-sponsor.json");
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        AppRun.stepToMonth(main, R.id.mouth_tx, R.id.mouth_left, R.id.mouth_right, R.id.recycle_view, "2027-3");

        // Tapping the class name in the month table opens that class's stats for the selected
        // month.
        Activity stats = SponsorRun.go(main, "研修班");

        assertEquals(OpeningDetailActivity.class, stats.getClass());
        Taps.waitFor(stats, "研修班开课场次: 2场");
        List<String> texts = AppRun.texts(stats);
        // The income total equals the two sessions' incomes, 5000 + 3000 = 8000.
        assertTrue(texts.containsAll(Arrays.asList("报名人数6人", "2人", "3人", "1人", "4人", "课程收入8000元", "5000元", "3000元")));

        // The month label opens a drop-down list that fills asynchronously. Its second row is a
        // month with no 研修班 sessions, so the session and enrolment counts fall to zero.
        stats.findViewById(R.id.mouth_tx).performClick();
        RecyclerView months = stats.findViewById(R.id.down_recycle);
        AppRun.waitUntil(() -> months.getChildCount() > 0);
        months.getChildAt(1).performClick();
        Taps.waitFor(stats, "研修班开课场次: 0场");
        assertTrue(AppRun.texts(stats).contains("报名人数0人"));
    }

    /** Two more applications waiting for the lecturer and one still at platform review (own-sponsor.json). */
    @Test
    public void pendingListAndNoticeAreTheApplicationsWaitingForTheLecturer() throws Exception {
        server.stop();
        server = AppRun.startServer("own-sponsor.json");
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.contains("您有4条会务申请有新进展，点击查看"));
        assertTrue(texts.containsAll(Arrays.asList("武馆课·杭州站", "2031-03-08 09:00 至 2031-03-08 17:00", "浙江省 · 杭州市")));
        // The application still at platform review is left out of the pending list.
        assertNull(Taps.find(main.getWindow().getDecorView(), "基础班·苏州站"));

        Taps.tapIn(main, "武馆课·杭州站", R.id.go_detail);
        Activity detail = AppRun.next(main);
        Taps.waitFor(detail, "等待讲师同意参加会务");
        // Withdrawing updates the record on the server; the detail confirms the change before the
        // home is reopened.
        Taps.tap(detail, "撤销申请");
        Taps.waitFor(detail, "已主动撤销此会务申请");

        // A fresh open reloads the home, so the notice falls from 4 to 3 and the withdrawn row
        // disappears while 基础班·北京站 stays.
        MainActivity again = SponsorRun.open(SponsorRun.TOKEN);
        assertTrue(AppRun.texts(again).contains("您有3条会务申请有新进展，点击查看"));
        assertNull(Taps.find(again.getWindow().getDecorView(), "武馆课·杭州站"));
        assertTrue(AppRun.texts(again).contains("基础班·北京站"));
    }

    /** 林一, the second sponsor, has an application, a passed and a cancelled session of its own (own-sponsor.json). */
    @Test
    public void secondSponsorSeesItsOwnApplicationsSessionsAndCountsOnly() throws Exception {
        server.stop();
        server = AppRun.startServer("own-sponsor.json");
        // TOKEN_IN_VIOLATION is 林一's token, so the lists must hold only that sponsor's rows.
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN_IN_VIOLATION);

        Taps.waitFor(main, "厦门学员见面会");
        assertTrue(AppRun.texts(main).containsAll(Arrays.asList("您有1条会务申请有新进展，点击查看", "基础班·厦门站",
                "2031-05-20", "待开始", "讲师：张老师", "核销报名(1)")));
        // Each home list holds exactly one item, so no row of the first sponsor appears.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.to_be_confirmed_recycle)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.confirmed_recycle)).getAdapter().getItemCount());

        Taps.tap(main.findViewById(R.id.my_bt));
        Taps.waitFor(main, "林一");
        assertEquals("1", ((TextView) main.findViewById(R.id.passed_red)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.canceled_red)).getText().toString());
        // With no failed sessions the badge is hidden with INVISIBLE rather than showing "0".
        assertEquals(View.INVISIBLE, main.findViewById(R.id.failed_red).getVisibility());
        assertEquals("1", ((TextView) Taps.row(main, "申请记录").findViewById(R.id.red_tx)).getText().toString());
        Activity records = SponsorRun.goRow(main, "申请记录");
        Taps.waitFor(records, "基础班·厦门站");
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void noticeOpensApplicationRecords() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);

        // Tapping the notice text opens the records list itself, not a single application.
        Activity records = SponsorRun.go(main, "您有2条会务申请有新进展，点击查看");

        assertEquals(ApplyRecordActivity.class, records.getClass());
        Taps.waitFor(records, "研修班·广州站");
    }
}
