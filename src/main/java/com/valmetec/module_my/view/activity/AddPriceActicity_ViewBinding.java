/*
 * Binds AddPriceActicity's myTitleBar by id from a given root view or from the window's decor
 * view, and throws if the view is missing or of another type. unbind clears the field and throws
 * if it is called a second time.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class AddPriceActicity_ViewBinding implements Unbinder {
  private AddPriceActicity target;

  public AddPriceActicity_ViewBinding(AddPriceActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPriceActicity_ViewBinding(AddPriceActicity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AddPriceActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
  }
}
