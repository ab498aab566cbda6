package com.valmetec.core.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.core.view.ApplyNumActivity;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.LoginActivity;
import com.valmetec.core.view.MainActivity;
import com.valmetec.core.view.SplashActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.ICoreProvider;

/**
 * Implements the router's core provider, so other modules open the login, guide and main screens
 * without referencing their activity classes.
 */
@Route(path = CoreRouterPath.ROUTER_PATH_TO_LOGIN)
public class CoreService implements ICoreProvider {

    /**
     * The extra under which goToBindingPhoneActivity hands its String to BindPhoneActivity.
     */
    public static final String EXTRA_IS_ACTIVATION = "isActivation";

    @Override
    public void goToLoginActivity(Activity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Opens the main screen as the root of a new task, so the screens that led to it close.
     */
    @Override
    public void goToMainTaskActivity(Activity context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void goToMainActivity(Activity context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void goToApplyNumActivity(Activity context) {
        context.startActivity(new Intent(context, ApplyNumActivity.class));
    }

    @Override
    public void goToBindingPhoneActivity(Activity context, String isActivation) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(EXTRA_IS_ACTIVATION, isActivation);
        context.startActivity(intent);
    }

    @Override
    public void goToSplashActivity(Activity context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    @Override
    public void init(Context context) {

    }
}
