/*
 * Binds MyEvaluationActivity's fields to views in its layout and routes clicks on the submit
 * button to onViewClicked through a debounced listener. unbind reverses this and may be called
 * only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyEvaluationActivity_ViewBinding implements Unbinder {
  private MyEvaluationActivity target;

  /**
   * Kept only so unbind can remove the submit button's listener, since the activity holds no field
   * for that button.
   */
  private View btnPingSubmitView;

  public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target) {
    // Looks views up from the window's decor view, so the ids must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluationActivity_ViewBinding(final MyEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // or the view has another type, for example if rgPing stopped being a RadioGroup.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.radioGroupPing = Utils.findRequiredViewAsType(source, R.id.rgPing, "field 'radioGroupPing'", RadioGroup.class);
    target.starBar1 = Utils.findRequiredViewAsType(source, R.id.starBar1, "field 'starBar1'", StarRatingBar.class);
    target.starBar2 = Utils.findRequiredViewAsType(source, R.id.starBar2, "field 'starBar2'", StarRatingBar.class);
    target.starBar3 = Utils.findRequiredViewAsType(source, R.id.starBar3, "field 'starBar3'", StarRatingBar.class);
    target.etContentPing = Utils.findRequiredViewAsType(source, R.id.et_content_ping, "field 'etContentPing'", EditText.class);
    // The submit button is found only to attach its listener; the activity's onViewClicked then
    // checks the id itself.
    view = Utils.findRequiredView(source, R.id.btn_ping_submit, "method 'onViewClicked'");
    btnPingSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEvaluationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tvCourseName = null;
    target.glideImageView = null;
    target.radioGroupPing = null;
    target.starBar1 = null;
    target.starBar2 = null;
    target.starBar3 = null;
    target.etContentPing = null;

    btnPingSubmitView.setOnClickListener(null);
    btnPingSubmitView = null;
  }
}
