/*
 * Binds the views of a MemberReportActivity layout into the activity's fields and sends clicks on
 * tv_report_pay and rl_bind_card to the activity's onViewClicked handler; unbind clears both.
 * Lookups run under one root view, and any missing or mistyped view throws during construction.
 * The two clickable views are kept here because the activity has no field for either of them.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_member.R;

public class MemberReportActivity_ViewBinding implements Unbinder {
  private MemberReportActivity target;

  private View tvReportPayView;

  private View rlBindCardView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public MemberReportActivity_ViewBinding(MemberReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberReportActivity_ViewBinding(final MemberReportActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberTime = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'tvMemberTime'", TextView.class);
    target.tvMemberAddress = Utils.findRequiredViewAsType(source, R.id.tv_member_address, "field 'tvMemberAddress'", TextView.class);
    // The report name and phone views are cast to TextView, so an EditText in the layout still
    // binds, because EditText extends TextView.
    target.etReportName = Utils.findRequiredViewAsType(source, R.id.et_report_name, "field 'etReportName'", TextView.class);
    target.etReportPhone = Utils.findRequiredViewAsType(source, R.id.et_report_phone, "field 'etReportPhone'", TextView.class);
    target.memberPrice = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'memberPrice'", TextView.class);
    target.payWayChoose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWayChoose'", RadioGroup.class);
    target.payBankChoose = Utils.findRequiredViewAsType(source, R.id.payBank_choose, "field 'payBankChoose'", RadioGroup.class);
    // Only this binding holds these two views, so their stored references are what let unbind
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_report_pay, "method 'onViewClicked'");
    tvReportPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_card, "method 'onViewClicked'");
    rlBindCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberReportActivity target = this.target;
    // A second call to unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.tvMemberName = null;
    target.tvMemberTime = null;
    target.tvMemberAddress = null;
    target.etReportName = null;
    target.etReportPhone = null;
    target.memberPrice = null;
    target.payWayChoose = null;
    target.payBankChoose = null;

    // Removing the listeners drops the handlers that capture target, so these views stop holding a
    // reference to the activity.
    tvReportPayView.setOnClickListener(null);
    tvReportPayView = null;
    rlBindCardView.setOnClickListener(null);
    rlBindCardView = null;
  }
}
