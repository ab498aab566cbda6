/*
 * Connects PayBindBankActivity's annotated fields and its onViewClicked method to views. The
 * constructor finds each required view under the source view, assigns the activity's fields, and
 * attaches debouncing click listeners that forward to onViewClicked for the four clickable views.
 * unbind clears those fields and detaches the listeners. It may run only once; a second call
 * throws.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class PayBindBankActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses it to detect a repeated
   * call.
   */
  private PayBindBankActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View tvCardTypeView;
  private View etCardTimeView;
  private View resustNameView;
  private View tvBtnBindView;

  public PayBindBankActivity_ViewBinding(PayBindBankActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  public PayBindBankActivity_ViewBinding(final PayBindBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType' and method 'onViewClicked'");
    target.tvCardType = Utils.castView(view, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    tvCardTypeView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so one tap doesn't open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_card_time, "field 'etCardTime' and method 'onViewClicked'");
    target.etCardTime = Utils.castView(view, R.id.et_card_time, "field 'etCardTime'", EditText.class);
    etCardTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardTime = Utils.findRequiredViewAsType(source, R.id.card_time, "field 'cardTime'", TextView.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resust_name, "field 'resustName' and method 'onViewClicked'");
    target.resustName = Utils.castView(view, R.id.resust_name, "field 'resustName'", TextView.class);
    resustNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.card_code = Utils.findRequiredViewAsType(source, R.id.card_code, "field 'card_code'", TextView.class);
    // The bind button only has a click method and no field, so just the view reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_btn_bind, "method 'onViewClicked'");
    tvBtnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayBindBankActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work starts, so any later call fails the check above.
    this.target = null;

    target.mTitleBar = null;
    target.tvCardType = null;
    target.etCardNum = null;
    target.cardNum = null;
    target.etCardTime = null;
    target.cardTime = null;
    target.etCardCode = null;
    target.resustName = null;
    target.card_code = null;

    // Removing the listeners stops the views from keeping a reference to the destroyed activity
    // through the forwarding lambdas.
    tvCardTypeView.setOnClickListener(null);
    tvCardTypeView = null;
    etCardTimeView.setOnClickListener(null);
    etCardTimeView = null;
    resustNameView.setOnClickListener(null);
    resustNameView = null;
    tvBtnBindView.setOnClickListener(null);
    tvBtnBindView = null;
  }
}
