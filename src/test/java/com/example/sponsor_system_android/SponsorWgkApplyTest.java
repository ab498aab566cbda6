/*
 * Checks applying for a wgk class from the sponsor home grid against the SAMPLE stub server.
 * filledForm stores the signed-in user id in shared preferences before opening the home. It fills
 * both times and the region by confirming each picker's default, then types address and headcount.
 * chooseSpeaker opens the speaker screen and picks a speaker by name, which closes that screen.
 * Tests then submit and read the last sponsor_applies record, open the records screen, or switch
 * to the lecturer home through HomeTest to accept. The stored user id decides whether a licence
 * for the region is on file: user 2 has one, user 1 must upload.
 */
package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lecturer_system_android.HomeTest;
import com.example.sponsor_system_android.activity.ApplyCourseSuccessActivity;
import com.example.sponsor_system_android.activity.CourseApplWuganyDetailsActivity;
import com.example.sponsor_system_android.activity.FacialTeacherActivity;
import com.example.sponsor_system_android.activity.MainActivity;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Applying for a wgk class from the home grid: times, region, address, headcount, a speaker
 * chosen on the speaker screen, and the region's licence (on file, or uploaded and certified);
 * without a licence on file the stand-in's message shows; revoking one new application leaves another;
 * an application reaches its lecturer, whose answer shows in the sponsor's records.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorWgkApplyTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The wgk form of the signed-in user, filled up to the speaker (region: the picker's first). */
    private Activity filledForm(int userId) {
        // The id must be stored before MainActivity opens, since it decides whose licence the form
        // finds.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, userId);
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        Taps.tap(Taps.row(main.findViewById(R.id.apply_course_recycle), "武馆课"));
        Activity form = AppRun.next(main);
        assertEquals(CourseApplWuganyDetailsActivity.class, form.getClass());
        // Each picker confirmed untouched takes its first entry; for the region that is the first
        // district, sent as area code 110101.
        for (int id : new int[]{R.id.start_time, R.id.end_time, R.id.region_tx}) {
            Taps.tap(form.findViewById(id));
            Taps.tap(Taps.dialog().findViewById(R.id.base_dialog_confirm));
        }
        assertEquals("北京市北京市东城区", ((TextView) form.findViewById(R.id.region_tx)).getText().toString());
        ((EditText) form.findViewById(R.id.editte_address)).setText("东城区武馆大院");
        ((EditText) form.findViewById(R.id.edittext_num_person)).setText("40");
        return form;
    }

    private static void chooseSpeaker(Activity form, String name) {
        // lecturer_select_tv opens FacialTeacherActivity.
        Taps.tap(form.findViewById(R.id.lecturer_select_tv));
        Activity speakers = AppRun.next(form);
        assertEquals(FacialTeacherActivity.class, speakers.getClass());
        Taps.waitFor(speakers, "吴教练");
        // Tapping a speaker's check_tx hands the choice back and finishes the speaker screen at
        // once.
        Taps.tapIn(speakers, name, R.id.check_tx);
        assertTrue(speakers.isFinishing());
        // Letting the looper run delivers the finished screen's result to the form before the test
        // reads it.
        Taps.idle();
    }

    private JsonObject lastApply() {
        // The newest record is last; get throws when the table is empty, failing the test.
        List<JsonObject> applies = server.records("sponsor_applies");
        return applies.get(applies.size() - 1);
    }

    @Test
    public void applicationWithLicenceOnFileIsStored() {
        Activity form = filledForm(2);
        chooseSpeaker(form, "陈师傅");
        assertEquals("陈师傅", ((TextView) form.findViewById(R.id.lecturer_select_tv)).getText().toString());

        Taps.tap(form, "提交");

        Activity done = Taps.awaitNext(form);
        assertEquals(ApplyCourseSuccessActivity.class, done.getClass());
        JsonObject stored = lastApply();
        // Stored with class type wgk, the chosen speaker's user id, the region's area code and
        // user 2's licence image already on file.
        assertEquals("wgk", stored.get("class_type").getAsString());
        assertEquals("21", stored.get("lecturer_user_id").getAsString());
        assertEquals("110101", stored.get("area").getAsString());
        assertTrue(stored.get("license_image").getAsString().endsWith("files/license-1.png"));
    }

    /** Two applications sent from the form; revoking the first leaves the second waiting. A tall screen shows all records. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void revokingOneNewApplicationLeavesTheOtherWaiting() {
        // Each pass builds a fresh form, so two separate applications are stored.
        for (String speaker : new String[]{"陈师傅", "吴教练"}) {
            Activity form = filledForm(2);
            chooseSpeaker(form, speaker);
            Taps.tap(form, "提交");
            Taps.awaitNext(form);
        }
        Activity records = SponsorRun.goRow(SponsorRun.openProfile(SponsorRun.TOKEN, "周二"), "申请记录");
        Taps.waitFor(records, "武馆课申请");
        // The first row with that text is the one revoked; the order of states below shows it
        // still first.
        Taps.tapIn(records, "武馆课申请", R.id.go_detail);
        Activity detail = AppRun.next(records);
        Taps.waitFor(detail, "等待讲师同意参加会务");
        Taps.tap(detail, "撤销申请");
        Taps.waitFor(detail, "已主动撤销此会务申请");

        Activity again = SponsorRun.goRow(SponsorRun.openProfile(SponsorRun.TOKEN, "周二"), "申请记录");
        Taps.waitFor(again, "武馆课申请");
        RecyclerView rows = again.findViewById(R.id.recycle_view);
        List<String> states = new ArrayList<>();
        // Only laid-out rows are children; the tall screen lays out both applications so the loop
        // sees them.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains("武馆课申请")) {
                states.add(((TextView) rows.getChildAt(i).findViewById(R.id.text_status)).getText().toString());
            }
        }
        // One revoked, the other still waiting for its lecturer.
        assertEquals(Arrays.asList("已撤销", "等待讲师同意"), states);
    }

    /**
     * An application to 李老师, the lecturer that 林一 signs in as, waits on 周二's home with its
     * countdown and reaches 林一's home and invitations; his accept shows in 周二's records (with a new
     * notice), and on his home as a session at the address sent, calling 周二. Tall screens show all rows.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void applicationReachesItsLecturerWhoseAcceptTheSponsorSees() {
        Activity form = filledForm(2);
        chooseSpeaker(form, "李老师");
        Taps.tap(form, "提交");
        Taps.awaitNext(form);
        TextView countdown = Taps.row(SponsorRun.open(SponsorRun.TOKEN), "武馆课申请").findViewById(R.id.count_down_tv);
        // The wait for the lecturer counts down from about 48 hours, so the hour reads 48 or 47
        // depending on when it ticks; the colons are fullwidth.
        assertTrue(countdown.getText().toString().matches("4[78]：\\d\\d：\\d\\d"));

        // The lecturer app reads the same server, so the new application is already among its
        // invitations.
        Activity lecturer = HomeTest.open(HomeTest.TOKEN);
        Taps.waitFor(lecturer, "武馆课申请");
        Activity invitations = SponsorRun.go(lecturer, "您有3条授课邀请待确认，点击查看");
        Taps.waitFor(invitations, "武馆课申请");
        Activity home = SponsorRun.accept(invitations, "武馆课申请", "主办方邀请您参加此次会务，请确认", "会务已上架");
        // The accepted session appears on the lecturer's confirmed list under the region text
        // joined with the typed address.
        AppRun.waitUntil(() -> Taps.find(home.findViewById(R.id.confirmed_recycle), "北京市北京市东城区武馆大院") != null);
        // Its phone link offers a call to the sponsor.
        Taps.tapIn(home, "北京市北京市东城区武馆大院", R.id.play_phone_tv);
        assertTrue(Taps.dialogText().contains("主办方电话：13800000002"));
        HomeTest.answered();

        Activity records = SponsorRun.goRow(SponsorRun.openProfile(SponsorRun.TOKEN, "周二"), "申请记录");
        Taps.waitFor(records, "武馆课申请");
        // Back on the sponsor side the row reads accepted, and red_tx, the new-notice mark, is
        // visible.
        TextView state = Taps.row(records, "武馆课申请").findViewById(R.id.text_status);
        assertEquals("讲师已同意", state.getText().toString());
        assertEquals(View.VISIBLE, Taps.row(records, "武馆课申请").findViewById(R.id.red_tx).getVisibility());
        Taps.tapIn(records, "武馆课申请", R.id.go_detail);
        Taps.waitFor(AppRun.next(records), "讲师已同意会务申请");
    }

    @Test
    public void withoutLicenceTheMessageShowsThenAnUploadedOneIsCertified() {
        Activity form = filledForm(1);
        chooseSpeaker(form, "吴教练");
        // The count before submitting lets the refusal be checked as no new record.
        int applies = server.records("sponsor_applies").size();

        Taps.tap(form, "提交");
        AppRun.waitUntil(() -> "该地区还没有执照，请上传".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(applies, server.records("sponsor_applies").size());

        // Tapping the licence image and picking a photo starts its upload.
        Taps.tap(form.findViewById(R.id.license_img));
        Taps.pickPhoto(form);
        // Waits both for the upload record and for the progress dialog to close before
        // resubmitting.
        AppRun.waitUntil(() -> server.records("uploads").size() == 1 && !Taps.dialog().isShowing());
        Taps.tap(form, "提交");

        Taps.awaitNext(form);
        // The uploaded licence is certified under user 1 and the application goes through with the
        // chosen speaker's id 22.
        List<JsonObject> licences = server.records("sponsor_licenses");
        assertEquals("1", licences.get(licences.size() - 1).get("user_id").getAsString());
        assertEquals("22", lastApply().get("lecturer_user_id").getAsString());
    }

    @Test
    public void speakerNeedsTheTimesFirst() {
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 2);
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        Taps.tap(Taps.row(main.findViewById(R.id.apply_course_recycle), "武馆课"));
        Activity form = AppRun.next(main);

        // Without times, the speaker screen does not open and a toast asks for them first.
        Taps.tap(form.findViewById(R.id.lecturer_select_tv));
        assertEquals("请先选择开始和结束时间", ShadowToast.getTextOfLatestToast());
        Taps.tap(form, "提交");
        // Submit checks the start time before anything else and starts nothing.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
