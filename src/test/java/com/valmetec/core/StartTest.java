/*
 * Launches LaunchActivity and advances the main looper by two seconds so that its delayed start of
 * the next screen runs. It then checks which screen follows, depending on SP_LOGIN_STATE. The
 * guide test also enters through AppRun.enterFromGuide and checks that the flag was set and that
 * the main screen shows its tab text.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.LaunchActivity;
import com.valmetec.core.view.MainActivity;
import com.valmetec.core.view.SplashActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Start: the launch screen opens the first-run guide, whose enter button reaches the main screen;
 * once the guide has been seen, launch goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity launch() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Without advancing the clock, the delayed navigation would not have run, and AppRun.next
        // would have nothing to return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return AppRun.next(launch);
    }

    @Test
    public void firstRunShowsGuideThenMainScreen() {
        Activity guide = launch();
        assertEquals(SplashActivity.class, guide.getClass());

        Activity main = AppRun.enterFromGuide(guide);

        assertEquals(MainActivity.class, main.getClass());
        // Entering from the guide stores the flag that later launches read to skip the guide.
        assertEquals(true, SPUtil.get(RuntimeEnvironment.getApplication(), SPKey.SP_LOGIN_STATE, false));
        assertTrue(AppRun.texts(main).contains("心情"));
    }

    @Test
    public void guideSeenGoesStraightToMainScreen() {
        // Setting the flag before launch models a device that has already seen the guide.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_LOGIN_STATE, true);

        assertEquals(MainActivity.class, launch().getClass());
    }
}
