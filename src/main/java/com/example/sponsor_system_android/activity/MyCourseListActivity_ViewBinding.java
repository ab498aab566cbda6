/*
 * Binds MyCourseListActivity's view fields to views in its layout by resource id. Clicks on seven
 * of those views (titleBar, rdGrup, classType, startTime, endTime, edTextType, confirmType) all go
 * to the activity's single onViewClicked(View), which must tell them apart by view id. The
 * constructor does every lookup at once and keeps its own reference to each clickable view.
 * unbind() later nulls every bound field on the activity and removes those seven listeners, so it
 * must run after construction and only once.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.newsview.RoundCanvasLinearLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseListActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind() sets it to null, and that is how a
   * second unbind() call is detected.
   */
  private MyCourseListActivity target;

  /**
   * This field and the six View fields below hold the clickable views apart from the activity's
   * own fields. That lets unbind() still clear their click listeners after those activity fields
   * are nulled.
   */
  private View titleBarView;

  private View rdGrupView;

  private View classTypeView;

  private View startTimeView;

  private View endTimeView;

  private View edTextTypeView;

  private View confirmTypeView;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * or every required lookup fails.
   */
  public MyCourseListActivity_ViewBinding(MyCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. Utils throws IllegalStateException naming the field (and
   * onViewClicked for clickable views) when the id is absent from source or the view is not of the
   * requested class.
   */
  public MyCourseListActivity_ViewBinding(final MyCourseListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar' and method 'onViewClicked'");
    target.titleBar = Utils.castView(view, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    titleBarView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the clicked view to
    // doClick, so onViewClicked receives titleBar, rdGrup and the rest and can switch on their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_grup, "field 'rdGrup' and method 'onViewClicked'");
    target.rdGrup = Utils.castView(view, R.id.rd_grup, "field 'rdGrup'", RadioGroup.class);
    rdGrupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three *_tx TextViews are bound as plain fields with no click handling, unlike the
    // LinearLayout of the same prefix that follows each.
    target.classTypeTx = Utils.findRequiredViewAsType(source, R.id.class_type_tx, "field 'classTypeTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_type, "field 'classType' and method 'onViewClicked'");
    target.classType = Utils.castView(view, R.id.class_type, "field 'classType'", LinearLayout.class);
    classTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTx = Utils.findRequiredViewAsType(source, R.id.start_time_tx, "field 'startTimeTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", LinearLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTimeTx = Utils.findRequiredViewAsType(source, R.id.end_time_tx, "field 'endTimeTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText also gets a click listener, so a tap on it reaches onViewClicked as well as
    // doing whatever the EditText does on a tap.
    view = Utils.findRequiredView(source, R.id.ed_text_type, "field 'edTextType' and method 'onViewClicked'");
    target.edTextType = Utils.castView(view, R.id.ed_text_type, "field 'edTextType'", EditText.class);
    edTextTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_type, "field 'confirmType' and method 'onViewClicked'");
    target.confirmType = Utils.castView(view, R.id.confirm_type, "field 'confirmType'", TextView.class);
    confirmTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views, the two RecyclerViews, the rounded layout and the refresh layout, are
    // bound without listeners.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.spinner_linear = Utils.findRequiredViewAsType(source, R.id.spinner_linear, "field 'spinner_linear'", RoundCanvasLinearLayout.class);
    target.spinner_recycle = Utils.findRequiredViewAsType(source, R.id.spinner_recycle, "field 'spinner_recycle'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseListActivity target = this.target;
    // A second call fails fast here instead of writing to a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rdGrup = null;
    target.classTypeTx = null;
    target.classType = null;
    target.startTimeTx = null;
    target.startTime = null;
    target.endTimeTx = null;
    target.endTime = null;
    target.edTextType = null;
    target.confirmType = null;
    target.recycleView = null;
    target.spinner_linear = null;
    target.spinner_recycle = null;
    target.smartRefreshLayout = null;

    // Removing each listener drops the anonymous listener that holds the activity, so the views
    // stop keeping the activity reachable.
    titleBarView.setOnClickListener(null);
    titleBarView = null;
    rdGrupView.setOnClickListener(null);
    rdGrupView = null;
    classTypeView.setOnClickListener(null);
    classTypeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    edTextTypeView.setOnClickListener(null);
    edTextTypeView = null;
    confirmTypeView.setOnClickListener(null);
    confirmTypeView = null;
  }
}
