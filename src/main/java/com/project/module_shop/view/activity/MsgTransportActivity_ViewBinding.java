/*
 * Binds MsgTransportActivity's only title bar field from its layout and clears it again on unbind.
 * The one-argument constructor searches the window's decor view, and binding throws if myTitleBar
 * is missing or is not a TitleBar.
 */
package com.project.module_shop.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class MsgTransportActivity_ViewBinding implements Unbinder {
  public MsgTransportActivity_ViewBinding(MsgTransportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgTransportActivity_ViewBinding(MsgTransportActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MsgTransportActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }

  private MsgTransportActivity target;
}
