/*
 * Connects the review screen to its layout by finding each view by id and storing it in a field of
 * the given activity. The image box and the submit button each get a listener that forwards taps
 * to onViewClicked. unbind clears the fields and removes both listeners. A second call to unbind
 * throws.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View zzImageBoxView;

  /**
   * The submit button has no field on the activity, so this is the only reference to it.
   */
  private View btnPingSubmitView;

  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    // Looks up ids across the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsEvaluateActivity_ViewBinding(final GoodsEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks the id or the view has another type, so a layout
    // change fails early rather than at first use.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.starBar1 = Utils.findRequiredViewAsType(source, R.id.starBar1, "field 'starBar1'", StarRatingBar.class);
    target.starBar2 = Utils.findRequiredViewAsType(source, R.id.starBar2, "field 'starBar2'", StarRatingBar.class);
    target.starBar3 = Utils.findRequiredViewAsType(source, R.id.starBar3, "field 'starBar3'", StarRatingBar.class);
    target.etContentPing = Utils.findRequiredViewAsType(source, R.id.et_content_ping, "field 'etContentPing'", EditText.class);
    // The box gets a forwarding listener too, but onViewClicked only acts on the submit button id,
    // so taps on the box itself have no effect there.
    view = Utils.findRequiredView(source, R.id.zz_image_box, "field 'zzImageBox' and method 'onViewClicked'");
    target.zzImageBox = Utils.castView(view, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    zzImageBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goods_type = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goods_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ping_submit, "method 'onViewClicked'");
    btnPingSubmitView = view;
    // The debouncing listener drops taps that arrive before it re-enables, which keeps one quick
    // double tap from posting the review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call throws at the check above.
    this.target = null;

    target.myTitleBar = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.glideImageView = null;
    target.starBar1 = null;
    target.starBar2 = null;
    target.starBar3 = null;
    target.etContentPing = null;
    target.zzImageBox = null;
    target.goods_type = null;

    // Removing the listeners releases the activity, which each anonymous listener captured as
    // target.
    zzImageBoxView.setOnClickListener(null);
    zzImageBoxView = null;
    btnPingSubmitView.setOnClickListener(null);
    btnPingSubmitView = null;
  }
}
