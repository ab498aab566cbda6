/*
 * Starts MainActivity against the stub server seeded with AppRun.SAMPLE and waits for the home
 * page to show the 学习营 entry. It taps that entry and checks that the started activity is
 * MyStudyCampActivity, once that screen lists a camp sent by the server. The server is started
 * before the test and stopped after it.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_home.view.activity.MyStudyCampActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * A server-set link on the home page (menu entry "学习营", path study_camp) is routed by
 * GotoDetailUtil to the study camp screen, which lists the stand-in's camps.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkRoutingTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeMenuLinkOpensTheStudyCamps() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The entry comes from the server, so the tap waits until it is drawn.
        AppRun.waitUntil(() -> AppRun.texts(main).contains("学习营"));

        AppRun.tap(main.getWindow().getDecorView(), "学习营");
        Activity camps = AppRun.next(main);
        AppRun.waitUntil(() -> AppRun.texts(camps).contains("21天亲子沟通营"));

        assertEquals(MyStudyCampActivity.class, camps.getClass());
    }
}
