/*
 * Binds AboutMyActivity's annotated fields to views found under its decor view. It also gives the
 * four setting rows click handlers that forward to onViewClicked. The constructor sets every field
 * and listener; unbind reverses this and may run only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.LayoutSetView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class AboutMyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private AboutMyActivity target;

  /**
   * The row views are kept here, apart from the activity's fields, so their listeners can still be
   * removed in unbind after those fields are nulled.
   */
  private View setView1;

  private View setView2;

  private View setView3;

  private View setView4;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public AboutMyActivity_ViewBinding(AboutMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutMyActivity_ViewBinding(final AboutMyActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    View view;
    // Each row is looked up once, cast to LayoutSetView for its field, and given a
    // DebouncingOnClickListener that ignores rapid repeat clicks and calls onViewClicked. A
    // missing id fails with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.customSetView1, "field 'layoutSetView1' and method 'onViewClicked'");
    target.layoutSetView1 = Utils.castView(view, R.id.customSetView1, "field 'layoutSetView1'", LayoutSetView.class);
    setView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customSetView2, "field 'layoutSetView2' and method 'onViewClicked'");
    target.layoutSetView2 = Utils.castView(view, R.id.customSetView2, "field 'layoutSetView2'", LayoutSetView.class);
    setView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customSetView3, "field 'layoutSetView3' and method 'onViewClicked'");
    target.layoutSetView3 = Utils.castView(view, R.id.customSetView3, "field 'layoutSetView3'", LayoutSetView.class);
    setView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customSetView4, "field 'layoutSetView4' and method 'onViewClicked'");
    target.layoutSetView4 = Utils.castView(view, R.id.customSetView4, "field 'layoutSetView4'", LayoutSetView.class);
    setView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buttons and the label get no listener here; AboutMyActivity attaches its own in
    // initView.
    target.btn_check = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btn_check'", Button.class);
    target.btn_checkz = Utils.findRequiredViewAsType(source, R.id.btn_check_z, "field 'btn_checkz'", Button.class);
    target.btn_checkc = Utils.findRequiredViewAsType(source, R.id.btn_check_c, "field 'btn_checkc'", Button.class);
    target.textbase = Utils.findRequiredViewAsType(source, R.id.tv_baseUrl, "field 'textbase'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.layoutSetView1 = null;
    target.layoutSetView2 = null;
    target.layoutSetView3 = null;
    target.layoutSetView4 = null;
    target.btn_check = null;
    target.btn_checkz = null;
    target.btn_checkc = null;
    target.textbase = null;

    // Detaching the listeners stops the row views from calling back into an activity whose fields
    // are already cleared.
    setView1.setOnClickListener(null);
    setView1 = null;
    setView2.setOnClickListener(null);
    setView2 = null;
    setView3.setOnClickListener(null);
    setView3 = null;
    setView4.setOnClickListener(null);
    setView4 = null;
  }
}
