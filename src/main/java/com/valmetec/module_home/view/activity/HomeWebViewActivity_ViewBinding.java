/*
 * Looks up the title bar and the ll_web layout under a root view and stores them in
 * HomeWebViewActivity's fields, failing if either view is absent. The one-argument constructor
 * uses the activity window's decor view as that root.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_home.R;

public class HomeWebViewActivity_ViewBinding implements Unbinder {
  private HomeWebViewActivity target;

  public HomeWebViewActivity_ViewBinding(HomeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeWebViewActivity_ViewBinding(HomeWebViewActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeWebViewActivity target = this.target;
    // A second unbind throws, because the first one set target to null. Unbinding clears both view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.llWebView = null;
  }
}
