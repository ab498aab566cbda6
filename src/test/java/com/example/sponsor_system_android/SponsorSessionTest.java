/*
 * Exercises the sponsor's confirmed sessions and course lists against the SAMPLE stub server. The
 * whole class runs on a tall screen so every row is laid out. Each test opens MainActivity through
 * SponsorRun with a fixed token and taps rows found by their text. It follows the activity each
 * tap starts through AppRun.next. Checks read texts, toasts, intents handed to the system and the
 * server's records. tearDown closes the confirm dialog of the DialogUtil singleton before stopping
 * the server, so a dialog left open by one test is not still showing in the next.
 */
package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.activity.MemberDetailActivity;
import com.example.sponsor_system_android.activity.MyCourseListActivity;
import com.example.sponsor_system_android.activity.MyEnrollmentDetailActivity;
import com.example.sponsor_system_android.activity.MyEnrollmentListActivity;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Confirmed sessions and the course list: calling the lecturer, map navigation, the enrolments
 * by write-off state, one enrolment and its cancelling, and the session page with sharing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SponsorSessionTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        // DialogUtil is shared across activities, so its dialog is closed explicitly rather than
        // with the activity.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    @Test
    public void confirmedSessionCallsItsLecturer() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);

        // Tapping the lecturer line opens a dialog with the lecturer's phone number.
        Taps.tap(main, "讲师：李老师");
        assertTrue(Taps.dialogText().contains("讲师电话：13900000011"));
        Taps.tapInDialog("呼叫");

        // Calling hands the number to the dialer with ACTION_DIAL as a tel: URI, rather than
        // placing the call.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());
    }

    @Test
    public void navigationOffersTheInstalledMapApp() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        // With no map app installed the navigation tap only shows a toast naming the three
        // supported apps.
        Taps.tapIn(main, "秋季学员交流会", R.id.go_navigation);
        assertEquals("请下载腾讯地图 或者百度地图 或者 高德地图", ShadowToast.getTextOfLatestToast());

        // Installing a package under this name in the shadow package manager is enough for the app
        // to offer that app as a choice.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Taps.tapIn(main, "秋季学员交流会", R.id.go_navigation);
        // R.id.gaode is that app's entry in the chooser dialog.
        Taps.tap(Taps.dialog().findViewById(R.id.gaode));

        // The route intent targets that package and carries the session's destination as dlat,
        // dlon and dname query fields.
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().contains("dlat=23.1291&dlon=113.2644&dname=广东省广州市天河区会议中心"));
    }

    @Test
    public void enrolmentsFilterByWriteOffStateAndOneIsCancelled() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        // The enrolment link of the session opens its MyEnrollmentListActivity.
        Taps.tapIn(main, "年度会员大会", R.id.enrollment_tv);
        Activity list = AppRun.next(main);
        assertEquals(MyEnrollmentListActivity.class, list.getClass());
        Taps.waitFor(list, "孙小强");
        assertTrue(AppRun.texts(list).contains("钱小红"));

        // Each tab's number counts the session's enrolments in that state; picking the written-off
        // tab drops the unwritten enrolment from the list.
        Taps.tap(list, "已核销(1)");
        AppRun.waitUntil(() -> Taps.find(list.getWindow().getDecorView(), "钱小红") == null);
        assertTrue(AppRun.texts(list).contains("赵小明"));
        // The unwritten tab shows the opposite set.
        Taps.tap(list, "未核销(1)");
        Taps.waitFor(list, "钱小红");
        assertNull(Taps.find(list.getWindow().getDecorView(), "赵小明"));

        Activity detail = SponsorRun.goRow(list, "钱小红");
        assertEquals(MyEnrollmentDetailActivity.class, detail.getClass());
        Taps.waitFor(detail, "未核销");
        assertTrue(AppRun.texts(detail).contains("北京招生中心"));
        // submit_bt cancels the enrolment and the page reloads as cancelled.
        Taps.tap(detail.findViewById(R.id.submit_bt));
        AppRun.waitUntil(() -> "已取消报名".equals(ShadowToast.getTextOfLatestToast()));
        Taps.waitFor(detail, "已取消");
        TextView time = Taps.row(detail, "取消时间：").findViewById(R.id.content);
        // The cancel time is stamped when cancelling, so it begins with today's date in ISO form.
        assertTrue(time.getText().toString().startsWith(LocalDate.now().toString()));
        // A cancelled enrolment cannot be cancelled again.
        assertFalse(detail.findViewById(R.id.submit_bt).isEnabled());
        Taps.tapIn(main, "年度会员大会", R.id.enrollment_tv);
        // The cancelled tab now counts 2, one seeded plus this one.
        Taps.waitFor(AppRun.next(main), "已取消(2)");
        // Steps the month view forward or back until the session's month shows, so its course row
        // is visible.
        AppRun.stepToMonth(main, R.id.mouth_tx, R.id.mouth_left, R.id.mouth_right, R.id.recycle_view, "2030-5");
        Activity stats = SponsorRun.go(main, "基础班");
        Taps.waitFor(stats, "基础班开课场次: 1场");
        // The course stats refetch and count 3 enrolled after the cancel, listed with the
        // per-state counts.
        assertTrue(AppRun.texts(stats).containsAll(Arrays.asList("报名人数3人", "1人", "0人", "2人")));
    }

    @Test
    public void writtenOffEnrolmentShowsItsClerkAndCannotBeCancelled() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        Taps.tapIn(main, "年度会员大会", R.id.enrollment_tv);
        Activity list = AppRun.next(main);
        Taps.waitFor(list, "赵小明");

        // This enrolment is seeded as already written off.
        Activity detail = SponsorRun.goRow(list, "赵小明");

        Taps.waitFor(detail, "已核销");
        List<String> texts = AppRun.texts(detail);
        // A written-off detail shows the clerk who wrote it off, with their phone and time.
        assertTrue(texts.contains("孙核销"));
        assertTrue(texts.contains("13600000001"));
        assertTrue(texts.contains("2030-05-01 08:50"));
        // Written-off enrolments cannot be cancelled.
        assertFalse(detail.findViewById(R.id.submit_bt).isEnabled());
    }

    @Test
    public void sessionPageShowsTheConferenceAndShares() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        // The share link of the session opens its page in MemberDetailActivity.
        Taps.tapIn(main, "年度会员大会", R.id.share_tv);
        Activity page = AppRun.next(main);
        assertEquals(MemberDetailActivity.class, page.getClass());
        Taps.waitFor(page, "年度会员大会");
        assertTrue(AppRun.texts(page).contains("2030-05-01 09:00 至 2030-05-02 18:00"));
        assertTrue(AppRun.texts(page).contains("王主办"));

        Taps.tap(page.findViewById(R.id.tv_btn_share));

        // Sharing first stores one conference_shares record for session 1, then offers the share
        // sheet.
        AppRun.waitUntil(() -> server.records("conference_shares").size() == 1);
        assertEquals("1", server.records("conference_shares").get(0).get("id").getAsString());
        AppRun.waitUntil(() -> Taps.dialogText().contains("微信好友"));
    }

    @Test
    public void courseListTabShowsItsSessionsAndOpensEnrolments() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        // linear_lc1 opens the course list for that tab's state: sessions 3 and 1 show, session 5
        // does not.
        Taps.tap(main.findViewById(R.id.linear_lc1));
        Activity courses = AppRun.next(main);
        assertEquals(MyCourseListActivity.class, courses.getClass());
        Taps.waitFor(courses, "编号：3");
        assertTrue(AppRun.texts(courses).contains("编号：1"));
        assertNull(Taps.find(courses.getWindow().getDecorView(), "编号：5"));

        Taps.tapIn(courses, "编号：3", R.id.go_enrollment_list);
        Activity list = AppRun.next(courses);
        assertEquals(MyEnrollmentListActivity.class, list.getClass());
        Taps.waitFor(list, "李小华");
        // Session 3 has one enrolment, not yet written off.
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("全部(1)", "已核销(0)", "未核销(1)", "已取消(0)")));
    }

    @Test
    public void refusedSessionCannotBeOpened() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        // linear_lc2 opens the tab that lists session 5.
        Taps.tap(main.findViewById(R.id.linear_lc2));
        Activity courses = AppRun.next(main);
        Taps.waitFor(courses, "编号：5");

        // Session 5 is refused, so its detail link only shows a toast and starts nothing.
        Taps.tapIn(courses, "编号：5", R.id.go_detail);

        assertEquals("当前无法查看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(courses).getNextStartedActivity());
    }
}
