package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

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
 * The back office's home tab: a month's course-count table and its opening stats, the notice
 * bar, switching to the profile tab, and the course grid refused while in violation.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorHomeTest {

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
        AppRun.stepToMonth(main, R.id.mouth_tx, R.id.mouth_left, R.id.mouth_right, R.id.recycle_view, "2030-5");

        List<String> texts = AppRun.texts(main);
        assertEquals("2", ((TextView) main.findViewById(R.id.course_num_tv)).getText().toString());
        int table = texts.indexOf("已开课");
        assertEquals(Arrays.asList("已开课", "1", "0", "0", "待开课", "0", "1", "0"), texts.subList(table, table + 8));
        assertTrue(texts.contains("开课状态：正常"));
        assertTrue(texts.contains("研修班"));
        assertTrue(texts.contains("基础班·北京站"));
        assertTrue(texts.contains("秋季学员交流会"));
        assertTrue(texts.contains("您有2条会务申请有新进展，点击查看"));
    }

    @Test
    public void violationStatusRefusesTheCourseGrid() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN_IN_VIOLATION);
        assertTrue(AppRun.texts(main).contains("开课状态：违规"));

        Taps.tap(Taps.row(main.findViewById(R.id.apply_course_recycle), "基础班"));

        assertEquals("违规状态无法申请开课", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchBetweenHomeAndProfile() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        assertTrue(AppRun.texts(main).contains("二星主办方"));
        assertTrue(Taps.find(main.getWindow().getDecorView(), "主办方首页") == null);

        Taps.tap(main.findViewById(R.id.home_bt));

        assertTrue(AppRun.texts(main).contains("主办方首页"));
        assertTrue(Taps.find(main.getWindow().getDecorView(), "二星主办方") == null);
    }

    @Test
    public void classHeaderOpensItsOpeningStats() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);

        Activity stats = SponsorRun.go(main, "研修班");

        assertEquals(OpeningDetailActivity.class, stats.getClass());
        Taps.waitFor(stats, "研修班开课场次: 2场");
        assertTrue(AppRun.texts(stats).contains("报名人数96人"));
        assertTrue(AppRun.texts(stats).contains("课程收入8000元"));
    }

    @Test
    public void noticeOpensApplicationRecords() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);

        Activity records = SponsorRun.go(main, "您有2条会务申请有新进展，点击查看");

        assertEquals(ApplyRecordActivity.class, records.getClass());
        Taps.waitFor(records, "研修班·广州站");
    }
}
