/*
 * Connects MyHierarchy's annotated fields to views found in a layout, hooks four of those views to
 * its click handler, and undoes both in unbind. The constructor looks up each id in source, casts
 * the view to the field's type and assigns it. For add_price, help, specification and commit it
 * also keeps the view and sets a debouncing listener that forwards to onViewClicked. unbind may
 * run only once: it nulls the target reference and every bound field, then removes the four
 * listeners.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyHierarchy_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private MyHierarchy target;

  /**
   * These four views are kept only so unbind can remove their click listeners after the target's
   * fields have been nulled.
   */
  private View addPriceView;

  private View specificationView;

  private View helpView;

  private View commitView;

  /**
   * Uses the activity's window decor view as the lookup root, so the content view must already be
   * set when this runs.
   */
  public MyHierarchy_ViewBinding(MyHierarchy target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHierarchy_ViewBinding(final MyHierarchy target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the target field, then kept and
    // given a listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has another type, so the layout and the fields must match.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.relBg1 = Utils.findRequiredViewAsType(source, R.id.rel_bg_one, "field 'relBg1'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", GlideImageView.class);
    target.myHierarchy = Utils.findRequiredViewAsType(source, R.id.my_hierarchy, "field 'myHierarchy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_price, "field 'addPrice' and method 'onViewClicked'");
    target.addPrice = Utils.castView(view, R.id.add_price, "field 'addPrice'", TextView.class);
    addPriceView = view;
    // DebouncingOnClickListener drops clicks that arrive before its pending reset has run, so
    // rapid repeat taps reach onViewClicked once. p0 is the clicked view, whose id onViewClicked
    // compares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relBgTwo = Utils.findRequiredViewAsType(source, R.id.rel_bg_two, "field 'relBgTwo'", LinearLayout.class);
    target.dengJi = Utils.findRequiredViewAsType(source, R.id.deng_ji, "field 'dengJi'", TextView.class);
    target.hierarchy = Utils.findRequiredViewAsType(source, R.id.hierarchy, "field 'hierarchy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.overTime = Utils.findRequiredViewAsType(source, R.id.over_time, "field 'overTime'", TextView.class);
    target.tiShi = Utils.findRequiredViewAsType(source, R.id.ti_shi, "field 'tiShi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.specification, "field 'specification' and method 'onViewClicked'");
    target.specification = Utils.castView(view, R.id.specification, "field 'specification'", TextView.class);
    specificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyelerUp = Utils.findRequiredViewAsType(source, R.id.recyeler_up, "field 'recyelerUp'", RecyclerView.class);
    target.recyelerDown = Utils.findRequiredViewAsType(source, R.id.recyeler_down, "field 'recyelerDown'", RecyclerView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", RoundRelativeLayout.class);
    target.titleDown = Utils.findRequiredViewAsType(source, R.id.title_down, "field 'titleDown'", TextView.class);
    target.titleUp = Utils.findRequiredViewAsType(source, R.id.title_up, "field 'titleUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHierarchy target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's bound fields are null, so MyHierarchy must not use them
    // after unbinding.
    target.myTitleBar = null;
    target.relBg1 = null;
    target.head = null;
    target.myHierarchy = null;
    target.addPrice = null;
    target.relBgTwo = null;
    target.dengJi = null;
    target.hierarchy = null;
    target.help = null;
    target.overTime = null;
    target.tiShi = null;
    target.specification = null;
    target.recyelerUp = null;
    target.recyelerDown = null;
    target.down = null;
    target.titleDown = null;
    target.titleUp = null;
    target.commit = null;

    // The listeners are removed so the views no longer hold references back to the activity
    // through target.
    addPriceView.setOnClickListener(null);
    addPriceView = null;
    specificationView.setOnClickListener(null);
    specificationView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
