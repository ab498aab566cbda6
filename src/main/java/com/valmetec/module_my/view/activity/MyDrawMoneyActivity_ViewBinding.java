/*
 * Connects MyDrawMoneyActivity's annotated fields to the views in its layout and routes clicks
 * from four views to its onViewClicked. The constructor looks each view up under the given root,
 * casts it to the field's type and stores it on the target. Clickable views are also kept in
 * private fields, so unbind can remove their listeners and clear every reference it set.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class MyDrawMoneyActivity_ViewBinding implements Unbinder {
  private MyDrawMoneyActivity target;

  private View rlBtnBindView;

  private View tvAllDrawView;

  private View cardAddArrowView;

  private View submitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public MyDrawMoneyActivity_ViewBinding(MyDrawMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDrawMoneyActivity_ViewBinding(final MyDrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.etDrawMoney = Utils.findRequiredViewAsType(source, R.id.et_draw_money, "field 'etDrawMoney'", EditText.class);
    target.tvCanMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_bind, "field 'rlBtnBind' and method 'onViewClicked'");
    target.rlBtnBind = Utils.castView(view, R.id.rl_btn_bind, "field 'rlBtnBind'", RelativeLayout.class);
    rlBtnBindView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. It then forwards the clicked view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBankImg = Utils.findRequiredViewAsType(source, R.id.iv_bank_img, "field 'ivBankImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_draw, "field 'tvAllDraw' and method 'onViewClicked'");
    target.tvAllDraw = Utils.castView(view, R.id.tv_all_draw, "field 'tvAllDraw'", TextView.class);
    tvAllDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_add_arrow, "field 'cardAddArrow' and method 'onViewClicked'");
    target.cardAddArrow = Utils.castView(view, R.id.card_add_arrow, "field 'cardAddArrow'", ImageView.class);
    cardAddArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawFee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'tvWithdrawFee'", TextView.class);
    // The submit button has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDrawMoneyActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etDrawMoney = null;
    target.tvCanMoney = null;
    target.tvBankCard = null;
    target.rlBtnBind = null;
    target.ivBankImg = null;
    target.tvAllDraw = null;
    target.cardAddArrow = null;
    target.tvWithdrawFee = null;

    // Listeners are removed from the kept views so that those views no longer reach the target.
    rlBtnBindView.setOnClickListener(null);
    rlBtnBindView = null;
    tvAllDrawView.setOnClickListener(null);
    tvAllDrawView = null;
    cardAddArrowView.setOnClickListener(null);
    cardAddArrowView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
