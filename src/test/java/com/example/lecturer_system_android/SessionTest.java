/*
 * Checks the lecturer home tab's confirmed-session cards against a StubServer loaded from
 * own-lecturer.json and stopped after each test. setUp waits until a card's cancel button exists,
 * so every test starts with the cards bound. The cancel tests go through the cancel screen and
 * read the stored invitation back with invitation(id). The enrolment test follows the list to a
 * detail screen and checks the stored order state.
 */
package com.example.lecturer_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lecturer_system_android.activity.MyEnrollmentDetailActivity;
import com.example.lecturer_system_android.activity.MyEnrollmentListActivity;
import com.example.lecturer_system_android.activity.RecordDetailChActivity;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * The lecturer's confirmed sessions on the home tab (the passed courses): cancelling one (then not
 * offered again), and its enrolments.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-lecturer.json");
        main = HomeTest.open(HomeTest.TOKEN);
        AppRun.waitUntil(() -> main.findViewById(R.id.apply_cancel_tv) != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject invitation(int id) {
        // Linear search of the stored invitations by id; get() throws NoSuchElementException when
        // no record has the id, which fails the test.
        return server.records("sponsor_applies").stream().filter(i -> i.get("id").getAsInt() == id).findFirst().get();
    }

    /** The passed courses of own-lecturer.json hold one more, ended, in 杭州; a tall screen shows it. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void confirmedSessionsAreThePassedCourses() {
        RecyclerView cards = main.findViewById(R.id.confirmed_recycle);
        // Three cards are expected once the adapter is filled; the tall screen from the Config
        // qualifier lets all three be laid out so Taps.row can find the ended one.
        AppRun.waitUntil(() -> cards.getAdapter().getItemCount() == 3);
        View own = Taps.row(main, "春季讲师沙龙");

        assertTrue(AppRun.texts(own).containsAll(Arrays.asList("2031-04-12", "已结束", "主办方：钱主办", "浙江省 · 杭州市")));
        // An ended session's cancel button is disabled.
        assertFalse(own.findViewById(R.id.apply_cancel_tv).isEnabled());
    }

    @Test
    public void cancellingASessionWithoutAReasonShowsTheCodesMessage() {
        // findViewById returns the first card's cancel button.
        main.findViewById(R.id.apply_cancel_tv).performClick();
        Activity cancel = AppRun.next(main);
        assertEquals(RecordDetailChActivity.class, cancel.getClass());

        cancel.findViewById(R.id.black_bt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm).performClick();

        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // Without a reason the toast is shown and the stored status stays 5, so the record was not
        // changed.
        assertEquals(5, invitation(4).get("status").getAsInt());
    }

    @Test
    public void cancellingASessionWithAReasonStoresIt() {
        main.findViewById(R.id.apply_cancel_tv).performClick();
        Activity cancel = AppRun.next(main);
        cancel.findViewById(R.id.select_tv).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_confirm) != null);
        // Confirms the picker's first reason, which is checked below as its stored flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_confirm).performClick();
        AppRun.waitUntil(() -> true);

        cancel.findViewById(R.id.black_bt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm).performClick();
        // The success view appears only after the request returns, so the stored fields are read
        // after this wait.
        AppRun.waitUntil(() -> cancel.findViewById(R.id.cancel_success).getVisibility() == View.VISIBLE);

        assertEquals("time_change", invitation(4).get("reason_flag").getAsString());
        assertEquals("取消审核中", invitation(4).get("status_text").getAsString());
        // A newly opened home screen reloads the cards from the server, whose changed status now
        // disables the cancel button.
        Activity home = HomeTest.open(HomeTest.TOKEN);
        Taps.waitFor(home, "年度会员大会");
        assertFalse(Taps.row(home, "年度会员大会").findViewById(R.id.apply_cancel_tv).isEnabled());
    }

    /** A tall screen shows the enrolment whole. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void enrolmentsListAndCancelOne() {
        main.findViewById(R.id.enrollment_tv).performClick();
        Activity list = AppRun.next(main);
        assertEquals(MyEnrollmentListActivity.class, list.getClass());
        AppRun.waitUntil(() -> AppRun.texts(list).contains("赵小明"));

        ((RecyclerView) list.findViewById(R.id.recycle_view)).getChildAt(1).performClick();
        // Clicking the second row of the enrolment list opens its detail screen.
        Activity detail = AppRun.next(list);
        assertEquals(MyEnrollmentDetailActivity.class, detail.getClass());
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("未核销"));
        detail.findViewById(R.id.submit_bt).performClick();

        AppRun.waitUntil(() -> AppRun.texts(detail).contains("已取消"));
        // Cancelling sets the second stored enrolment's order_state to 11.
        assertEquals(11, server.records("sponsor_enrollments").get(1).get("order_state").getAsInt());
    }
}
