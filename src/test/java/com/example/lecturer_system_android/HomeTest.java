/*
 * Robolectric tests of the lecturer home tab against a stub server started from the SAMPLE data.
 * Each test opens the office through the router provider with a stored token and waits on visible
 * texts. It then drives clicks and checks labels, started intents, dialogs and private view state.
 * The static open and answered helpers are shared with the other test classes, and tearDown calls
 * answered before stopping the server, so no open request leaks into the next test.
 */
package com.example.lecturer_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lecturer_system_android.activity.ApplyRecordActivity;
import com.example.lecturer_system_android.activity.OpeningDetailActivity;
import com.example.lecturer_system_android.bean.CourseNumBean;
import com.example.lecturer_system_android.net.KProgressUtil;
import com.example.lecturer_system_android.newsview.CalendarLinearView;
import com.talvatia.study.AppRun;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IlecturerSystemProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * The home tab: the month's lesson table and calendar, a class type's opening stats, the notice
 * banner, and calling or navigating to a confirmed session.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The samples' lecturer (lecturer_profiles 1) is user 1. */
    public static final String TOKEN = "stub-token-1";

    /**
     * Started fresh in setUp and stopped in tearDown, so every test begins from the same stored
     * data.
     */
    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        main = open(TOKEN);
        // The tests read both the lesson table and the confirmed session's phone view, so setUp
        // waits for both to be present.
        AppRun.waitUntil(() -> AppRun.texts(main).contains("已授课") && main.findViewById(R.id.play_phone_tv) != null);
    }

    /** Opens the lecturer office as the app does, through its provider, signed in with the token. */
    public static Activity open(String token) {
        // The token is stored under the device-id key before navigating, so the office opened next
        // reads it as its sign-in.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, token);
        // A plain, fully set-up activity serves only as the caller that goToMainActivity starts
        // the office from; AppRun.next then returns that started activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IlecturerSystemProvider) ARouter.getInstance()
                .build(CoreRouterPath.ROUTER_PATH_TOLECTURER_SYSTEM).navigation()).goToMainActivity(host);
        return AppRun.next(host);
    }

    @After
    public void tearDown() {
        answered();
        server.stop();
    }

    /**
     * Waits until the module's shared loading dialog is gone, that is until the requests that
     * showed it are answered: a request left open would close that dialog in the next test.
     */
    public static void answered() {
        AppRun.waitUntil(() -> {
            try {
                // The loading dialog is held in KProgressUtil's private static field
                // kProgressUtil; null there means it has been dismissed.
                Field dialog = KProgressUtil.class.getDeclaredField("kProgressUtil");
                dialog.setAccessible(true);
                return dialog.get(null) == null;
            } catch (ReflectiveOperationException e) {
                // A renamed or missing field becomes an assertion failure instead of a silent
                // wait.
                throw new AssertionError(e);
            }
        });
    }

    private String text(int id) {
        // Throws if the id is missing from the current layout or is not a TextView.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void lessonTableStepsMonthsAndBackToToday() {
        Calendar now = Calendar.getInstance();
        // The month label is the year, a dash and the unpadded month, e.g. 2026-3 for March 2026.
        // Calendar.MONTH is zero-based, hence the + 1.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1), text(R.id.mouth_tx));
        assertTrue(AppRun.texts(main).containsAll(java.util.Arrays.asList("月份", "基础班", "研修班", "武馆课", "待授课")));

        // A one-element array lets the listener lambda record the last date the calendar reported.
        Date[] shown = new Date[1];
        ((CalendarLinearView) main.findViewById(R.id.calenderLinear)).setOnCalendarChangeListener((view, time) -> shown[0] = time);
        main.findViewById(R.id.mouth_right).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("已授课"));
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "-" + (next.get(Calendar.MONTH) + 1), text(R.id.mouth_tx));
        assertEquals((next.get(Calendar.MONTH) + 1) + "月开课：", text(R.id.course_mouth_tv));
        Calendar calendarMonth = Calendar.getInstance();
        calendarMonth.setTime(shown[0]);
        // The calendar view must have moved to the same month as the table header.
        assertEquals(next.get(Calendar.MONTH), calendarMonth.get(Calendar.MONTH));

        main.findViewById(R.id.mouth_left).performClick();
        AppRun.waitUntil(() -> true);
        main.findViewById(R.id.mouth_left).performClick();
        AppRun.waitUntil(() -> true);
        // Two steps back from next land one month before today; for example, with today in March
        // 2026 the label goes from 2026-4 back to 2026-2.
        Calendar previous = (Calendar) next.clone();
        previous.add(Calendar.MONTH, -2);
        assertEquals(previous.get(Calendar.YEAR) + "-" + (previous.get(Calendar.MONTH) + 1), text(R.id.mouth_tx));

        main.findViewById(R.id.today_linear).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("已授课"));
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1), text(R.id.mouth_tx));
    }

    private void stepTo(String month) {
        AppRun.stepToMonth(main, R.id.mouth_tx, R.id.mouth_left, R.id.mouth_right, R.id.recycle_view, month);
    }

    /** The table row with the title and its three class cells, as shown. */
    private List<String> tableRow(String title) {
        List<String> texts = AppRun.texts(main);
        // Returns the title plus the three cells that follow it in view order. A title not on
        // screen gives indexOf -1, and subList throws.
        return texts.subList(texts.indexOf(title), texts.indexOf(title) + 4);
    }

    @Test
    public void eachMonthShowsItsOwnLessonsInTheTableAndCalendar() {
        stepTo("2027-1");
        assertEquals("2", text(R.id.course_num_tv));
        assertEquals(Arrays.asList("已授课", "0", "0", "0"), tableRow("已授课"));
        // The pending row's 1, 0 and 1 add up to the 2 in course_num_tv and to the two calendar
        // days of January 2027.
        assertEquals(Arrays.asList("待授课", "1", "0", "1"), tableRow("待授课"));
        // Reads the calendar view's private calendarData list by reflection.
        List<CourseNumBean.DataBean.CalendarDataBean> days = AppRun.field(main.findViewById(R.id.calenderLinear), "calendarData");
        assertEquals(Arrays.asList("2027-01-09", "2027-01-23"), days.stream().map(d -> d.getTime()).collect(Collectors.toList()));

        stepTo("2026-12");
        assertEquals(Arrays.asList("已授课", "1", "0", "0"), tableRow("已授课"));
        assertEquals(Arrays.asList("待授课", "0", "1", "0"), tableRow("待授课"));
    }

    @Test
    public void quickMonthStepsShowTheLastMonthsTableOnly() {
        stepTo("2026-11");
        main.findViewById(R.id.mouth_right).performClick();
        // Only the main looper is idled between the clicks, so the first month's answer can still
        // be outstanding when the second request is sent.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.mouth_right).performClick();
        RecyclerView table = main.findViewById(R.id.recycle_view);
        AppRun.waitUntil(() -> table.getAdapter().getItemCount() > 0);
        // Both answers are in before the checks, so a late answer for the middle month would show
        // as a second table header or wrong cells.
        answered();

        assertEquals("2027-1", text(R.id.mouth_tx));
        assertEquals(1, Collections.frequency(AppRun.texts(main), "月份"));
        assertEquals(Arrays.asList("已授课", "0", "0", "0"), tableRow("已授课"));
        assertEquals(Arrays.asList("待授课", "1", "0", "1"), tableRow("待授课"));
    }

    @Test
    public void aClassTypesHeaderCellOpensItsOpeningStats() {
        stepTo("2027-1");
        // The first table item holds the header row, with one cell per class type.
        ViewGroup header = ((RecyclerView) main.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(R.id.header_linear);
        AppRun.tap(header, "武馆课");
        Activity opening = AppRun.next(main);
        assertEquals(OpeningDetailActivity.class, opening.getClass());
        // The tapped cell passes its class type code as the class_type extra.
        assertEquals("wgk", opening.getIntent().getStringExtra("class_type"));
        AppRun.waitUntil(() -> AppRun.texts(opening).contains("武馆课开课场次: 1场")
                && AppRun.texts(opening).contains("授课收入1200元"));
        assertTrue(AppRun.texts(opening).contains("报名人数0人"));
        assertTrue(AppRun.texts(opening).contains("核销率：0%"));

        opening.findViewById(R.id.mouth_tx).performClick();
        RecyclerView months = opening.findViewById(R.id.down_recycle);
        AppRun.waitUntil(() -> months.getChildCount() > 0);
        // The second entry of the month dropdown is February, which holds no wgk session in the
        // data.
        months.getChildAt(1).performClick();
        AppRun.waitUntil(() -> AppRun.texts(opening).contains("武馆课开课场次: 0场"));
        assertEquals("2月", ((TextView) opening.findViewById(R.id.mouth_tx)).getText().toString());
    }

    @Test
    public void noticeBannerOpensTheInvitationRecords() {
        // The count 2 is the number of pending invitations the signed-in lecturer has in the data.
        assertEquals("您有2条授课邀请待确认，点击查看", text(R.id.msg_tv));
        main.findViewById(R.id.msg_tv).performClick();
        Activity records = AppRun.next(main);
        assertEquals(ApplyRecordActivity.class, records.getClass());
        AppRun.waitUntil(() -> AppRun.texts(records).contains("基础班·北京站"));
    }

    @Test
    public void callingTheSponsorOfAConfirmedSessionDialsTheNumber() {
        main.findViewById(R.id.play_phone_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("主办方电话：13800000002"));
        dialog.findViewById(R.id.confirm).performClick();

        // Confirming the dialog starts a dial intent, not a call, with the sponsor's number as a
        // tel: URI.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
    }

    @Test
    public void navigatingToAConfirmedSessionOpensTheInstalledMapApp() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Only the AMap package is installed in the shadow package manager, so the sheet hides the
        // Baidu row.
        shadowOf(main.getPackageManager()).installPackage(amap);
        main.findViewById(R.id.go_navigation).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.baidu).getVisibility());
        sheet.findViewById(R.id.gaode).performClick();

        Intent navigate = shadowOf(main).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        // The destination coordinates are those of the confirmed session in the data.
        assertTrue(navigate.getData().toString().contains("dlat=39.9087&dlon=116.3975"));
    }
}
