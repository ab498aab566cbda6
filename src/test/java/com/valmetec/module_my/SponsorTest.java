/*
 * Robolectric tests for the sponsor screens, each starting the sample stub server and logging in,
 * then opening screens through IMyProvider from a bare host activity. The application tests fill
 * the form, pick a photo that goes to the stub's uploads, submit, and check what the server
 * recorded or the toast shown. The sponsor-home tests pick May 2030 on the home's wheel dialog
 * through may2030 and read the day's list and the calendar's marks through private fields read by
 * AppRun.field. Several tests switch the user or replace the server before the screen opens.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.ApplyListActivity;
import com.valmetec.module_my.view.activity.MemberManageActivity;
import com.valmetec.module_my.view.activity.MyApplyMainActivity;
import com.valmetec.module_my.view.activity.MyMainServiceActivity;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.dialog.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer;

/**
 * The sponsor's screens in the personal centre: applying as sponsor, the sponsor home with its
 * day list and the event list, each leading to an event's sign-ups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SponsorTest {

    /**
     * Reassigned when a test moves to other stub data; tearDown stops the current value.
     */
    private StubServer server;
    private Activity host;
    private IMyProvider my;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity application() {
        // the personal certification screen stores this once it is passed
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_IS_CERTIFICATION, "个人");
        my.goMyApplyZhuActivity(host);
        Activity apply = AppRun.next(host);
        assertEquals(MyApplyMainActivity.class, apply.getClass());
        return apply;
    }

    @Test
    public void applicationWithoutContactAsksForIt() {
        Activity apply = application();

        apply.findViewById(R.id.apply_zhu_submit).performClick();

        // The empty contact is rejected on the device: the toast names it and the stub server
        // stores no application.
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("sponsor_applications").isEmpty());
    }

    @Test
    public void aCertifiedUserMayApply() throws Exception {
        // Own-user data is used and the certification flag is never set here, so what lets the
        // application through later must come from the saved certification and the reloaded
        // profile.
        server = MyScreens.asOwnUser(server);
        my.goMyApplyCompanyActivity(host);
        Activity certify = AppRun.next(host);
        ((EditText) certify.findViewById(R.id.et_company_name)).setText("孙氏养生馆");
        ((EditText) certify.findViewById(R.id.et_company_code)).setText("91330106MA00000008");
        ((EditText) certify.findViewById(R.id.et_boss_name)).setText("孙小八");
        Taps.tap(certify.findViewById(R.id.btn_upload_up));
        Taps.pickPhoto(certify);
        // Saving waits until the stub has stored exactly one upload, and Taps.idle lets the
        // upload's answer reach the screen before btn_save is clicked.
        AppRun.waitUntil(() -> server.records("uploads").size() == 1);
        Taps.idle();

        certify.findViewById(R.id.btn_save).performClick();

        AppRun.waitUntil(certify::isFinishing);
        // the my tab loads the profile again; the application no longer asks for a certification
        MyScreens.myTab("孙小八");
        my.goMyApplyZhuActivity(host);
        Activity apply = AppRun.next(host);
        apply.findViewById(R.id.apply_zhu_submit).performClick();
        // The same contact toast as in applicationWithoutContactAsksForIt, where the certification
        // flag is set, shows the form checks its fields rather than asking for certification.
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** The application filled in with its contact and an uploaded avatar, ready to be sent. */
    private Activity filledApplication(String contact) {
        // Robolectric's MimeTypeMap starts with no mappings, so png is registered for the picked
        // photo's type to be looked up.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        Activity apply = application();
        ((EditText) apply.findViewById(R.id.et_zhu_man)).setText(contact);
        ((EditText) apply.findViewById(R.id.et_zhu_phone)).setText("13700000008");
        ((EditText) apply.findViewById(R.id.et_zhu_desc)).setText("养生工作室");
        apply.findViewById(R.id.glideImageView).performClick();
        Taps.pickPhoto(apply);
        // Idling after the single upload is recorded lets the screen take in its answer, so the
        // submit that follows carries the avatar.
        AppRun.waitUntil(() -> server.records("uploads").size() == 1);
        Taps.idle();
        return apply;
    }

    @Test
    public void applicationWithAvatarIsStored() throws Exception {
        server = MyScreens.asOwnUser(server);
        Activity apply = filledApplication("孙小八");

        apply.findViewById(R.id.apply_zhu_submit).performClick();

        AppRun.waitUntil(() -> server.records("sponsor_applications").size() == 1);
        JsonObject stored = server.records("sponsor_applications").get(0);
        assertEquals("孙小八", stored.get("contact_person_name").getAsString());
        // The stored avatar must equal the url the stub recorded for the one upload.
        assertEquals(server.records("uploads").get(0).get("url").getAsString(), stored.get("avatar").getAsString());
        AppRun.waitUntil(apply::isFinishing);
        // on the reloaded my tab, the sponsor service shows the application under review
        Activity main = MyScreens.myTab("孙小八");
        Taps.tap(main.findViewById(R.id.tv_member_zhu));
        Activity service = AppRun.next(main);
        assertEquals(MyMainServiceActivity.class, service.getClass());
        assertEquals(View.VISIBLE, service.findViewById(R.id.rl_zhu_empty).getVisibility());
    }

    /** 林一 applies for offline events only: his sponsor home shows 线下, 周二's (the sample's) 线上/线下. */
    @Test
    public void sponsorHomeShowsTheTypeTheUserAppliedFor() {
        Activity apply = filledApplication("林一");
        ((CheckBox) apply.findViewById(R.id.radio1)).setChecked(true);
        // Checking radio1 alone before submitting is what the home should read back as 线下.
        apply.findViewById(R.id.apply_zhu_submit).performClick();
        AppRun.waitUntil(apply::isFinishing);

        my.goMyMainServiceActivity(host, "", "林一", 1);
        MyScreens.waitForText(AppRun.next(host), "tv_zhu_type: 线下");
        // logInAs(2) changes the user before the second home opens, so it loads 周二's sample detail
        // with both types.
        MyScreens.logInAs(2);
        my.goMyMainServiceActivity(host, "", "周二", 1);
        MyScreens.waitForText(AppRun.next(host), "tv_zhu_type: 线上/线下");
    }

    /** The sponsor home of the signed-in user, on May 2030 (the user picks it; today has no events). */
    private Activity may2030(String name) {
        my.goMyMainServiceActivity(host, "", name, 1);
        Activity home = AppRun.next(host);
        assertEquals(MyMainServiceActivity.class, home.getClass());
        // today's list is loaded first, so that it cannot answer after the picked day's
        AppRun.waitUntil(() -> !AppRun.<Boolean>field(home, "isscoll"));
        Taps.tap(home.findViewById(R.id.time));
        // The wheels are turned by setting their start index to the label's position, then 确定
        // applies year and month together.
        turn(Taps.dialog().findViewById(R.id.base_wheel_first), "2030年");
        turn(Taps.dialog().findViewById(R.id.base_wheel_second), "5月");
        Taps.tapInDialog("确定");
        return home;
    }

    /** The calendar's marks: each marked day (yyyyMMdd) with the number it shows. */
    private static Map<String, String> marks(Activity home) {
        // The wait is for the calendar's private schemes map to fill; copying each day's scheme
        // text into a TreeMap sorts the yyyyMMdd keys so toString compares as a fixed string, e.g.
        // {20300310=1, 20300501=1}.
        AppRun.waitUntil(() -> !AppRun.<Map<?, ?>>field(home.findViewById(R.id.calendarView), "schemes").isEmpty());
        Map<String, String> marks = new TreeMap<>();
        AppRun.<Map<String, Calendar>>field(home.findViewById(R.id.calendarView), "schemes")
                .forEach((day, mark) -> marks.put(day, mark.getScheme()));
        return marks;
    }

    /**
     * 林一 (own-sponsor-days.json) and 周二 each see their own events of 2030-5-1 and calendar marks
     * counted from their own events; 周二's event leads to its sign-ups.
     */
    @Test
    public void sponsorHomeShowsTheUsersOwnDaysEvents() throws Exception {
        // The sample server is stopped before the replacement starts from own-sponsor-days.json;
        // reassigning the field lets tearDown stop the new one.
        server.stop();
        server = AppRun.startServer("own-sponsor-days.json");
        Activity own = may2030("林一");
        MyScreens.waitForText(own, "member_name: 林一推拿沙龙");
        // 年度会员大会 is 周二's, so its absence shows the list is limited to the user's own events.
        assertFalse(AppRun.describe(own).contains("年度会员大会"));
        // One marked day, 1 May, counted 1: only 林一's own event is marked.
        assertEquals("{20300501=1}", marks(own).toString());

        MyScreens.logInAs(2);
        Activity home = may2030("周二");
        MyScreens.waitForText(home, "member_name: 年度会员大会");
        assertFalse(AppRun.describe(home).contains("林一推拿沙龙"));
        assertFalse(AppRun.describe(home).contains("春季讲师沙龙"));
        // 周二 gets two marked days, 10 March and 1 May, each counted 1, so 林一's 1 May event adds
        // nothing to his count.
        assertEquals("{20300310=1, 20300501=1}", marks(home).toString());

        // The tap lands on apply_number inside the 年度会员大会 row, which opens the sign-ups; 全部(3) is
        // the count that list must show for it.
        Taps.tapIn(home, "年度会员大会", R.id.apply_number);
        Activity signUps = AppRun.next(home);

        assertEquals(ApplyListActivity.class, signUps.getClass());
        MyScreens.waitForText(signUps, "全部(3)");
    }

    /** 周二 turns from 2030-5-1, which has his event, to June, whose first day has none. */
    @Test
    public void sponsorHomeDayWithoutEventsShowsNoEvents() {
        MyScreens.logInAs(2);
        Activity home = may2030("周二");
        MyScreens.waitForText(home, "member_name: 年度会员大会");

        // to_last moves the calendar on to June; its first day becomes the selected date, shown in
        // time as 2030-6-1.
        Taps.tap(home.findViewById(R.id.to_last));

        MyScreens.waitForText(home, "time: 2030-6-1");
        // The May event must be gone, so the list is reloaded for the new day rather than kept.
        assertFalse(AppRun.describe(home).contains("年度会员大会"));
    }

    @Test
    public void sponsorHomeHidesTheTypeOfADetailWithoutOne() {
        // The route is set before logging in and opening the home, so its detail request gets a
        // detail with only id and full_name.
        server.route("POST /api/Sponsor/getDetailInfo", "{\"fixed\": {\"id\": 1, \"full_name\": \"周二养生工作室\"}}");
        MyScreens.logInAs(2);
        my.goMyMainServiceActivity(host, "", "周二", 1);
        Activity home = AppRun.next(host);

        // With no type field in the detail, tv_zhu_type must end up hidden; the wait polls because
        // the detail loads after the screen opens.
        AppRun.waitUntil(() -> home.findViewById(R.id.tv_zhu_type).getVisibility() == View.GONE);
    }

    private static void turn(LoopView wheel, String item) {
        // The wheel's private mData list is searched for the label, so the index follows whatever
        // years or months the dialog built.
        wheel.setInitPosition(AppRun.<List<String>>field(wheel, "mData").indexOf(item));
    }

    @Test
    public void eventListOpensAnEventsSignUps() {
        // the events are the sponsor's own: 周二's
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-2");
        my.gotoManageActivity(host);
        Activity events = AppRun.next(host);
        assertEquals(MemberManageActivity.class, events.getClass());
        MyScreens.waitForText(events, "member_name: 春季讲师沙龙");

        Taps.tapIn(events, "春季讲师沙龙", R.id.apply_number);
        Activity signUps = AppRun.next(events);

        assertEquals(ApplyListActivity.class, signUps.getClass());
        // The event reaches the sign-up screen as the int extra id, expected 2; the -1 default
        // makes a missing extra fail.
        assertEquals(2, signUps.getIntent().getIntExtra("id", -1));
    }
}
