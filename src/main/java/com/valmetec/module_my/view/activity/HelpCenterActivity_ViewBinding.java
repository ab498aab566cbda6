/*
 * Fills HelpCenterActivity.myTitleBar by looking up the myTitleBar view, and clears it again on
 * unbind. The one-argument constructor searches the activity's window decor view;
 * Utils.findRequiredViewAsType throws if the view is missing or has another type.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
  }
}
