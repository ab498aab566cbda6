/*
 * Binds and releases the title bar view of the sign-up success screen in ButterKnife style.
 * Construction looks the view up and stores it on the activity field, and unbind clears both that
 * field and the stored target.
 */
package com.project.module_shop.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class BagSignUpSuccessActivity_ViewBinding implements Unbinder {
  private BagSignUpSuccessActivity target;

  public BagSignUpSuccessActivity_ViewBinding(BagSignUpSuccessActivity target) {
    // With no explicit root given, the window's decor view is used as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  public BagSignUpSuccessActivity_ViewBinding(BagSignUpSuccessActivity target, View source) {
    this.target = target;

    // If the view is missing or has the wrong type, this lookup throws instead of leaving the
    // field null.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    BagSignUpSuccessActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
  }
}
