/*
 * Binds the views of the card-binding screen onto a MyBindCardActivity and routes three buttons to
 * its one onViewClicked handler, using ButterKnife. The constructor looks up each view by id in
 * the source view and fills the activity's fields. It also keeps the three clickable views in
 * fields so that unbind can clear their listeners along with the activity's fields. Each binding
 * instance can be unbound only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyBindCardActivity_ViewBinding implements Unbinder {
  private MyBindCardActivity target;

  private View view7f0b0628;

  private View view7f0b00e0;

  private View view7f0b00df;

  /**
   * Uses the activity's decor view as the root, so every id is searched for in the whole window.
   */
  public MyBindCardActivity_ViewBinding(MyBindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBindCardActivity_ViewBinding(final MyBindCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all of these ids.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", EditText.class);
    target.tvBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_phone, "field 'tvBankPhone'", EditText.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", EditText.class);
    target.tvBankCert = Utils.findRequiredViewAsType(source, R.id.tv_bank_cert, "field 'tvBankCert'", EditText.class);
    target.glideImageViewOne = Utils.findRequiredViewAsType(source, R.id.glideImageViewOne, "field 'glideImageViewOne'", GlideImageView.class);
    target.glideImageViewTwo = Utils.findRequiredViewAsType(source, R.id.glideImageViewTwo, "field 'glideImageViewTwo'", GlideImageView.class);
    // The confirm button and both upload buttons share one handler, so onViewClicked has to tell
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_sure_bind, "method 'onViewClicked'");
    view7f0b0628 = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_up, "method 'onViewClicked'");
    view7f0b00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_down, "method 'onViewClicked'");
    view7f0b00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBindCardActivity target = this.target;
    // Setting target to null first makes a second call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvBankPhone = null;
    target.tvBankCard = null;
    target.tvBankCert = null;
    target.glideImageViewOne = null;
    target.glideImageViewTwo = null;

    // The listeners are removed as well, because each anonymous listener holds the activity and
    // would keep it reachable from the views.
    view7f0b0628.setOnClickListener(null);
    view7f0b0628 = null;
    view7f0b00e0.setOnClickListener(null);
    view7f0b00e0 = null;
    view7f0b00df.setOnClickListener(null);
    view7f0b00df = null;
  }
}
