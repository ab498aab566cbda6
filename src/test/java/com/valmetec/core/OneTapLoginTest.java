/*
 * Presses the one-tap login buttons of LoginActivity and BindPhoneActivity on a Robolectric
 * machine that has READ_PHONE_STATE granted but no SIM. assertStaysSignedOut checks the same
 * outcome for both screens.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.LoginActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * One-tap carrier login on a machine without a SIM: the login screen and the SMS form both report
 * the missing carrier and stay, with no one signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // Granted up front so that the outcome under test is the missing SIM rather than a missing
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void assertStaysSignedOut(Activity screen) {
        // The condition already holds, so the wait ends at its first check before the toast, the
        // started activities and the finishing flag are read.
        AppRun.waitUntil(() -> true);
        assertTrue(ShadowToast.showedToast("请最少插入一张手机卡"));
        // getNextStartedActivity returns null when nothing was started, which proves no screen
        // opened.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        // An empty stored token means nobody signed in.
        assertEquals("", SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, ""));
    }

    @Test
    public void loginScreenReportsNoCarrierAndStays() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.fast_login).performClick();

        assertStaysSignedOut(login);
    }

    @Test
    public void smsFormReportsNoCarrierAndStays() {
        Activity form = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();

        // On the SMS form the one-tap button is phone_login, while on the login screen phone_login
        // opens this form instead.
        form.findViewById(R.id.phone_login).performClick();

        assertStaysSignedOut(form);
    }
}
