/*
 * Drives the member tab's launch form end to end against a StubServer started from AppRun.SAMPLE
 * for each test and stopped after it. launchForm opens MemberAddActivity from the main screen's
 * floating button, and fillAndSubmit sets every field through list dialogs, the lecturer picker
 * and wheel pickers before tapping submit. The first test reads the newest "sponsor_conferences"
 * record the app posted. It then follows that conference through IMyProvider into the sponsor's
 * management list and the 我的主办 calendar. The second test checks the order in which the form
 * reports missing fields, and that nothing reaches the server meanwhile.
 */
package com.valmetec.module_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_home.view.activity.TeacherSelectActivity;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Launching a conference from the member tab's button: type, conference type, headcount, a
 * lecturer from the home module's picker, region, address, times and a cover; the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MemberLaunchTest {

    /**
     * Started fresh in setUp for every test, so records(name) holds only the sample data plus what
     * the current test posted.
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

    /**
     * The class is asserted here so that a wrong screen fails at once, rather than later as a
     * missing view id.
     */
    private Activity launchForm(MainActivity main) {
        Taps.tap(main.findViewById(R.id.floatingActionButton));
        Activity form = AppRun.next(main);
        assertEquals(MemberAddActivity.class, form.getClass());
        return form;
    }

    /** Taps the view and picks the item of the list dialog it opens. */
    private static void chooseItem(Activity form, int id, int item) {
        Taps.tap(form.findViewById(id));
        // The list dialog's ListView is found inside its decor view. performItemClick needs the
        // row's view, so the adapter builds it for that position; the position is also passed as
        // the id.
        ListView items = AppRun.find(Taps.dialog().getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        // Lets the work the click queued run, so that the chosen item is on the form before the
        // caller reads or taps it.
        Taps.idle();
    }

    /**
     * Accepts the picker's preselected value without turning a wheel; the first test relies on the
     * start date being the day the picker opens on.
     */
    private static void confirmPicker(Activity form, int id) {
        Taps.tap(form.findViewById(id));
        Taps.tap(Taps.dialog().findViewById(R.id.base_dialog_confirm));
    }

    @Test
    public void launchedConferenceIsUnderReviewInTheSponsorsEventList() {
        Activity form = launchForm(MemberRun.memberTab());
        fillAndSubmit(form);

        // The form finishing is what shows the submit went through, so the toast and the record
        // are read only after it.
        AppRun.waitUntil(form::isFinishing);
        assertEquals("发起会务成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> events = server.records("sponsor_conferences");
        // The sample may already hold sponsor conferences, so the test's own is the last record,
        // not the only one.
        JsonObject stored = events.get(events.size() - 1);
        assertEquals("传承人冬季研讨会", stored.get("conference_name").getAsString());
        assertEquals("3", stored.get("conference_class_id").getAsString());
        assertEquals("1", stored.get("is_offline").getAsString());
        assertEquals("199.0", stored.get("price").getAsString());
        // The lecturer field holds JSON text, so only the id of the teacher chosen in
        // TeacherSelectActivity is looked for within it.
        assertTrue(stored.get("lecturer").getAsString().contains("\"lecturer_id\":\"2\""));

        // the sponsor's 活动管理, as the sponsor home opens it
        Activity host = MemberRun.host(2);
        ((IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation()).gotoManageActivity(host);
        // The management list opens from the plain host, signed in at group 2 by MemberRun.host.
        Activity list = AppRun.next(host);
        Taps.waitFor(list, "传承人冬季研讨会");
        // The row's state view belongs to module_my, so its id comes from that module's R.
        TextView state = Taps.row(list, "传承人冬季研讨会").findViewById(com.valmetec.module_my.R.id.tv_member_state);
        assertEquals("审核中", state.getText().toString());

        // 我的主办 lists it on its day (the pickers' today, the day it opens on) and marks that day
        ((IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation()).goMyMainServiceActivity(host, "", "周二", 1);
        Activity home = AppRun.next(host);
        Taps.waitFor(home, "传承人冬季研讨会");
        // Takes the first ten characters of start_time, the yyyy-MM-dd part, and drops the dashes
        // to get the yyyyMMdd key the calendar's marks use.
        String day = stored.get("start_time").getAsString().substring(0, 10).replace("-", "");
        // The calendar keeps its marks in the private "schemes" map, read by reflection through
        // AppRun.field; the test waits because the marks appear only after the list has loaded.
        AppRun.waitUntil(() -> AppRun.<Map<String, ?>>field(home.findViewById(com.valmetec.module_my.R.id.calendarView), "schemes").containsKey(day));
    }

    /**
     * Each step waits on the dialog or screen it opened, so the fields are filled one after
     * another in form order and submit comes last.
     */
    private void fillAndSubmit(Activity form) {
        chooseItem(form, R.id.tv_add_type, 1);
        chooseItem(form, R.id.tv_add_member_type, 2);
        ((EditText) form.findViewById(R.id.et_add_name)).setText("传承人冬季研讨会");
        ((EditText) form.findViewById(R.id.et_add_number)).setText("60");
        // The lecturer is chosen on a separate activity; tapping its row hands the choice back to
        // the form.
        Taps.tap(form.findViewById(R.id.iv_add_teacher));
        Activity teachers = AppRun.next(form);
        assertEquals(TeacherSelectActivity.class, teachers.getClass());
        Taps.waitFor(teachers, "李静");
        Taps.tapRow(teachers, "李静");
        // The region is confirmed at its default before the typed street address.
        confirmPicker(form, R.id.tv_add_address);
        ((EditText) form.findViewById(R.id.et_add_address)).setText("东城区会议楼");
        confirmPicker(form, R.id.tv_add_start_date);
        confirmPicker(form, R.id.tv_add_start_time);
        confirmPicker(form, R.id.tv_add_end_date);
        confirmPicker(form, R.id.tv_add_end_time);
        ViewGroup covers = form.findViewById(R.id.zz_image_box);
        // The image box's last child is the tile that adds a cover, so it is tapped rather than a
        // fixed index.
        Taps.tap(covers.getChildAt(covers.getChildCount() - 1));
        Taps.pickPhoto(form);
        // Submitting waits for exactly one upload and for the dialog to close, so the cover is
        // already on the server when the form is sent.
        AppRun.waitUntil(() -> server.records("uploads").size() == 1 && !Taps.dialog().isShowing());

        Taps.tap(form.findViewById(R.id.tv_btn_add_member));
    }

    @Test
    public void launchFormAsksForWhatIsMissing() {
        Activity form = launchForm(MemberRun.memberTab());
        // The count is taken before the taps so the last assertion can show that no refused submit
        // stored anything.
        int events = server.records("sponsor_conferences").size();

        Taps.tap(form.findViewById(R.id.tv_btn_add_member));
        // The headcount is the first field checked, even though it sits below the type on the
        // form.
        assertEquals("请填写人数", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_add_number)).setText("60");
        Taps.tap(form.findViewById(R.id.tv_btn_add_member));
        assertEquals("请选择活动类型", ShadowToast.getTextOfLatestToast());
        // Item 0 of the type list is the one labelled "线上", as the next assertion confirms.
        chooseItem(form, R.id.tv_add_type, 0);
        assertEquals("线上", ((TextView) form.findViewById(R.id.tv_add_type)).getText().toString());
        Taps.tap(form.findViewById(R.id.tv_btn_add_member));
        // With headcount and type set, the missing lecturer stops the submit next.
        assertEquals("请选择老师", ShadowToast.getTextOfLatestToast());
        assertEquals(events, server.records("sponsor_conferences").size());
    }
}
