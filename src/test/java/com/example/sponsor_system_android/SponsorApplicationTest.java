/*
 * Runs the sponsor app's application screens against a StubServer started from own-sponsor.json
 * before each test, along with the lecturer app wherever a step crosses sides; one test restarts
 * the server with own-lecturer.json. Helpers open the records list from the profile tab, open a
 * row's detail, revoke a pending application and pick a reason. Each helper waits for a known text
 * so the screen has loaded before the next step. Tests check screen texts and toasts, reopen
 * screens so data is reloaded, and read the records the stub server stored. tearDown closes
 * DialogUtil's confirm dialog before stopping the server.
 */
package com.example.sponsor_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lecturer_system_android.HomeTest;
import com.example.sponsor_system_android.activity.ApplyRecordActivity;
import com.example.sponsor_system_android.activity.ApplyRecordDetailActivity;
import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.activity.RecordDetailChActivity;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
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

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Course applications after they are sent: the records list, a record's detail with its steps,
 * putting a passed session on sale (then listed in the course table), an application that its
 * lecturer accepts becoming a session on both sides, revoking an application with
 * a reason, revoking a wgk application (then no longer on its lecturer's home), and cancelling a
 * confirmed session (then not offered again), each read back as the record changed; no revoke or
 * cancel without a reason; a lecturer's accept of an invitation revoked meanwhile is refused, and
 * the time to answer counts down to the deadline stored with the application.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorApplicationTest {

    /**
     * Replaced by the test that needs the other data file, so tearDown stops whichever server is
     * running.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-sponsor.json");
    }

    @After
    public void tearDown() {
        // Closes any confirm dialog DialogUtil.getInstance() still holds, so it does not carry
        // into the next test.
        DialogUtil.getInstance().cancelSureDialog();
        server.stop();
    }

    private Activity records() {
        // Goes from the profile tab to the records row and waits for a known title, so the list is
        // loaded before a caller looks for a row.
        Activity records = SponsorRun.goRow(SponsorRun.openProfile(SponsorRun.TOKEN, "周二"), "申请记录");
        assertEquals(ApplyRecordActivity.class, records.getClass());
        Taps.waitFor(records, "研修班·广州站");
        return records;
    }

    private Activity detail(Activity list, String title, String shows) {
        // Taps the detail link inside the row holding the title; waiting for the caller's text
        // shows the detail data arrived, not just the screen.
        Taps.tapIn(list, title, R.id.go_detail);
        Activity detail = AppRun.next(list);
        assertEquals(ApplyRecordDetailActivity.class, detail.getClass());
        Taps.waitFor(detail, shows);
        return detail;
    }

    private JsonObject application(int id) {
        // Linear search of the stored applications by id; get() throws when the id is missing,
        // which fails the test.
        return server.records("sponsor_applies").stream().filter(a -> a.get("id").getAsInt() == id).findFirst().get();
    }

    /** Picks the first reason in the reason picker of the revoke/cancel screen. */
    private void pickReason(Activity screen) {
        Taps.tap(screen.findViewById(R.id.select_tv));
        // Waits for the picker dialog's confirm text, then confirms with the first reason still
        // selected.
        AppRun.waitUntil(() -> Taps.dialogText().contains("确定"));
        Taps.tap(Taps.dialog().findViewById(R.id.tv_date_confirm));
    }

    @Test
    public void passedRecordShowsStepsAndGoesOnSale() {
        Activity records = records();
        assertTrue(AppRun.texts(records).contains("待讲师确认"));
        Activity detail = detail(records, "研修班·广州站", "HW20300002");
        assertTrue(AppRun.texts(detail).contains("待上架"));
        assertTrue(AppRun.texts(detail).contains("主办方上架确认"));
        assertTrue(AppRun.texts(detail).contains("￥6000"));

        Taps.tap(detail, "上架会务");

        // The toast shows the request returned; the button then changes to the view link and the
        // on-sale button is gone.
        AppRun.waitUntil(() -> "会务已上架".equals(ShadowToast.getTextOfLatestToast()));
        Taps.waitFor(detail, "查看会务");
        assertTrue(AppRun.texts(detail).contains("已上架"));
        assertNull(Taps.find(detail.getWindow().getDecorView(), "上架会务"));
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        AppRun.stepToMonth(main, R.id.mouth_tx, R.id.mouth_left, R.id.mouth_right, R.id.recycle_view, "2030-5");
        List<String> texts = AppRun.texts(main);
        int table = texts.indexOf("已开课");
        // Texts come in screen order, so with the first table header at index k the slice k to k+8
        // holds the two headers, each followed by its three counts for the month.
        assertEquals(Arrays.asList("已开课", "1", "1", "0", "待开课", "0", "0", "0"), texts.subList(table, table + 8));
    }

    /** 周二's course list (its passed tab), loaded. */
    private Activity courses() {
        MainActivity main = SponsorRun.openProfile(SponsorRun.TOKEN, "周二");
        Taps.tap(main.findViewById(R.id.linear_lc1));
        Activity courses = AppRun.next(main);
        Taps.waitFor(courses, "编号：3");
        return courses;
    }

    /**
     * 林一 accepts 基础班·北京站, a course application waiting for him: it is a session card on his home
     * and a lesson in his May 2030 table, and in 周二's course list (its 0 of 300 places taken) waiting
     * to go on sale, 已上架 once 周二 puts it on sale. Tall screens show all rows.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void acceptedApplicationIsASessionOnBothSidesThatGoesOnSale() {
        Activity lecturer = HomeTest.open(HomeTest.TOKEN);
        Taps.waitFor(lecturer, "基础班·北京站");
        Activity home = SponsorRun.accept(lecturer, "基础班·北京站", "HW20300001", "讲师已同意");
        // The card is waited for on the home screen returned after the accept.
        AppRun.waitUntil(() -> Taps.find(home.findViewById(R.id.confirmed_recycle), "基础班·北京站") != null);
        AppRun.stepToMonth(home, R.id.mouth_tx, R.id.mouth_left, R.id.mouth_right, R.id.recycle_view, "2030-5");
        List<String> lessons = AppRun.texts(home);
        int waiting = lessons.indexOf("待授课");
        // The four texts from the waiting-lessons header are that header and its three counts for
        // the month.
        assertEquals(Arrays.asList("待授课", "2", "1", "0"), lessons.subList(waiting, waiting + 4));
        HomeTest.answered();

        // courses() opens a new course list each time, so the row read after putting the session
        // on sale reflects the change.
        assertTrue(AppRun.texts(Taps.row(courses(), "报名：0/300")).contains("待上架"));
        Taps.tap(detail(records(), "基础班·北京站", "上架会务"), "上架会务");
        AppRun.waitUntil(() -> "会务已上架".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppRun.texts(Taps.row(courses(), "报名：0/300")).contains("已上架"));
    }

    /** 周二 revokes the pending application of the detail with a reason (and the explanation, if any). */
    private void revoke(Activity detail, String number, String explain) {
        Activity revoke = SponsorRun.go(detail, "撤销申请");
        assertEquals(RecordDetailChActivity.class, revoke.getClass());
        // Waiting for the application number shows the revoke screen loaded that application.
        Taps.waitFor(revoke, number);
        assertTrue(AppRun.texts(revoke).contains("撤销会务"));
        pickReason(revoke);
        ((EditText) revoke.findViewById(R.id.edittext_contacts)).setText(explain);
        Taps.tap(revoke, "撤销");
        assertTrue(Taps.dialogText().contains("是否确认撤销会务申请？"));
        // The confirm dialog's question is checked before confirming, and the success text is
        // waited for so callers read stored data only after the request.
        Taps.tapInDialog("确认");
        Taps.waitFor(revoke, "已撤销会务申请");
    }

    /** An application of own-sponsor.json waiting for the lecturer; a tall screen shows all records. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void pendingApplicationIsRevokedWithAReason() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        Activity detail = detail(main, "基础班·宁波站", "HW20310013");
        assertTrue(AppRun.texts(detail).contains("讲师确认"));

        revoke(detail, "HW20310013", "讲师档期冲突");

        // The explanation typed on the revoke screen is stored with the application.
        assertEquals("讲师档期冲突", application(13).get("explain").getAsString());
        Activity revoked = detail(records(), "基础班·宁波站", "再次申请");
        // The step label ends with a space, matching the text the step row shows.
        View step = Taps.row(revoked, "讲师确认 ");
        assertEquals("已撤销", ((TextView) step.findViewById(R.id.right_tv)).getText().toString());
        // The subtitle names the reason chosen by pickReason.
        assertEquals("时间有变", ((TextView) step.findViewById(R.id.subtitle)).getText().toString());
        // A newly opened sponsor home no longer lists the revoked application.
        assertNull(Taps.find(SponsorRun.open(SponsorRun.TOKEN).getWindow().getDecorView(), "基础班·宁波站"));
    }

    /**
     * 林一 opens 基础班·北京站 while it waits for him; 周二 then revokes it. 林一's accept from the still
     * open detail is refused with a message, and the revoked application gives no session on
     * either side. Tall screens show all rows.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void acceptOfARevokedInvitationIsRefused() {
        Activity lecturer = HomeTest.open(HomeTest.TOKEN);
        Taps.waitFor(lecturer, "基础班·北京站");
        Taps.tapIn(lecturer, "基础班·北京站", R.id.go_detail);
        Activity invitation = AppRun.next(lecturer);
        // The lecturer's invitation detail is loaded and left open while the sponsor revokes.
        Taps.waitFor(invitation, "HW20300001");
        HomeTest.answered();
        revoke(detail(SponsorRun.open(SponsorRun.TOKEN), "基础班·北京站", "HW20300001"), "HW20300001", "");

        // back on 林一's phone
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, HomeTest.TOKEN);
        // Sent after the device-id preference holds the lecturer token again, since sponsor
        // screens were used in between.
        Taps.tap(invitation, "同意邀请");
        Taps.tapInDialog("确认");

        // The accept is refused with this toast because the invitation is no longer waiting.
        AppRun.waitUntil(() -> "该邀请已不在待确认状态".equals(ShadowToast.getTextOfLatestToast()));
        HomeTest.answered();
        Activity home = HomeTest.open(HomeTest.TOKEN);
        Taps.waitFor(home, "您有1条授课邀请待确认，点击查看");
        // A newly opened lecturer home counts one pending invitation and no longer shows the
        // revoked one.
        assertNull(Taps.find(home.getWindow().getDecorView(), "基础班·北京站"));
        HomeTest.answered();
        TextView state = Taps.row(records(), "基础班·北京站").findViewById(R.id.text_status);
        assertEquals("已撤销", state.getText().toString());
        // No course with the empty enrolment count exists, so the revoked application never became
        // a course.
        assertNull(Taps.find(courses().getWindow().getDecorView(), "报名：0/300"));
    }

    /**
     * 吴讲师's wgk invitation from 周二 (own-lecturer.json) was sent with its answer deadline,
     * 2031-05-04 10:00: on both homes it counts down the time left until then.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void timeToAnswerRunsDownToTheStoredDeadline() throws Exception {
        // This test needs the other data file, so the server is restarted and the field replaced
        // for tearDown.
        server.stop();
        server = AppRun.startServer("own-lecturer.json");
        // Seconds from the local clock to the stored deadline, computed once before both rows are
        // read.
        long left = Duration.between(LocalDateTime.now(), LocalDateTime.of(2031, 5, 4, 10, 0)).getSeconds();
        // The sponsor row is taken before the lecturer home is opened with another token.
        View sponsorRow = Taps.row(SponsorRun.open(SponsorRun.TOKEN), "武馆课·温州站");
        Activity lecturer = HomeTest.open("stub-token-3");
        Taps.waitFor(lecturer, "武馆课·温州站");
        for (View row : new View[] {sponsorRow, Taps.row(lecturer, "武馆课·温州站")}) {
            TextView countdown = row.findViewById(R.id.count_down_tv);
            // Waits for hours, minutes and seconds separated by full-width colons, since the
            // countdown text is set after the row is bound.
            AppRun.waitUntil(() -> countdown.getText().toString().matches("\\d+：\\d\\d：\\d\\d"));
            String[] shown = countdown.getText().toString().split("：");
            // For example 12：30：05 gives 12×3600 + 30×60 + 5 = 45005 seconds.
            long seconds = Long.parseLong(shown[0]) * 3600 + Long.parseLong(shown[1]) * 60 + Long.parseLong(shown[2]);
            // Two minutes of slack covers the time between computing left and reading each row;
            // the message shows the text and the expected seconds.
            assertTrue(countdown.getText() + " for " + left + " s", Math.abs(seconds - left) < 120);
        }
        HomeTest.answered();
    }

    @Test
    public void wgkApplicationIsRevokedAtOnce() {
        Activity detail = detail(records(), "武馆课·广州站", "等待讲师同意参加会务");

        // For this kind the revoke is sent straight from the detail screen, with no reason screen.
        Taps.tap(detail, "撤销申请");

        AppRun.waitUntil(() -> "已撤销申请".equals(ShadowToast.getTextOfLatestToast()));
        // The stub server stores the revoke under the application number.
        assertEquals("HW20300003", server.records("sponsor_wgk_revokes").get(0).get("id").getAsString());
        Taps.waitFor(detail, "已主动撤销此会务申请");
        assertTrue(AppRun.texts(detail).contains("重新申请"));
        Activity lecturer = HomeTest.open(HomeTest.TOKEN);
        // Waiting for the pending-invitation banner shows the lecturer home has loaded, so the
        // missing row means something.
        Taps.waitFor(lecturer, "您有1条授课邀请待确认，点击查看");
        assertNull(Taps.find(lecturer.getWindow().getDecorView(), "武馆课·广州站"));
        HomeTest.answered();
    }

    @Test
    public void confirmedSessionIsCancelledWithAReason() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        // Taps the cancel link on the confirmed-session card with that title.
        Taps.tapIn(main, "年度会员大会", R.id.apply_cancel_tv);
        Activity cancel = AppRun.next(main);
        assertEquals(RecordDetailChActivity.class, cancel.getClass());
        Taps.waitFor(cancel, "HW20300004");

        pickReason(cancel);
        Taps.tap(cancel, "确认取消");
        assertTrue(Taps.dialogText().contains("是否确认取消此次会务？"));
        Taps.tapInDialog("确认");

        AppRun.waitUntil(() -> cancel.findViewById(R.id.cancel_success).getVisibility() == View.VISIBLE);
        // The cancel stores user_type 2 on application 4.
        assertEquals("2", application(4).get("user_type").getAsString());
        Activity records = records();
        TextView state = Taps.row(records, "年度会员大会").findViewById(R.id.text_status);
        // A newly opened records list shows the cancel waiting for review.
        assertEquals("取消审核中", state.getText().toString());
        Activity cancelled = detail(records, "年度会员大会", "主办方申请");
        assertTrue(AppRun.texts(cancelled).contains("平台审核 "));
        // Once cancelled, the detail no longer offers cancelling.
        assertNull(Taps.find(cancelled.getWindow().getDecorView(), "取消会务"));
        View card = Taps.row(SponsorRun.open(SponsorRun.TOKEN), "年度会员大会");
        // A newly opened sponsor home disables the card's cancel button.
        assertFalse(card.findViewById(R.id.apply_cancel_tv).isEnabled());
    }

    @Test
    public void cancelWithoutReasonShowsTheCodesMessage() {
        MainActivity main = SponsorRun.open(SponsorRun.TOKEN);
        Taps.tapIn(main, "年度会员大会", R.id.apply_cancel_tv);
        Activity cancel = AppRun.next(main);
        Taps.waitFor(cancel, "HW20300004");

        Taps.tap(cancel, "确认取消");
        Taps.tapInDialog("确认");

        // Read right after confirming with no wait: the missing reason is caught on the click, and
        // the stored status stays 5.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals(5, application(4).get("status").getAsInt());
    }
}
