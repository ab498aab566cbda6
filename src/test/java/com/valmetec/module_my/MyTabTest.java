/*
 * Opens the main screen under Robolectric against the sample stub server, switches to its my tab
 * and waits for the logged-in user's profile fields. A second test swaps to the own-user data and
 * another login before checking the badge.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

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

    /** own-account.json's 吴十八, of group 4, whose lecturer application failed, has no lecturer badge. */
    @Test
    public void failedLecturerHasNoLecturerBadge() throws Exception {
        // Switching the data and then logging in as user 18 with its token makes the tab load
        // 吴十八's profile.
        server = MyScreens.asOwnUser(server);
        MyScreens.logIn("own-token-18", 18);

        Activity main = MyScreens.myTab("吴十八");

        // Waiting for a loaded field first keeps the visibility check from running against the
        // layout before the profile arrives.
        MyScreens.waitForText(main, "over_time: 永久有效");
        assertEquals(View.GONE, main.findViewById(R.id.iv_info_level).getVisibility());
    }
}
