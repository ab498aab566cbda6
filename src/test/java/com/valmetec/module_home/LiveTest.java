/*
 * Checks the live conference screens against the sample server with user 1 signed in. The live
 * screen is reached from the main screen's menu in one test and through the home provider in the
 * search tests, which open search from the title bar. Results are judged by texts that must appear
 * and by a conference that must not.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_home.view.activity.HomeVideoActivity;
import com.valmetec.module_home.view.activity.HomeVideoSearchActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Live conferences: the live screen from the home menu (featured conference, preview and playback
 * tabs) and the conference search it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class LiveTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        HomeScreens.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity liveSearch() {
        Activity host = HomeScreens.host();
        // The host is a bare activity, so the live screen is the next one started from it.
        HomeScreens.home().goHomeVideoActivity(host, "");
        Activity live = AppRun.next(host);
        // The title bar's third child holds its actions, and the first action opens search. A
        // change to the title bar's child order breaks this.
        ViewGroup actions = (ViewGroup) ((ViewGroup) live.findViewById(R.id.myTitleBar)).getChildAt(2);
        actions.getChildAt(0).performClick();
        Activity search = AppRun.next(live);
        assertEquals(HomeVideoSearchActicity.class, search.getClass());
        return search;
    }

    @Test
    public void homeMenuOpensFeaturedPreviewsAndPlaybacks() {
        Activity main = HomeScreens.mainScreen();
        Taps.tapRow(main, "直播");
        Activity live = AppRun.next(main);
        assertEquals(HomeVideoActivity.class, live.getClass());
        HomeScreens.waitFor(live, "家庭教育直播课", "正在直播", "预告2024-05-02 19:30", "职场沟通沙龙", "¥ 19.90");

        ((TabLayout) live.findViewById(R.id.tabLayout)).getTabAt(2).select();

        HomeScreens.waitFor(live, "三月会员大会回放", "亲子沟通讲座回放");
        assertFalse(AppRun.texts(live).contains("五月会员大会"));
    }

    @Test
    public void searchFindsConferencesByPartOfTheirName() {
        Activity search = liveSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("沟通");

        // The keyword matches part of a name, so both a salon and a playback containing it must be
        // found, with the salon's description.
        search.findViewById(R.id.search).performClick();

        HomeScreens.waitFor(search, "职场沟通沙龙", "职场沟通沙龙：会议介绍。", "亲子沟通讲座回放");
        assertFalse(AppRun.texts(search).contains("五月会员大会"));
    }

    @Test
    public void anEmptySearchShowsTheCodesMessage() {
        Activity search = liveSearch();

        // With the field left empty, the search must only show a toast and leave the screen as it
        // was.
        search.findViewById(R.id.search).performClick();

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The search screen's own label still being shown proves no result list replaced it.
        assertTrue(AppRun.texts(search).contains("搜索"));
    }
}
