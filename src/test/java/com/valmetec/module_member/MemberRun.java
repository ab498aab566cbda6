/*
 * Shared setup for the member tests: MemberRun writes the sign-in into preferences and then builds
 * the screen, so the app reads that user on its first request. memberTab returns a main screen
 * whose member tab has its first list and type tabs loaded. host gives a bare activity for the
 * router's providers to start screens from, and detail opens and waits for a conference page
 * through IMemberProvider.
 */
package com.valmetec.module_member;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.talvatia.study.AppRun;
import com.talvatia.study.Taps;
import com.valmetec.core.view.MainActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the conference screens as the app joins them: the member tab of the main screen, and the
 * member provider from a plain host screen, signed in as sample user 周二 (student level 2).
 */
final class MemberRun {

    /**
     * The token every member test signs in with; only the group id varies between callers.
     */
    static final String TOKEN = "stub-token-2";

    private MemberRun() {
    }

    /**
     * The token and the group id are kept by two different helpers, SPUtil with the application
     * context and the SPUtils singleton, and both must be set before a screen is built.
     */
    static void signIn(int groupId) {
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, TOKEN);
        SPUtils.getInstance().put(SPKey.UERR_GROUP_ID, groupId);
    }

    /** The main screen on its member tab, the conference list of its first type loaded. */
    static MainActivity memberTab() {
        signIn(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab id comes from the core module, since the bottom bar belongs to MainActivity
        // rather than to this module.
        Taps.tap(main.findViewById(com.valmetec.core.R.id.tab_member));
        Taps.waitFor(main, "春季讲师沙龙");
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The type tabs load apart from the first list, so the test waits for them as well before
        // any tab index is used.
        AppRun.waitUntil(() -> tabs.getTabCount() > 0);
        return main;
    }

    static IMemberProvider provider() {
        // Looked up through ARouter by path on each call rather than kept in a field.
        return (IMemberProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MEMBER).navigation();
    }

    /** A plain host screen, signed in with the given student level. */
    static Activity host(int groupId) {
        signIn(groupId);
        // A bare Activity is enough here: it only serves as the context the providers start their
        // screens from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A conference's detail page through the provider, loaded. */
    static Activity detail(Activity host, int id, String name) {
        // The caller passes the name to wait for, so the page counts as loaded only once that
        // conference's data is shown.
        provider().goMemberDetailActivity(host, id);
        Activity detail = AppRun.next(host);
        Taps.waitFor(detail, name);
        return detail;
    }
}
