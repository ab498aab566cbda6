package com.example.lecturer_system_android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lecturer_system_android.activity.MemberDetailActivity;
import com.example.lecturer_system_android.activity.MyCourseListActivity;
import com.talvatia.study.AppRun;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IlecturerSystemProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Pages reached from the two tabs: a confirmed session's page and the lecturer's course list.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IlecturerSystemProvider) ARouter.getInstance()
                .build(CoreRouterPath.ROUTER_PATH_TOLECTURER_SYSTEM).navigation()).goToMainActivity(host);
        main = AppRun.next(host);
        AppRun.waitUntil(() -> main.findViewById(R.id.share_tv) != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sessionPageShowsTheConference() {
        main.findViewById(R.id.share_tv).performClick();
        Activity page = AppRun.next(main);
        assertEquals(MemberDetailActivity.class, page.getClass());
        AppRun.waitUntil(() -> AppRun.texts(page).contains("年度会员大会"));
    }

    @Test
    public void courseListShowsTheSponsors() {
        main.findViewById(R.id.my_bt).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("李讲师"));
        main.findViewById(R.id.linear_lc1).performClick();
        Activity courses = AppRun.next(main);
        assertEquals(MyCourseListActivity.class, courses.getClass());
        AppRun.waitUntil(() -> AppRun.texts(courses).stream().anyMatch(t -> t.contains("周二")));
    }
}
