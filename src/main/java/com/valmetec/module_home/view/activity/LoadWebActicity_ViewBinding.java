/*
 * Looks up the title bar and the web view under a root view and stores them in LoadWebActicity's
 * fields, failing if either view is missing. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_home.R;

public class LoadWebActicity_ViewBinding implements Unbinder {
  private LoadWebActicity target;

  public LoadWebActicity_ViewBinding(LoadWebActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadWebActicity_ViewBinding(LoadWebActicity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LoadWebActicity target = this.target;
    // A second unbind throws, because the first one set target to null. Unbinding clears both view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.webView = null;
  }
}
