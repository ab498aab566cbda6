/*
 * Looks up the ll_web layout and the title bar under a root view and stores them in
 * MyLiveSteamActivity's fields, failing if either view is missing. The one-argument constructor
 * uses the window's decor view as the root.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_home.R;

public class MyLiveSteamActivity_ViewBinding implements Unbinder {
  private MyLiveSteamActivity target;

  public MyLiveSteamActivity_ViewBinding(MyLiveSteamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLiveSteamActivity_ViewBinding(MyLiveSteamActivity target, View source) {
    this.target = target;

    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWebView'", LinearLayout.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MyLiveSteamActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call. The view
    // fields are then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebView = null;
    target.myTitleBar = null;
  }
}
