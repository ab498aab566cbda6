/*
 * Binds SelfMentionScancodeDetailes to its views in the ButterKnife binder style. The constructor
 * finds each view by id under a source view and writes it into the activity's package-visible
 * fields, and unbind sets those fields back to null. The fields are filled in one pass at
 * construction, so each bound view must already exist in the hierarchy at that point.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class SelfMentionScancodeDetailes_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binder as already released.
   */
  private SelfMentionScancodeDetailes target;

  public SelfMentionScancodeDetailes_ViewBinding(SelfMentionScancodeDetailes target) {
    // Uses the window's decor view as the search root, so it must be called after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SelfMentionScancodeDetailes_ViewBinding(SelfMentionScancodeDetailes target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that exception's message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.defaultUserName = Utils.findRequiredViewAsType(source, R.id.default_userName, "field 'defaultUserName'", TextView.class);
    target.defaultAddressTx = Utils.findRequiredViewAsType(source, R.id.default_address_tx, "field 'defaultAddressTx'", TextView.class);
    target.defaultAddressRelative = Utils.findRequiredViewAsType(source, R.id.default_address_relative, "field 'defaultAddressRelative'", RelativeLayout.class);
    target.defaultDetaileImg = Utils.findRequiredViewAsType(source, R.id.default_detaile_img, "field 'defaultDetaileImg'", GlideImageView.class);
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", TextView.class);
    target.defaultSpaceName = Utils.findRequiredViewAsType(source, R.id.default_space_name, "field 'defaultSpaceName'", TextView.class);
    target.defaultOrderNum = Utils.findRequiredViewAsType(source, R.id.default_orderNum, "field 'defaultOrderNum'", TextView.class);
    target.defaultMoney = Utils.findRequiredViewAsType(source, R.id.default_money, "field 'defaultMoney'", TextView.class);
    target.defaultDetaileBottomTitle = Utils.findRequiredViewAsType(source, R.id.default_detaile_bottom_title, "field 'defaultDetaileBottomTitle'", TextView.class);
    target.defaultOrderLinearGrup = Utils.findRequiredViewAsType(source, R.id.default_orderLinearGrup, "field 'defaultOrderLinearGrup'", LinearLayout.class);
    target.chukuBt = Utils.findRequiredViewAsType(source, R.id.chuku_bt, "field 'chukuBt'", RoundTextView.class);
    target.scroll_layuot = Utils.findRequiredViewAsType(source, R.id.scroll_layuot, "field 'scroll_layuot'", ScrollView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", LinearLayout.class);
  }

  /**
   * Works only once, because the target reference is dropped before the fields are cleared.
   */
  @Override
  public void unbind() {
    SelfMentionScancodeDetailes target = this.target;
    // A second call fails here with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no references to the bound views after
    // unbinding.
    target.myTitleBar = null;
    target.defaultUserName = null;
    target.defaultAddressTx = null;
    target.defaultAddressRelative = null;
    target.defaultDetaileImg = null;
    target.defaultTitle = null;
    target.defaultSpaceName = null;
    target.defaultOrderNum = null;
    target.defaultMoney = null;
    target.defaultDetaileBottomTitle = null;
    target.defaultOrderLinearGrup = null;
    target.chukuBt = null;
    target.scroll_layuot = null;
    target.error_layout = null;
  }
}
