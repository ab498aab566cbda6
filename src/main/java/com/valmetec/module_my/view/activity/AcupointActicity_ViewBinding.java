/*
 * Binds the three views that AcupointActicity marks with @BindView by looking up their ids in a
 * given root view, or in the window's decor view, and clears them again on unbind. Each lookup
 * throws if the id is missing or the view has another type.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class AcupointActicity_ViewBinding implements Unbinder {
  private AcupointActicity target;

  public AcupointActicity_ViewBinding(AcupointActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcupointActicity_ViewBinding(AcupointActicity target, View source) {
    this.target = target;

    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWebView'", RelativeLayout.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AcupointActicity target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebView = null;
    target.myTitleBar = null;
    target.webView = null;
  }
}
