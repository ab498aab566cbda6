/*
 * Covers the teacher screens: the list opened from the main screen's all-teachers control, one
 * teacher's detail reached by tapping a row, and the selection screen opened through the home
 * provider. The selection test watches its result on the EventBus and registers a local subscriber
 * only around the tap that posts the event. Each test gets a fresh stub server with the sample
 * data.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_home.view.activity.TeacherDetailActivity;
import com.valmetec.module_home.view.activity.TeacherListActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Lecturers: all teachers from the home tab, a teacher's profile with courses, and picking a
 * lecturer for a new meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class TeacherTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity teacherList() {
        Activity main = HomeScreens.mainScreen();
        main.findViewById(R.id.all_teacher).performClick();
        Activity list = AppRun.next(main);
        assertEquals(TeacherListActivity.class, list.getClass());
        return list;
    }

    @Test
    public void allTeachersFromTheHomeTab() {
        Activity list = teacherList();

        // Waiting for three names means the whole list has loaded before its other texts are
        // checked.
        HomeScreens.waitFor(list, "王明", "李静", "赵磊");
        assertTrue(AppRun.texts(list).containsAll(List.of("开课2门", "已有612人学习", "财务管理讲师，注册会计师。")));
    }

    @Test
    public void aTeacherShowsProfileAndCourses() {
        Activity list = teacherList();
        HomeScreens.waitFor(list, "王明");

        Taps.tapRow(list, "王明");
        Activity teacher = AppRun.next(list);

        assertEquals(TeacherDetailActivity.class, teacher.getClass());
        HomeScreens.waitFor(teacher, "职场沟通与表达讲师，十年企业培训经验。", "高效沟通的七个习惯", "职场写作入门");
        assertTrue(AppRun.texts(teacher).contains("已有312人学习"));
    }

    @Test
    public void pickingALecturerSendsTheChoiceBack() {
        Activity host = HomeScreens.host();
        HomeScreens.home().gotoSelectTeacherActivity(host);
        Activity select = AppRun.next(host);
        HomeScreens.waitFor(select, "李静");
        Picks picks = new Picks();
        // Registered just before the tap and removed in finally, so the subscriber never outlives
        // this test, even when the tap throws.
        EventBusUtil.register(picks);
        try {
            Taps.tapRow(select, "李静");
        } finally {
            EventBusUtil.unregister(picks);
        }

        // One tap must post exactly one event; a second post would be a duplicate pick.
        assertEquals(1, picks.events.size());
        assertEquals("select_teacher", picks.events.get(0).getCode());
        // The payload is a map keyed by teacher_name and lecturer_id, and the id travels as the
        // string "2".
        Map<?, ?> pick = (Map<?, ?>) picks.events.get(0).getData();
        assertEquals("李静", pick.get("teacher_name"));
        assertEquals("2", pick.get("lecturer_id"));
        // The screen finishes after posting, so the choice returns without a back press.
        assertTrue(select.isFinishing());
    }

    /** Catches the events a screen sends. */
    public static class Picks {
        /**
         * Collected in arrival order and read only after unregistering.
         */
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event);
        }
    }
}
