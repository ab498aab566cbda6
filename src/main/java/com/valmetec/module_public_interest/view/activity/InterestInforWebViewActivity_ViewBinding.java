/*
 * Binds the title bar and WebView fields of InterestInforWebViewActivity to views from the R.id
 * ids, and clears them again on unbind. The single-argument constructor uses the window's decor
 * view as the root to search.
 */
package com.valmetec.module_public_interest.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_public_interest.R;

public class InterestInforWebViewActivity_ViewBinding implements Unbinder {
  private InterestInforWebViewActivity target;

  @UiThread
  public InterestInforWebViewActivity_ViewBinding(InterestInforWebViewActivity target) {
    // Delegates to the two-argument constructor, with the activity's decor view as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestInforWebViewActivity_ViewBinding(InterestInforWebViewActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType is used, so a missing view or one of the wrong type fails at bind
    // time rather than leaving the field null.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestInforWebViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.webView = null;
  }
}
