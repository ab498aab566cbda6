/*
 * Shared navigation helpers for the sponsor tests, so that every test signs in and moves between
 * screens the same way. open stores a token, launches the back office through the router provider
 * from a bare host Activity, and waits for the home grid to load. The other helpers build on that
 * screen: openProfile switches tabs, and go and goRow tap and return the next activity, failing
 * with an AssertionError when a tap opens nothing. The stub server must already be running when
 * open is called, because the home screen loads from it. accept hands over to the lecturer-side
 * HomeTest helpers once an invitation has been accepted.
 */
package com.example.sponsor_system_android;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lecturer_system_android.HomeTest;
import com.example.sponsor_system_android.activity.MainActivity;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.ISponsorSystemProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the sponsor back office as the app does: signed in with a sample user's token, through the
 * router's sponsor provider from a plain host screen.
 */
final class SponsorRun {

    /** Sponsor 周二 in sponsor.json (normal course status). */
    static final String TOKEN = "stub-token-2";
    /** Sponsor 林一 in sponsor.json (course status 2: in violation). */
    static final String TOKEN_IN_VIOLATION = "stub-token-1";

    private SponsorRun() {
    }

    /**
     * The back office's main screen, its home tab loaded.
     */
    static MainActivity open(String token) {
        // The token is stored before launch because the back office reads it from SP_DEVICES_ID to
        // sign in as that sponsor.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, token);
        // The provider needs an Activity to start the back office from; a bare one is built and
        // set up for that.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ISponsorSystemProvider sponsor = (ISponsorSystemProvider) ARouter.getInstance()
                .build(CoreRouterPath.ROUTER_PATH_TOSPONSOR_SYSTEM).navigation();
        sponsor.goToMainActivity(host);
        // AppRun.next returns the activity that the host started, here the back office's main
        // screen.
        MainActivity main = (MainActivity) AppRun.next(host);
        RecyclerView courseTypes = main.findViewById(R.id.apply_course_recycle);
        // The grid fills only once the home has loaded from the server, so callers can tap its
        // cells as soon as this returns.
        AppRun.waitUntil(() -> courseTypes.getChildCount() > 0);
        return main;
    }

    /**
     * The main screen on its profile tab, the profile loaded.
     */
    static MainActivity openProfile(String token, String name) {
        MainActivity main = open(token);
        Taps.tap(main.findViewById(R.id.my_bt));
        // Waiting for the name makes sure the profile has loaded from the server before the caller
        // reads its badges.
        Taps.waitFor(main, name);
        return main;
    }

    /**
     * Taps the text and returns the screen it opens.
     */
    static Activity go(Activity from, String text) {
        Taps.tap(from, text);
        Activity next = AppRun.next(from);
        // Failing here names the tapped text, where a null returned to the caller would only fail
        // later with a NullPointerException.
        if (next == null) {
            throw new AssertionError("\"" + text + "\" opened no screen");
        }
        return next;
    }

    /**
     * 林一 accepts the invitation of the row holding the title, its detail having shown the text, and
     * his home opens again once the detail shows the accepted text.
     */
    static Activity accept(Activity from, String title, String shows, String accepted) {
        // Opens the row's detail through its go_detail button and waits for the expected text
        // before acting on it.
        Taps.tapIn(from, title, R.id.go_detail);
        Activity detail = AppRun.next(from);
        Taps.waitFor(detail, shows);
        Taps.tap(detail, "同意邀请");
        // Accepting asks for confirmation in a dialog, so 确认 is tapped before the accepted text is
        // awaited.
        Taps.tapInDialog("确认");
        Taps.waitFor(detail, accepted);
        // Returns the lecturer's home from HomeTest, opened with HomeTest.TOKEN, not a sponsor
        // screen.
        HomeTest.answered();
        return HomeTest.open(HomeTest.TOKEN);
    }

    /**
     * Taps the list row holding the text and returns the screen it opens.
     */
    static Activity goRow(Activity from, String text) {
        // tapRow taps the list row that holds the text rather than the text view, for rows whose
        // click handler is set on the row.
        Taps.tapRow(from, text);
        Activity next = AppRun.next(from);
        if (next == null) {
            throw new AssertionError("row \"" + text + "\" opened no screen");
        }
        return next;
    }
}
