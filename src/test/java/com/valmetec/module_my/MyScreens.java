package com.valmetec.module_my;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.talvatia.study.AppRun;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the module_my tests: logging in as the login screens do, reaching the module's
 * provider and waiting for a text on a screen.
 */
final class MyScreens {

    private MyScreens() {
    }

    static void logIn() {
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_LOGIN_STATE, true);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-1");
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 1);
        UserInfoBean.DataBean user = new Gson().fromJson("{\"avatar\":\"\",\"truename\":\"林一\",\"is_bind_bank\":\"0\",\"money\":\"100.00\",\"groups\":{\"name\":\"普通学员\"}}", UserInfoBean.DataBean.class);
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO, user);
    }

    /**
     * Signs in as another of the stand-in's users: the token and id that later requests send.
     */
    static void logInAs(int user) {
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "stub-token-" + user);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, user);
    }

    static IMyProvider provider() {
        return (IMyProvider) ARouter.getInstance().build(CoreRouterPath.ROUTER_PATH_TO_MY).navigation();
    }

    /**
     * Waits until the screen shows the text (within any view's text); fails with what it shows.
     */
    static void waitForText(Activity screen, String text) {
        try {
            AppRun.waitUntil(() -> AppRun.describe(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on\n" + AppRun.describe(screen));
        }
    }
}
