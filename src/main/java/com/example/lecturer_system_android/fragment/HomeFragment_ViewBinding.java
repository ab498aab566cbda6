/*
 * Binds HomeFragment's annotated fields and its click method to views found under the given source
 * view, and undoes that on unbind. The constructor looks up each id, casts the view to the field's
 * type, and gives the four clickable views a listener that forwards to target.onViewClicked. Those
 * four views are also kept in fields so unbind can remove their listeners. unbind nulls every
 * field of the target and of this object; a second call throws IllegalStateException.
 */
package com.example.lecturer_system_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.newsview.CalendarLinearView;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private HomeFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners. today_linear has no field in
   * the fragment and is referenced only here.
   */
  private View view7f0b01e4;

  private View view7f0b01e5;

  private View view7f0b01e7;

  private View view7f0b02fe;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.mouth_left, "field 'mouthLeft' and method 'onViewClicked'");
    target.mouthLeft = Utils.castView(view, R.id.mouth_left, "field 'mouthLeft'", ImageView.class);
    view7f0b01e4 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mouthTx = Utils.findRequiredViewAsType(source, R.id.mouth_tx, "field 'mouthTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mouth_right, "field 'mouthRight' and method 'onViewClicked'");
    target.mouthRight = Utils.castView(view, R.id.mouth_right, "field 'mouthRight'", ImageView.class);
    view7f0b01e5 = view;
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
    view7f0b01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.to_be_confirmed_recycle = Utils.findRequiredViewAsType(source, R.id.to_be_confirmed_recycle, "field 'to_be_confirmed_recycle'", RecyclerView.class);
    target.confirmed_recycle = Utils.findRequiredViewAsType(source, R.id.confirmed_recycle, "field 'confirmed_recycle'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.calenderLinear = Utils.findRequiredViewAsType(source, R.id.calenderLinear, "field 'calenderLinear'", CalendarLinearView.class);
    // today_linear is looked up only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.today_linear, "method 'onViewClicked'");
    view7f0b02fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading target into a local and then nulling the field makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mouthLeft = null;
    target.mouthTx = null;
    target.mouthRight = null;
    target.recycle_view = null;
    target.courseMouthTv = null;
    target.courseNumTv = null;
    target.msgTv = null;
    target.to_be_confirmed_recycle = null;
    target.confirmed_recycle = null;
    target.smartRefreshLayout = null;
    target.calenderLinear = null;

    // Listeners are removed so these views no longer hold a reference to the fragment through
    // them.
    view7f0b01e4.setOnClickListener(null);
    view7f0b01e4 = null;
    view7f0b01e5.setOnClickListener(null);
    view7f0b01e5 = null;
    view7f0b01e7.setOnClickListener(null);
    view7f0b01e7 = null;
    view7f0b02fe.setOnClickListener(null);
    view7f0b02fe = null;
  }
}
