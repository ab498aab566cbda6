/*
 * Opens the module's web screens and checks what their WebView was told to load, using
 * Robolectric's WebView shadow. URL pages are checked with getLastLoadedUrl and the HTML text page
 * with getLastLoadDataWithBaseURL. Expected URLs are built on the stub server's base URL, so they
 * match whatever address it runs on.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.study.AppRun;
import com.valmetec.module_home.view.activity.HomeWebViewActivity;
import com.valmetec.module_home.view.activity.LoadWebActicity;
import com.valmetec.module_home.view.activity.MyLiveSteamActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The module's web pages: the in-app page of the home advert (with the user's token), the
 * live-stream page and the HTML text page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HomeScreens.TALL)
public class WebPageTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String loadedUrl(Activity page) {
        // Searches the decor view for a WebView instead of looking it up by id, then reads the
        // last URL passed to loadUrl.
        return shadowOf(AppRun.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void homeAdvertOpensItsPageWithTheUsersToken() {
        // Signing in first gives the session token that the advert page appends to its link.
        HomeScreens.signIn();
        Activity main = HomeScreens.mainScreen();
        RecyclerView feed = main.findViewById(R.id.recyclerView);

        // The advert is the feed's last item, so the row index is the item count minus one.
        HomeScreens.tapRow(feed, feed.getAdapter().getItemCount() - 1);
        Activity page = AppRun.next(main);

        assertEquals(HomeWebViewActivity.class, page.getClass());
        assertTrue(AppRun.texts(page).contains("孝爱文化周"));
        // The app adds from=app and the signed-in token to the advert's link.
        assertEquals(server.baseUrl() + "web/culture-week?from=app&token=stub-token-1", loadedUrl(page));
    }

    @Test
    public void liveStreamPageLoadsTheStream() {
        Activity host = HomeScreens.host();
        HomeScreens.home().goHomeLiveSteamActivity(host, server.baseUrl() + "live/1");
        Activity page = AppRun.next(host);

        assertEquals(MyLiveSteamActivity.class, page.getClass());
        assertEquals(server.baseUrl() + "live/1", loadedUrl(page));
    }

    @Test
    public void textPageShowsTheHtml() {
        Activity host = HomeScreens.host();
        // Passes raw HTML with type 1; for this type the screen is expected to show the title
        // 连接说明.
        HomeScreens.home().goLoadWebActivity(host, "<p>连接时请保持网络畅通。</p>", 1);
        Activity page = AppRun.next(host);

        assertEquals(LoadWebActicity.class, page.getClass());
        assertTrue(AppRun.texts(page).contains("连接说明"));
        WebView web = page.findViewById(R.id.web);
        // The HTML must reach the WebView unchanged.
        assertEquals("<p>连接时请保持网络畅通。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
