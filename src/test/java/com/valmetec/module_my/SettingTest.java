/*
 * Checks logout on the settings screen against the sample stub server: with a user signed in,
 * SettingActivity is built directly, its exit button pressed, and the activity must finish once
 * the server has answered.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talvatia.study.AppRun;
import com.valmetec.module_my.view.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Settings (opened from the "my" tab's settings row): logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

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

    @Test
    public void logoutClosesSettingsOnTheServersAnswer() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.exit_btn).performClick();

        // waitUntil keeps running the main looper until the condition holds or time runs out; the
        // assert then reports a failure if it never did.
        AppRun.waitUntil(settings::isFinishing);
        assertTrue(settings.isFinishing());
    }
}
