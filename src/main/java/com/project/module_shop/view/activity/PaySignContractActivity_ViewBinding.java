/*
 * Binds PaySignContractActivity's title bar, web container, agreement box and continue button for
 * ButterKnife. The button's clicks go to onViewClicked through a debouncing listener, and unbind
 * clears everything once.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class PaySignContractActivity_ViewBinding implements Unbinder {
  private PaySignContractActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvBtnPayView;

  public PaySignContractActivity_ViewBinding(PaySignContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySignContractActivity_ViewBinding(final PaySignContractActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWebView'", LinearLayout.class);
    target.cbApplyAgree = Utils.findRequiredViewAsType(source, R.id.cb_apply_agree, "field 'cbApplyAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_pay, "field 'tvBtnPay' and method 'onViewClicked'");
    target.tvBtnPay = Utils.castView(view, R.id.tv_btn_pay, "field 'tvBtnPay'", TextView.class);
    tvBtnPayView = view;
    // The debouncing listener drops a quick second tap, so the real-name screen is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySignContractActivity target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.llWebView = null;
    target.cbApplyAgree = null;
    target.tvBtnPay = null;

    tvBtnPayView.setOnClickListener(null);
    tvBtnPayView = null;
  }
}
