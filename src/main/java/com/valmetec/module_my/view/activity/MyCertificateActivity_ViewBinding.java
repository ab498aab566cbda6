/*
 * Fills MyCertificateActivity's title bar field from the given root view, or from the window's
 * decor view when only the activity is passed, and clears it again on unbind.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class MyCertificateActivity_ViewBinding implements Unbinder {
  private MyCertificateActivity target;

  public MyCertificateActivity_ViewBinding(MyCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCertificateActivity_ViewBinding(MyCertificateActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MyCertificateActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
  }
}
