/*
 * Connects a GoodsDetailActivity to the views of its layout. The constructor finds each required
 * view by id, checks its class and assigns it to the activity's field, then attaches click
 * listeners to five of those views. Every listener passes the clicked view to the activity's
 * single onViewClicked method. The activity and each clickable view are kept in private fields so
 * that unbind can later null the activity's view fields and detach the listeners; unbind may run
 * only once per binding, and a second call throws.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.ms.banner.Banner;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Uses the window's decor view as the search root, so every lookup covers the activity's whole
   * view tree; the content view must already be set, or the required lookups throw.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each findRequiredViewAsType throws if the id is
   * absent under source or the view is not of the given class, and the quoted string names the
   * field in that error.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detail_goods_web_view, "field 'detailWebView'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvDetailGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_price, "field 'tvDetailGoodPrice'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", CustomTextView.class);
    target.tvGoodSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodSales'", TextView.class);
    target.tvYourPrice = Utils.findRequiredViewAsType(source, R.id.tv_your_price, "field 'tvYourPrice'", TextView.class);
    target.tvDetailGoodName = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_name, "field 'tvDetailGoodName'", TextView.class);
    target.tvDetailGoodCourier = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_courier, "field 'tvDetailGoodCourier'", TextView.class);
    target.tvDetailSheng = Utils.findRequiredViewAsType(source, R.id.tv_detail_sheng, "field 'tvDetailSheng'", TextView.class);
    target.tvDetailzhuan = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhuan, "field 'tvDetailzhuan'", TextView.class);
    // The titleFu field is filled from the view with id infor, not from an id that matches its
    // name.
    target.titleFu = Utils.findRequiredViewAsType(source, R.id.infor, "field 'titleFu'", TextView.class);
    target.comments_user_head1 = Utils.findRequiredViewAsType(source, R.id.comments_user_head1, "field 'comments_user_head1'", GlideImageView.class);
    target.comments_user_name1 = Utils.findRequiredViewAsType(source, R.id.comments_user_name1, "field 'comments_user_name1'", TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tv_comments_num'", TextView.class);
    target.commdeInfor = Utils.findRequiredViewAsType(source, R.id.commde_infor, "field 'commdeInfor'", RelativeLayout.class);
    target.commedTishi = Utils.findRequiredViewAsType(source, R.id.commed_tishi, "field 'commedTishi'", TextView.class);
    target.starRatingBar = Utils.findRequiredViewAsType(source, R.id.starBar1, "field 'starRatingBar'", StarRatingBar.class);
    // A view that is both a field and a click target is fetched once and then cast, so the field
    // and the listener share one View instance, which searchCommedAllView keeps for unbind.
    View view = Utils.findRequiredView(source, R.id.search_commed_all, "field 'searchCommedAll' and method 'onViewClicked'");
    target.searchCommedAll = Utils.castView(view, R.id.search_commed_all, "field 'searchCommedAll'", TextView.class);
    searchCommedAllView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step posted after the previous click, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commedImage1 = Utils.findRequiredViewAsType(source, R.id.commed_image1, "field 'commedImage1'", GlideImageView.class);
    target.commedImage2 = Utils.findRequiredViewAsType(source, R.id.commed_image2, "field 'commedImage2'", GlideImageView.class);
    target.commedImage3 = Utils.findRequiredViewAsType(source, R.id.commed_image3, "field 'commedImage3'", GlideImageView.class);
    target.shopCommedTime = Utils.findRequiredViewAsType(source, R.id.shop_commed_time, "field 'shopCommedTime'", TextView.class);
    target.shop_commed = Utils.findRequiredViewAsType(source, R.id.shop_commed, "field 'shop_commed'", TextView.class);
    // rl_select_style and the ids after it are click targets only. The activity gets no field for
    // them, but each view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_select_style, "method 'onViewClicked'");
    rlSelectStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv__btn_kefu, "method 'onViewClicked'");
    ivBtnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_buy, "method 'onViewClicked'");
    llBtnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_share, "method 'onViewClicked'");
    llBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The stored activity reference is cleared before any other work, so the null check makes a
    // repeated unbind throw instead of touching the views again.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity with no references into the bound view tree;
    // activity code that runs after unbind sees null here.
    target.myTitleBar = null;
    target.detailWebView = null;
    target.banner = null;
    target.tvDetailGoodPrice = null;
    target.tvLinePrice = null;
    target.tvGoodSales = null;
    target.tvYourPrice = null;
    target.tvDetailGoodName = null;
    target.tvDetailGoodCourier = null;
    target.tvDetailSheng = null;
    target.tvDetailzhuan = null;
    target.titleFu = null;
    target.comments_user_head1 = null;
    target.comments_user_name1 = null;
    target.tv_comments_num = null;
    target.commdeInfor = null;
    target.commedTishi = null;
    target.starRatingBar = null;
    target.searchCommedAll = null;
    target.commedImage1 = null;
    target.commedImage2 = null;
    target.commedImage3 = null;
    target.shopCommedTime = null;
    target.shop_commed = null;

    // Each listener holds the activity through the captured constructor argument, so detaching it
    // removes the view's path back to the activity. These fields are non-null from construction
    // until this point, which is why they are used without a check.
    searchCommedAllView.setOnClickListener(null);
    searchCommedAllView = null;
    rlSelectStyleView.setOnClickListener(null);
    rlSelectStyleView = null;
    ivBtnKefuView.setOnClickListener(null);
    ivBtnKefuView = null;
    llBtnBuyView.setOnClickListener(null);
    llBtnBuyView = null;
    llBtnShareView.setOnClickListener(null);
    llBtnShareView = null;
  }

  /**
   * Set by the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private GoodsDetailActivity target;

  /**
   * Views that carry a listener, kept only so unbind can detach it.
   */
  private View searchCommedAllView;
  private View rlSelectStyleView;
  private View ivBtnKefuView;
  private View llBtnBuyView;
  private View llBtnShareView;
}
