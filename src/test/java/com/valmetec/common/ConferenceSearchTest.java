/*
 * Uses a plain Activity only as a host, asks the provider at "/module_home/view/activity" to open
 * the search screen from it, and takes that screen with AppRun.next. The word "季" is typed and
 * submitted with the keyboard's search action. The test then waits for "春季讲师沙龙" to be listed and
 * taps it. It expects exactly two rows, none named "年度会员大会", the toast "报名已结束" and no screen
 * started by the tap.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvatia.study.AppRun;
import com.valmetec.router.RouterCore.IHomeProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Searching conferences (the home page's search screen): the conferences whose name holds the
 * word are listed, and one whose end has passed is refused with the code's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class ConferenceSearchTest {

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
    public void conferencesAreListedAndAnEndedOneIsRefused() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation()).goToSearchActivity(host);
        Activity search = AppRun.next(host);
        EditText words = search.findViewById(com.valmetec.module_home.R.id.et_search);
        words.setText("季");

        // onEditorAction delivers the search action to the field's listener, as the keyboard's
        // search key would.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil(() -> AppRun.texts(search).contains("春季讲师沙龙"));
        RecyclerView list = search.findViewById(com.valmetec.module_home.R.id.recyclerView);
        AppRun.tap(search.getWindow().getDecorView(), "春季讲师沙龙");

        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(AppRun.texts(search).contains("年度会员大会"));
        assertTrue(ShadowToast.showedToast("报名已结束"));
        // A null here means neither the search screen nor the application started an activity
        // after the tap.
        assertNull(AppRun.next(search));
    }
}
