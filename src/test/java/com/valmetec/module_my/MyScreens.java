/*
 * Static helpers shared by the module_my tests. A login is faked by writing the login flag, token,
 * user id and a profile object into shared preferences, so screens behave as for a signed-in user
 * without passing through login. logIn, logInAs and asOwnUser differ only in the token and id they
 * write, and in which server is running. myTab and provider are the two entry points tests start
 * from, and waitForText is the wait used to know that a screen has its data.
 */
package com.valmetec.module_my;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.talvatia.study.AppRun;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.core.view.MainActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.StubServer;

/**
 * Shared steps of the module_my tests: logging in as the login screens do, reaching the module's
 * provider and waiting for a text on a screen.
 */
final class MyScreens {

    private MyScreens() {
    }

    static void logIn() {
        // User 1 with token stub-token-1, the token MyWebTest expects to see in loaded URLs.
        logIn("stub-token-1", 1);
    }

    /**
     * Logs in the stand-in's user with that token and id; the profile kept is the first user's
     * until the my tab loads the user's own (myTab).
     */
    static void logIn(String token, int id) {
        // The token goes under SP_DEVICES_ID, the preference MyProfileTest expects to be cleared
        // once the account is deleted.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_LOGIN_STATE, true);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, token);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, id);
        // The same profile is written whatever the id, so until a screen loads the user's own
        // record it shows this true name.
        UserInfoBean.DataBean user = new Gson().fromJson("{\"avatar\":\"\",\"truename\":\"林一\",\"is_bind_bank\":\"0\",\"money\":\"100.00\",\"groups\":{\"name\":\"普通学员\"}}", UserInfoBean.DataBean.class);
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO, user);
    }

    /**
     * Signs in as another of the stand-in's users: the token and id that later requests send.
     */
    static void logInAs(int user) {
        // Tokens follow the stub-token-N pattern: user 2 sends stub-token-2.
        logIn("stub-token-" + user, user);
    }

    /**
     * Stops the stand-in the test started and starts it with own-account.json, whose user 孙小八
     * (id 8) is then logged in.
     */
    static StubServer asOwnUser(StubServer started) throws IOException {
        // The caller's server is stopped here, so the caller must keep and later stop the returned
        // one.
        started.stop();
        StubServer server = AppRun.startServer("own-account.json");
        logIn("own-token-8", 8);
        return server;
    }

    /**
     * The main screen on its my tab, once it shows the signed-in user's name: the tab has loaded the
     * user's record and keeps it as the app does.
     */
    static Activity myTab(String name) {
        // Built fresh on each call; waiting for the name shows the tab's request for the user's
        // record has answered.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.valmetec.core.R.id.tab_my).performClick();
        waitForText(main, "my_info_name: " + name);
        return main;
    }

    static IMyProvider provider() {
        // Looked up by route path on each call; the cast throws a ClassCastException if that path
        // gives another type.
        return (IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation();
    }

    /**
     * Waits until the screen shows the text (within any view's text); fails with what it shows.
     */
    static void waitForText(Activity screen, String text) {
        try {
            // Callers pass text in the form of a view's id, a colon and its text, as the
            // description lists it.
            AppRun.waitUntil(() -> AppRun.describe(screen).contains(text));
        } catch (AssertionError e) {
            // The wait's own failure is replaced by one that prints the screen's whole
            // description, showing what it held instead.
            throw new AssertionError("no \"" + text + "\" on\n" + AppRun.describe(screen));
        }
    }
}
