/*
 * Wires a FragmentGoodDetail to its inflated layout. The constructor looks up each required child
 * of source by resource id, casts it to the declared type and stores it in the matching field of
 * the target. It then attaches debounced click listeners to four views, all forwarding to
 * target.onViewClicked. Those four views are kept in this binder's own fields so that unbind can
 * detach their listeners later. unbind may run only once: the second call finds target already
 * cleared and throws.
 */
package com.project.module_shop.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.CustomTextView;
import com.ms.banner.Banner;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;

/**
 * Implements Unbinder so the owner can release every view reference and listener this binder
 * created through a single unbind call.
 */
public class FragmentGoodDetail_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields; unbind sets it to null, and that null also
   * marks the bindings as already released.
   */
  private FragmentGoodDetail target;

  /**
   * This and the three fields below exist only so unbind can remove the click listeners; the
   * fragment itself gets no field for these views.
   */
  private View rlSelectStyleView;

  private View ivBtnKefuView;

  private View llBtnBuyView;

  private View llBtnShareView;

  /**
   * findRequiredViewAsType throws an IllegalStateException naming the quoted field when an id is
   * missing or the view has another type, so a layout lacking any of these ids cannot be bound at
   * all.
   */
  public FragmentGoodDetail_ViewBinding(final FragmentGoodDetail target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view in turn; each value is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.tvDetailGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_content, "field 'tvDetailGoodContent'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvDetailGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_price, "field 'tvDetailGoodPrice'", TextView.class);
    // tvLinePrice is cast to CustomTextView rather than TextView, so the fragment's field must
    // accept that type.
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", CustomTextView.class);
    target.tvGoodSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodSales'", TextView.class);
    target.tvYourPrice = Utils.findRequiredViewAsType(source, R.id.tv_your_price, "field 'tvYourPrice'", TextView.class);
    target.tvDetailGoodName = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_name, "field 'tvDetailGoodName'", TextView.class);
    target.tvDetailGoodCourier = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_courier, "field 'tvDetailGoodCourier'", TextView.class);
    target.tvDetailSheng = Utils.findRequiredViewAsType(source, R.id.tv_detail_sheng, "field 'tvDetailSheng'", TextView.class);
    target.tvDetailzhuan = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhuan, "field 'tvDetailzhuan'", TextView.class);
    target.ll_experience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'll_experience'", LinearLayout.class);
    target.glideImageViewBig1 = Utils.findRequiredViewAsType(source, R.id.glideImageViewBig1, "field 'glideImageViewBig1'", GlideImageView.class);
    target.experience_content1 = Utils.findRequiredViewAsType(source, R.id.experience_content1, "field 'experience_content1'", TextView.class);
    target.experience_user_head1 = Utils.findRequiredViewAsType(source, R.id.experience_user_head1, "field 'experience_user_head1'", GlideImageView.class);
    target.experience_user_name1 = Utils.findRequiredViewAsType(source, R.id.experience_user_name1, "field 'experience_user_name1'", TextView.class);
    target.rl_experience_two = Utils.findRequiredViewAsType(source, R.id.rl_experience_two, "field 'rl_experience_two'", RelativeLayout.class);
    target.glideImageViewBig2 = Utils.findRequiredViewAsType(source, R.id.glideImageViewBig2, "field 'glideImageViewBig2'", GlideImageView.class);
    target.experience_content2 = Utils.findRequiredViewAsType(source, R.id.experience_content2, "field 'experience_content2'", TextView.class);
    target.experience_user_head2 = Utils.findRequiredViewAsType(source, R.id.experience_user_head2, "field 'experience_user_head2'", GlideImageView.class);
    target.experience_user_name2 = Utils.findRequiredViewAsType(source, R.id.experience_user_name2, "field 'experience_user_name2'", TextView.class);
    target.ll_comments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'll_comments'", LinearLayout.class);
    target.comments_user_head1 = Utils.findRequiredViewAsType(source, R.id.comments_user_head1, "field 'comments_user_head1'", GlideImageView.class);
    target.comments_user_name1 = Utils.findRequiredViewAsType(source, R.id.comments_user_name1, "field 'comments_user_name1'", TextView.class);
    target.comments_user_text1 = Utils.findRequiredViewAsType(source, R.id.comments_user_text1, "field 'comments_user_text1'", TextView.class);
    target.rl_comments_two = Utils.findRequiredViewAsType(source, R.id.rl_comments_two, "field 'rl_comments_two'", RelativeLayout.class);
    target.comments_user_head2 = Utils.findRequiredViewAsType(source, R.id.comments_user_head2, "field 'comments_user_head2'", GlideImageView.class);
    target.comments_user_name2 = Utils.findRequiredViewAsType(source, R.id.comments_user_name2, "field 'comments_user_name2'", TextView.class);
    target.comments_user_text2 = Utils.findRequiredViewAsType(source, R.id.comments_user_text2, "field 'comments_user_text2'", TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tv_comments_num'", TextView.class);
    // Clickable views use findRequiredView with no cast, since only setOnClickListener is needed;
    // the description names the handler, so a missing id is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_select_style, "method 'onViewClicked'");
    rlSelectStyleView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // until a reset posted to the main thread runs, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views pass themselves as p0, so onViewClicked has to tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // The id has a double underscore and must match the layout resource exactly, or binding
    // throws.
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
    // Copies target into a local before clearing the field, so the rest of the method can still
    // null the fragment's references.
    FragmentGoodDetail target = this.target;
    // After the first call this.target is null, so repeating unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // lives on; fragment code touching these fields after unbind gets a NullPointerException.
    target.tvDetailGoodContent = null;
    target.banner = null;
    target.tvDetailGoodPrice = null;
    target.tvLinePrice = null;
    target.tvGoodSales = null;
    target.tvYourPrice = null;
    target.tvDetailGoodName = null;
    target.tvDetailGoodCourier = null;
    target.tvDetailSheng = null;
    target.tvDetailzhuan = null;
    target.ll_experience = null;
    target.glideImageViewBig1 = null;
    target.experience_content1 = null;
    target.experience_user_head1 = null;
    target.experience_user_name1 = null;
    target.rl_experience_two = null;
    target.glideImageViewBig2 = null;
    target.experience_content2 = null;
    target.experience_user_head2 = null;
    target.experience_user_name2 = null;
    target.ll_comments = null;
    target.comments_user_head1 = null;
    target.comments_user_name1 = null;
    target.comments_user_text1 = null;
    target.rl_comments_two = null;
    target.comments_user_head2 = null;
    target.comments_user_name2 = null;
    target.comments_user_text2 = null;
    target.tv_comments_num = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    rlSelectStyleView.setOnClickListener(null);
    rlSelectStyleView = null;
    ivBtnKefuView.setOnClickListener(null);
    ivBtnKefuView = null;
    llBtnBuyView.setOnClickListener(null);
    llBtnBuyView = null;
    llBtnShareView.setOnClickListener(null);
    llBtnShareView = null;
  }
}
