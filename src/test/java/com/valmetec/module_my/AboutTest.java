/*
 * Tests the about screen, reached from SettingActivity's about row, against a StubServer started
 * from AppRun.SAMPLE with MyScreens.logIn called first. The helper asserts the about screen's
 * class, and the tests tap rows by their visible text. Those taps show an update toast or open
 * AgreementActivity. The help centre test instead goes through the IMyProvider from MyScreens with
 * a bare host.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talvatia.study.AppRun;
import com.valmetec.module_my.view.activity.AboutMyActivity;
import com.valmetec.module_my.view.activity.AgreementActivity;
import com.valmetec.module_my.view.activity.HelpCenterActivity;
import com.valmetec.module_my.view.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The about screen, opened from settings: version, the update check and the agreements.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // The sign-in is written before any screen is built, so settings and about load as that
        // user.
        MyScreens.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity about() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.about_us_tv).performClick();
        Activity about = AppRun.next(settings);
        assertEquals(AboutMyActivity.class, about.getClass());
        return about;
    }

    @Test
    public void updateCheckSaysTheVersionIsLatest() {
        Activity about = about();
        assertTrue(AppRun.texts(about).contains("当前版本"));

        AppRun.tap(about.getWindow().getDecorView(), "检查更新");

        // The update check answers with a toast rather than a dialog, so the latest toast carries
        // the result.
        assertEquals("当前最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyRowOpensThePrivacyAgreement() {
        Activity about = about();

        AppRun.tap(about.getWindow().getDecorView(), "隐私协议");
        Activity agreement = AppRun.next(about);

        assertEquals(AgreementActivity.class, agreement.getClass());
        assertTrue(AppRun.texts(agreement).contains("隐私协议"));
        // The agreement body is compared with the app's own string resource rather than with
        // copied text.
        assertTrue(AppRun.texts(agreement).contains(agreement.getString(R.string.agreement_privacy_my)));
    }

    @Test
    public void helpCentreOpensThroughTheProvider() {
        // The help centre is opened without settings, from a bare activity through the provider.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyScreens.provider().gotoHelpActivity(host);

        Activity help = AppRun.next(host);
        assertEquals(HelpCenterActivity.class, help.getClass());
        assertTrue(AppRun.texts(help).contains("帮助中心"));
    }
}
