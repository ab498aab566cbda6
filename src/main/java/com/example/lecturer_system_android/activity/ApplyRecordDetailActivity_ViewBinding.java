/*
 * Connects `ApplyRecordDetailActivity`'s annotated fields to views found under a root view, and
 * routes clicks on four buttons to the activity's single `onViewClicked` method. The constructor
 * performs every lookup and attaches the listeners. It also stores each clickable view so that
 * `unbind` can later detach its listener. `unbind` clears the fields, removes the listeners and
 * marks the binding as used, so it may be called once only.
 */
package com.example.lecturer_system_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.newsview.RoundTextView;
import com.example.lecturer_system_android.newsview.TitleBar;

public class ApplyRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value afterwards means the binding has already been cleared.
   */
  private ApplyRecordDetailActivity target;

  /**
   * The raw clickable views are kept here because the activity's fields are cleared before the
   * listeners are removed.
   */
  private View view7f0b0072;

  private View view7f0b0070;

  private View view7f0b0077;

  private View view7f0b0078;

  /**
   * With no root view given, lookups are made from the window's decor view, which contains the
   * whole layout.
   */
  public ApplyRecordDetailActivity_ViewBinding(ApplyRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRecordDetailActivity_ViewBinding(final ApplyRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or the view is not of the
    // expected type, so a layout change surfaces here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.titleStatus = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'titleStatus'", TextView.class);
    target.conferenceName = Utils.findRequiredViewAsType(source, R.id.conference_name, "field 'conferenceName'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.wgk_relative = Utils.findRequiredViewAsType(source, R.id.wgk_relative, "field 'wgk_relative'", RelativeLayout.class);
    target.wgk_text = Utils.findRequiredViewAsType(source, R.id.wgk_text, "field 'wgk_text'", TextView.class);
    // The view is found once, then cast for the field, and kept uncast in the `view` variable so
    // the listener can be attached to the same object.
    view = Utils.findRequiredView(source, R.id.blue_bt, "field 'blue_bt' and method 'onViewClicked'");
    target.blue_bt = Utils.castView(view, R.id.blue_bt, "field 'blue_bt'", RoundTextView.class);
    view7f0b0072 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one tap cannot trigger
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button passes itself to one method, so `onViewClicked` must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_bt, "field 'black_bt' and method 'onViewClicked'");
    target.black_bt = Utils.castView(view, R.id.black_bt, "field 'black_bt'", RoundTextView.class);
    view7f0b0070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type_recycle = Utils.findRequiredViewAsType(source, R.id.type_recycle, "field 'type_recycle'", RecyclerView.class);
    target.bottom_bt_linear = Utils.findRequiredViewAsType(source, R.id.bottom_bt_linear, "field 'bottom_bt_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_black_bt, "field 'bottom_black_bt' and method 'onViewClicked'");
    target.bottom_black_bt = Utils.castView(view, R.id.bottom_black_bt, "field 'bottom_black_bt'", RoundTextView.class);
    view7f0b0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_blue_bt, "field 'bottom_blue_bt' and method 'onViewClicked'");
    target.bottom_blue_bt = Utils.castView(view, R.id.bottom_blue_bt, "field 'bottom_blue_bt'", RoundTextView.class);
    view7f0b0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRecordDetailActivity target = this.target;
    // A second call fails here instead of trying to null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleStatus = null;
    target.conferenceName = null;
    target.recycleView = null;
    target.wgk_relative = null;
    target.wgk_text = null;
    target.blue_bt = null;
    target.black_bt = null;
    target.type_recycle = null;
    target.bottom_bt_linear = null;
    target.bottom_black_bt = null;
    target.bottom_blue_bt = null;

    // Removing the listeners drops their references to the activity, which would otherwise outlive
    // it through the views.
    view7f0b0072.setOnClickListener(null);
    view7f0b0072 = null;
    view7f0b0070.setOnClickListener(null);
    view7f0b0070 = null;
    view7f0b0077.setOnClickListener(null);
    view7f0b0077 = null;
    view7f0b0078.setOnClickListener(null);
    view7f0b0078 = null;
  }
}
