/*
 * Connects PlayBackAnswerReportActicity's fields and click handling to views in its layout, and
 * later disconnects them. The constructor looks up each view by id, stores it in the target's
 * field, and gives replase, all_infor and error_infor one debounced listener that calls
 * target.onViewClicked. unbind() must come after the constructor and only once: it nulls the
 * target's fields and removes the three listeners.
 */
package com.valmetec.module_home.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.common.view.CircleProgressBar;
import com.valmetec.module_home.R;

public class PlayBackAnswerReportActicity_ViewBinding implements Unbinder {
  private PlayBackAnswerReportActicity target;

  /**
   * Kept only so unbind() can remove the listener; the view's own field on the target is nulled
   * first.
   */
  private View view7f0b0214;

  private View view7f0b0051;

  private View view7f0b00d2;

  public PlayBackAnswerReportActicity_ViewBinding(PlayBackAnswerReportActicity target) {
    // Uses the window's decor view as the root, so every lookup below searches the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public PlayBackAnswerReportActicity_ViewBinding(final PlayBackAnswerReportActicity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has another type, and the string names
    // the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", TitleBar.class);
    target.over_time = Utils.findRequiredViewAsType(source, R.id.over_time, "field 'over_time'", TextView.class);
    target.succ = Utils.findRequiredViewAsType(source, R.id.succ, "field 'succ'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircleProgressBar.class);
    target.ture_bai = Utils.findRequiredViewAsType(source, R.id.ture_bai, "field 'ture_bai'", TextView.class);
    target.long_time = Utils.findRequiredViewAsType(source, R.id.long_time, "field 'long_time'", TextView.class);
    // One lookup serves both the replase field and its click listener.
    view = Utils.findRequiredView(source, R.id.replase, "field 'replase' and method 'onViewClicked'");
    target.replase = Utils.castView(view, R.id.replase, "field 'replase'", RoundTextView.class);
    view7f0b0214 = view;
    // The debouncing listener drops a click that arrives before it has reset after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ture_su = Utils.findRequiredViewAsType(source, R.id.ture_su, "field 'ture_su'", TextView.class);
    target.faill_su = Utils.findRequiredViewAsType(source, R.id.faill_su, "field 'faill_su'", TextView.class);
    target.no_su = Utils.findRequiredViewAsType(source, R.id.no_su, "field 'no_su'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // all_infor and error_infor get a listener but no field, so onViewClicked has to tell all
    // three views apart by id.
    view = Utils.findRequiredView(source, R.id.all_infor, "method 'onViewClicked'");
    view7f0b0051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_infor, "method 'onViewClicked'");
    view7f0b00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayBackAnswerReportActicity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.over_time = null;
    target.succ = null;
    target.progressBar = null;
    target.ture_bai = null;
    target.long_time = null;
    target.replase = null;
    target.ture_su = null;
    target.faill_su = null;
    target.no_su = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from keeping the target alive through the inner
    // listener objects.
    view7f0b0214.setOnClickListener(null);
    view7f0b0214 = null;
    view7f0b0051.setOnClickListener(null);
    view7f0b0051 = null;
    view7f0b00d2.setOnClickListener(null);
    view7f0b00d2 = null;
  }
}
