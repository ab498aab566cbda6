/*
 * Binds ApplyRefultActicity's annotated fields to views in its layout and routes clicks on five of
 * those views to its onViewClicked. The constructor looks up each id under a root view and assigns
 * the result to the activity's field. For each clickable view it also keeps its own reference and
 * installs a listener. unbind reverses this: it clears the activity's fields, detaches the five
 * listeners and drops its own references, and it may run only once per binding.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class ApplyRefultActicity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a second unbind call is detected.
   */
  private ApplyRefultActicity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View llOnlyRefultPriceView;

  private View llRefultAllView;

  private View jintuikuanView;

  private View tuihuoView;

  private View copyOrdernoView;

  public ApplyRefultActicity_ViewBinding(ApplyRefultActicity target) {
    // The window's decor view is used as the search root, so every id is looked up across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefultActicity_ViewBinding(final ApplyRefultActicity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.apply_num = Utils.findRequiredViewAsType(source, R.id.apply_num, "field 'apply_num'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    // A view that also takes clicks is found once, cast for its field, stored for unbind, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_only_refult_price, "field 'll_only_refult_price' and method 'onViewClicked'");
    target.ll_only_refult_price = Utils.castView(view, R.id.ll_only_refult_price, "field 'll_only_refult_price'", LinearLayout.class);
    llOnlyRefultPriceView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before forwarding to
    // doClick. All five listeners call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refult_all, "field 'll_refult_all' and method 'onViewClicked'");
    target.ll_refult_all = Utils.castView(view, R.id.ll_refult_all, "field 'll_refult_all'", LinearLayout.class);
    llRefultAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.default_layout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'default_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jintuikuan, "field 'jintuikuan' and method 'onViewClicked'");
    target.jintuikuan = Utils.castView(view, R.id.jintuikuan, "field 'jintuikuan'", LinearLayout.class);
    jintuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuihuo, "field 'tuihuo' and method 'onViewClicked'");
    target.tuihuo = Utils.castView(view, R.id.tuihuo, "field 'tuihuo'", LinearLayout.class);
    tuihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'newsLayout'", LinearLayout.class);
    target.news_order_no = Utils.findRequiredViewAsType(source, R.id.news_order_no, "field 'news_order_no'", TextView.class);
    target.news_detaile_img = Utils.findRequiredViewAsType(source, R.id.news_detaile_img, "field 'news_detaile_img'", GlideImageView.class);
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    target.news_space_name = Utils.findRequiredViewAsType(source, R.id.news_space_name, "field 'news_space_name'", TextView.class);
    target.news_orderNum = Utils.findRequiredViewAsType(source, R.id.news_orderNum, "field 'news_orderNum'", TextView.class);
    target.news_money = Utils.findRequiredViewAsType(source, R.id.news_money, "field 'news_money'", TextView.class);
    // copy_orderno is looked up only for its click. No activity field holds it, so copyOrdernoView
    // is the only reference unbind has to clean.
    view = Utils.findRequiredView(source, R.id.copy_orderno, "method 'onViewClicked'");
    copyOrdernoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefultActicity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same nineteen fields the constructor filled, set back to null.
    target.myTitleBar = null;
    target.tv_order_no = null;
    target.glideImageView = null;
    target.tv_order_name = null;
    target.tv_type = null;
    target.apply_num = null;
    target.tv_order_price = null;
    target.ll_only_refult_price = null;
    target.ll_refult_all = null;
    target.default_layout = null;
    target.jintuikuan = null;
    target.tuihuo = null;
    target.newsLayout = null;
    target.news_order_no = null;
    target.news_detaile_img = null;
    target.news_title = null;
    target.news_space_name = null;
    target.news_orderNum = null;
    target.news_money = null;

    // Each listener captured target, so clearing it from the view drops the view's path back to
    // the activity.
    llOnlyRefultPriceView.setOnClickListener(null);
    llOnlyRefultPriceView = null;
    llRefultAllView.setOnClickListener(null);
    llRefultAllView = null;
    jintuikuanView.setOnClickListener(null);
    jintuikuanView = null;
    tuihuoView.setOnClickListener(null);
    tuihuoView = null;
    copyOrdernoView.setOnClickListener(null);
    copyOrdernoView = null;
  }
}
