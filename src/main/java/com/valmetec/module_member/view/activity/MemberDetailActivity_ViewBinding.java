/*
 * Binds the views of a MemberDetailActivity layout into the activity's fields and sends clicks on
 * seven views to the activity's single onViewClicked handler; unbind undoes both. The constructor
 * looks up each view by resource id under one root view and casts it to the type of its field. It
 * keeps its own references to the seven clickable views so that unbind can detach their listeners
 * after the activity's fields are cleared. Construction must come before unbind, and unbind works
 * only once.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.ms.banner.Banner;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_member.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to tell whether the bindings have
   * already been cleared.
   */
  private MemberDetailActivity target;

  /**
   * These View fields are separate from the activity's fields because tv_btn_main and tv_btn_share
   * have no activity field, and unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View tvDetailAddressView;

  private View tvBtnReportView;

  private View tvBtnCallView;

  private View addInforView;

  private View lookNumAllView;

  private View tvBtnMainView;

  private View tvBtnShareView;

  /**
   * Binds against the window's decor view, so setContentView must already have run; otherwise the
   * required lookups find nothing and throw.
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched for under source. Utils.findRequiredView throws when an id is missing or
   * a cast fails, so a layout change that drops or retypes a view fails here and leaves the
   * activity only partly bound.
   */
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    // The view variable is reused for each clickable lookup. The description string names both the
    // field and the method, so a failure message shows what needed the view.
    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tv_remain_num = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'tv_remain_num'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the activity field, the stored
    // reference and the listener all refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress' and method 'onViewClicked'");
    target.tvDetailAddress = Utils.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    tvDetailAddressView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes on the clicked view, so onViewClicked tells its seven sources apart
        // from the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_detail_phone, "field 'tvDetailPhone'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvDetailZhuName = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhu_name, "field 'tvDetailZhuName'", TextView.class);
    target.tvDetailZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhu_content, "field 'tvDetailZhuContent'", TextView.class);
    target.tvDetailKnow = Utils.findRequiredViewAsType(source, R.id.tv_detail_know, "field 'tvDetailKnow'", TextView.class);
    // The cast type is WebView, so the activity's tvDetailPic field must be declared as WebView or
    // one of its supertypes.
    target.tvDetailPic = Utils.findRequiredViewAsType(source, R.id.tv_detail_pic, "field 'tvDetailPic'", WebView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", RoundTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", RoundTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", RoundTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_report, "field 'tvBtnReport' and method 'onViewClicked'");
    target.tvBtnReport = Utils.castView(view, R.id.tv_btn_report, "field 'tvBtnReport'", TextView.class);
    tvBtnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_call, "field 'tvBtnCall' and method 'onViewClicked'");
    target.tvBtnCall = Utils.castView(view, R.id.tv_btn_call, "field 'tvBtnCall'", TextView.class);
    tvBtnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the layout id teacker_recyeler, so renaming that id in the
    // layout requires a matching change here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teacker_recyeler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_infor, "field 'addInfor' and method 'onViewClicked'");
    target.addInfor = Utils.castView(view, R.id.add_infor, "field 'addInfor'", ImageView.class);
    addInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberWechatGroupCode = Utils.findRequiredViewAsType(source, R.id.member_wechat_group_code, "field 'memberWechatGroupCode'", ImageView.class);
    target.wecharCode = Utils.findRequiredViewAsType(source, R.id.wechar_code, "field 'wecharCode'", RoundLinearLayout.class);
    target.num1_head = Utils.findRequiredViewAsType(source, R.id.num1_head, "field 'num1_head'", GlideImageView.class);
    target.num1_name = Utils.findRequiredViewAsType(source, R.id.num1_name, "field 'num1_name'", TextView.class);
    target.num1_group = Utils.findRequiredViewAsType(source, R.id.num1_group, "field 'num1_group'", TextView.class);
    target.num1_num = Utils.findRequiredViewAsType(source, R.id.num1_num, "field 'num1_num'", TextView.class);
    target.ll_num2 = Utils.findRequiredViewAsType(source, R.id.ll_num2, "field 'll_num2'", LinearLayout.class);
    target.num2_head = Utils.findRequiredViewAsType(source, R.id.num2_head, "field 'num2_head'", GlideImageView.class);
    target.num2_name = Utils.findRequiredViewAsType(source, R.id.num2_name, "field 'num2_name'", TextView.class);
    target.num2_group = Utils.findRequiredViewAsType(source, R.id.num2_group, "field 'num2_group'", TextView.class);
    target.num2_num = Utils.findRequiredViewAsType(source, R.id.num2_num, "field 'num2_num'", TextView.class);
    // These line views are found without a cast, so their fields receive plain View objects.
    target.num2_line = Utils.findRequiredView(source, R.id.num2_line, "field 'num2_line'");
    target.ll_num3 = Utils.findRequiredViewAsType(source, R.id.ll_num3, "field 'll_num3'", LinearLayout.class);
    target.num3_head = Utils.findRequiredViewAsType(source, R.id.num3_head, "field 'num3_head'", GlideImageView.class);
    target.num3_name = Utils.findRequiredViewAsType(source, R.id.num3_name, "field 'num3_name'", TextView.class);
    target.num3_group = Utils.findRequiredViewAsType(source, R.id.num3_group, "field 'num3_group'", TextView.class);
    target.num3_num = Utils.findRequiredViewAsType(source, R.id.num3_num, "field 'num3_num'", TextView.class);
    target.num3_line = Utils.findRequiredView(source, R.id.num3_line, "field 'num3_line'");
    target.rll_num = Utils.findRequiredViewAsType(source, R.id.rll_num, "field 'rll_num'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.look_num_all, "field 'look_num_all' and method 'onViewClicked'");
    target.look_num_all = Utils.castView(view, R.id.look_num_all, "field 'look_num_all'", TextView.class);
    lookNumAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.num4_line = Utils.findRequiredView(source, R.id.num4_line, "field 'num4_line'");
    // tv_btn_main and tv_btn_share have a click method but no activity field; the stored View is
    // the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.tv_btn_main, "method 'onViewClicked'");
    tvBtnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onViewClicked'");
    tvBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second call to unbind
    // reaches the throw instead of clearing again.
    MemberDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the views from the activity; after this point, any activity
    // code that reads one of them gets null.
    target.myTitleBar = null;
    target.banner = null;
    target.indicator = null;
    target.tvDetailName = null;
    target.tvDetailPrice = null;
    target.tv_remain_num = null;
    target.tvDetailTime = null;
    target.tvDetailAddress = null;
    target.tvDetailPhone = null;
    target.glideImageView = null;
    target.tvDetailZhuName = null;
    target.tvDetailZhuContent = null;
    target.tvDetailKnow = null;
    target.tvDetailPic = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvBtnReport = null;
    target.tvBtnCall = null;
    target.recyclerView = null;
    target.addInfor = null;
    target.memberWechatGroupCode = null;
    target.wecharCode = null;
    target.num1_head = null;
    target.num1_name = null;
    target.num1_group = null;
    target.num1_num = null;
    target.ll_num2 = null;
    target.num2_head = null;
    target.num2_name = null;
    target.num2_group = null;
    target.num2_num = null;
    target.num2_line = null;
    target.ll_num3 = null;
    target.num3_head = null;
    target.num3_name = null;
    target.num3_group = null;
    target.num3_num = null;
    target.num3_line = null;
    target.rll_num = null;
    target.look_num_all = null;
    target.num4_line = null;

    // Removing each listener drops the anonymous handler that captures target, so the view no
    // longer holds a reference to the activity. The stored references are used here because the
    // activity fields are already null and two of these views never had a field.
    tvDetailAddressView.setOnClickListener(null);
    tvDetailAddressView = null;
    tvBtnReportView.setOnClickListener(null);
    tvBtnReportView = null;
    tvBtnCallView.setOnClickListener(null);
    tvBtnCallView = null;
    addInforView.setOnClickListener(null);
    addInforView = null;
    lookNumAllView.setOnClickListener(null);
    lookNumAllView = null;
    tvBtnMainView.setOnClickListener(null);
    tvBtnMainView = null;
    tvBtnShareView.setOnClickListener(null);
    tvBtnShareView = null;
  }
}
