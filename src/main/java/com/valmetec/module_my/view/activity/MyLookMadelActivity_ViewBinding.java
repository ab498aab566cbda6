/*
 * Connects MyLookMadelActivity's annotated fields to views in a layout and routes clicks on the
 * save view to onViewClick. The constructor looks up each view by id and expected type and stores
 * it in the activity's fields. It also keeps the save view so unbind can detach that listener
 * later. unbind clears all of these references and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyLookMadelActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null also marks the binding as cleared.
   */
  private MyLookMadelActivity target;

  private View saveView;

  public MyLookMadelActivity_ViewBinding(MyLookMadelActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyLookMadelActivity_ViewBinding(final MyLookMadelActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.madel_icon, "field 'glideImageView'", GlideImageView.class);
    target.congratsText = Utils.findRequiredViewAsType(source, R.id.xxx, "field 'congratsText'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.image_madel = Utils.findRequiredViewAsType(source, R.id.image_madel, "field 'image_madel'", GlideImageView.class);
    // The save view is fetched untyped first so the same instance can be cast for the field and
    // also carry the click listener.
    View view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", RoundTextView.class);
    saveView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the tapped view to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLookMadelActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.glideImageView = null;
    target.congratsText = null;
    target.type = null;
    target.image_madel = null;
    target.save = null;

    // Detaching the listener drops its reference to the activity held by the anonymous class.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
