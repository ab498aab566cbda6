/*
 * Opens the main screen, switches to the my tab and waits for user 1's name and invite number from
 * the sample data. The waits are the assertions: each fails with the screen's description. The
 * invite number is not in the profile logIn writes, so seeing it shows the tab loaded the server's
 * record.
 */
package com.valmetec.module_my;

import android.app.Activity;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The "my" tab of the main screen, for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, stopped in tearDown.
        server = AppRun.startServer(AppRun.SAMPLE);
        MyScreens.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myTabShowsTheUsersProfile() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(com.valmetec.core.R.id.tab_my).performClick();

        MyScreens.waitForText(main, "my_info_name: 林一");
        MyScreens.waitForText(main, "my_invite_number: STUB0001");
    }
}
