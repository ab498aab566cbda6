package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.LoginActivity;
import com.valmetec.core.view.MainActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The events the main screen receives: http_state 401 (as a request sends it when the session has
 * expired) drops the token and opens the login screen, and main_position opens the tab it names.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenEventsTest {

    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitUntil(() -> AppRun.texts(main).contains("学习营"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void expiredSessionDropsTheTokenAndOpensTheLoginScreen() {
        SPUtil.put(main, SPKey.SP_DEVICES_ID, "stub-token-1");

        EventBusUtil.sendEvent(new MessageEvent<>(EventParameter.EXTRA_HTTP_STATE, BaseApi.BE_OVERDUE));
        AppRun.waitUntil(() -> true);

        assertEquals("", SPUtil.get(main, SPKey.SP_DEVICES_ID, ""));
        assertEquals(LoginActivity.class, AppRun.next(main).getClass());
    }

    @Test
    public void mainPositionEventOpensItsTab() {
        main.findViewById(R.id.tab_mood).performClick();
        AppRun.waitUntil(() -> !AppRun.texts(main).contains("学习营"));

        EventBusUtil.sendEvent(new MessageEvent<>("main_position", 0));
        AppRun.waitUntil(() -> true);

        assertTrue(AppRun.texts(main).contains("学习营"));
        assertTrue(((ViewGroup) main.findViewById(R.id.tab_home)).getChildAt(0).isActivated());
        assertFalse(((ViewGroup) main.findViewById(R.id.tab_mood)).getChildAt(0).isActivated());
    }
}
