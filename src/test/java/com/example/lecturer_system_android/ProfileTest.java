/*
 * Drives the lecturer app's profile tab under Robolectric against a StubServer started from the
 * sample data before every test. setUp opens the home screen with the shared test token, taps the
 * profile button and waits for the header and violation rows to show. Each test then reaches a
 * screen by clicking a row by its text and takes the started activity with AppRun.next. It checks
 * screen texts, toasts, dialogs, started intents, bus events or the records the stub server
 * stored. tearDown stops the server only when the field is non-null, because one test stops it
 * early and clears the field.
 */
package com.example.lecturer_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lecturer_system_android.activity.ApplyRecordActivity;
import com.example.lecturer_system_android.activity.MyTeacheringStatusActivity;
import com.example.lecturer_system_android.activity.TeacheringCodeActivity;
import com.example.lecturer_system_android.activity.ViolationAppealActivity;
import com.example.lecturer_system_android.activity.ViolationDetailActivity;
import com.example.lecturer_system_android.activity.ViolationListActivity;
import com.example.lecturer_system_android.activity.ViolationStatusActivity;
import com.talvatia.study.AppRun;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The profile tab: its overview, and the rows for invitation records, teaching status and
 * violations with an appeal.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Cleared to null by the test that stops the backend on purpose, so tearDown does not stop it
     * a second time.
     */
    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        main = HomeTest.open(HomeTest.TOKEN);
        AppRun.waitUntil(() -> true);
        main.findViewById(R.id.my_bt).performClick();
        // Both texts must be shown before any test runs, because clickRow searches the laid-out
        // views for its row text and the profile content is filled in only after loading.
        AppRun.waitUntil(() -> AppRun.texts(main).contains("李老师") && AppRun.texts(main).contains("违规信息"));
    }

    @After
    public void tearDown() {
        HomeTest.answered();
        if (server != null) {
            server.stop();
        }
    }

    /** Clicks the list row that holds the text. */
    private static void clickRow(Activity activity, String text) {
        // The text must sit inside a RecyclerView row: the loop climbs from the matched view to
        // the parent that is the RecyclerView's direct child, so the click goes to the row item
        // itself rather than to the label inside it.
        View view = InvitationTest.withText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void invitationRecordsListTheInvitations() {
        clickRow(main, "授课邀请");
        Activity records = AppRun.next(main);
        assertEquals(ApplyRecordActivity.class, records.getClass());
        AppRun.waitUntil(() -> AppRun.texts(records).contains("研修班·广州站"));
    }

    @Test
    public void choosingRestStoresTheTeachingStatus() {
        clickRow(main, "授课状态");
        Activity status = AppRun.next(main);
        assertEquals(MyTeacheringStatusActivity.class, status.getClass());
        AppRun.waitUntil(() -> true);
        status.findViewById(R.id.linear_rest).performClick();
        AppRun.waitUntil(() -> true);
        status.findViewById(R.id.submit).performClick();
        // Waiting for the status screen to finish makes sure the submit was answered before the
        // row is opened again.
        AppRun.waitUntil(status::isFinishing);

        clickRow(main, "授课状态");
        Activity again = AppRun.next(main);
        // A newly opened screen reads the status back, so the rest choice being checked there
        // shows it was stored and not just kept on the first screen; the wait covers the load that
        // sets the radio button.
        AppRun.waitUntil(() -> ((RadioButton) again.findViewById(R.id.rest_rd)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.teaching_rd)).isChecked());
    }

    @Test
    public void aFailedAppealCanBeAppealedAgain() {
        clickRow(main, "违规信息");
        Activity list = AppRun.next(main);
        assertEquals(ViolationListActivity.class, list.getClass());
        AppRun.waitUntil(() -> AppRun.texts(list).contains("授课内容与课程介绍不符。"));
        ((RecyclerView) list.findViewById(R.id.recycleView)).getChildAt(2).findViewById(R.id.record_tx).performClick();
        Activity status = AppRun.next(list);
        assertEquals(ViolationStatusActivity.class, status.getClass());
        AppRun.waitUntil(() -> AppRun.texts(status).contains("申诉失败"));

        status.findViewById(R.id.blue_bt).performClick();
        Activity appeal = AppRun.next(status);
        assertEquals(ViolationAppealActivity.class, appeal.getClass());
        appeal.findViewById(R.id.appeal_bt).performClick();
        // Read straight after the click with no wait, so the missing-reason check runs at once on
        // the click, before any request.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        AppRun.waitUntil(() -> true);

        appeal.findViewById(R.id.select_tx).performClick();
        // The reason picker's confirm button may not exist on the first check, so both the dialog
        // and the button are waited for; confirming without scrolling keeps its first reason.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_confirm).performClick();
        AppRun.waitUntil(() -> true);
        appeal.findViewById(R.id.appeal_bt).performClick();
        // Waits until the stub server holds exactly one appeal record, so the stored fields are
        // read only after the request arrived.
        AppRun.waitUntil(() -> server.records("sponsor_appeals").size() == 1);

        // The stored appeal points to violation record 6 and carries the flag of the picker's
        // default reason.
        assertEquals("6", server.records("sponsor_appeals").get(0).get("record_id").getAsString());
        assertEquals("force_majeure", server.records("sponsor_appeals").get(0).get("reason_flag").getAsString());
    }

    @Test
    public void submittingTeachingStatusWithNoneChosenShowsTheCodesMessage() {
        // With the status not loaded (the backend is gone), neither choice is checked.
        server.stop();
        // Nulled so tearDown skips its own stop.
        server = null;
        clickRow(main, "授课状态");
        Activity status = AppRun.next(main);
        HomeTest.answered();
        status.findViewById(R.id.submit).performClick();

        // With neither radio button checked, submit shows the prompt toast and the screen stays
        // open.
        assertEquals("请选择授课状态", ShadowToast.getTextOfLatestToast());
        assertTrue(!status.isFinishing());
    }

    @Test
    public void lecturerCodeShowsTheSavedCode() {
        clickRow(main, "讲师码");
        Activity code = AppRun.next(main);
        assertEquals(TeacheringCodeActivity.class, code.getClass());
        // Checked with no wait, so these texts are present as soon as the screen starts.
        assertTrue(AppRun.texts(code).contains("讲师编号：1"));
        assertTrue(AppRun.texts(code).contains("学员扫描二维码即可识别讲师"));
        assertEquals(android.view.View.VISIBLE, code.findViewById(R.id.save_code_bt).getVisibility());
    }

    @Test
    public void violationDetailRefusesASecondAppeal() {
        clickRow(main, "违规信息");
        Activity list = AppRun.next(main);
        AppRun.waitUntil(() -> AppRun.texts(list).contains("未在约定时间内确认授课邀请。"));
        ((RecyclerView) list.findViewById(R.id.recycleView)).getChildAt(1).findViewById(R.id.go_detail).performClick();
        Activity detail = AppRun.next(list);
        assertEquals(ViolationDetailActivity.class, detail.getClass());
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("未在约定时间内确认授课邀请。"));
        assertTrue(AppRun.texts(detail).contains("2030-02-16 14:30"));

        detail.findViewById(R.id.appeal_bt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("已有待处理的申诉信息，无法对同一条违规记录进行再次申诉"));
        // The refusal is only a dialog: no further activity is started from the detail screen, so
        // AppRun.next gives null.
        assertEquals(null, AppRun.next(detail));
    }

    @Test
    public void customerServiceRowDialsTheServiceNumber() {
        clickRow(main, "客服直呼");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("客服电话：4000000000"));
        // The confirm button starts the dial intent from the main activity, whose started-activity
        // queue is read next.
        dialog.findViewById(R.id.confirm).performClick();

        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    @Test
    public void loggingOutPostsTheSignedOutState() {
        Events events = new Events();
        EventBusUtil.register(events);
        // The finally block unregisters the subscriber even when the wait fails, so it does not
        // stay on the shared bus for later tests.
        try {
            main.findViewById(R.id.goUserOut).performClick();
            AppRun.waitUntil(() -> !events.got.isEmpty());
        } finally {
            EventBusUtil.unregister(events);
        }

        assertEquals("http_state", events.got.get(0).getCode());
        // The first event posted after logout carries the state code with data 401.
        assertEquals(401, events.got.get(0).getData());
    }

    /** Catches the events the profile tab sends. */
    public static class Events {
        /**
         * Filled in delivery order by on, so index 0 is the first event received.
         */
        final List<MessageEvent> got = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            got.add(event);
        }
    }
}
