/*
 * ARouter registers this provider under the sponsor-system path. Callers fetch it through the
 * router and call goToMainActivity, which launches MainActivity from the activity they pass.
 */
package com.example.sponsor_system_android.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.sponsor_system_android.activity.MainActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.ISponsorSystemProvider;

/**
 * Implements the router's sponsor provider so other modules can open this module's main screen
 * without referencing its activity class directly.
 */
@Route(path = CoreRouterPath.ROUTER_PATH_TOSPONSOR_SYSTEM)
public class SponsorSystemService implements ISponsorSystemProvider {
    @Override
    public void goToMainActivity(Activity context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Nothing is set up when the router creates the provider.
     */
    @Override
    public void init(Context context) {

    }
}
