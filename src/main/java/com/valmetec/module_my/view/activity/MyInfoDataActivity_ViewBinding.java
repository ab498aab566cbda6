/*
 * Connects the activity's layout views to fields of MyInfoDataActivity and sends clicks on nine of
 * those views to the activity's single onClick method. The constructor looks up each view by id
 * under a root view, casts it to the field's type and assigns it. Views that also take clicks are
 * kept in private fields here so unbind can detach their listeners. Binding needs the layout to be
 * in place already, and unbind is allowed only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyInfoDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private MyInfoDataActivity target;

  /**
   * Each private View field below keeps a clickable view so unbind can remove its listener even
   * after the matching activity field has been nulled.
   */
  private View headEmptyConView;

  private View headGlideImgView;

  private View boyImgView;

  private View girlImgView;

  private View birthdayEditView;

  private View lookMoreTvView;

  private View btnUpdateInfoView;

  private View lookMoreWorkTvView;

  private View addressLinView;

  public MyInfoDataActivity_ViewBinding(MyInfoDataActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found. The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoDataActivity_ViewBinding(final MyInfoDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is missing or the view
    // has the wrong type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    // The lookup and the cast are done separately because the untyped view is needed both for the
    // field and for listener registration.
    view = Utils.findRequiredView(source, R.id.head_empty_con, "field 'headEmptyCon' and method 'onClick'");
    target.headEmptyCon = Utils.castView(view, R.id.head_empty_con, "field 'headEmptyCon'", ConstraintLayout.class);
    headEmptyConView = view;
    // The debouncing listener ignores a repeat click that arrives before clicking is re-enabled on
    // the main thread, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view itself, so onClick must tell the nine sources
        // apart by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_glide_img, "field 'headGlideImg' and method 'onClick'");
    target.headGlideImg = Utils.castView(view, R.id.head_glide_img, "field 'headGlideImg'", GlideImageView.class);
    headGlideImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nick_name_edit, "field 'nickNameEdit'", EditText.class);
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'realNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.boy_img, "field 'boyImg' and method 'onClick'");
    target.boyImg = Utils.castView(view, R.id.boy_img, "field 'boyImg'", ImageView.class);
    boyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl_img, "field 'girlImg' and method 'onClick'");
    target.girlImg = Utils.castView(view, R.id.girl_img, "field 'girlImg'", ImageView.class);
    girlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ageEdit = Utils.findRequiredViewAsType(source, R.id.age_edit, "field 'ageEdit'", EditText.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    target.wechatEdit = Utils.findRequiredViewAsType(source, R.id.wechat_edit, "field 'wechatEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthday_edit, "field 'birthdayEdit' and method 'onClick'");
    target.birthdayEdit = Utils.castView(view, R.id.birthday_edit, "field 'birthdayEdit'", TextView.class);
    birthdayEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.provinceTv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'provinceTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.likeRv = Utils.findRequiredViewAsType(source, R.id.like_rv, "field 'likeRv'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.lookMoreLine = Utils.findRequiredView(source, R.id.look_more_line, "field 'lookMoreLine'");
    view = Utils.findRequiredView(source, R.id.look_more_tv, "field 'lookMoreTv' and method 'onClick'");
    target.lookMoreTv = Utils.castView(view, R.id.look_more_tv, "field 'lookMoreTv'", TextView.class);
    lookMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workRv = Utils.findRequiredViewAsType(source, R.id.work_rv, "field 'workRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_update_info, "field 'btnUpdateInfo' and method 'onClick'");
    target.btnUpdateInfo = Utils.castView(view, R.id.btn_update_info, "field 'btnUpdateInfo'", TextView.class);
    btnUpdateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lookMoreWorkLine = Utils.findRequiredView(source, R.id.look_more_work_line, "field 'lookMoreWorkLine'");
    view = Utils.findRequiredView(source, R.id.look_more_work_tv, "field 'lookMoreWorkTv' and method 'onClick'");
    target.lookMoreWorkTv = Utils.castView(view, R.id.look_more_work_tv, "field 'lookMoreWorkTv'", TextView.class);
    lookMoreWorkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the activity. Its click is only wired here, and this binding holds
    // the sole reference used to unwire it.
    view = Utils.findRequiredView(source, R.id.address_lin, "method 'onClick'");
    addressLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other work, so a repeated call
    // throws instead of nulling fields twice.
    MyInfoDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all 21 view fields so the activity no longer points at views after unbind.
    target.myTitleBar = null;
    target.headEmptyCon = null;
    target.headGlideImg = null;
    target.nickNameEdit = null;
    target.realNameEdit = null;
    target.boyImg = null;
    target.girlImg = null;
    target.ageEdit = null;
    target.mobileEdit = null;
    target.wechatEdit = null;
    target.birthdayEdit = null;
    target.provinceTv = null;
    target.cityTv = null;
    target.areaTv = null;
    target.likeRv = null;
    target.lookMoreLine = null;
    target.lookMoreTv = null;
    target.workRv = null;
    target.btnUpdateInfo = null;
    target.lookMoreWorkLine = null;
    target.lookMoreWorkTv = null;

    // Listeners are removed because each anonymous listener captures the activity. A view that
    // outlives this binding would otherwise keep the activity reachable and could still call its
    // onClick.
    headEmptyConView.setOnClickListener(null);
    headEmptyConView = null;
    headGlideImgView.setOnClickListener(null);
    headGlideImgView = null;
    boyImgView.setOnClickListener(null);
    boyImgView = null;
    girlImgView.setOnClickListener(null);
    girlImgView = null;
    birthdayEditView.setOnClickListener(null);
    birthdayEditView = null;
    lookMoreTvView.setOnClickListener(null);
    lookMoreTvView = null;
    btnUpdateInfoView.setOnClickListener(null);
    btnUpdateInfoView = null;
    lookMoreWorkTvView.setOnClickListener(null);
    lookMoreWorkTvView = null;
    addressLinView.setOnClickListener(null);
    addressLinView = null;
  }
}
