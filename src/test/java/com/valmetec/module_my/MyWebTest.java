/*
 * Checks that the module's web screens load addresses carrying the logged-in token. Each test
 * opens a screen from the my tab or through IMyProvider. It then reads the last URL or HTML handed
 * to the WebView from its Robolectric shadow, so nothing is actually fetched. The expected URLs
 * show which query parameters each entry adds after the token.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_my.view.activity.AcupointActicity;
import com.valmetec.module_my.view.activity.AnswerActicity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The module's web pages with the user's token: the acupoint chart and the sign-in task from the
 * "my" tab, the certification sign-up page through the provider and the sign-up form's agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWebTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity myTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.valmetec.core.R.id.tab_my).performClick();
        // Waiting for the user's name shows the tab has loaded before its entries are tapped.
        MyScreens.waitForText(main, "my_info_name: 林一");
        return main;
    }

    private static String loadedUrl(Activity page) {
        // Reads the URL from the first WebView found in the page's view tree.
        return shadowOf(AppRun.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void acupointChartLoadsWithTheToken() {
        Activity main = myTab();

        AppRun.tap(main.getWindow().getDecorView(), "穴位图");
        Activity page = AppRun.next(main);

        assertEquals(AcupointActicity.class, page.getClass());
        assertTrue(AppRun.texts(page).contains("穴位图"));
        // The chart uses a fixed address rather than the server's base URL, with only the token
        // appended.
        assertEquals("https://app.example/web/#/home?token=stub-token-1", loadedUrl(page));
    }

    @Test
    public void signInTaskLoadsTheUsersSignInPage() {
        Activity main = myTab();

        main.findViewById(R.id.my_sgin_every_day).performClick();
        Activity page = AppRun.next(main);

        assertEquals(AnswerActicity.class, page.getClass());
        assertTrue(AppRun.texts(page).contains("签到"));
        // Built from the server's base URL, h5/sign, the token and from_type=android.
        assertEquals(server.baseUrl() + "h5/sign?token=stub-token-1&from_type=android", loadedUrl(page));
    }

    @Test
    public void certificationSignUpLoadsTheLinkWithTheToken() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The link ends in token=, and the screen appends the token and then the isandroid and
        // from_type parameters, as the expected URL shows.
        MyScreens.provider().goAuthenti(host, server.baseUrl() + "h5/cert?token=");
        Activity page = AppRun.next(host);

        assertEquals(AcupointActicity.class, page.getClass());
        assertTrue(AppRun.texts(page).contains("认证报名"));
        assertEquals(server.baseUrl() + "h5/cert?token=stub-token-1&isandroid=android&from_type=android", loadedUrl(page));
    }

    /** Opens the sign-up form and taps its 《报名须知》. */
    private Activity agreementPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the sign-up form with the arguments the agreement link needs; the empty strings
        // are passed as given.
        MyScreens.provider().goAuthenticationInputInforActicity(host, "TPL1", 2, "0.00", "营养指导员", "", "", "", "", "");
        Activity form = AppRun.next(host);
        MyScreens.waitForText(form, "web: 《报名须知》");
        AppRun.tap(form.getWindow().getDecorView(), "《报名须知》");
        // The agreement link opens AcupointActicity again, this time loading HTML instead of a
        // URL.
        return AppRun.next(form);
    }

    @Test
    public void signUpFormAgreementShowsItsHtml() {
        Activity page = agreementPage();

        assertEquals(AcupointActicity.class, page.getClass());
        assertTrue(AppRun.texts(page).contains("协议"));
        WebView web = page.findViewById(R.id.web);
        // The HTML comes from the server's agreement text and is loaded through
        // loadDataWithBaseURL.
        assertEquals("<p>报名须知：请如实填写信息。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void agreementPageClosesOnTheTitleBarsBack() {
        Activity page = agreementPage();

        ((ViewGroup) page.findViewById(R.id.myTitleBar)).getChildAt(0).performClick();

        // The title bar's first child acts as back and finishes the page.
        assertTrue(page.isFinishing());
    }
}
