/*
 * Binds MyEnrollmentDetailActivity's five view fields to its layout by id and forwards submit_bt
 * clicks to the activity's onViewClicked(View). unbind() nulls those fields and removes that one
 * listener, and it may run only once.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;

public class MyEnrollmentDetailActivity_ViewBinding implements Unbinder {
  private MyEnrollmentDetailActivity target;

  /**
   * This reference is kept apart from the activity's field, so unbind() can remove the listener
   * after target.submitBt has been nulled.
   */
  private View submitBtView;

  public MyEnrollmentDetailActivity_ViewBinding(MyEnrollmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing from source or
   * the view has the wrong class. The message for submit_bt also names onViewClicked.
   */
  public MyEnrollmentDetailActivity_ViewBinding(final MyEnrollmentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", LinearLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onViewClicked'");
    target.submitBt = Utils.castView(view, R.id.submit_bt, "field 'submitBt'", TextView.class);
    submitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEnrollmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind() throw on the check
    // above.
    this.target = null;

    target.titleBar = null;
    target.recycleView = null;
    target.round = null;
    target.userImg = null;
    target.submitBt = null;

    // Removing the listener drops its reference to the activity, which it holds through target.
    submitBtView.setOnClickListener(null);
    submitBtView = null;
  }
}
