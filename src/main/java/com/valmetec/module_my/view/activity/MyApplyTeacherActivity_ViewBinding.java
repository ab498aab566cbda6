/*
 * Looks up the activity's title bar, text inputs, agreement checkbox, image views and image box by
 * layout id and stores them in the activity's fields. It also routes clicks on four views to the
 * activity's single onViewClicked method. The constructor does all lookups and listener setup at
 * once, and unbind later reverses it. Unbind may run only once after construction, because the
 * target reference is the guard against a repeat.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;

public class MyApplyTeacherActivity_ViewBinding implements Unbinder {
  private MyApplyTeacherActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners, since two of them
   * have no field in the activity.
   */
  private View tvAddHeadView;

  private View tvAddCodeView;

  private View applyTeacherSubmitView;

  private View tvAgreeContentView;

  public MyApplyTeacherActivity_ViewBinding(MyApplyTeacherActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyApplyTeacherActivity_ViewBinding(final MyApplyTeacherActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, and the quoted text names the field
    // in that error message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.etTeacherName = Utils.findRequiredViewAsType(source, R.id.et_teacher_name, "field 'etTeacherName'", EditText.class);
    target.etTeacherPhone = Utils.findRequiredViewAsType(source, R.id.et_teacher_phone, "field 'etTeacherPhone'", EditText.class);
    target.etTeacherQq = Utils.findRequiredViewAsType(source, R.id.et_teacher_qq, "field 'etTeacherQq'", EditText.class);
    target.etTeacherDesc = Utils.findRequiredViewAsType(source, R.id.et_teacher_desc, "field 'etTeacherDesc'", EditText.class);
    target.cbApplyAgree = Utils.findRequiredViewAsType(source, R.id.cb_apply_agree, "field 'cbApplyAgree'", CheckBox.class);
    target.glideImageViewHead = Utils.findRequiredViewAsType(source, R.id.glideImageView_head, "field 'glideImageViewHead'", GlideImageView.class);
    target.glideImageViewMa = Utils.findRequiredViewAsType(source, R.id.glideImageView_ma, "field 'glideImageViewMa'", GlideImageView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // the raw view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_add_head, "field 'tvAddHead' and method 'onViewClicked'");
    target.tvAddHead = Utils.castView(view, R.id.tv_add_head, "field 'tvAddHead'", TextView.class);
    tvAddHeadView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession. All four listeners
    // call the same method, so onViewClicked must distinguish them by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_code, "field 'tvAddCode' and method 'onViewClicked'");
    target.tvAddCode = Utils.castView(view, R.id.tv_add_code, "field 'tvAddCode'", TextView.class);
    tvAddCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    target.zzVideoBox = Utils.findRequiredViewAsType(source, R.id.zz_video_box, "field 'zzVideoBox'", ImageView.class);
    // Submit and the agreement text are bound only for clicks, and the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.apply_teacher_submit, "method 'onViewClicked'");
    applyTeacherSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_content, "method 'onViewClicked'");
    tvAgreeContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyApplyTeacherActivity target = this.target;
    // A second call fails here because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etTeacherName = null;
    target.etTeacherPhone = null;
    target.etTeacherQq = null;
    target.etTeacherDesc = null;
    target.cbApplyAgree = null;
    target.glideImageViewHead = null;
    target.glideImageViewMa = null;
    target.tvAddHead = null;
    target.tvAddCode = null;
    target.zzImageBox = null;
    target.zzVideoBox = null;

    // Removing listeners drops the anonymous listeners, and with them each view's reference to the
    // activity.
    tvAddHeadView.setOnClickListener(null);
    tvAddHeadView = null;
    tvAddCodeView.setOnClickListener(null);
    tvAddCodeView = null;
    applyTeacherSubmitView.setOnClickListener(null);
    applyTeacherSubmitView = null;
    tvAgreeContentView.setOnClickListener(null);
    tvAgreeContentView = null;
  }
}
