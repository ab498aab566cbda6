/*
 * Binds the view fields of MyPlayBackDeatilActicity to views found by id under a root view, and
 * sends clicks on the pay view to onViewClicked. The one-argument constructor uses the activity's
 * window decor view as that root. findRequiredViewAsType throws when a view is missing or has the
 * wrong type. unbind clears every field, plus the pay listener kept through view7f0b0405, and can
 * succeed only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class MyPlayBackDeatilActicity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which makes a second unbind throw.
   */
  private MyPlayBackDeatilActicity target;

  private View view7f0b0405;

  public MyPlayBackDeatilActicity_ViewBinding(MyPlayBackDeatilActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPlayBackDeatilActicity_ViewBinding(final MyPlayBackDeatilActicity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    target.ll_back_list = Utils.findRequiredViewAsType(source, R.id.ll_back_list, "field 'll_back_list'", LinearLayout.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.tv_detail_zhu_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_zhu_content, "field 'tv_detail_zhu_content'", TextView.class);
    target.tv_detail_teacher_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_teacher_content, "field 'tv_detail_teacher_content'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // pay is both a field and a click source, so it is found once, cast for the field and kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view7f0b0405 = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, then calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPlayBackDeatilActicity target = this.target;
    // A second call fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.videoPlayer = null;
    target.ll_back_list = null;
    target.glideImageView = null;
    target.tv_detail_zhu_content = null;
    target.tv_detail_teacher_content = null;
    target.webView = null;
    target.pay = null;

    // Removing the listener stops the pay view from keeping the activity reachable after
    // unbinding.
    view7f0b0405.setOnClickListener(null);
    view7f0b0405 = null;
  }
}
