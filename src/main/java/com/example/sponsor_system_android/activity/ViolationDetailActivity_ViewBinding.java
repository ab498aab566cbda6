/*
 * Binds ViolationDetailActivity's title bar, time, content and appeal button fields to the views
 * with those ids under a root, failing at bind time if one is missing, and forwards debounced
 * appeal_bt clicks to onViewClicked. unbind clears the fields and that listener and may be called
 * only once.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.welberix.android.baseUtils.widget.TitleBar;

public class ViolationDetailActivity_ViewBinding implements Unbinder {
  private ViolationDetailActivity target;

  /**
   * Keeps the appeal_bt view so unbind can detach its click listener.
   */
  private View view7f0b0066;

  public ViolationDetailActivity_ViewBinding(ViolationDetailActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ViolationDetailActivity_ViewBinding(final ViolationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.timeTx = Utils.findRequiredViewAsType(source, R.id.time_tx, "field 'timeTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appeal_bt, "field 'appealBt' and method 'onViewClicked'");
    target.appealBt = Utils.castView(view, R.id.appeal_bt, "field 'appealBt'", TextView.class);
    view7f0b0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentTx = Utils.findRequiredViewAsType(source, R.id.content_tx, "field 'contentTx'", TextView.class);
  }

  @Override
  public void unbind() {
    ViolationDetailActivity target = this.target;
    // Throws when bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.timeTx = null;
    target.appealBt = null;
    target.contentTx = null;

    view7f0b0066.setOnClickListener(null);
    view7f0b0066 = null;
  }
}
