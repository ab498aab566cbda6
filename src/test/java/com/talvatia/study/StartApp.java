/*
 * Prints what the app shows from launch to the main screen while a StubServer answers it. The data
 * file comes from the "study.data" system property, or else the sample. The server is stopped in
 * finally even when a step fails.
 */
package com.talvatia.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valmetec.core.view.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start command (README): starts the backend stand-in with its sample data, launches the app
 * from its launcher activity and prints each screen: launch, the first-run guide, the main screen.
 * Not a test (surefire runs it only when named with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppRun.startServer(Paths.get(System.getProperty("study.data", AppRun.SAMPLE.toString())));
        try {
            Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            System.out.println(AppRun.describe(launch));
            // idleFor advances the looper clock by 2 s, so delayed work posted by the launch
            // screen runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Activity guide = AppRun.next(launch);
            System.out.println(AppRun.describe(guide));
            Activity main = AppRun.enterFromGuide(guide);
            // Each waitUntil(() -> true) only idles and settles; the sleep between the two gives
            // answers still on other threads time to arrive.
            AppRun.waitUntil(() -> true);
            Thread.sleep(500);
            AppRun.waitUntil(() -> true);
            System.out.println(AppRun.describe(main));
        } finally {
            server.stop();
        }
    }
}
