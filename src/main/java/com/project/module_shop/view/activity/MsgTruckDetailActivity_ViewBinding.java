/*
 * Binds MsgTruckDetailActivity's title bar field and later clears it. The myTitleBar id is looked
 * up through the common module's R class, under the given root or, by default, under the window's
 * decor view.
 */
package com.project.module_shop.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.common.R;

public class MsgTruckDetailActivity_ViewBinding implements Unbinder {
  public MsgTruckDetailActivity_ViewBinding(MsgTruckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgTruckDetailActivity_ViewBinding(MsgTruckDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MsgTruckDetailActivity target = this.target;
    // Clearing target before the field makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }

  private MsgTruckDetailActivity target;
}
