/*
 * Declares an ARouter provider registered under the CoreRouterPath lecturer-system path:
 * goToMainActivity starts LecturerMainActivity on top of the activity it is given, and init does
 * no setup.
 */
package com.example.lecturer_system_android.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lecturer_system_android.activity.LecturerMainActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IlecturerSystemProvider;

@Route(path = CoreRouterPath.ROUTER_PATH_TOLECTURER_SYSTEM)
public class LecturerSystemService implements IlecturerSystemProvider {
    @Override
    public void goToMainActivity(Activity activity) {
        Intent intent = new Intent(activity, LecturerMainActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void init(Context context) {

    }
}
