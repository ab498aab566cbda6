/*
 * Robolectric tests of the pages behind the home and my tabs, run against the own-lecturer.json
 * data. setUp signs in as user 1 and waits for the session share view. The tests then open course
 * lists, regions, the profile and session pages, and check their counts and filters or what the
 * stub server stored. One test opens a second office with another token, to check that its lists
 * and counts hold only that lecturer's records.
 */
package com.example.lecturer_system_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lecturer_system_android.activity.AreasOfInterestActivity;
import com.example.lecturer_system_android.activity.MemberDetailActivity;
import com.example.lecturer_system_android.activity.MyCourseListActivity;
import com.example.lecturer_system_android.activity.MyUserActivity;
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
import java.util.List;

import stubserver.StubServer;

/**
 * Pages reached from the two tabs: a confirmed session's page, the lecturer's course list with its
 * tab counts (own-lecturer.json adds a passed and a cancelled course) and the preferred teaching
 * regions (changed while changes are left); a declined invitation joins the refused courses;
 * another lecturer's office holds its own invitations, courses and counts only.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer("own-lecturer.json");
        main = HomeTest.open(HomeTest.TOKEN);
        // Waits for the share_tv view that the session-page test clicks; every test starts from
        // this loaded home.
        AppRun.waitUntil(() -> main.findViewById(R.id.share_tv) != null);
    }

    @After
    public void tearDown() {
        HomeTest.answered();
        server.stop();
    }

    /** 吴讲师 (user 3) has an invitation and a passed course of its own in own-lecturer.json. */
    @Test
    public void anotherLecturerSeesItsOwnInvitationsCoursesAndCountsOnly() {
        // A second office opened on top of the first, signed in as user 3 with a different stored
        // token.
        Activity other = HomeTest.open("stub-token-3");
        AppRun.waitUntil(() -> AppRun.texts(other).containsAll(Arrays.asList("武馆课·温州站", "温州武馆交流会")));
        assertTrue(AppRun.texts(other).containsAll(Arrays.asList("您有1条授课邀请待确认，点击查看", "主办方：周二", "2031-07-01")));
        // One row in each list: user 3's own invitation and confirmed course, none of user 1's.
        assertEquals(1, ((RecyclerView) other.findViewById(R.id.to_be_confirmed_recycle)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) other.findViewById(R.id.confirmed_recycle)).getAdapter().getItemCount());

        other.findViewById(R.id.my_bt).performClick();
        AppRun.waitUntil(() -> AppRun.texts(other).contains("吴讲师") && AppRun.texts(other).contains("违规信息"));
        assertEquals("1", ((TextView) other.findViewById(R.id.all_red)).getText().toString());
        // User 3 has no cancelled course, so that badge is INVISIBLE and keeps its space, while
        // the violation row's badge is GONE.
        assertEquals(View.INVISIBLE, other.findViewById(R.id.canceled_red).getVisibility());
        // Taps.row finds a my-tab row by its label; user 3's one pending invitation shows as 1 on
        // that row.
        assertEquals("1", ((TextView) Taps.row(other, "授课邀请").findViewById(R.id.red_tx)).getText().toString());
        assertEquals(View.GONE, Taps.row(other, "违规信息").findViewById(R.id.red_tx).getVisibility());
    }

    /** 林一 declines the wgk invitation on his home: his course list and counts hold it as refused, its notice is gone. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void aDeclinedInvitationJoinsTheRefusedCourses() {
        AppRun.waitUntil(() -> AppRun.texts(main).contains("武馆课·广州站"));
        Taps.tapIn(main, "武馆课·广州站", R.id.go_detail);
        Activity detail = AppRun.next(main);
        Taps.waitFor(detail, "HW20300003");
        detail.findViewById(R.id.black_bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Taps.waitFor(detail, "讲师已拒绝");

        main.findViewById(R.id.my_bt).performClick();
        // The all badge goes from the 6 courses seen in courseListFiltersByTabAndClassType to 7,
        // with the declined invitation added as a refused course.
        AppRun.waitUntil(() -> "7".contentEquals(((TextView) main.findViewById(R.id.all_red)).getText()));
        assertEquals("1", ((TextView) Taps.row(main, "授课邀请").findViewById(R.id.red_tx)).getText().toString());
        main.findViewById(R.id.linear_lc1).performClick();
        Activity courses = AppRun.next(main);
        // Refused rises from 1 to 2 while passed stays at 3 and cancelled at 2, so all is 3 + 2 +
        // 2 = 7.
        Taps.waitFor(courses, "已拒绝(2)");
        assertTrue(AppRun.texts(courses).containsAll(Arrays.asList("全部(7)", "已通过(3)", "已取消(2)")));
        courses.findViewById(R.id.refused).performClick();
        AppRun.waitUntil(() -> AppRun.texts(courses).contains("广东省 · 广州市"));
        // The refused tab lists the newly declined Guangzhou course next to the Shanghai one
        // refused before.
        assertTrue(AppRun.texts(courses).contains("上海市 · 上海市"));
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
        // The profile name on the my tab shows user 1's data has loaded before the course row is
        // clicked.
        AppRun.waitUntil(() -> AppRun.texts(main).contains("李老师"));
        main.findViewById(R.id.linear_lc1).performClick();
        Activity courses = AppRun.next(main);
        assertEquals(MyCourseListActivity.class, courses.getClass());
        // Rows show the sponsor name inside a longer text, hence contains rather than equality.
        AppRun.waitUntil(() -> AppRun.texts(courses).stream().anyMatch(t -> t.contains("周二")));
    }

    @Test
    public void preferredRegionsAreShownAndSubmitted() {
        main.findViewById(R.id.my_bt).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("意向区域"));
        View row = InvitationTest.withText(main.getWindow().getDecorView(), "意向区域");
        // Climbs to the RecyclerView's direct child, the item view whose click opens the regions
        // page.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity areas = AppRun.next(main);
        assertEquals(AreasOfInterestActivity.class, areas.getClass());
        AppRun.waitUntil(() -> AppRun.texts(areas).stream().anyMatch(t -> t.contains("广州市")));

        areas.findViewById(R.id.city_two).performClick();
        // The city choice is confirmed in a dialog before submitting.
        Taps.tapInDialog("确定");
        areas.findViewById(R.id.submit).performClick();
        // A successful submit finishes the page.
        AppRun.waitUntil(areas::isFinishing);

        // The same row opens the page again, now showing the stored choice and no changes left.
        row.performClick();
        Activity again = AppRun.next(main);
        AppRun.waitUntil(() -> AppRun.texts(again).stream().anyMatch(t -> t.contains("当前可修改次数为: 0次")));
        assertEquals("北京市北京市", ((TextView) again.findViewById(R.id.city_two_tx)).getText().toString());
        assertEquals("上海市上海市", ((TextView) again.findViewById(R.id.city_three_tx)).getText().toString());
        again.findViewById(R.id.submit).performClick();
        // With no changes left, the submit is refused with a toast and the page stays open.
        AppRun.waitUntil(() -> "本月意向区域的修改次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void editingTheProfileKeepsTheAgeInRangeAndStoresIt() {
        main.findViewById(R.id.my_bt).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("李老师"));
        main.findViewById(R.id.user_img).performClick();
        Activity user = AppRun.next(main);
        assertEquals(MyUserActivity.class, user.getClass());
        AppRun.waitUntil(() -> AppRun.texts(user).contains("北京市北京市朝阳区"));
        assertTrue(AppRun.texts(user).contains("13900000011"));
        EditText age = user.findViewById(R.id.user_age);
        assertEquals("36", age.getText().toString());

        age.setText("0");
        // The age field keeps its value in range as it is typed: 0 is replaced by 1.
        assertEquals("1", age.getText().toString());
        ((EditText) user.findViewById(R.id.ed_address)).setText("朝阳区新会议中心");
        user.findViewById(R.id.user_submit).performClick();
        AppRun.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        com.google.gson.JsonObject saved = server.records("lecturer_profiles").get(0);
        assertEquals("1", saved.get("age").getAsString());
        assertEquals("朝阳区新会议中心", saved.get("address").getAsString());
        // The area code stays as stored, since only the address text was edited.
        assertEquals("110105", saved.get("area").getAsString());
        assertTrue(user.isFinishing());
    }

    private static List<String> places(Activity courses) {
        AppRun.waitUntil(() -> true);
        return AppRun.texts(courses);
    }

    /** A tall screen, so that all six course rows are laid out. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void courseListFiltersByTabAndClassType() {
        main.findViewById(R.id.my_bt).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("李老师"));
        main.findViewById(R.id.linear_lc1).performClick();
        Activity courses = AppRun.next(main);
        AppRun.waitUntil(() -> AppRun.texts(courses).contains("江苏省 · 南京市") && AppRun.texts(courses).contains("全部类型"));
        // The tab counts add up: 3 passed, 1 refused and 2 cancelled make the 6 in 全部 and in the
        // my tab's all_red badge.
        assertTrue(AppRun.texts(courses).containsAll(Arrays.asList("全部(6)", "已通过(3)", "已拒绝(1)", "已取消(2)")));
        assertTrue(AppRun.texts(courses).containsAll(Arrays.asList("浙江省 · 杭州市", "江苏省 · 苏州市")));
        assertEquals("6", ((TextView) main.findViewById(R.id.all_red)).getText().toString());

        courses.findViewById(R.id.refused).performClick();
        // Waiting for Beijing to disappear shows the refused filter has been applied.
        AppRun.waitUntil(() -> !AppRun.texts(courses).contains("北京市 · 北京市"));
        assertTrue(places(courses).contains("上海市 · 上海市"));
        assertFalse(places(courses).contains("江苏省 · 南京市"));

        courses.findViewById(R.id.all).performClick();
        AppRun.waitUntil(() -> AppRun.texts(courses).contains("北京市 · 北京市"));
        courses.findViewById(R.id.class_type).performClick();
        RecyclerView types = courses.findViewById(R.id.spinner_recycle);
        // The dropdown has four entries; child 2 is 研修班, which the label shows before the choice
        // is confirmed.
        AppRun.waitUntil(() -> types.getChildCount() == 4);
        types.getChildAt(2).performClick();
        assertEquals("研修班", ((TextView) courses.findViewById(R.id.class_type_tx)).getText().toString());
        courses.findViewById(R.id.confirm_type).performClick();
        AppRun.waitUntil(() -> !AppRun.texts(courses).contains("北京市 · 北京市"));
        // The 研修班 filter keeps Guangzhou and Shanghai and drops Nanjing and Beijing.
        assertTrue(places(courses).contains("广东省 · 广州市"));
        assertTrue(places(courses).contains("上海市 · 上海市"));
        assertFalse(places(courses).contains("江苏省 · 南京市"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void courseListCallsTheSponsorOrRefusesAClosedSession() {
        main.findViewById(R.id.my_bt).performClick();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("李老师"));
        main.findViewById(R.id.linear_lc1).performClick();
        Activity courses = AppRun.next(main);
        AppRun.waitUntil(() -> AppRun.texts(courses).contains("江苏省 · 南京市"));
        RecyclerView rows = courses.findViewById(R.id.recycle_view);

        // Child 3's session is closed, so opening its detail only toasts 当前无法查看; child 0's phone
        // view opens the sponsor dialog.
        rows.getChildAt(3).findViewById(R.id.go_detail).performClick();
        assertEquals("当前无法查看", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(0).findViewById(R.id.play_phone_tv).performClick();
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("主办方电话：13800000002"));
    }
}
