/*
 * Drives the two search screens against a stub server. Each test reaches a search activity by a
 * click or a provider call, fills the search box, fires the keyboard's search action and then
 * waits for result texts. A fresh server starts before each test, and the field always holds the
 * one running, so tearDown stops the right instance even after a test swaps fixtures. The general
 * search reuses one screen for several queries and switches the kind through the type pop-up
 * between them.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_home.view.activity.HomeSearchActvity;
import com.valmetec.module_home.view.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Searching: the home search (courses, lecturers) opened from the home tab's search box, and the
 * general search (meetings, courses, lecturers) that the provider opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class SearchTest {

    /**
     * Replaced by tests that need their own fixture; tearDown stops whichever server it holds
     * last.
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

    /** Types the words and presses the keyboard's search key. */
    private static void search(Activity activity, String words) {
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(words);
        // Setting the text alone starts no query; the screen's action listener reacts to the
        // IME_ACTION_SEARCH editor action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private Activity homeSearch() {
        Activity main = HomeScreens.mainScreen();
        main.findViewById(R.id.home_rtv_search).performClick();
        Activity search = AppRun.next(main);
        assertEquals(HomeSearchActvity.class, search.getClass());
        return search;
    }

    @Test
    public void homeSearchFindsACourseByPartOfItsName() throws Exception {
        // Stops the sample data and starts the own-courses fixture in its place, assigning it back
        // to the field so tearDown stops it.
        server.stop();
        server = AppRun.startServer("own-courses.json");
        Activity search = homeSearch();

        search(search, "时间管理");

        HomeScreens.waitFor(search, "夜读·时间管理术", "57人观看");
        // A course that shares no part of the query must be filtered out, not just pushed down the
        // list.
        assertFalse(AppRun.texts(search).contains("高效沟通的七个习惯"));
    }

    @Test
    public void homeSearchFindsALecturerByPartOfTheName() throws Exception {
        server.stop();
        server = AppRun.startServer("own-courses.json");
        Activity search = homeSearch();
        // Switches the box's kind before searching, so the query goes to lecturers rather than
        // courses.
        search.findViewById(R.id.type).performClick();

        search(search, "明月");

        HomeScreens.waitFor(search, "欧阳明月", "夜读社主讲，时间管理教练。");
        assertFalse(AppRun.texts(search).contains("王明"));
    }

    /** Picks a kind in the search type pop-up. */
    private static void pick(Activity search, int kind) {
        Taps.tap(search.findViewById(R.id.rl_search_left));
        // The pop-up exists only after the left control is tapped, so the order of the two taps
        // matters. Its view is reached through the application shadow's latest pop-up window.
        Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(kind));
    }

    @Test
    public void generalSearchFindsMeetingsCoursesAndLecturers() {
        Activity host = HomeScreens.host();
        HomeScreens.home().goToSearchActivity(host);
        Activity search = AppRun.next(host);
        assertEquals(SearchActivity.class, search.getClass());

        search(search, "年度会员大会");
        HomeScreens.waitFor(search, "会议地点：北京市朝阳区国际会议中心");
        pick(search, R.id.tv_search_type2);
        search(search, "亲子沟通课");
        HomeScreens.waitFor(search, "课程", "328人观看");
        pick(search, R.id.tv_search_type3);
        search(search, "赵磊");

        HomeScreens.waitFor(search, "讲师", "财务管理讲师，注册会计师。");
        // The course viewer count from the previous query must be gone, which shows the lecturer
        // results replaced the list.
        assertFalse(AppRun.texts(search).contains("328人观看"));
    }
}
