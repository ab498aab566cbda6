/*
 * Connects the activity's annotated fields and click handler to its layout's views. The
 * constructor looks up each required view by id, assigns it to the matching field, and registers
 * debouncing listeners on the apply and share views that forward to onViewClicked. unbind reverses
 * this and may run only once per binding.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;

public class StudyCampDeatilActicity_ViewBinding implements Unbinder {
  private StudyCampDeatilActicity target;

  private View applyNowView;

  private View shareView;

  public StudyCampDeatilActicity_ViewBinding(StudyCampDeatilActicity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StudyCampDeatilActicity_ViewBinding(final StudyCampDeatilActicity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.study_img = Utils.findRequiredViewAsType(source, R.id.study_img, "field 'study_img'", GlideImageView.class);
    target.study_name = Utils.findRequiredViewAsType(source, R.id.study_name, "field 'study_name'", TextView.class);
    target.study_time = Utils.findRequiredViewAsType(source, R.id.study_time, "field 'study_time'", TextView.class);
    target.apply_num = Utils.findRequiredViewAsType(source, R.id.apply_num, "field 'apply_num'", TextView.class);
    target.total_lesson = Utils.findRequiredViewAsType(source, R.id.total_lesson, "field 'total_lesson'", TextView.class);
    // apply_now is both a field and a click target, so it is found once, cast for the field and
    // kept in applyNowView for unbinding.
    view = Utils.findRequiredView(source, R.id.apply_now, "field 'apply_nuw' and method 'onViewClicked'");
    target.apply_nuw = Utils.castView(view, R.id.apply_now, "field 'apply_nuw'", TextView.class);
    applyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // share has only a click handler and no field; its view is kept solely so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyCampDeatilActicity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tabLayout = null;
    target.study_img = null;
    target.study_name = null;
    target.study_time = null;
    target.apply_num = null;
    target.total_lesson = null;
    target.apply_nuw = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    applyNowView.setOnClickListener(null);
    applyNowView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
