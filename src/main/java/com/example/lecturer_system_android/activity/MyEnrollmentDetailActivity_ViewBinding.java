/*
 * Binds five views of a MyEnrollmentDetailActivity to its fields and routes clicks on the submit
 * button to its onViewClicked. unbind() may run only once; it clears the fields and removes the
 * button's listener.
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
import com.sunfusheng.GlideImageView;

public class MyEnrollmentDetailActivity_ViewBinding implements Unbinder {
  private MyEnrollmentDetailActivity target;

  /**
   * Holds the submit button so unbind() can remove its listener after the activity field is
   * nulled.
   */
  private View submitBtView;

  public MyEnrollmentDetailActivity_ViewBinding(MyEnrollmentDetailActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyEnrollmentDetailActivity_ViewBinding(final MyEnrollmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException, which names the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", LinearLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onViewClicked'");
    target.submitBt = Utils.castView(view, R.id.submit_bt, "field 'submitBt'", TextView.class);
    submitBtView = view;
    // Debounced, so a second tap that arrives before the first has been dispatched is dropped.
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
    // A repeated unbind() throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycleView = null;
    target.round = null;
    target.userImg = null;
    target.submitBt = null;

    // Detaching the listener drops the view's reference back to the activity.
    submitBtView.setOnClickListener(null);
    submitBtView = null;
  }
}
