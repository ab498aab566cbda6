/*
 * Generated view binding that looks up the `wb_kefu` view in the source and assigns it to
 * `target.webView`. `unbind` clears that field, and a second `unbind` throws
 * IllegalStateException.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmetec.module_my.R;

public class MyKeFuActivity_ViewBinding implements Unbinder {
  private MyKeFuActivity target;

  public MyKeFuActivity_ViewBinding(MyKeFuActivity target) {
    // With no source given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyKeFuActivity_ViewBinding(MyKeFuActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_kefu, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyKeFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
