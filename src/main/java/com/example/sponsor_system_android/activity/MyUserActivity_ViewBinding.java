/*
 * Connects MyUserActivity's fields to views under a root view and routes clicks on the address,
 * sponsor image and submit views to its onViewClicked. Each of those three views is also kept in a
 * field of this binding so unbind can detach its listener. unbind nulls the activity's fields,
 * clears those listeners and references, and may run only once.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;

public class MyUserActivity_ViewBinding implements Unbinder {
  private MyUserActivity target;

  private View userAddressView;

  private View userSponsorImgView;

  private View userSubmitView;

  public MyUserActivity_ViewBinding(MyUserActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyUserActivity_ViewBinding(final MyUserActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", GlideImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener; the message names both so a missing
    // id points at each use.
    view = Utils.findRequiredView(source, R.id.user_address, "field 'userAddress' and method 'onViewClicked'");
    target.userAddress = Utils.castView(view, R.id.user_address, "field 'userAddress'", TextView.class);
    userAddressView = view;
    // ButterKnife's debouncing listener is shared across all bound views: after one click, further
    // clicks are ignored until the main thread runs its re-enable, so two near-simultaneous taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why the parameter is final and why
        // unbind removes these listeners.
        target.onViewClicked(p0);
      }
    });
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_sponsor_img, "field 'userSponsorImg' and method 'onViewClicked'");
    target.userSponsorImg = Utils.castView(view, R.id.user_sponsor_img, "field 'userSponsorImg'", GlideImageView.class);
    userSponsorImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userEdBrief = Utils.findRequiredViewAsType(source, R.id.user_ed_brief, "field 'userEdBrief'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_submit, "field 'userSubmit' and method 'onViewClicked'");
    target.userSubmit = Utils.castView(view, R.id.user_submit, "field 'userSubmit'", TextView.class);
    userSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
  }

  @Override
  public void unbind() {
    MyUserActivity target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.userImg = null;
    target.userName = null;
    target.userAge = null;
    target.userAddress = null;
    target.userPhone = null;
    target.userSponsorImg = null;
    target.userEdBrief = null;
    target.userSubmit = null;
    target.text_num = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target after unbinding.
    userAddressView.setOnClickListener(null);
    userAddressView = null;
    userSponsorImgView.setOnClickListener(null);
    userSponsorImgView = null;
    userSubmitView.setOnClickListener(null);
    userSubmitView = null;
  }
}
