/*
 * ARouter service contract for core navigation: an implementation, which also supplies IProvider's
 * init(Context), is fetched through ARouter, and each method starts its screen from the given
 * Activity and returns nothing.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICoreProvider extends IProvider {
  void goToLoginActivity(Activity context);

  void goToMainTaskActivity(Activity context);
  void goToMainActivity(Activity context);
  void goToApplyNumActivity(Activity context);
  void goToBindingPhoneActivity(Activity context,String isActivation);
  /**
   * 启动splash activity
   *
   * @param context
   */
  void goToSplashActivity(Activity context);
}
