/*
 * Looks up each view the member detail activity uses inside a given root view, casts it to the
 * expected type and stores it in that activity's fields, then routes taps on the share button to
 * the activity's onViewClicked. All lookups happen once, in the constructor; unbind reverses them
 * by nulling every field and detaching the click listener. Between construction and unbind the
 * activity can use its view fields; afterwards they are null. The target field also serves as the
 * bound flag, so unbind can succeed only once per instance.
 */
package com.example.lecturer_system_android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.newsview.RoundLinearLayout;
import com.example.lecturer_system_android.newsview.RoundTextView;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.ms.banner.Banner;
import com.sunfusheng.GlideImageView;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in; unbind clears the same fields through it and then
   * sets this to null to mark the binding as spent.
   */
  private MemberDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the share button, because that view
   * is not stored on the activity.
   */
  private View viewTvBtnShare;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error. A failure stops the constructor partway, so
    // fields bound earlier stay set and later ones stay unset.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'myTitleBar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tv_remain_num = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'tv_remain_num'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_detail_phone, "field 'tvDetailPhone'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvDetailZhuName = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhu_name, "field 'tvDetailZhuName'", TextView.class);
    target.tvDetailZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhu_content, "field 'tvDetailZhuContent'", TextView.class);
    target.tvDetailKnow = Utils.findRequiredViewAsType(source, R.id.tv_detail_know, "field 'tvDetailKnow'", TextView.class);
    target.tvDetailPic = Utils.findRequiredViewAsType(source, R.id.tv_detail_pic, "field 'tvDetailPic'", WebView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", RoundTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", RoundTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", RoundTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", RoundTextView.class);
    target.tvBtnCall = Utils.findRequiredViewAsType(source, R.id.tv_btn_call, "field 'tvBtnCall'", TextView.class);
    // The field name recyclerView differs from its id teacker_recyeler, so when changing the
    // layout, match this binding by the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teacker_recyeler, "field 'recyclerView'", RecyclerView.class);
    target.addInfor = Utils.findRequiredViewAsType(source, R.id.add_infor, "field 'addInfor'", ImageView.class);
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
    // Unlike its neighbours, this lookup passes no class, so num2_line is held as a plain View and
    // any view type under that id is accepted; num3_line and num4_line work the same way.
    target.num2_line = Utils.findRequiredView(source, R.id.num2_line, "field 'num2_line'");
    target.ll_num3 = Utils.findRequiredViewAsType(source, R.id.ll_num3, "field 'll_num3'", LinearLayout.class);
    target.num3_head = Utils.findRequiredViewAsType(source, R.id.num3_head, "field 'num3_head'", GlideImageView.class);
    target.num3_name = Utils.findRequiredViewAsType(source, R.id.num3_name, "field 'num3_name'", TextView.class);
    target.num3_group = Utils.findRequiredViewAsType(source, R.id.num3_group, "field 'num3_group'", TextView.class);
    target.num3_num = Utils.findRequiredViewAsType(source, R.id.num3_num, "field 'num3_num'", TextView.class);
    target.num3_line = Utils.findRequiredView(source, R.id.num3_line, "field 'num3_line'");
    target.rll_num = Utils.findRequiredViewAsType(source, R.id.rll_num, "field 'rll_num'", RoundLinearLayout.class);
    target.look_num_all = Utils.findRequiredViewAsType(source, R.id.look_num_all, "field 'look_num_all'", TextView.class);
    target.num4_line = Utils.findRequiredView(source, R.id.num4_line, "field 'num4_line'");
    // The quoted text names the click method rather than a field, because this view exists only to
    // carry the listener and is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onViewClicked'");
    viewTvBtnShare = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not the target field, so this call does not depend
        // on that field; unbind removes the listener so it can no longer run.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled, so the lines below can still reach the
    // activity.
    MemberDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Clearing the listener releases the anonymous class that holds the activity, so the share
    // view no longer keeps the activity reachable.
    viewTvBtnShare.setOnClickListener(null);
    viewTvBtnShare = null;
  }
}
