/*
 * Connects ViolationAppealActivity's annotated fields to the views with matching ids under a root
 * view and wires select_tx and appeal_bt clicks to onViewClicked. Each lookup is required, so a
 * layout lacking one of these ids fails at bind time instead of leaving a null field. unbind
 * reverses this once by clearing the fields and both click listeners.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.welberix.android.baseUtils.widget.TitleBar;

public class ViolationAppealActivity_ViewBinding implements Unbinder {
  private ViolationAppealActivity target;

  /**
   * Keeps the appeal_bt view so unbind can remove its click listener.
   */
  private View view7f0b0066;

  /**
   * Keeps the select_tx view so unbind can remove its click listener.
   */
  private View view7f0b03be;

  public ViolationAppealActivity_ViewBinding(ViolationAppealActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ViolationAppealActivity_ViewBinding(final ViolationAppealActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ed_Tv = Utils.findRequiredViewAsType(source, R.id.ed_Tv, "field 'ed_Tv'", EditText.class);
    target.text_yuanyin = Utils.findRequiredViewAsType(source, R.id.text_yuanyin, "field 'text_yuanyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_tx, "field 'select_tx' and method 'onViewClicked'");
    target.select_tx = Utils.castView(view, R.id.select_tx, "field 'select_tx'", TextView.class);
    view7f0b03be = view;
    // Debounced, so quick repeated taps lead to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.content_tx = Utils.findRequiredViewAsType(source, R.id.content_tx, "field 'content_tx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appeal_bt, "field 'appeal_bt' and method 'onViewClicked'");
    target.appeal_bt = Utils.castView(view, R.id.appeal_bt, "field 'appeal_bt'", TextView.class);
    view7f0b0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViolationAppealActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ed_Tv = null;
    target.text_yuanyin = null;
    target.select_tx = null;
    target.recycle_view = null;
    target.content_tx = null;
    target.appeal_bt = null;

    view7f0b03be.setOnClickListener(null);
    view7f0b03be = null;
    view7f0b0066.setOnClickListener(null);
    view7f0b0066 = null;
  }
}
