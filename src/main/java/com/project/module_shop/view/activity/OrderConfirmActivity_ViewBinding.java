/*
 * Connects an OrderConfirmActivity to its layout. The constructor finds each required view by id,
 * assigns it to the activity's field, checking its class where a type is given, and attaches
 * debounced click listeners to seven views. All seven listeners pass the clicked view to the
 * activity's single onViewClicked method, so that one method receives every click and must tell
 * the views apart by the view it is given. The clickable views are also kept in private fields so
 * that unbind, which may run only once, can null every bound field and detach each listener.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source. A lookup throws if the id is absent or if the view is not
   * of the requested class, and the quoted string names the field in that error.
   */
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", GlideImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderYun = Utils.findRequiredViewAsType(source, R.id.tv_order_yun, "field 'tvOrderYun'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_address_content, "field 'relativeLayout'", RelativeLayout.class);
    // lineRl and linell are kept as plain View objects, so the lookup checks only that the id
    // exists and does no class check.
    target.lineRl = Utils.findRequiredView(source, R.id.line_rl, "field 'lineRl'");
    target.ivOrderMan = Utils.findRequiredViewAsType(source, R.id.iv_order_man, "field 'ivOrderMan'", TextView.class);
    target.tvPayAddress = Utils.findRequiredViewAsType(source, R.id.tv_pay_address, "field 'tvPayAddress'", TextView.class);
    target.tTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tTotalNum'", TextView.class);
    target.llAddressContent = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'llAddressContent'", LinearLayout.class);
    target.linell = Utils.findRequiredView(source, R.id.line_ll, "field 'linell'");
    // Both radio groups are bound as fields only; this binding attaches no listener to them.
    target.payWayChoose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWayChoose'", RadioGroup.class);
    target.payBankChoose = Utils.findRequiredViewAsType(source, R.id.payBank_choose, "field 'payBankChoose'", RadioGroup.class);
    // The view is fetched once and then cast, so the out field and the click listener use the same
    // View instance, which outView keeps for unbind.
    View view = Utils.findRequiredView(source, R.id.rlout, "field 'out' and method 'onViewClicked'");
    target.out = Utils.castView(view, R.id.rlout, "field 'out'", RoundLinearLayout.class);
    outView = view;
    // The debouncing listener drops a click that arrives before the re-enable step posted after
    // the previous click has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceZong = Utils.findRequiredViewAsType(source, R.id.price_zong, "field 'priceZong'", TextView.class);
    target.num_xiaoji = Utils.findRequiredViewAsType(source, R.id.num_xiaoji, "field 'num_xiaoji'", TextView.class);
    target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribution, "field 'distribution' and method 'onViewClicked'");
    target.distribution = Utils.castView(view, R.id.distribution, "field 'distribution'", TextView.class);
    distributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ziti_bt, "field 'zitiBt' and method 'onViewClicked'");
    target.zitiBt = Utils.castView(view, R.id.ziti_bt, "field 'zitiBt'", TextView.class);
    zitiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zitiRelative = Utils.findRequiredViewAsType(source, R.id.zitiRelative, "field 'zitiRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.defaultAddress, "field 'defaultAddress' and method 'onViewClicked'");
    // defaultAddress is stored as an uncast View, so unlike the other clickable fields it gets no
    // class check.
    target.defaultAddress = view;
    defaultAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zitiAddress, "field 'zitiAddress' and method 'onViewClicked'");
    target.zitiAddress = Utils.castView(view, R.id.zitiAddress, "field 'zitiAddress'", LinearLayout.class);
    zitiAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zitiRlAddressContent = Utils.findRequiredViewAsType(source, R.id.ziti_rl_address_content, "field 'zitiRlAddressContent'", RelativeLayout.class);
    target.zitiLlAddressContent = Utils.findRequiredViewAsType(source, R.id.ziti_ll_address_content, "field 'zitiLlAddressContent'", LinearLayout.class);
    target.zitiIvOrderMan = Utils.findRequiredViewAsType(source, R.id.ziti_iv_order_man, "field 'zitiIvOrderMan'", TextView.class);
    target.zitiTvPayAddress = Utils.findRequiredViewAsType(source, R.id.ziti_tv_pay_address, "field 'zitiTvPayAddress'", TextView.class);
    target.peisongtx = Utils.findRequiredViewAsType(source, R.id.peisongtx, "field 'peisongtx'", TextView.class);
    // order_sure_pay and rl_bind_card are click targets with no activity field; only their views
    // are kept, so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.order_sure_pay, "method 'onViewClicked'");
    orderSurePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_card, "method 'onViewClicked'");
    rlBindCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is cleared before anything else, so a second unbind fails at the null check
    // instead of working on released views.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references into the bound views, and any
    // activity code that runs later sees null in these fields.
    target.mTitleBar = null;
    target.ivOrderImg = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.tvOrderYun = null;
    target.tvOrderTotal = null;
    target.relativeLayout = null;
    target.lineRl = null;
    target.ivOrderMan = null;
    target.tvPayAddress = null;
    target.tTotalNum = null;
    target.llAddressContent = null;
    target.linell = null;
    target.payWayChoose = null;
    target.payBankChoose = null;
    target.out = null;
    target.priceZong = null;
    target.num_xiaoji = null;
    target.type_name = null;
    target.distribution = null;
    target.zitiBt = null;
    target.zitiRelative = null;
    target.defaultAddress = null;
    target.zitiAddress = null;
    target.zitiRlAddressContent = null;
    target.zitiLlAddressContent = null;
    target.zitiIvOrderMan = null;
    target.zitiTvPayAddress = null;
    target.peisongtx = null;

    // Each listener captures the activity through the constructor argument, so detaching it breaks
    // the view's reference back to the activity. These view fields are used without a null check
    // because the constructor sets all seven before it returns.
    outView.setOnClickListener(null);
    outView = null;
    distributionView.setOnClickListener(null);
    distributionView = null;
    zitiBtView.setOnClickListener(null);
    zitiBtView = null;
    defaultAddressView.setOnClickListener(null);
    defaultAddressView = null;
    zitiAddressView.setOnClickListener(null);
    zitiAddressView = null;
    orderSurePayView.setOnClickListener(null);
    orderSurePayView = null;
    rlBindCardView.setOnClickListener(null);
    rlBindCardView = null;
  }

  /**
   * Set by the constructor and nulled by unbind; null means the binding is already released.
   */
  private OrderConfirmActivity target;

  /**
   * Clickable views, kept only so unbind can detach their listeners.
   */
  private View outView;
  private View distributionView;
  private View zitiBtView;
  private View defaultAddressView;
  private View zitiAddressView;
  private View orderSurePayView;
  private View rlBindCardView;
}
