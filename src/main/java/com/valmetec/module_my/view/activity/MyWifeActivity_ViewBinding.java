/*
 * Connects MyWifeActivity's @BindView fields and its onViewClicked handler to views found by id,
 * and undoes that in unbind. The constructor looks up each view under the given root and casts it
 * to the field's type. It then installs one debounced click listener on each clickable view, and
 * keeps those views so unbind can detach the listeners.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyWifeActivity_ViewBinding implements Unbinder {
  private MyWifeActivity target;

  private View viewTvShareWechat;
  private View viewTvShareDown;
  private View viewWifeSureBing;

  public MyWifeActivity_ViewBinding(MyWifeActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyWifeActivity_ViewBinding(final MyWifeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws with the quoted field description, so the
    // layout must contain every id listed here.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.ivCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_code_img, "field 'ivCodeImg'", GlideImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", GlideImageView.class);
    target.tvWifeBind = Utils.findRequiredViewAsType(source, R.id.tv_wife_bind, "field 'tvWifeBind'", TextView.class);
    target.flShareContent = Utils.findRequiredViewAsType(source, R.id.fl_share_content, "field 'flShareContent'", FrameLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llSureContent = Utils.findRequiredViewAsType(source, R.id.ll_sure_content, "field 'llSureContent'", LinearLayout.class);
    target.ivHeadCode = Utils.findRequiredViewAsType(source, R.id.iv_head_code, "field 'ivHeadCode'", GlideImageView.class);
    target.tvContentCode = Utils.findRequiredViewAsType(source, R.id.tv_content_code, "field 'tvContentCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    viewTvShareWechat = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_down, "field 'tvShareDown' and method 'onViewClicked'");
    target.tvShareDown = Utils.castView(view, R.id.tv_share_down, "field 'tvShareDown'", TextView.class);
    viewTvShareDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wife_sure_bing has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.wife_sure_bing, "method 'onViewClicked'");
    viewWifeSureBing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWifeActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.ivCodeImg = null;
    target.ivHead = null;
    target.tvWifeBind = null;
    target.flShareContent = null;
    target.llShare = null;
    target.llSureContent = null;
    target.ivHeadCode = null;
    target.tvContentCode = null;
    target.tvShareWechat = null;
    target.tvShareDown = null;

    // Listeners are detached so the views no longer call into the activity.
    viewTvShareWechat.setOnClickListener(null);
    viewTvShareWechat = null;
    viewTvShareDown.setOnClickListener(null);
    viewTvShareDown = null;
    viewWifeSureBing.setOnClickListener(null);
    viewWifeSureBing = null;
  }
}
