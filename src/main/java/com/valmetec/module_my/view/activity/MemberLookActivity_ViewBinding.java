/*
 * Assigns MemberLookActivity's eleven view fields from views found by id under a source view, and
 * nulls them again in unbind. Unlike the confirm screen's binding, no click handler is attached,
 * so unbind only has fields to clear. The constructor must run once the activity's layout exists,
 * and unbind may be called only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MemberLookActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it becomes null after unbind.
   */
  private MemberLookActivity target;

  public MemberLookActivity_ViewBinding(MemberLookActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MemberLookActivity_ViewBinding(MemberLookActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field in its message, if the id is absent or the view is of
    // another type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.memberTicketName = Utils.findRequiredViewAsType(source, R.id.member_ticket_name, "field 'memberTicketName'", TextView.class);
    target.memberTicketTime = Utils.findRequiredViewAsType(source, R.id.member_ticket_time, "field 'memberTicketTime'", TextView.class);
    target.memberTicketAddress = Utils.findRequiredViewAsType(source, R.id.member_ticket_address, "field 'memberTicketAddress'", TextView.class);
    target.memberTicketMan = Utils.findRequiredViewAsType(source, R.id.member_ticket_man, "field 'memberTicketMan'", TextView.class);
    target.memberTicketPhone = Utils.findRequiredViewAsType(source, R.id.member_ticket_phone, "field 'memberTicketPhone'", TextView.class);
    target.memberTicketNumber = Utils.findRequiredViewAsType(source, R.id.member_ticket_number, "field 'memberTicketNumber'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.memberTicketPrice = Utils.findRequiredViewAsType(source, R.id.member_ticket_price, "field 'memberTicketPrice'", TextView.class);
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.white_photo_head, "field 'headPhoto'", GlideImageView.class);
    target.memberApplyTime = Utils.findRequiredViewAsType(source, R.id.member_apply_time, "field 'memberApplyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberLookActivity target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the guard.
    this.target = null;

    target.myTitleBar = null;
    target.memberTicketName = null;
    target.memberTicketTime = null;
    target.memberTicketAddress = null;
    target.memberTicketMan = null;
    target.memberTicketPhone = null;
    target.memberTicketNumber = null;
    target.glideImageView = null;
    target.memberTicketPrice = null;
    target.headPhoto = null;
    target.memberApplyTime = null;
  }
}
