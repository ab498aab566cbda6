/*
 * Exercises the member tab's conference list on a MemberRun main screen, against a StubServer
 * started from AppRun.SAMPLE, or from "own-conference-dates.json" where a test needs its own set
 * of dates. names reads the conference names straight from the list fragment's adapter. showsOnly
 * waits until that list equals an exact ordered set, so sort and filter results are checked by
 * order as well as content. The private helpers open the city screen and MemberSearchActivity,
 * pick a state or date range there, and return to the list, which then reloads with the new query.
 */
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
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.module_member.view.activity.MemberCityActivity;
import com.valmetec.module_member.view.activity.MemberDetailActivity;
import com.valmetec.module_member.view.activity.MemberSearchActivity;
import com.valmetec.module_member.view.fragment.MemberFragment;
import com.welberix.android.libBaseCommon.dialog.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The member tab's conference list: types, rows and online/offline, opening a conference, picking
 * a city, the filter sheet (type, state against the server's date, dates), and the launch button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MemberListTest {

    /**
     * Some tests stop the sample server and start another from a different file before opening any
     * screen, so the first request already goes to the new data.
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

    @Test
    public void listShowsTypesAndConferencesAndSwitchesOnline() {
        MainActivity main = MemberRun.memberTab();
        // The type tab, a row's address and its signup state are read as rendered text, not from
        // the adapter.
        assertTrue(AppRun.texts(main).contains("传承人会务"));
        assertTrue(AppRun.texts(main).contains("会议地点：上海市浦东新区会展中心"));
        assertTrue(AppRun.texts(main).contains("报名结束"));
        // the first type's one offline conference, listed once
        assertEquals(1, names(main).size());

        // This toggle switches the list between offline and online conferences, and its label
        // changes with it.
        Taps.tap(main.findViewById(R.id.member_change));

        assertEquals("线上会务", ((TextView) main.findViewById(R.id.member_change)).getText().toString());
        Taps.waitFor(main, "线上家长课堂");
        // A conference from the offline list must be gone, not merely joined by the online ones.
        assertFalse(AppRun.texts(main).contains("春季讲师沙龙"));
    }

    @Test
    public void rowOpensTheConference() {
        MainActivity main = MemberRun.memberTab();

        Taps.tapRow(main, "春季讲师沙龙");
        Activity detail = AppRun.next(main);

        assertEquals(MemberDetailActivity.class, detail.getClass());
        // The price text appears only once the detail page has loaded its own data.
        Taps.waitFor(detail, "¥ 99.00");
    }

    /** Picks the city on the city screen that the list's header opens. */
    private static void pickCity(MainActivity main, String name) {
        // The list header's city label opens MemberCityActivity; the wait is for "深圳" whatever
        // city is picked, as a sign the city list has loaded.
        Taps.tap(main.findViewById(R.id.tv_member_ding));
        Activity city = AppRun.next(main);
        assertEquals(MemberCityActivity.class, city.getClass());
        Taps.waitFor(city, "深圳");

        Taps.tapRow(city, name);

        // A pick closes the city screen at once and writes the name back into the header.
        assertTrue(city.isFinishing());
        assertEquals(name, ((TextView) main.findViewById(R.id.tv_member_ding)).getText().toString());
    }

    @Test
    public void pickedCityShowsOnTheList() {
        MainActivity main = MemberRun.memberTab();
        pickCity(main, "上海");
        Taps.waitFor(main, "春季讲师沙龙");
    }

    @Test
    public void nationwideAfterACityLeavesNoCityInTheNextFilter() throws Exception {
        server.stop();
        server = AppRun.startServer("own-conference-dates.json");
        MainActivity main = MemberRun.memberTab();
        pickCity(main, "深圳");
        // The new data has nothing in 深圳, so the test waits for an empty list before switching
        // back; otherwise the next pick could race the old reload.
        AppRun.waitUntil(() -> names(main).isEmpty());
        pickCity(main, "全国");

        // Searching with nothing chosen in the sheet has to reuse no city left over from 深圳. The
        // expected list spans online and offline conferences of every city.
        Taps.tap(filterSheet(main).findViewById(R.id.tv_search_btn));

        // the first type's conferences, online and offline, of every city, newest id first (全国 sorts by id)
        showsOnly(main, "远期讲师峰会", "二十年成长营", "往届家长读书会", "线上家长课堂", "春季讲师沙龙");
    }

    @Test
    public void timeSortsByCreationBothWaysAndOverallByNewestId() throws Exception {
        server.stop();
        server = AppRun.startServer("own-conference-dates.json");
        MainActivity main = MemberRun.memberTab();
        // the first type's offline conferences, oldest created first
        showsOnly(main, "春季讲师沙龙", "二十年成长营", "往届家长读书会", "远期讲师峰会");

        // The first tap on the time sort reverses the order, and a second tap restores it.
        Taps.tap(main.findViewById(R.id.tv_sort_time));
        showsOnly(main, "远期讲师峰会", "往届家长读书会", "二十年成长营", "春季讲师沙龙");
        Taps.tap(main.findViewById(R.id.tv_sort_time));
        showsOnly(main, "春季讲师沙龙", "二十年成长营", "往届家长读书会", "远期讲师峰会");

        // The overall sort brings in online conferences as well, seven rows ordered by newest id.
        Taps.tap(main.findViewById(R.id.tv_sort_zong));
        showsOnly(main, "远期讲师峰会", "二十年成长营", "往届家长读书会", "线上家长课堂", "秋季学员交流会", "春季讲师沙龙", "年度会员大会");
    }

    private static Activity filterSheet(MainActivity main) {
        Taps.tap(main.findViewById(R.id.tv_screening));
        Activity sheet = AppRun.next(main);
        assertEquals(MemberSearchActivity.class, sheet.getClass());
        // "公开课" is one of the sheet's types, waited for as the sign that the type list has loaded.
        Taps.waitFor(sheet, "公开课");
        return sheet;
    }

    /** The names of the conferences that the list shows. */
    private static List<String> names(MainActivity main) {
        // The fragment is looked up by its class name as tag. The adapter's data is read, not the
        // views, so rows scrolled off screen still count.
        View tab = main.getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getName()).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((MemberListBean.DataBean.ListBean) row).getConference_name());
        }
        return names;
    }

    private static void showsOnly(MainActivity main, String... shown) {
        try {
            // The lists must match in order as well as content. On a timeout, the error is
            // replaced by one that shows what the list actually held.
            AppRun.waitUntil(() -> names(main).equals(Arrays.asList(shown)));
        } catch (AssertionError e) {
            throw new AssertionError("the list shows " + names(main));
        }
        // The first name must also be rendered, not only held in the adapter.
        assertTrue(AppRun.texts(main).contains(shown[0]));
    }

    /**
     * state is the view id of one of the sheet's state options; searching closes the sheet and
     * reloads the list.
     */
    private static void searchState(MainActivity main, int state) {
        Activity sheet = filterSheet(main);
        Taps.tap(sheet.findViewById(state));
        Taps.tap(sheet.findViewById(R.id.tv_search_btn));
    }

    private static void pickDate(Activity sheet, int field, int year, int month, int day) {
        Taps.tap(sheet.findViewById(field));
        // The date dialog's three wheels hold year, month and day labels, each turned by its text.
        View dialog = Taps.dialog().getWindow().getDecorView();
        turn(dialog.findViewById(R.id.base_wheel_first), year + "年");
        turn(dialog.findViewById(R.id.base_wheel_second), month + "月");
        turn(dialog.findViewById(R.id.base_wheel_third), day + "日");
        Taps.tap(dialog.findViewById(R.id.base_dialog_confirm));
    }

    private static void turn(LoopView wheel, String item) {
        // The label's index in the wheel's private mData list becomes the wheel's initial
        // position. For example, month 12 turns the second wheel to the label "12月".
        wheel.setInitPosition(AppRun.<List<String>>field(wheel, "mData").indexOf(item));
    }

    @Test
    public void filterSheetStatesAndDatesGoByTheServersDate() throws Exception {
        server.stop();
        server = AppRun.startServer("own-conference-dates.json");
        MainActivity main = MemberRun.memberTab();

        // Ended, in progress and not yet started are judged against the server's date, so the data
        // file's dates decide which conference falls under each state.
        searchState(main, R.id.member_end);
        showsOnly(main, "春季讲师沙龙", "往届家长读书会");
        searchState(main, R.id.member_starting);
        showsOnly(main, "二十年成长营");
        searchState(main, R.id.member_start);
        showsOnly(main, "远期讲师峰会");

        Activity sheet = filterSheet(main);
        // Only one conference falls inside the chosen date range, whatever its state.
        pickDate(sheet, R.id.member_start_time, 2020, 1, 1);
        pickDate(sheet, R.id.member_end_time, 2020, 12, 28);
        Taps.tap(sheet.findViewById(R.id.tv_search_btn));
        showsOnly(main, "往届家长读书会");
    }

    @Test
    public void filterSheetSelectsItsType() {
        MainActivity main = MemberRun.memberTab();
        Activity sheet = filterSheet(main);

        // Choosing a type on the sheet and searching selects that type's tab on the list; index 3
        // is where "公开课" sits among the sample's tabs.
        Taps.tapRow(sheet, "公开课");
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
