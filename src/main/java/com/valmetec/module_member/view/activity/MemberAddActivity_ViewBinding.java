/*
 * Connects MemberAddActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields and sends clicks from nine views to the activity's single onViewClicked
 * method. The binding is built after the activity's content view exists, because lookups run
 * against that view tree. unbind then clears every field and listener it set. Clickable views are
 * also kept in this object so unbind can detach their listeners, and the target field doubles as
 * the "still bound" flag, so unbind works only once.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_member.R;

public class MemberAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null and refuses to run again
   * once it is null.
   */
  private MemberAddActivity target;

  /**
   * These nine references exist only so unbind can remove the click listeners; three of them
   * (tvAddCity and the others with fields) duplicate what the activity holds, and btnAddMemberView
   * has no activity field at all.
   */
  private View tvAddCityView;
  private View tvAddStartDateView;
  private View tvAddStartTimeView;
  private View tvAddEndDateView;
  private View tvAddEndTimeView;
  private View ivAddTeacherView;
  private View tvAddTypeView;
  private View tvAddMemberTypeView;
  private View btnAddMemberView;

  /**
   * Uses the window's decor view as the search root, so this constructor must run after
   * setContentView, or every required lookup below fails.
   */
  public MemberAddActivity_ViewBinding(MemberAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent from source, ButterKnife throws with the
   * quoted description in the message, so a layout change that drops or renames one of these ids
   * breaks binding at startup.
   */
  public MemberAddActivity_ViewBinding(final MemberAddActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance goes to the activity field, to the
    // saved reference and to setOnClickListener.
    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    target.etAddName = Utils.findRequiredViewAsType(source, R.id.et_add_name, "field 'etAddName'", EditText.class);
    target.etAddAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address, "field 'etAddAddress'", EditText.class);
    target.etAddPrice = Utils.findRequiredViewAsType(source, R.id.et_add_price, "field 'etAddPrice'", EditText.class);
    // Found as a plain View first and then cast, so a wrong view type in the layout fails here
    // with the field name rather than later in the activity.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddCity' and method 'onViewClicked'");
    target.tvAddCity = Utils.castView(view, R.id.tv_add_address, "field 'tvAddCity'", TextView.class);
    tvAddCityView = view;
    // The debouncing listener suppresses rapid repeat clicks, which keeps a double tap from, for
    // example, opening a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so onViewClicked must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_start_date, "field 'tvAddStartDate' and method 'onViewClicked'");
    target.tvAddStartDate = Utils.castView(view, R.id.tv_add_start_date, "field 'tvAddStartDate'", TextView.class);
    tvAddStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_start_time, "field 'tvAddStartTime' and method 'onViewClicked'");
    target.tvAddStartTime = Utils.castView(view, R.id.tv_add_start_time, "field 'tvAddStartTime'", TextView.class);
    tvAddStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_end_date, "field 'tvAddEndDate' and method 'onViewClicked'");
    target.tvAddEndDate = Utils.castView(view, R.id.tv_add_end_date, "field 'tvAddEndDate'", TextView.class);
    tvAddEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_end_time, "field 'tvAddEndTime' and method 'onViewClicked'");
    target.tvAddEndTime = Utils.castView(view, R.id.tv_add_end_time, "field 'tvAddEndTime'", TextView.class);
    tvAddEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddNumber = Utils.findRequiredViewAsType(source, R.id.et_add_number, "field 'etAddNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_teacher, "field 'ivAddTeacher' and method 'onViewClicked'");
    // Cast to TextView, so whatever view carries iv_add_teacher in the layout must be a TextView
    // or a subclass.
    target.ivAddTeacher = Utils.castView(view, R.id.iv_add_teacher, "field 'ivAddTeacher'", TextView.class);
    ivAddTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddContent = Utils.findRequiredViewAsType(source, R.id.et_add_content, "field 'etAddContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType' and method 'onViewClicked'");
    target.tvAddType = Utils.castView(view, R.id.tv_add_type, "field 'tvAddType'", TextView.class);
    tvAddTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_member_type, "field 'tvAddMemberType' and method 'onViewClicked'");
    target.tvAddMemberType = Utils.castView(view, R.id.tv_add_member_type, "field 'tvAddMemberType'", TextView.class);
    tvAddMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click handling is attached to this row.
    target.rlVideoUrl = Utils.findRequiredViewAsType(source, R.id.rl_video_url, "field 'rlVideoUrl'", RelativeLayout.class);
    target.etAddVideoUrl = Utils.findRequiredViewAsType(source, R.id.et_add_video_url, "field 'etAddVideoUrl'", EditText.class);
    // The description names only the method, because this view has no field in the activity and is
    // kept here solely for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_btn_add_member, "method 'onViewClicked'");
    btnAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled after the
    // flag is reset.
    MemberAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.zzImageBox = null;
    target.etAddName = null;
    target.etAddAddress = null;
    target.etAddPrice = null;
    target.tvAddCity = null;
    target.tvAddStartDate = null;
    target.tvAddStartTime = null;
    target.tvAddEndDate = null;
    target.tvAddEndTime = null;
    target.etAddNumber = null;
    target.ivAddTeacher = null;
    target.etAddContent = null;
    target.tvAddType = null;
    target.tvAddMemberType = null;
    target.rlVideoUrl = null;
    target.etAddVideoUrl = null;

    // Each anonymous listener captures the activity, so clearing them stops the views from holding
    // the activity after unbind.
    tvAddCityView.setOnClickListener(null);
    tvAddCityView = null;
    tvAddStartDateView.setOnClickListener(null);
    tvAddStartDateView = null;
    tvAddStartTimeView.setOnClickListener(null);
    tvAddStartTimeView = null;
    tvAddEndDateView.setOnClickListener(null);
    tvAddEndDateView = null;
    tvAddEndTimeView.setOnClickListener(null);
    tvAddEndTimeView = null;
    ivAddTeacherView.setOnClickListener(null);
    ivAddTeacherView = null;
    tvAddTypeView.setOnClickListener(null);
    tvAddTypeView = null;
    tvAddMemberTypeView.setOnClickListener(null);
    tvAddMemberTypeView = null;
    btnAddMemberView.setOnClickListener(null);
    btnAddMemberView = null;
  }
}
