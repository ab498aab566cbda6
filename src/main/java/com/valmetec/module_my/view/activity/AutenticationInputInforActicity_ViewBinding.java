/*
 * Binds AutenticationInputInforActicity's myTitleBar, group and commti fields to its layout and
 * sends commti clicks to its onViewClicked. It keeps commti's view so that unbind, which runs
 * once, can detach that listener after clearing the three fields.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class AutenticationInputInforActicity_ViewBinding implements Unbinder {
  private AutenticationInputInforActicity target;

  private View commtiView;

  public AutenticationInputInforActicity_ViewBinding(AutenticationInputInforActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutenticationInputInforActicity_ViewBinding(final AutenticationInputInforActicity target,
      View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    // The field group is bound to the view_group id, so here the field name and the id differ.
    target.group = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commti, "field 'commti' and method 'onViewClicked'");
    target.commti = Utils.castView(view, R.id.commti, "field 'commti'", RoundTextView.class);
    // Kept apart from target.commti because unbind nulls that field before it removes the
    // listener.
    commtiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutenticationInputInforActicity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.group = null;
    target.commti = null;

    commtiView.setOnClickListener(null);
    commtiView = null;
  }
}
