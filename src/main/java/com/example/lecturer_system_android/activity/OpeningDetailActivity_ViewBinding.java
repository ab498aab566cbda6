/*
 * Wires OpeningDetailActivity's Butter Knife fields to its layout views. The constructor looks up
 * each required view under source, assigns it to the matching field and gives mouth_tx a click
 * listener that forwards to onViewClicked. unbind nulls those fields and removes the listener, and
 * may run only once.
 */
package com.example.lecturer_system_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.lihang.ShadowLayout;

public class OpeningDetailActivity_ViewBinding implements Unbinder {
  private OpeningDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from mouth_tx after the activity's fields are
   * cleared.
   */
  private View mouthTxView;

  public OpeningDetailActivity_ViewBinding(OpeningDetailActivity target) {
    // With no view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OpeningDetailActivity_ViewBinding(final OpeningDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: findRequiredViewAsType and castView throw with a message naming the
    // field when the id is absent or has another type, instead of leaving a null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.courseTx = Utils.findRequiredViewAsType(source, R.id.course_tx, "field 'courseTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mouth_tx, "field 'mouthTx' and method 'onViewClicked'");
    target.mouthTx = Utils.castView(view, R.id.mouth_tx, "field 'mouthTx'", TextView.class);
    mouthTxView = view;
    // DebouncingOnClickListener forwards the tap to onViewClicked and ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLinear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'topLinear'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.downRecycle = Utils.findRequiredViewAsType(source, R.id.down_recycle, "field 'downRecycle'", RecyclerView.class);
    target.mouthDownView = Utils.findRequiredViewAsType(source, R.id.mouth_down, "field 'mouthDownView'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    OpeningDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.courseTx = null;
    target.mouthTx = null;
    target.topLinear = null;
    target.recycleView = null;
    target.downRecycle = null;
    target.mouthDownView = null;

    mouthTxView.setOnClickListener(null);
    mouthTxView = null;
  }
}
