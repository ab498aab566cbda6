/*
 * Binds the detail activity's view fields to views found in its layout and routes the button's
 * clicks to onViewClicked, and clears all of these on unbind. The one-argument constructor
 * searches from the window's decor view. Each lookup throws if the id is missing or the view has
 * the wrong type, naming the field in the message. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class TeacherApplyDeatilActivity_ViewBinding implements Unbinder {
  private TeacherApplyDeatilActivity target;

  private View btnConmitView;

  public TeacherApplyDeatilActivity_ViewBinding(TeacherApplyDeatilActivity target) {
    // Searching from the decor view covers the whole window, including the content layout set by
    // setLayoutId.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherApplyDeatilActivity_ViewBinding(final TeacherApplyDeatilActivity target,
      View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", GlideImageView.class);
    target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
    target.student_ = Utils.findRequiredViewAsType(source, R.id.student_, "field 'student_'", TextView.class);
    target.ok_ = Utils.findRequiredViewAsType(source, R.id.ok_, "field 'ok_'", TextView.class);
    target.okName = Utils.findRequiredViewAsType(source, R.id.ok_name, "field 'okName'", TextView.class);
    target.okNameGroup = Utils.findRequiredViewAsType(source, R.id.ok_name_group, "field 'okNameGroup'", LinearLayout.class);
    target.okTime = Utils.findRequiredViewAsType(source, R.id.ok_time, "field 'okTime'", TextView.class);
    target.okTimeGroup = Utils.findRequiredViewAsType(source, R.id.ok_time_group, "field 'okTimeGroup'", LinearLayout.class);
    target.cancleTime = Utils.findRequiredViewAsType(source, R.id.cancle_time, "field 'cancleTime'", TextView.class);
    target.cancleTimeGroup = Utils.findRequiredViewAsType(source, R.id.cancle_time_group, "field 'cancleTimeGroup'", LinearLayout.class);
    // The button is first found as a plain View so that the same reference serves both the field
    // cast and the click listener. It is kept in btnConmitView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_conmit, "field 'btnConmit' and method 'onViewClicked'");
    target.btnConmit = Utils.castView(view, R.id.btn_conmit, "field 'btnConmit'", Button.class);
    btnConmitView = view;
    // The debouncing listener drops clicks that come too close together, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherApplyDeatilActivity target = this.target;
    // target also serves as the bound flag: it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.head = null;
    target.applyName = null;
    target.student_ = null;
    target.ok_ = null;
    target.okName = null;
    target.okNameGroup = null;
    target.okTime = null;
    target.okTimeGroup = null;
    target.cancleTime = null;
    target.cancleTimeGroup = null;
    target.btnConmit = null;

    // Removes the listener, which refers to the activity, so the view no longer keeps it
    // reachable.
    btnConmitView.setOnClickListener(null);
    btnConmitView = null;
  }
}
