/*
 * Binds the views and click handlers of PayRealNameActivity for ButterKnife. The constructor looks
 * up each field by id under the given root, casts it, and wires the type label, the submit button
 * and the country selector to onViewClicked. unbind clears the fields and listeners, and it may
 * run only once.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class PayRealNameActivity_ViewBinding implements Unbinder {
  private PayRealNameActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View tvCertTypeView;
  private View tvBtnCertView;
  private View selectCountryView;

  public PayRealNameActivity_ViewBinding(PayRealNameActivity target) {
    // With no explicit root, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayRealNameActivity_ViewBinding(final PayRealNameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.etCertName = Utils.findRequiredViewAsType(source, R.id.et_cert_name, "field 'etCertName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cert_type, "field 'tvCertType' and method 'onViewClicked'");
    target.tvCertType = Utils.castView(view, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
    tvCertTypeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCertNum = Utils.findRequiredViewAsType(source, R.id.et_cert_num, "field 'etCertNum'", EditText.class);
    target.etCertPhone = Utils.findRequiredViewAsType(source, R.id.et_cert_phone, "field 'etCertPhone'", EditText.class);
    target.etCertCode = Utils.findRequiredViewAsType(source, R.id.et_cert_code, "field 'etCertCode'", EditText.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.tv_btn_send, "field 'mSendButton'", SendButton.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cert, "field 'tvBtnCert' and method 'onViewClicked'");
    target.tvBtnCert = Utils.castView(view, R.id.tv_btn_cert, "field 'tvBtnCert'", RoundTextView.class);
    tvBtnCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "field 'selectCountry' and method 'onViewClicked'");
    target.selectCountry = Utils.castView(view, R.id.select_country, "field 'selectCountry'", TextView.class);
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countryNumber = Utils.findRequiredViewAsType(source, R.id.country_number, "field 'countryNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PayRealNameActivity target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etCertName = null;
    target.tvCertType = null;
    target.etCertNum = null;
    target.etCertPhone = null;
    target.etCertCode = null;
    target.mSendButton = null;
    target.tvBtnCert = null;
    target.selectCountry = null;
    target.countryNumber = null;

    // The listeners are removed so these views no longer hold a reference back to the activity.
    tvCertTypeView.setOnClickListener(null);
    tvCertTypeView = null;
    tvBtnCertView.setOnClickListener(null);
    tvBtnCertView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
  }
}
