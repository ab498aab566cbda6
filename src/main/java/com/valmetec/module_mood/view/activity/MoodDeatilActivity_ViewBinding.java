/*
 * Links MoodDeatilActivity's fields to views found by id under a root view and sends clicks on
 * four views to onViewClicked. unbind undoes both and clears the fields. Each lookup is required,
 * so a layout missing any of these ids makes the constructor throw. The one-argument constructor
 * searches the whole window through its decor view.
 */
package com.valmetec.module_mood.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.module_mood.R;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class MoodDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MoodDeatilActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View moodGiveLikeView;
  private View moodShareView;
  private View moodCollView;
  private View tvBackView;

  public MoodDeatilActivity_ViewBinding(MoodDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoodDeatilActivity_ViewBinding(final MoodDeatilActivity target, View source) {
    this.target = target;

    View view;
    target.rl_video_or_image_group = Utils.findRequiredViewAsType(source, R.id.rl_video_or_image_group, "field 'rl_video_or_image_group'", RelativeLayout.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", VideoPlayer.class);
    target.ll_deatil_desc = Utils.findRequiredViewAsType(source, R.id.ll_deatil_desc, "field 'll_deatil_desc'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    // One lookup serves both the field and the click listener; the cast checks that the view is a
    // CheckBox.
    view = Utils.findRequiredView(source, R.id.mood_give_like, "field 'mood_give_like' and method 'onViewClicked'");
    target.mood_give_like = Utils.castView(view, R.id.mood_give_like, "field 'mood_give_like'", CheckBox.class);
    moodGiveLikeView = view;
    // The debouncing listener drops a click that comes right after another, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mood_browse = Utils.findRequiredViewAsType(source, R.id.mood_browse, "field 'mood_browse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mood_share, "field 'mood_share' and method 'onViewClicked'");
    target.mood_share = Utils.castView(view, R.id.mood_share, "field 'mood_share'", TextView.class);
    moodShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mood_coll, "field 'coll' and method 'onViewClicked'");
    target.coll = Utils.castView(view, R.id.mood_coll, "field 'coll'", CheckBox.class);
    moodCollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a listener; no field stores it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoodDeatilActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_video_or_image_group = null;
    target.video_player = null;
    target.ll_deatil_desc = null;
    target.webView = null;
    target.mood_give_like = null;
    target.mood_browse = null;
    target.mood_share = null;
    target.coll = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbind.
    moodGiveLikeView.setOnClickListener(null);
    moodGiveLikeView = null;
    moodShareView.setOnClickListener(null);
    moodShareView = null;
    moodCollView.setOnClickListener(null);
    moodCollView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
