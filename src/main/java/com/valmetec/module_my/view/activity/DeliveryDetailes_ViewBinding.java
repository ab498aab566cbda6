/*
 * Binds the title bar of a DeliveryDetailes activity and clears it again. The one-argument
 * constructor looks the view up in the window's decor view, and findRequiredViewAsType fails if
 * the id is missing or the view is not a TitleBar.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class DeliveryDetailes_ViewBinding implements Unbinder {
  private DeliveryDetailes target;

  public DeliveryDetailes_ViewBinding(DeliveryDetailes target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryDetailes_ViewBinding(DeliveryDetailes target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    DeliveryDetailes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.myTitleBar = null;
  }
}
