/*
 * Exposes this module's screens to other modules through ARouter. The class is registered at
 * ROUTER_PATH_TO_MOOD as the IMoodProvider, and each method builds an explicit Intent for one
 * activity and starts it from the caller's activity.
 */
package com.valmetec.module_mood.module;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.router.RouterCore.CoreRouterPath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valmetec.module_mood.view.activity.MoodAddActivity;
import com.valmetec.module_mood.view.activity.MoodDeatilActivity;
import com.valmetec.router.RouterCore.IMoodProvider;

@Route(path = CoreRouterPath.ROUTER_PATH_TO_MOOD)
public class IMoodService implements IMoodProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void goAddMoodActivity(Activity activity, int goods_id) {
        // If the activity is null, nothing is started and no error is raised.
        if (activity != null) {
            Intent mIntent = new Intent(activity, MoodAddActivity.class);
            mIntent.putExtra("goods_id", goods_id);
            activity.startActivity(mIntent);

        }
    }

    @Override
    public void goMoodDeatilActivity(Activity activity, Bundle bundle) {
        if (activity != null) {
            Intent mIntent = new Intent(activity, MoodDeatilActivity.class);
            // Copies every entry of the caller's bundle onto the intent unchanged.
            mIntent.putExtras(bundle);
            activity.startActivity(mIntent);

        }
    }
}
