/*
 * Connects MemberApplyInforActiivity to its layout by looking up five views into the activity's
 * fields and sending clicks on the two photo views and the next button to onViewClicked. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind then clears the
 * fields, and the null target marks the binding as spent.
 */
package com.valmetec.module_member.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_member.R;

public class MemberApplyInforActiivity_ViewBinding implements Unbinder {
  private MemberApplyInforActiivity target;

  private View idPhotoZView;
  private View idPhotoFView;
  private View nextView;

  public MemberApplyInforActiivity_ViewBinding(MemberApplyInforActiivity target) {
    // Searches the decor view, so the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberApplyInforActiivity_ViewBinding(final MemberApplyInforActiivity target, View source) {
    // Lookups are required, so a missing id or a view of the wrong type throws here with the
    // quoted field name.
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    // idPhotoZ serves both as the image preview field and as the tap target that opens the camera.
    view = Utils.findRequiredView(source, R.id.id_photo_z, "field 'idPhotoZ' and method 'onViewClicked'");
    target.idPhotoZ = Utils.castView(view, R.id.id_photo_z, "field 'idPhotoZ'", GlideImageView.class);
    idPhotoZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_photo_f, "field 'idPhotoF' and method 'onViewClicked'");
    target.idPhotoF = Utils.castView(view, R.id.id_photo_f, "field 'idPhotoF'", GlideImageView.class);
    idPhotoFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'exName'", EditText.class);
    target.exPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'exPhone'", EditText.class);
    // next has no activity field; the view is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local and checked first, so a second unbind throws instead of nulling the fields
    // again.
    MemberApplyInforActiivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.idPhotoZ = null;
    target.idPhotoF = null;
    target.exName = null;
    target.exPhone = null;

    // Each listener captures the activity, so removing them releases that reference from the
    // views.
    idPhotoZView.setOnClickListener(null);
    idPhotoZView = null;
    idPhotoFView.setOnClickListener(null);
    idPhotoFView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
