/*
 * Implements the router provider so other modules can open this module's screens without
 * referencing its activity classes. ARouter registers it under ROUTER_PATH_TO_INTERECT. Each
 * navigation method builds an explicit Intent for one activity, attaches its arguments as extras
 * and starts it from the caller's activity. A null activity makes the call do nothing.
 */
package com.valmetec.module_public_interest.module;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.router.RouterCore.CoreRouterPath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valmetec.common.bean.InterestDeatilBean;
import com.valmetec.module_public_interest.view.activity.InterestHistoryActivity;
import com.valmetec.module_public_interest.view.activity.InterestPayActivity;
import com.valmetec.module_public_interest.view.activity.PublicInterestDeatilActivity;
import com.valmetec.router.RouterCore.IPublicInterestProvider;

@Route(path = CoreRouterPath.ROUTER_PATH_TO_INTERECT)
public class IPublicInterestService implements IPublicInterestProvider {

    /**
     * Nothing to prepare when the router creates this provider.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Opens the detail screen, passing pw_id and title as string extras under those keys.
     */
    @Override
    public void goToMyInviteActivity(Activity activity, String pw_id, String title) {
        if (activity != null) {
            Intent intent = new Intent(activity, PublicInterestDeatilActivity.class);
            intent.putExtra("pw_id", pw_id);
            intent.putExtra("title", title);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToInterestPayActivity(Activity activity, InterestDeatilBean.DataBean dataBean, String price) {
        if (activity != null) {
            Intent intent = new Intent(activity, InterestPayActivity.class);
            Bundle bundle = new Bundle();
            // The detail bean goes in a bundle as a Serializable, while price is added to the same
            // intent as a plain string extra.
            bundle.putSerializable("dataBean", dataBean);
            intent.putExtras(bundle);
            intent.putExtra("price", price);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goToInterestHistoryActivity(Activity activity, int pw_id) {
        if (activity != null) {
            Intent intent = new Intent(activity, InterestHistoryActivity.class);
            // Here pw_id is an int extra, unlike the string extra used for the detail screen, so
            // the receiver must read it with the int getter.
            intent.putExtra("pw_id", pw_id);
            activity.startActivity(intent);
        }
    }
}
