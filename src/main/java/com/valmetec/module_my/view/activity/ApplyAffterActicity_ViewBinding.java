/*
 * Fills ApplyAffterActicity's myTitleBar from the view tree, using the window's decor view when no
 * source is given, and nulls it on unbind. The stored target is cleared on the first unbind, so a
 * second call throws IllegalStateException.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class ApplyAffterActicity_ViewBinding implements Unbinder {
  private ApplyAffterActicity target;

  public ApplyAffterActicity_ViewBinding(ApplyAffterActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAffterActicity_ViewBinding(ApplyAffterActicity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ApplyAffterActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
  }
}
