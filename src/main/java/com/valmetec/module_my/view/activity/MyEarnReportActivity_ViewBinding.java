/*
 * Connects a MyEarnReportActivity to its layout. The constructor looks up each required view by id
 * and stores it in the matching activity field. It also attaches debounced click listeners that
 * all forward to the activity's single onViewClicked method. The binder keeps its own references
 * to the six clickable views so unbind can detach their listeners. unbind clears every activity
 * field and listener it set, so the activity must not use those fields afterwards.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class MyEarnReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyEarnReportActivity target;

  /**
   * Held only so unbind can remove the listener; the same view is also stored in the activity's
   * tvBtnToday field.
   */
  private View tvBtnTodayView;

  private View tvBtnLastDayView;

  private View tvBtnMonthView;

  private View tvBtnLastMonthView;

  /**
   * The look-report and look-money views get listeners but no activity field, so these references
   * are the only handles unbind has on them.
   */
  private View rtvLookReportView;

  private View rtvLookMoneyView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's full window hierarchy.
   */
  public MyEarnReportActivity_ViewBinding(MyEarnReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEarnReportActivity_ViewBinding(final MyEarnReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here at bind time.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.myEarnNumber = Utils.findRequiredViewAsType(source, R.id.my_earn_number, "field 'myEarnNumber'", TextView.class);
    target.llGoodsMoney = Utils.findRequiredViewAsType(source, R.id.ll_goods_money, "field 'llGoodsMoney'", LinearLayout.class);
    target.llOtherMoney = Utils.findRequiredViewAsType(source, R.id.ll_other_money, "field 'llOtherMoney'", LinearLayout.class);
    // Clickable views are first found untyped so one view can serve both the listener and, after
    // castView checks its type, the activity field.
    view = Utils.findRequiredView(source, R.id.tv_btn_today, "field 'tvBtnToday' and method 'onViewClicked'");
    target.tvBtnToday = Utils.castView(view, R.id.tv_btn_today, "field 'tvBtnToday'", TextView.class);
    tvBtnTodayView = view;
    // All six listeners call the same onViewClicked with the clicked view, so the activity must
    // branch on the view's id. The debouncing base class drops a click that arrives while an
    // earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_last_day, "field 'tvBtnLastDay' and method 'onViewClicked'");
    target.tvBtnLastDay = Utils.castView(view, R.id.tv_btn_last_day, "field 'tvBtnLastDay'", TextView.class);
    tvBtnLastDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_month, "field 'tvBtnMonth' and method 'onViewClicked'");
    target.tvBtnMonth = Utils.castView(view, R.id.tv_btn_month, "field 'tvBtnMonth'", TextView.class);
    tvBtnMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_last_month, "field 'tvBtnLastMonth' and method 'onViewClicked'");
    target.tvBtnLastMonth = Utils.castView(view, R.id.tv_btn_last_month, "field 'tvBtnLastMonth'", TextView.class);
    tvBtnLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.tvYuMoney = Utils.findRequiredViewAsType(source, R.id.tv_yu_money, "field 'tvYuMoney'", TextView.class);
    target.tvJieMoney = Utils.findRequiredViewAsType(source, R.id.tv_jie_money, "field 'tvJieMoney'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    target.tvTeamYu = Utils.findRequiredViewAsType(source, R.id.tv_team_yu, "field 'tvTeamYu'", TextView.class);
    target.tvTeamJie = Utils.findRequiredViewAsType(source, R.id.tv_team_jie, "field 'tvTeamJie'", TextView.class);
    target.tvYanInvite = Utils.findRequiredViewAsType(source, R.id.tv_yan_invite, "field 'tvYanInvite'", TextView.class);
    target.tvYanChen = Utils.findRequiredViewAsType(source, R.id.tv_yan_chen, "field 'tvYanChen'", TextView.class);
    target.tvYanRu = Utils.findRequiredViewAsType(source, R.id.tv_yan_ru, "field 'tvYanRu'", TextView.class);
    target.tvYanTeam = Utils.findRequiredViewAsType(source, R.id.tv_yan_team, "field 'tvYanTeam'", TextView.class);
    target.tvYanTeamRu = Utils.findRequiredViewAsType(source, R.id.tv_yan_team_ru, "field 'tvYanTeamRu'", TextView.class);
    // Only a listener is bound here; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.rtv_look_report, "method 'onViewClicked'");
    rtvLookReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_look_money, "method 'onViewClicked'");
    rtvLookMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEarnReportActivity target = this.target;
    // Because target is cleared first, a repeated call fails fast instead of touching an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tabLayout = null;
    target.myEarnNumber = null;
    target.llGoodsMoney = null;
    target.llOtherMoney = null;
    target.tvBtnToday = null;
    target.tvBtnLastDay = null;
    target.tvBtnMonth = null;
    target.tvBtnLastMonth = null;
    target.tvPayNum = null;
    target.tvYuMoney = null;
    target.tvJieMoney = null;
    target.tvTeamNum = null;
    target.tvTeamYu = null;
    target.tvTeamJie = null;
    target.tvYanInvite = null;
    target.tvYanChen = null;
    target.tvYanRu = null;
    target.tvYanTeam = null;
    target.tvYanTeamRu = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, or through
    // them the activity, after unbinding.
    tvBtnTodayView.setOnClickListener(null);
    tvBtnTodayView = null;
    tvBtnLastDayView.setOnClickListener(null);
    tvBtnLastDayView = null;
    tvBtnMonthView.setOnClickListener(null);
    tvBtnMonthView = null;
    tvBtnLastMonthView.setOnClickListener(null);
    tvBtnLastMonthView = null;
    rtvLookReportView.setOnClickListener(null);
    rtvLookReportView = null;
    rtvLookMoneyView.setOnClickListener(null);
    rtvLookMoneyView = null;
  }
}
