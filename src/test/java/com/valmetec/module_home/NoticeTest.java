/*
 * Opens the notice list from the home tab's notice button, with no user signed in, and from it one
 * notice's detail. The detail shows its title and date as views, but its body goes to a WebView as
 * data with a base URL. The body is therefore read back through Robolectric's WebView shadow, not
 * from the screen's texts.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.module_home.view.activity.NoticeDetailActivity;
import com.valmetec.module_home.view.activity.NoticeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Notices: the list opened from the home tab's notice button, and a notice read from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class NoticeTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity noticeList() {
        Activity main = HomeScreens.mainScreen();
        // tv_goods_msg is the notice button on the home tab.
        main.findViewById(R.id.tv_goods_msg).performClick();
        Activity list = AppRun.next(main);
        assertEquals(NoticeListActivity.class, list.getClass());
        return list;
    }

    @Test
    public void homeNoticeButtonListsTheNotices() {
        Activity list = noticeList();

        HomeScreens.waitFor(list, "平台课程全面升级", "清明节假期安排", "会员大会报名开启");
        // Part of a notice's body shows in the list as well as its title.
        assertTrue(AppRun.texts(list).contains("假期期间客服照常在线。"));
    }

    @Test
    public void aNoticeOfTheListOpensWithItsText() {
        Activity list = noticeList();
        HomeScreens.waitFor(list, "清明节假期安排");

        Taps.tapRow(list, "清明节假期安排");
        Activity notice = AppRun.next(list);
        assertEquals(NoticeDetailActivity.class, notice.getClass());
        HomeScreens.waitFor(notice, "清明节假期安排", "2024-04-02");

        WebView web = notice.findViewById(R.id.web);
        // The shadow keeps what was last passed to loadDataWithBaseURL. The body must hold the
        // notice's text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("客服照常在线"));
    }
}
