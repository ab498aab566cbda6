/*
 * Connects MyStudyTimeActivity's annotated view fields to the views in its layout, routes the
 * return button's clicks to onViewClicked, and undoes both in unbind. The one-argument constructor
 * searches the activity's decor view. The two-argument constructor looks up each id in source and
 * throws if a view is missing or of the wrong type. Clicks pass through a
 * DebouncingOnClickListener before reaching the activity.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyStudyTimeActivity_ViewBinding implements Unbinder {
  private MyStudyTimeActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View btnGotoMainView;

  @UiThread
  public MyStudyTimeActivity_ViewBinding(MyStudyTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyTimeActivity_ViewBinding(final MyStudyTimeActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description string names the field and method and appears in the exception text if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.btn_goto_main, "field 'btnGotoMain' and method 'onViewClicked'");
    target.btnGotoMain = Utils.castView(view, R.id.btn_goto_main, "field 'btnGotoMain'", RoundTextView.class);
    btnGotoMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvLeiStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_lei_study_time, "field 'tvLeiStudyTime'", TextView.class);
    target.tvLianStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_lian_study_time, "field 'tvLianStudyTime'", TextView.class);
    target.tvClassStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_class_study_num, "field 'tvClassStudyNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyStudyTimeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.tvName = null;
    target.btnGotoMain = null;
    target.tvTodayTime = null;
    target.tvLeiStudyTime = null;
    target.tvLianStudyTime = null;
    target.tvClassStudyNum = null;

    // Removing the listener drops the button's reference to the anonymous listener, which captured
    // target.
    btnGotoMainView.setOnClickListener(null);
    btnGotoMainView = null;
  }
}
