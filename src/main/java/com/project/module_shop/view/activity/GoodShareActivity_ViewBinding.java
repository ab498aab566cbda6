/*
 * Connects GoodShareActivity's fields to views found by id and routes clicks from six views to
 * onViewClicked; unbind reverses both. The constructor finds each required view in source, casts
 * it to the field's type and stores it on target. For clickable ids it also keeps the view
 * locally, so unbind can remove the listener later. A required id missing from source makes the
 * lookup throw, so the layout must already be set. Binding happens once, and unbinding may happen
 * once; a second unbind throws.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.CustomTextView;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

/**
 * Holds the target and the clickable views from binding until unbind.
 */
public class GoodShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as released.
   */
  private GoodShareActivity target;

  /**
   * Kept only so unbind can detach their listeners; the target's own fields are cleared
   * separately.
   */
  private View tvShareWechatView;
  private View tvShareQuanView;
  private View tvShareDownView;
  private View tvShareLianView;
  private View tvShareXiaoView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window.
   */
  @UiThread
  public GoodShareActivity_ViewBinding(GoodShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodShareActivity_ViewBinding(final GoodShareActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one call. Clickable ones are found first
    // and then cast, so the untyped view can also receive the listener.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'tabLayout'", TabFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    tvShareWechatView = view;
    // The debouncing listener filters rapid repeat clicks, then forwards the clicked view to
    // onViewClicked, whose id check picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_quan, "field 'tvShareQuan' and method 'onViewClicked'");
    target.tvShareQuan = Utils.castView(view, R.id.tv_share_quan, "field 'tvShareQuan'", TextView.class);
    tvShareQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_down, "field 'tvShareDown' and method 'onViewClicked'");
    target.tvShareDown = Utils.castView(view, R.id.tv_share_down, "field 'tvShareDown'", TextView.class);
    tvShareDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_lian, "field 'tvShareLian' and method 'onViewClicked'");
    target.tvShareLian = Utils.castView(view, R.id.tv_share_lian, "field 'tvShareLian'", TextView.class);
    tvShareLianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_xiao, "field 'tvShareXiao' and method 'onViewClicked'");
    target.tvShareXiao = Utils.castView(view, R.id.tv_share_xiao, "field 'tvShareXiao'", TextView.class);
    tvShareXiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flShareContent = Utils.findRequiredViewAsType(source, R.id.fl_share_content, "field 'flShareContent'", FrameLayout.class);
    target.llShareText = Utils.findRequiredViewAsType(source, R.id.ll_share_text, "field 'llShareText'", LinearLayout.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tv_share_price = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tv_share_price'", TextView.class);
    target.tv_share_price_line = Utils.findRequiredViewAsType(source, R.id.tv_share_price_line, "field 'tv_share_price_line'", CustomTextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.share_user_name = Utils.findRequiredViewAsType(source, R.id.share_user_name, "field 'share_user_name'", TextView.class);
    target.glideImageView_code = Utils.findRequiredViewAsType(source, R.id.glideImageView_code, "field 'glideImageView_code'", GlideImageView.class);
    target.etTextContent = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'etTextContent'", EditText.class);
    target.code_look = Utils.findRequiredViewAsType(source, R.id.code_look, "field 'code_look'", TextView.class);
    target.tv_look_detail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tv_look_detail'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.id_share_title = Utils.findRequiredViewAsType(source, R.id.id_share_title, "field 'id_share_title'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", GlideImageView.class);
    target.tv_goods_ping = Utils.findRequiredViewAsType(source, R.id.tv_goods_ping, "field 'tv_goods_ping'", TextView.class);
    target.inck = Utils.findRequiredViewAsType(source, R.id.inck, "field 'inck'", TextView.class);
    // iv_back has no field on the target and is bound only for its click, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the fields below can still be
    // reached after the binding is marked released.
    GoodShareActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears every bound field so the activity holds no view references after unbind.
    target.tabLayout = null;
    target.tvShareWechat = null;
    target.tvShareQuan = null;
    target.tvShareDown = null;
    target.tvShareLian = null;
    target.tvShareXiao = null;
    target.flShareContent = null;
    target.llShareText = null;
    target.glideImageView = null;
    target.tv_share_price = null;
    target.tv_share_price_line = null;
    target.tv_goods_name = null;
    target.share_user_name = null;
    target.glideImageView_code = null;
    target.etTextContent = null;
    target.code_look = null;
    target.tv_look_detail = null;
    target.rl_content = null;
    target.id_share_title = null;
    target.user_head = null;
    target.tv_goods_ping = null;
    target.inck = null;

    // Removes the listeners so the views no longer call back into the activity.
    tvShareWechatView.setOnClickListener(null);
    tvShareWechatView = null;
    tvShareQuanView.setOnClickListener(null);
    tvShareQuanView = null;
    tvShareDownView.setOnClickListener(null);
    tvShareDownView = null;
    tvShareLianView.setOnClickListener(null);
    tvShareLianView = null;
    tvShareXiaoView.setOnClickListener(null);
    tvShareXiaoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
