package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

import java.util.List;

import stubserver.StubServer;

/**
 * The back office's home tab: the month's course-count table and its opening stats, the notice
 * bar, and switching to the profile tab.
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

        List<String> texts = AppRun.texts(main);
        assertTrue(texts.contains("8"));
        assertTrue(texts.contains("待开课"));
        assertTrue(texts.contains("开课状态：正常"));
        assertTrue(texts.contains("研修班"));
        assertTrue(texts.contains("基础班·北京站"));
        assertTrue(texts.contains("秋季学员交流会"));
        assertTrue(texts.contains("您有2条会务申请有新进展，点击查看"));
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
