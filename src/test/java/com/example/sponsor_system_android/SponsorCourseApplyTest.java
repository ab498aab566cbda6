/*
 * Robolectric tests of the sponsor course-application flow, each run against a fresh stub server
 * loaded with the sample data. A test reaches the form through the SponsorRun helpers or the home
 * grid, fills it with pickDefault, type and fillForm, and submits. It then checks both the
 * "sponsor_applies" records the server stored and what the records and detail screens show. setUp
 * must run before any screen opens, because every screen loads its data from the server. tearDown
 * cancels the DialogUtil dialog before stopping the server, because that dialog comes from a
 * shared getInstance() object rather than from a single screen.
 */
package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sponsor_system_android.activity.ApplyCourseSuccessActivity;
import com.example.sponsor_system_android.activity.ApplyRecordActivity;
import com.example.sponsor_system_android.activity.CourseApplWuganyDetailsActivity;
import com.example.sponsor_system_android.activity.CourseApplyActivity;
import com.example.sponsor_system_android.activity.CourseApplyDetailsActivity;
import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.activity.SelectInstructorActivity;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Applying for a junior or study class: the course-type hub and the home grid, the form with
 * times, region, a suggested address and a lecturer (assigned at random or searched), the
 * submitted page, and editing a refused application; the form's own checks.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorCourseApplyTest {

    /**
     * Tests read this back through records() to compare the stored rows with what the form sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        // Runs before server.stop() so a confirm dialog left open by a test is closed while its
        // screen still exists.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    /**
     * Casts to EditText, so an id that names any other view fails with ClassCastException rather
     * than typing nothing.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads EditTexts as well, since they extend TextView; the tests use it to read back what the
     * pickers and the prefilled edit form wrote.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens a picker dialog (date/time or region) by tapping the view and confirms its default. */
    private static void pickDefault(Activity screen, int id) {
        // The confirmed value is whatever the picker opens on, so tests never fix a date or
        // region; they compare the stored value with the field's text instead.
        Taps.tap(screen.findViewById(id));
        Taps.tap(Taps.dialog().findViewById(R.id.base_dialog_confirm));
    }

    /**
     * Uses the normal-status token, because the violation token is refused at this grid (see
     * SponsorHomeTest), and asserts the form class so a navigation fault fails here and not in a
     * later findViewById.
     */
    private Activity juniorFormFromHomeGrid() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        Taps.tap(Taps.row(main.findViewById(R.id.apply_course_recycle), "基础班"));
        Activity form = AppRun.next(main);
        assertEquals(CourseApplyDetailsActivity.class, form.getClass());
        return form;
    }

    /** Fills times, contact, region, a suggested address and the headcount. */
    private void fillForm(Activity form) {
        pickDefault(form, R.id.start_time);
        type(form, R.id.ed_name, "周二");
        type(form, R.id.ed_phone, "13800000002");
        pickDefault(form, R.id.region_tx);
        type(form, R.id.editte_address, "国际会议中心");
        // Suggestions come back from the stub server only after the address is typed, so the row
        // is waited for; Taps.row would otherwise find no row to tap.
        AppRun.waitUntil(() -> Taps.find(form.findViewById(R.id.down_recylce), "国际会议中心东门") != null);
        // Picking the suggestion supplies its street address and coordinates, which is why the
        // stored address later begins "国际会议中心东门朝阳区东三环北路8号" and the longitude is 116.4630.
        Taps.tap(Taps.row(form.findViewById(R.id.down_recylce), "国际会议中心东门"));
        // The detail is appended to the chosen address after a "-" in the stored value.
        type(form, R.id.ed_detail_conteng, "2号厅");
        type(form, R.id.edittext_num_person, "200");
    }

    @Test
    public void hubListsCourseTypesAndOpensTheirForms() {
        // The 课程申请 row is on the profile tab, so the profile is opened and its name waited for
        // first.
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        Activity hub = SponsorRun.goRow(main, "课程申请");
        assertEquals(CourseApplyActivity.class, hub.getClass());
        // The hub's type list loads from the server, so the test waits for the 武馆课 row before
        // tapping any row.
        Taps.waitFor(hub, "武馆课");

        // The hub stays underneath each opened form, so goRow can be called from the same hub
        // twice.
        Activity study = SponsorRun.goRow(hub, "研修班");
        assertEquals(CourseApplyDetailsActivity.class, study.getClass());
        // 研修班 reuses the junior form class and shows its type as text, while 武馆课 opens a separate
        // form activity, which is checked next.
        assertTrue(AppRun.texts(study).contains("研修班"));
        Activity wgk = SponsorRun.goRow(hub, "武馆课");
        assertEquals(CourseApplWuganyDetailsActivity.class, wgk.getClass());
    }

    /** The stored application's detail shows what the form sent; a tall screen shows all records. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void applicationWithAssignedLecturerIsStored() {
        Activity form = juniorFormFromHomeGrid();
        fillForm(form);
        // The form derives the end time from the picked start date: the same day at 23:59.
        assertTrue(text(form, R.id.end_time).endsWith(" 23:59"));

        // system_teacher lists lecturers chosen by the system inline in system_recycle, which
        // fills asynchronously.
        Taps.tap(form.findViewById(R.id.system_teacher));
        AppRun.waitUntil(() -> Taps.find(form.findViewById(R.id.system_recycle), "李老师 金牌讲师 北京市") != null);
        Taps.tap(Taps.row(form.findViewById(R.id.system_recycle), "李老师 金牌讲师 北京市"));
        Taps.tap(form, "提交");

        // awaitNext waits for the submit round trip to finish and start the success screen.
        Activity done = Taps.awaitNext(form);
        assertEquals(ApplyCourseSuccessActivity.class, done.getClass());
        List<JsonObject> applies = server.records("sponsor_applies");
        // The newest record is last in the list, after the sample's own applications.
        JsonObject stored = applies.get(applies.size() - 1);
        assertEquals("junior", stored.get("class_type").getAsString());
        assertEquals("1", stored.get("lecturer_user_id").getAsString());
        // A lecturer picked from the system list is stored as way "2" with that lecturer's user
        // id.
        assertEquals("2", stored.get("choose_lecturer_way").getAsString());
        assertEquals("国际会议中心东门朝阳区东三环北路8号-2号厅", stored.get("address").getAsString());
        assertEquals("116.4630", stored.get("longitude").getAsString());
        // The start time is sent exactly as the picker wrote it into the field.
        assertEquals(text(form, R.id.start_time), stored.get("start_time").getAsString());
        assertEquals("200", stored.get("conference_total_num").getAsString());

        Activity records = SponsorRun.go(done, "查看申请记录");
        assertEquals(ApplyRecordActivity.class, records.getClass());
        Taps.waitFor(records, "会务申请");
        // tapIn taps the go_detail button inside the row holding the text, not the text itself.
        Taps.tapIn(records, "会务申请", R.id.go_detail);
        Activity detail = AppRun.next(records);
        // The detail loads asynchronously; its region text is the picker's default that the form
        // sent.
        Taps.waitFor(detail, "北京市北京市东城区");
        assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("李老师", "基础班", "￥6000")));
    }

    @Test
    public void lecturerIsSearchedAndChosenByHand() {
        Activity form = juniorFormFromHomeGrid();
        fillForm(form);

        // selete_teacher starts SelectInstructorActivity for a result; the intent is peeked, not
        // consumed, so it can be paired with the result below.
        Taps.tap(form.findViewById(R.id.selete_teacher));
        Intent asked = shadowOf(form).peekNextStartedActivity();
        Activity search = AppRun.next(form);
        assertEquals(SelectInstructorActivity.class, search.getClass());
        type(search, R.id.edittext_contacts, "周老师");
        Taps.tap(search, "搜索");
        Taps.waitFor(search, "学习方法专家");
        // Choosing a row sets the result and finishes the search screen, which isFinishing
        // confirms.
        Taps.tapIn(search, "学习方法专家", R.id.seleted_bt);
        assertTrue(search.isFinishing());
        // Robolectric does not pass a finished screen's result back on its own, so the search
        // screen's code and intent are fed to the form with the original request intent.
        shadowOf(form).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // The chosen lecturer is shown as name, rank and province in one line.
        assertEquals("周老师 银牌讲师 广东省", text(form, R.id.lecturer_select_tv));
    }

    /** The edited record's detail shows the region and lecturer sent; a tall screen shows all records. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void refusedApplicationIsEditedInPlace() {
        // The records list is reached from the profile menu.
        Activity records = SponsorRun.goRow(SponsorRun.openProfile(SponsorRun.TOKEN, "周二"), "申请记录");
        Taps.waitFor(records, "研修班·广州站");
        ((RecyclerView) records.findViewById(R.id.recycle_view)).scrollToPosition(4);
        Taps.waitFor(records, "基础班·上海站");
        Taps.tapIn(records, "基础班·上海站", R.id.go_detail);
        Activity detail = AppRun.next(records);
        // The refusal reason shows on the detail; the test waits for it before tapping 修改信息.
        Taps.waitFor(detail, "场地信息不完整，请补充门牌号");
        Activity form = SponsorRun.go(detail, "修改信息");
        assertEquals(CourseApplyDetailsActivity.class, form.getClass());
        // The edit form is prefilled from the stored record asynchronously, so the other fields
        // are read only after the address appears.
        AppRun.waitUntil(() -> "国际会议中心".equals(text(form, R.id.editte_address)));
        assertEquals("3号厅", text(form, R.id.ed_detail_conteng));
        assertEquals("林一", text(form, R.id.ed_name_ddl));

        type(form, R.id.edittext_num_person, "250");
        // Confirming the region picker's default replaces the record's stored region with the
        // value checked below.
        pickDefault(form, R.id.region_tx);
        assertEquals("北京市北京市东城区", text(form, R.id.region_tx));
        Taps.tap(form.findViewById(R.id.system_teacher));
        AppRun.waitUntil(() -> Taps.find(form.findViewById(R.id.system_recycle), "张老师 银牌讲师 上海市") != null);
        Taps.tap(Taps.row(form.findViewById(R.id.system_recycle), "张老师 银牌讲师 上海市"));
        Taps.tap(form, "提交");

        Activity done = Taps.awaitNext(form);
        // Editing rewrites the record at index 4 in place, so its id stays "5" and no record is
        // appended.
        JsonObject stored = server.records("sponsor_applies").get(4);
        assertEquals("5", stored.get("id").getAsString());
        assertEquals("250", stored.get("conference_total_num").getAsString());
        assertEquals("12", stored.get("lecturer_user_id").getAsString());
        // No suggestion is picked in this edit, so the stored address is the prefilled address
        // plus "-" and the detail.
        assertEquals("国际会议中心-3号厅", stored.get("address").getAsString());
        Activity again = SponsorRun.go(done, "查看申请记录");
        Taps.waitFor(again, "基础班·上海站");
        Taps.tapIn(again, "基础班·上海站", R.id.go_detail);
        Activity edited = AppRun.next(again);
        Taps.waitFor(edited, "北京市北京市东城区");
        // The edited application goes back to platform review.
        assertTrue(AppRun.texts(edited).containsAll(Arrays.asList("张老师", "待平台审核")));
    }

    @Test
    public void emptyFormAsksForALecturerFirst() {
        Activity form = juniorFormFromHomeGrid();

        // An empty form is checked lecturer first, so the first toast asks for a lecturer and not
        // a start time.
        Taps.tap(form, "提交");

        assertEquals("请选择讲师", ShadowToast.getTextOfLatestToast());
        Taps.tap(form.findViewById(R.id.system_teacher));
        // The system list is refused while no start time has been picked.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        Taps.tap(form.findViewById(R.id.selete_teacher));
        // Hand search is refused with a region toast, and neither lecturer tap starts a screen, as
        // the null check confirms.
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
