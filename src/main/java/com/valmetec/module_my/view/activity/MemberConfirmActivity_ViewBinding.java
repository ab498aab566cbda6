/*
 * Wires MemberConfirmActivity's view fields to views found by id under a source view, and sends
 * taps on the confirm-check view to target.onViewClicked. unbind then reverses this: it nulls each
 * field and removes the click listener. The constructor must run after the activity's layout is in
 * place, because every lookup needs its view to exist, and unbind may run only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MemberConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind sets it to null, so a null value means the
   * bindings are already cleared.
   */
  private MemberConfirmActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View confirmCheckView;

  public MemberConfirmActivity_ViewBinding(MemberConfirmActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MemberConfirmActivity_ViewBinding(final MemberConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view is of another type; the quoted
    // text names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.memberTicketName = Utils.findRequiredViewAsType(source, R.id.member_ticket_name, "field 'memberTicketName'", TextView.class);
    target.memberTicketTime = Utils.findRequiredViewAsType(source, R.id.member_ticket_time, "field 'memberTicketTime'", TextView.class);
    target.memberTicketAddress = Utils.findRequiredViewAsType(source, R.id.member_ticket_address, "field 'memberTicketAddress'", TextView.class);
    target.memberTicketMan = Utils.findRequiredViewAsType(source, R.id.member_ticket_man, "field 'memberTicketMan'", TextView.class);
    target.memberTicketPhone = Utils.findRequiredViewAsType(source, R.id.member_ticket_phone, "field 'memberTicketPhone'", TextView.class);
    target.memberTicketNumber = Utils.findRequiredViewAsType(source, R.id.member_ticket_number, "field 'memberTicketNumber'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.memberTicketPrice = Utils.findRequiredViewAsType(source, R.id.member_ticket_price, "field 'memberTicketPrice'", TextView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.frist, "field 'first'", TextView.class);
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.white_photo_head, "field 'headPhoto'", GlideImageView.class);
    target.memberApplyTime = Utils.findRequiredViewAsType(source, R.id.member_apply_time, "field 'memberApplyTime'", TextView.class);
    // A plain lookup is enough here because the view is not stored on the activity; it only gets a
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_confirm_check, "method 'onViewClicked'");
    confirmCheckView = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked does not fire again
    // for the same quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberConfirmActivity target = this.target;
    // A second unbind call reaches this guard and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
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
    target.first = null;
    target.headPhoto = null;
    target.memberApplyTime = null;

    // Removing the listener drops the anonymous class, which references the activity, from the
    // view.
    confirmCheckView.setOnClickListener(null);
    confirmCheckView = null;
  }
}
