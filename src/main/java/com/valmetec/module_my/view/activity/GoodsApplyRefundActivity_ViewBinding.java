/*
 * Connects the refund-application screen to its layout by finding each view by id and storing it
 * in a field of the given activity. The tap targets for the cause selector, the submit button and
 * the re-select view each get a listener that forwards to the activity's onViewClicked with the
 * tapped view. unbind later clears those fields and listeners. It must be called once per binding,
 * because a second call throws.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;

public class GoodsApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the binding as already
   * released.
   */
  private GoodsApplyRefundActivity target;

  /**
   * The three views with click listeners are kept here so unbind can remove their listeners.
   * re_select has no field on the activity, so this is the only reference to it.
   */
  private View tvSelectCauseView;

  private View orderRefundSubmitView;

  private View reSelectView;

  public GoodsApplyRefundActivity_ViewBinding(GoodsApplyRefundActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window
    // and not only inside one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsApplyRefundActivity_ViewBinding(final GoodsApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView1 = Utils.findRequiredViewAsType(source, R.id.glideImageView1, "field 'glideImageView1'", GlideImageView.class);
    target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'", TextView.class);
    target.orderRefundPrice = Utils.findRequiredViewAsType(source, R.id.order_refund_price, "field 'orderRefundPrice'", TextView.class);
    target.orderRefundNum = Utils.findRequiredViewAsType(source, R.id.order_refund_num, "field 'orderRefundNum'", TextView.class);
    // The view is looked up once and then used twice, for the field and for the click listener.
    // That is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_select_cause, "field 'tvSelectCause' and method 'onViewClicked'");
    target.tvSelectCause = Utils.castView(view, R.id.tv_select_cause, "field 'tvSelectCause'", TextView.class);
    tvSelectCauseView = view;
    // The debouncing listener drops further taps that arrive before it re-enables itself, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.etRefundContent = Utils.findRequiredViewAsType(source, R.id.et_refund_content, "field 'etRefundContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_refund_submit, "field 'orderRefundSubmit' and method 'onViewClicked'");
    target.orderRefundSubmit = Utils.castView(view, R.id.order_refund_submit, "field 'orderRefundSubmit'", RoundTextView.class);
    orderRefundSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    target.refund_type = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refund_type'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.apply_num = Utils.findRequiredViewAsType(source, R.id.apply_num, "field 'apply_num'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RoundLinearLayout.class);
    target.photo_put = Utils.findRequiredViewAsType(source, R.id.photo_put, "field 'photo_put'", RoundLinearLayout.class);
    // Only a listener is attached here. The activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.re_select, "method 'onViewClicked'");
    reSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsApplyRefundActivity target = this.target;
    // Reading the field into a local and then nulling it makes any later call land on this throw
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView1 = null;
    target.tvOrderGoodsName = null;
    target.orderRefundPrice = null;
    target.orderRefundNum = null;
    target.tvSelectCause = null;
    target.tvRefundPrice = null;
    target.etRefundContent = null;
    target.orderRefundSubmit = null;
    target.zzImageBox = null;
    target.refund_type = null;
    target.glideImageView = null;
    target.tv_order_no = null;
    target.tv_order_name = null;
    target.apply_num = null;
    target.tv_type = null;
    target.tv_order_price = null;
    target.photo = null;
    target.photo_put = null;

    // Removing each listener breaks the chain from view to listener to activity, because each
    // anonymous listener holds the final target.
    tvSelectCauseView.setOnClickListener(null);
    tvSelectCauseView = null;
    orderRefundSubmitView.setOnClickListener(null);
    orderRefundSubmitView = null;
    reSelectView.setOnClickListener(null);
    reSelectView = null;
  }
}
