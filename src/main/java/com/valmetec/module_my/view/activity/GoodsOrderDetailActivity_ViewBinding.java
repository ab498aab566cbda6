/*
 * Connects a GoodsOrderDetailActivity to the views of its layout and routes their clicks back to
 * it. The constructor finds each view under a root view by id, checks it against the expected
 * widget class and stores it in the activity's field. For the clickable views it also fits a
 * debouncing listener that calls the activity's onViewClicked, and it keeps each of those views in
 * a field of its own. unbind later empties the activity's fields and takes the listeners off
 * again, so it needs the constructor to have finished and may be called once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

/**
 * The binding holds the target and every view that got a listener, since unbind needs both to undo
 * the setup.
 */
public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses null here to tell that it has
   * already run.
   */
  private GoodsOrderDetailActivity target;

  /**
   * Each numbered view field keeps one clickable view so its listener can be removed in unbind,
   * even where the activity keeps no field for that view.
   */
  private View view2131493064;

  private View view2131492968;

  private View view2131492897;

  private View view2131493057;

  private View view2131492961;

  private View view2131493065;

  private View view2131492964;

  private View view2131493058;

  private View view2131492978;

  private View view2131493059;

  private View view2131492965;

  private View view2131492994;

  private View view2131493053;

  private View view2131493060;

  private View view2131492966;

  private View view2131493062;

  private View view2131492977;

  /**
   * These three hold views that are bound only for clicks, so the binding is the only place that
   * keeps a reference to them.
   */
  private View viewOrderDetailSureAccept;

  private View viewOrderDetailLookCar;

  private View viewCancelOrder;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the lookups fail.
   */
  public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target) {
    // Passes the activity as both target and owner of the root, so ids are looked up in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and a view that is missing or of the wrong class stops the constructor
   * with an exception before the rest are bound.
   */
  public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view; each use is copied into its own field before
    // the next lookup replaces it.
    View view;
    // findRequiredViewAsType finds the view by id and casts it, and the quoted text names the
    // field in the error raised if the id is absent or the class does not match.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_arddss, "field 'orderAddress'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNumber'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.order_pay_type = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'order_pay_type'", TextView.class);
    target.order_detail_no = Utils.findRequiredViewAsType(source, R.id.order_detail_no, "field 'order_detail_no'", TextView.class);
    target.order_detail_state = Utils.findRequiredViewAsType(source, R.id.order_detail_state, "field 'order_detail_state'", TextView.class);
    target.order_detail_price = Utils.findRequiredViewAsType(source, R.id.order_detail_price, "field 'order_detail_price'", TextView.class);
    target.order_create_time = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'order_create_time'", TextView.class);
    target.order_pay_time = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'order_pay_time'", TextView.class);
    // The text names both the field and the click method, so a missing order_pay view is reported
    // for both uses at once.
    view = Utils.findRequiredView(source, R.id.order_pay, "field 'order_pay' and method 'onViewClicked'");
    // The view found above is cast separately so that the same instance serves both as the
    // activity's field and as the listener's host.
    target.order_pay = Utils.castView(view, R.id.order_pay, "field 'order_pay'", RoundTextView.class);
    // Kept here so unbind can clear this listener without going through the activity's field,
    // which unbind has already set to null by then.
    view2131493064 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // finished, and that guard is shared by all such listeners, so a fast double tap on any of
    // these buttons reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked with the clicked view, so the activity
        // must tell the buttons apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_cancel, "field 'order_cancel' and method 'onViewClicked'");
    target.order_cancel = Utils.castView(view, R.id.order_cancel, "field 'order_cancel'", RoundTextView.class);
    view2131492968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_apply_tui, "field 'order_apply_tui' and method 'onViewClicked'");
    target.order_apply_tui = Utils.castView(view, R.id.order_apply_tui, "field 'order_apply_tui'", RoundTextView.class);
    view2131492897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_service, "field 'relation_service' and method 'onViewClicked'");
    target.relation_service = Utils.castView(view, R.id.relation_service, "field 'relation_service'", RoundTextView.class);
    view2131493057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_aftter, "field 'apply_aftter' and method 'onViewClicked'");
    target.apply_aftter = Utils.castView(view, R.id.apply_aftter, "field 'apply_aftter'", RoundTextView.class);
    view2131492961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_ping_jia, "field 'order_ping_jia' and method 'onViewClicked'");
    target.order_ping_jia = Utils.castView(view, R.id.order_ping_jia, "field 'order_ping_jia'", RoundTextView.class);
    view2131493065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_look_car, "field 'order_look_car' and method 'onViewClicked'");
    target.order_look_car = Utils.castView(view, R.id.order_look_car, "field 'order_look_car'", RoundTextView.class);
    view2131492964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_service2, "field 'relation_service2' and method 'onViewClicked'");
    target.relation_service2 = Utils.castView(view, R.id.relation_service2, "field 'relation_service2'", RoundTextView.class);
    view2131493058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_shou, "field 'order_sure_shou' and method 'onViewClicked'");
    target.order_sure_shou = Utils.castView(view, R.id.order_sure_shou, "field 'order_sure_shou'", RoundTextView.class);
    view2131492978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_service3, "field 'relation_service3' and method 'onViewClicked'");
    target.relation_service3 = Utils.castView(view, R.id.relation_service3, "field 'relation_service3'", RoundTextView.class);
    view2131493059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_offter_detail, "field 'order_offter_detail' and method 'onViewClicked'");
    target.order_offter_detail = Utils.castView(view, R.id.order_offter_detail, "field 'order_offter_detail'", RoundTextView.class);
    view2131492965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect, "field 'delect' and method 'onViewClicked'");
    target.delect = Utils.castView(view, R.id.delect, "field 'delect'", RoundTextView.class);
    view2131492994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_offter_detail2, "field 'order_offter_detail2' and method 'onViewClicked'");
    target.order_offter_detail2 = Utils.castView(view, R.id.order_offter_detail2, "field 'order_offter_detail2'", RoundTextView.class);
    view2131493053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_service5, "field 'relation_service5' and method 'onViewClicked'");
    target.relation_service5 = Utils.castView(view, R.id.relation_service5, "field 'relation_service5'", RoundTextView.class);
    view2131493060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_offter_detail3, "field 'order_offter_detail3' and method 'onViewClicked'");
    target.order_offter_detail3 = Utils.castView(view, R.id.order_offter_detail3, "field 'order_offter_detail3'", RoundTextView.class);
    view2131492966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_offter_detail5, "field 'order_offter_detail5' and method 'onViewClicked'");
    target.order_offter_detail5 = Utils.castView(view, R.id.order_offter_detail5, "field 'order_offter_detail5'", RoundTextView.class);
    view2131493062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only stored in the activity for display and get no listener, so they
    // need no field in the binding.
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.below_one = Utils.findRequiredViewAsType(source, R.id.below_one, "field 'below_one'", RelativeLayout.class);
    target.below_two = Utils.findRequiredViewAsType(source, R.id.below_two, "field 'below_two'", RelativeLayout.class);
    target.below_san = Utils.findRequiredViewAsType(source, R.id.below_san, "field 'below_san'", RelativeLayout.class);
    target.below_for = Utils.findRequiredViewAsType(source, R.id.below_for, "field 'below_for'", RelativeLayout.class);
    target.below_six = Utils.findRequiredViewAsType(source, R.id.below_six, "field 'below_six'", RelativeLayout.class);
    target.below_seen = Utils.findRequiredViewAsType(source, R.id.below_seen, "field 'below_seen'", RelativeLayout.class);
    target.below_ba = Utils.findRequiredViewAsType(source, R.id.below_ba, "field 'below_ba'", RelativeLayout.class);
    // These text fields sit among the layout blocks above but are bound the same way: a missing id
    // or a different widget class stops the binding.
    target.apply_num = Utils.findRequiredViewAsType(source, R.id.apply_num, "field 'apply_num'", TextView.class);
    target.pay_way = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'pay_way'", TextView.class);
    target.pay_time_t = Utils.findRequiredViewAsType(source, R.id.pay_time_t, "field 'pay_time_t'", TextView.class);
    target.below_jiu = Utils.findRequiredViewAsType(source, R.id.below_jiu, "field 'below_jiu'", RelativeLayout.class);
    // Only the method is named in the error text because the activity keeps no field for this
    // view; the local field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.order_detail_apply, "method 'onViewClicked'");
    view2131492977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click alone, like the view above; without this lookup, taps on it would never
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_detail_sure_accept, "method 'onViewClicked'");
    viewOrderDetailSureAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_look_car, "method 'onViewClicked'");
    viewOrderDetailLookCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if this id is absent, all earlier bindings have already been made, but the
    // constructor still fails and no binding object is returned.
    view = Utils.findRequiredView(source, R.id.cancel_order, "method 'onViewClicked'");
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, after the constructor has completed; a second call fails at once instead of
   * touching views a second time.
   */
  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the activity's fields are reset.
    GoodsOrderDetailActivity target = this.target;
    // Raised on a repeated call, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used, so a later call stops at the check
    // above.
    this.target = null;

    // Each field set in the constructor is reset to null so the activity no longer keeps views
    // from the old layout after unbinding.
    target.myTitleBar = null;
    target.orderName = null;
    target.orderAddress = null;
    target.orderNumber = null;
    target.tv_order_name = null;
    target.tv_type = null;
    target.tv_order_price = null;
    target.order_pay_type = null;
    target.order_detail_no = null;
    target.order_detail_state = null;
    target.order_detail_price = null;
    target.order_create_time = null;
    target.order_pay_time = null;
    target.order_pay = null;
    target.order_cancel = null;
    target.order_apply_tui = null;
    target.relation_service = null;
    target.apply_aftter = null;
    target.order_ping_jia = null;
    target.order_look_car = null;
    target.relation_service2 = null;
    target.order_sure_shou = null;
    target.relation_service3 = null;
    target.order_offter_detail = null;
    target.delect = null;
    target.order_offter_detail2 = null;
    target.relation_service5 = null;
    target.order_offter_detail3 = null;
    target.order_offter_detail5 = null;
    target.glideImageView = null;
    target.below_one = null;
    target.below_two = null;
    target.below_san = null;
    target.below_for = null;
    target.below_six = null;
    target.below_seen = null;
    target.below_ba = null;
    target.apply_num = null;
    target.pay_way = null;
    target.pay_time_t = null;
    target.below_jiu = null;

    // Each listener holds the activity captured in the constructor, so removing it stops a view
    // that outlives this binding from keeping the activity reachable or calling onViewClicked
    // later.
    view2131493064.setOnClickListener(null);
    view2131493064 = null;
    view2131492968.setOnClickListener(null);
    view2131492968 = null;
    view2131492897.setOnClickListener(null);
    view2131492897 = null;
    view2131493057.setOnClickListener(null);
    view2131493057 = null;
    view2131492961.setOnClickListener(null);
    view2131492961 = null;
    view2131493065.setOnClickListener(null);
    view2131493065 = null;
    view2131492964.setOnClickListener(null);
    view2131492964 = null;
    view2131493058.setOnClickListener(null);
    view2131493058 = null;
    view2131492978.setOnClickListener(null);
    view2131492978 = null;
    view2131493059.setOnClickListener(null);
    view2131493059 = null;
    view2131492965.setOnClickListener(null);
    view2131492965 = null;
    view2131492994.setOnClickListener(null);
    view2131492994 = null;
    view2131493053.setOnClickListener(null);
    view2131493053 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    view2131492966.setOnClickListener(null);
    view2131492966 = null;
    view2131493062.setOnClickListener(null);
    view2131493062 = null;
    // The click-only views are cleared the same way; since the activity never held them, these
    // fields are the only place from which their listeners can be removed.
    view2131492977.setOnClickListener(null);
    view2131492977 = null;
    viewOrderDetailSureAccept.setOnClickListener(null);
    viewOrderDetailSureAccept = null;
    viewOrderDetailLookCar.setOnClickListener(null);
    viewOrderDetailLookCar = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
  }
}
