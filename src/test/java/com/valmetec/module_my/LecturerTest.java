/*
 * Drives the lecturer screens under Robolectric against a StubServer started fresh for each test
 * from the sample data, with a user logged in and a bare host activity that the module's provider
 * launches every first screen from. Each test walks the screen chain forward, takes the next
 * started activity as the screen just opened, checks its class and waits for text that comes from
 * the server's answers. The application test also reads the server's recorded uploads and lecturer
 * applications to check what the screen sent.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_my.view.activity.MyApplyTeacherActivity;
import com.valmetec.module_my.view.activity.MyCourseTimeActivity;
import com.valmetec.module_my.view.activity.MyTeacherServiceActivity;
import com.valmetec.module_my.view.activity.TeacherAppliListActicity;
import com.valmetec.module_my.view.activity.TeacherApplyDeatilActivity;
import com.valmetec.router.RouterCore.IMyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The lecturer's screens in the personal centre: applying as lecturer, the lecturer home and the
 * course schedule, each leading to a course's sign-ups and one sign-up's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class LecturerTest {

    /**
     * Server for the current test; one test swaps in the own-user server, and tearDown stops
     * whichever one is held here.
     */
    private StubServer server;
    private Activity host;
    private IMyProvider my;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
        // A plain, fully set-up activity serves as the context that every provider call starts
        // from, so each test's first screen is taken as started by it.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        my = MyScreens.provider();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Taps the given add-photo button, picks a photo, then waits until the server holds the given
     * total number of uploads; the count is cumulative within a test, so the second call passes 2,
     * not 1.
     */
    private void pickAndUpload(Activity screen, int button, int uploads) {
        screen.findViewById(button).performClick();
        Taps.pickPhoto(screen);
        AppRun.waitUntil(() -> server.records("uploads").size() == uploads);
        Taps.idle();
    }

    @Test
    public void applicationWithPhotosIsStored() throws Exception {
        server = MyScreens.asOwnUser(server);
        // Maps the png extension to its MIME type in Robolectric's map, so that a lookup by
        // extension during the photo upload finds a type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        my.goMyApplyTeacherActivity(host);
        Activity apply = AppRun.next(host);
        assertEquals(MyApplyTeacherActivity.class, apply.getClass());
        ((EditText) apply.findViewById(R.id.et_teacher_name)).setText("孙小八");
        ((EditText) apply.findViewById(R.id.et_teacher_phone)).setText("13700000008");
        ((EditText) apply.findViewById(R.id.et_teacher_qq)).setText("10001");
        pickAndUpload(apply, R.id.tv_add_head, 1);
        pickAndUpload(apply, R.id.tv_add_code, 2);
        // the screen keeps each path when the upload's answer reaches it
        AppRun.waitUntil(() -> AppRun.field(apply, "headPath") != null && AppRun.field(apply, "codePath") != null);
        ((CheckBox) apply.findViewById(R.id.cb_apply_agree)).setChecked(true);
        // Counted before submitting, so the new application is found at index before, however many
        // records the sample data already holds.
        int before = server.records("lecturer_applies").size();

        apply.findViewById(R.id.apply_teacher_submit).performClick();

        AppRun.waitUntil(() -> server.records("lecturer_applies").size() == before + 1);
        JsonObject stored = server.records("lecturer_applies").get(before);
        assertEquals("孙小八", stored.get("truename").getAsString());
        // The second upload was made from the code button, so its returned url must be the one
        // stored as the QR-code image.
        assertEquals(server.records("uploads").get(1).get("url").getAsString(), stored.get("wechat_qr_code_image").getAsString());
        // with the profile loaded again, the lecturer service (its flag left to the profile) shows the
        // application under review
        MyScreens.myTab("孙小八");
        my.goMyTeacherServiceActivity(host, "", "孙小八", -1);
        Activity service = AppRun.next(host);
        assertEquals(View.VISIBLE, service.findViewById(R.id.rl_teacher_empty).getVisibility());
    }

    @Test
    public void lecturerHomeLeadsToACoursesSignUpsAndOneSignUp() {
        my.goMyTeacherServiceActivity(host, "", "李老师", 1);
        Activity home = AppRun.next(host);
        assertEquals(MyTeacherServiceActivity.class, home.getClass());
        // Expected text is written as the view's id name, a colon, then its text, so this waits
        // for a course-name view showing that course.
        MyScreens.waitForText(home, "my_course_name: 年度会员大会");

        // Taps the sign-up count view inside the row holding that course title, not the row
        // itself; that view is what opens the sign-ups.
        Taps.tapIn(home, "年度会员大会", R.id.apply_number);
        Activity signUps = AppRun.next(home);
        assertEquals(TeacherAppliListActicity.class, signUps.getClass());
        MyScreens.waitForText(signUps, "吴三");

        Taps.tapRow(signUps, "吴三");
        Activity detail = AppRun.next(signUps);

        assertEquals(TeacherApplyDeatilActivity.class, detail.getClass());
        MyScreens.waitForText(detail, ": 吴三");
    }

    @Test
    public void scheduleListsTheCoursesAndOpensTheirSignUps() {
        my.goToMyCourseTimeActivity(host);
        Activity schedule = AppRun.next(host);
        assertEquals(MyCourseTimeActivity.class, schedule.getClass());
        MyScreens.waitForText(schedule, "my_course_name: 春季讲师沙龙 · 主讲");

        // The course tapped here differs from the one waited for, so the schedule must list more
        // than one course, and the sign-ups shown must be the tapped course's.
        Taps.tapIn(schedule, "年度会员大会 · 养生专题", R.id.apply_number);
        Activity signUps = AppRun.next(schedule);

        assertEquals(TeacherAppliListActicity.class, signUps.getClass());
        MyScreens.waitForText(signUps, "林一");
    }
}
