/*
 * Fills AnswerActicity's myTitleBar and llWebView from the view tree and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and each id is looked up
 * and cast to its field's type.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class AnswerActicity_ViewBinding implements Unbinder {
  private AnswerActicity target;

  public AnswerActicity_ViewBinding(AnswerActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActicity_ViewBinding(AnswerActicity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerActicity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.llWebView = null;
  }
}
