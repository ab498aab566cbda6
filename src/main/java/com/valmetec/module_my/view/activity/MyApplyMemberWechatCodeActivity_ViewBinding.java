/*
 * Fills the ten view fields of the WeChat code activity from a root view and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as that root. No click
 * listeners are set, so unbind only nulls fields.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class MyApplyMemberWechatCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null once unbind has run.
   */
  private MyApplyMemberWechatCodeActivity target;

  @UiThread
  public MyApplyMemberWechatCodeActivity_ViewBinding(MyApplyMemberWechatCodeActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplyMemberWechatCodeActivity_ViewBinding(MyApplyMemberWechatCodeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // text names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    target.member_sponsor = Utils.findRequiredViewAsType(source, R.id.member_sponsor, "field 'member_sponsor'", TextView.class);
    target.member_time = Utils.findRequiredViewAsType(source, R.id.member_time, "field 'member_time'", TextView.class);
    target.apply_person = Utils.findRequiredViewAsType(source, R.id.apply_person, "field 'apply_person'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
    target.wecart_code = Utils.findRequiredViewAsType(source, R.id.wecart_code, "field 'wecart_code'", ImageView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.code_group = Utils.findRequiredViewAsType(source, R.id.code_group, "field 'code_group'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyApplyMemberWechatCodeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding views from its old layout.
    target.myTitleBar = null;
    target.member_name = null;
    target.member_sponsor = null;
    target.member_time = null;
    target.apply_person = null;
    target.phone = null;
    target.apply_time = null;
    target.wecart_code = null;
    target.tishi = null;
    target.code_group = null;
  }
}
