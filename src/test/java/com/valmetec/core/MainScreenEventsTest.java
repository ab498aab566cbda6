/*
 * Starts MainActivity against the StubServer and drives the events it reacts to. These are server
 * answers to its three start requests, rerouted with StubServer.route, and a main_position event
 * sent on EventBusUtil. startMain waits until the home tab's text appears, so each test begins
 * once the main screen is drawn. The assertions count what was opened or shown, so a duplicate
 * login screen or notice fails just as a missing one does.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.LoginActivity;
import com.valmetec.core.view.MainActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The events the main screen receives: the start's requests answering 401 (a stored token that has
 * expired) drop the token and open one login screen, the start's requests answering 2001 (service
 * stopped) show one notice, and main_position opens the tab it names.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenEventsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity startMain() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("学习营"));
        return main;
    }

    /** The main screen's start requests: user info, client config, version. */
    private void answerStartRequests(String spec) {
        // All three start routes get the same spec, so whichever answers first can trigger the
        // handling; the tests then check that the handling happened exactly once.
        for (String route : new String[] {"GET /api/usercenter/detail", "GET /api/common/getClientConf", "GET api/common/version"}) {
            server.route(route, spec);
        }
    }

    @Test
    public void expiredTokenDropsItAndOpensOneLoginScreen() {
        // A token is stored before start so there is something for the expired-session handling to
        // drop.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "token-expired-7731");
        answerStartRequests("{\"session\": true}");

        Activity main = startMain();

        assertEquals("", SPUtil.get(main, SPKey.SP_DEVICES_ID, ""));
        List<String> opened = new ArrayList<>();
        // Drains every started intent. A second LoginActivity, or any other screen, makes the list
        // differ from the single expected entry.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            opened.add(next.getComponent().getClassName());
        }
        assertEquals(Collections.singletonList(LoginActivity.class.getName()), opened);
    }

    @Test
    public void stoppedServiceShowsOneNotice() {
        answerStartRequests("{\"code\": 2001, \"msg\": \"服务维护中\"}");

        startMain();

        List<Dialog> notices = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing that contain the notice text count, so dismissed or
            // unrelated dialogs leave the expected count of one unchanged.
            if (dialog.isShowing() && AppRun.texts(dialog.getWindow().getDecorView()).contains("服务已暂停")) {
                notices.add(dialog);
            }
        }
        assertEquals(1, notices.size());
    }

    @Test
    public void mainPositionEventOpensItsTab() {
        Activity main = startMain();
        main.findViewById(R.id.tab_mood).performClick();
        // Switching to another tab first makes the later return to the home tab observable.
        AppRun.waitUntil(() -> !AppRun.texts(main).contains("学习营"));

        // Position 0 is the home tab, as the assertions on tab_home below show.
        EventBusUtil.sendEvent(new MessageEvent<>("main_position", 0));
        AppRun.waitUntil(() -> true);

        assertTrue(AppRun.texts(main).contains("学习营"));
        // The first child of each tab container carries the activated state that marks the
        // selected tab.
        assertTrue(((ViewGroup) main.findViewById(R.id.tab_home)).getChildAt(0).isActivated());
        assertFalse(((ViewGroup) main.findViewById(R.id.tab_mood)).getChildAt(0).isActivated());
    }
}
