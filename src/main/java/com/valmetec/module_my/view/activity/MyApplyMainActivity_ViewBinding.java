/*
 * Looks up the activity's views under one root view, stores them in the activity's fields, and
 * sends clicks on five of them to the activity's single onViewClicked method. Each click goes
 * through a debouncing listener. The one-argument constructor uses the window's decor view as the
 * root. unbind clears every field and listener that was set, then refuses a second call.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyApplyMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it is set to null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private MyApplyMainActivity target;

  /**
   * These five references exist only so unbind can detach the click listeners. The ll_btn_geren,
   * ll_btn_qiye and tv_apply_instructions views have no field on the activity, so these are the
   * only handles to them.
   */
  private View glideImageViewView;

  private View applyZhuSubmitView;

  private View llBtnGerenView;

  private View llBtnQiyeView;

  private View tvApplyInstructionsView;

  @UiThread
  public MyApplyMainActivity_ViewBinding(MyApplyMainActivity target) {
    // The decor view is the top of the window's view tree, so every view in the activity's layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplyMainActivity_ViewBinding(final MyApplyMainActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    // findRequiredView throws if the id is absent, and this text names the field and method in
    // that error. castView then checks that the view is a GlideImageView.
    view = Utils.findRequiredView(source, R.id.glideImageView, "field 'glideImageView' and method 'onViewClicked'");
    target.glideImageView = Utils.castView(view, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    glideImageViewView = view;
    // A debouncing listener filters rapid repeat clicks before doClick forwards the view, so
    // onViewClicked can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroupPing = Utils.findRequiredViewAsType(source, R.id.rgPing, "field 'radioGroupPing'", RadioGroup.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", CheckBox.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", CheckBox.class);
    target.etZhuMan = Utils.findRequiredViewAsType(source, R.id.et_zhu_man, "field 'etZhuMan'", EditText.class);
    target.etZhuPhone = Utils.findRequiredViewAsType(source, R.id.et_zhu_phone, "field 'etZhuPhone'", EditText.class);
    target.etZhuDesc = Utils.findRequiredViewAsType(source, R.id.et_zhu_desc, "field 'etZhuDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_zhu_submit, "field 'applyZhuSubmit' and method 'onViewClicked'");
    target.applyZhuSubmit = Utils.castView(view, R.id.apply_zhu_submit, "field 'applyZhuSubmit'", TextView.class);
    applyZhuSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_btn_geren, "method 'onViewClicked'");
    llBtnGerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_qiye, "method 'onViewClicked'");
    llBtnQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_instructions, "method 'onViewClicked'");
    tvApplyInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyApplyMainActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the bindings count as gone even if a later step
    // throws.
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.radioGroupPing = null;
    target.radio0 = null;
    target.radio1 = null;
    target.etZhuMan = null;
    target.etZhuPhone = null;
    target.etZhuDesc = null;
    target.applyZhuSubmit = null;

    // Removing each listener drops the anonymous listeners that hold the activity, so the views no
    // longer reach it.
    glideImageViewView.setOnClickListener(null);
    glideImageViewView = null;
    applyZhuSubmitView.setOnClickListener(null);
    applyZhuSubmitView = null;
    llBtnGerenView.setOnClickListener(null);
    llBtnGerenView = null;
    llBtnQiyeView.setOnClickListener(null);
    llBtnQiyeView = null;
    tvApplyInstructionsView.setOnClickListener(null);
    tvApplyInstructionsView = null;
  }
}
