package com.example.lecturer_system_android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lecturer_system_android.activity.AreasOfInterestActivity;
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
 * Pages reached from the two tabs: a confirmed session's page, the lecturer's course list and the
 * preferred teaching regions.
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

    @Test
    public void preferredRegionsAreShownAndSubmitted() {
        main.findViewById(R.id.my_bt).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("意向区域"));
        View row = InvitationTest.withText(main.getWindow().getDecorView(), "意向区域");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity areas = AppRun.next(main);
        assertEquals(AreasOfInterestActivity.class, areas.getClass());
        AppRun.waitUntil(() -> AppRun.texts(areas).stream().anyMatch(t -> t.contains("广州市")));

        areas.findViewById(R.id.submit).performClick();
        AppRun.waitUntil(() -> server.records("lecturer_area_applies").size() == 1);

        assertEquals("440100", server.records("lecturer_area_applies").get(0).get("city_two").getAsString());
    }
}
