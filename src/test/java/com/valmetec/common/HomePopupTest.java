/*
 * Builds MainActivity with the StubServer running and waits until the latest dialog is showing and
 * holds cancel_timer, which identifies the notice. One test taps the notice body and expects the
 * notice closed and NoticeListActivity started. The other closes the notice with "关闭", waits for
 * the agreement dialog holding content_dialog and taps "我已阅读", after which neither dialog may be
 * showing. AppRun.startServer closes any notice DialogUtil still holds from an earlier test.
 */
package com.valmetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.talvatia.study.AppRun;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_home.view.activity.NoticeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The home page's pop-ups from the stand-in: tapping the notice opens the page its link names (the
 * notice list); closing it brings the agreement, whose button closes it since its text fits.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePopupTest {

    private StubServer server;
    private Activity main;
    private Dialog notice;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        notice = dialogWith(R.id.cancel_timer);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Dialog dialogWith(int viewId) {
        // Requiring the view, not just a showing dialog, is what tells the agreement apart from
        // the notice that was the latest dialog before it.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tappedNoticeOpensItsPage() {
        notice.findViewById(R.id.relativeLayout).performClick();

        assertFalse(notice.isShowing());
        assertEquals(NoticeListActivity.class, AppRun.next(main).getClass());
    }

    @Test
    public void agreementThatFitsClosesWithItsButton() {
        AppRun.tap(notice.getWindow().getDecorView(), "关闭");
        Dialog agreement = dialogWith(R.id.content_dialog);

        AppRun.tap(agreement.getWindow().getDecorView(), "我已阅读");

        assertFalse(notice.isShowing());
        assertFalse(agreement.isShowing());
    }
}
