/*
 * Connects HomeFragment's view fields to the inflated layout and sends clicks on the two month
 * arrows and the message banner to its onViewClicked. The constructor does the binding and unbind
 * undoes it; after that, a second unbind throws.
 */
package com.example.sponsor_system_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners even after
   * the fragment's own fields have been nulled.
   */
  private View mouthLeftView;

  private View mouthRightView;

  private View msgTvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once. The quoted text names the field in
    // that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.mouth_left, "field 'mouthLeft' and method 'onViewClicked'");
    target.mouthLeft = Utils.castView(view, R.id.mouth_left, "field 'mouthLeft'", ImageView.class);
    mouthLeftView = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap on an arrow
    // does not skip two months.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mouthTx = Utils.findRequiredViewAsType(source, R.id.mouth_tx, "field 'mouthTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mouth_right, "field 'mouthRight' and method 'onViewClicked'");
    target.mouthRight = Utils.castView(view, R.id.mouth_right, "field 'mouthRight'", ImageView.class);
    mouthRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.courseMouthTv = Utils.findRequiredViewAsType(source, R.id.course_mouth_tv, "field 'courseMouthTv'", TextView.class);
    target.courseNumTv = Utils.findRequiredViewAsType(source, R.id.course_num_tv, "field 'courseNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_tv, "field 'msgTv' and method 'onViewClicked'");
    target.msgTv = Utils.castView(view, R.id.msg_tv, "field 'msgTv'", TextView.class);
    msgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseStatus = Utils.findRequiredViewAsType(source, R.id.course_status, "field 'courseStatus'", TextView.class);
    target.applyCourseRecycle = Utils.findRequiredViewAsType(source, R.id.apply_course_recycle, "field 'applyCourseRecycle'", RecyclerView.class);
    target.to_be_confirmed_recycle = Utils.findRequiredViewAsType(source, R.id.to_be_confirmed_recycle, "field 'to_be_confirmed_recycle'", RecyclerView.class);
    target.confirmed_recycle = Utils.findRequiredViewAsType(source, R.id.confirmed_recycle, "field 'confirmed_recycle'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target doubles as a bound flag: it is null after the first unbind, and any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops holding views from the destroyed layout.
    target.titleBar = null;
    target.mouthLeft = null;
    target.mouthTx = null;
    target.mouthRight = null;
    target.recycle_view = null;
    target.courseMouthTv = null;
    target.courseNumTv = null;
    target.msgTv = null;
    target.courseStatus = null;
    target.applyCourseRecycle = null;
    target.to_be_confirmed_recycle = null;
    target.confirmed_recycle = null;
    target.smartRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    mouthLeftView.setOnClickListener(null);
    mouthLeftView = null;
    mouthRightView.setOnClickListener(null);
    mouthRightView = null;
    msgTvView.setOnClickListener(null);
    msgTvView = null;
  }
}
