package com.valmetec.module_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.module_member.view.activity.MemberCityActivity;
import com.valmetec.module_member.view.activity.MemberDetailActivity;
import com.valmetec.module_member.view.activity.MemberSearchActivity;
import com.valmetec.module_member.view.fragment.MemberFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The member tab's conference list: types, rows and online/offline, opening a conference, picking
 * a city, the filter sheet, and the launch button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MemberListTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listShowsTypesAndConferencesAndSwitchesOnline() {
        MainActivity main = MemberRun.memberTab();
        assertTrue(AppRun.texts(main).contains("传承人会务"));
        assertTrue(AppRun.texts(main).contains("会议地点：上海市浦东新区会展中心"));
        assertTrue(AppRun.texts(main).contains("报名结束"));
        // the first type's one offline conference, listed once
        View tab = main.getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getName()).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        Taps.tap(main.findViewById(R.id.member_change));

        assertEquals("线上会务", ((TextView) main.findViewById(R.id.member_change)).getText().toString());
        Taps.waitFor(main, "线上家长课堂");
        assertFalse(AppRun.texts(main).contains("春季讲师沙龙"));
    }

    @Test
    public void rowOpensTheConference() {
        MainActivity main = MemberRun.memberTab();

        Taps.tapRow(main, "春季讲师沙龙");
        Activity detail = AppRun.next(main);

        assertEquals(MemberDetailActivity.class, detail.getClass());
        Taps.waitFor(detail, "¥ 99.00");
    }

    @Test
    public void pickedCityShowsOnTheList() {
        MainActivity main = MemberRun.memberTab();
        Taps.tap(main.findViewById(R.id.tv_member_ding));
        Activity city = AppRun.next(main);
        assertEquals(MemberCityActivity.class, city.getClass());
        Taps.waitFor(city, "深圳");

        Taps.tapRow(city, "上海");

        assertTrue(city.isFinishing());
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_member_ding)).getText().toString());
        Taps.waitFor(main, "春季讲师沙龙");
    }

    @Test
    public void filterSheetSelectsItsType() {
        MainActivity main = MemberRun.memberTab();
        Taps.tap(main.findViewById(R.id.tv_screening));
        Activity sheet = AppRun.next(main);
        assertEquals(MemberSearchActivity.class, sheet.getClass());
        Taps.waitFor(sheet, "公开课");

        Taps.tapRow(sheet, "公开课");
        Taps.tap(sheet.findViewById(R.id.member_starting));
        Taps.tap(sheet.findViewById(R.id.tv_search_btn));

        assertTrue(sheet.isFinishing());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getSelectedTabPosition());
        Taps.waitFor(main, "年度会员大会");
    }

    @Test
    public void launchButtonOpensTheLaunchForm() {
        MainActivity main = MemberRun.memberTab();

        Taps.tap(main.findViewById(R.id.floatingActionButton));

        assertEquals(MemberAddActivity.class, AppRun.next(main).getClass());
    }
}
