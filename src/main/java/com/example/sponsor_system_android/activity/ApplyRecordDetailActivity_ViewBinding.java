/*
 * Attaches the views of the ApplyRecordDetailActivity layout to the activity's fields and sends
 * clicks on four buttons to the activity's single onViewClicked method. Construction looks up
 * every view by id under the given root and fails with an exception if one is missing or has the
 * wrong type. unbind undoes both steps and may run only once per binding. The four button views
 * are also held here, so unbind can remove their listeners.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;

public class ApplyRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private ApplyRecordDetailActivity target;

  /**
   * Kept apart from the activity's typed field so unbind can still reach the view to remove its
   * listener.
   */
  private View blueBtView;

  private View blackBtView;

  private View bottomBlackBtView;

  private View bottomBlueBtView;

  @UiThread
  public ApplyRecordDetailActivity_ViewBinding(ApplyRecordDetailActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRecordDetailActivity_ViewBinding(final ApplyRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.titleStatus = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'titleStatus'", TextView.class);
    target.conferenceName = Utils.findRequiredViewAsType(source, R.id.conference_name, "field 'conferenceName'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.wgk_relative = Utils.findRequiredViewAsType(source, R.id.wgk_relative, "field 'wgk_relative'", RelativeLayout.class);
    target.wgk_text = Utils.findRequiredViewAsType(source, R.id.wgk_text, "field 'wgk_text'", TextView.class);
    // The description string goes into the exception message when the id is absent; the untyped
    // view is kept for the listener, while castView checks the type for the field.
    view = Utils.findRequiredView(source, R.id.blue_bt, "field 'blue_bt' and method 'onViewClicked'");
    target.blue_bt = Utils.castView(view, R.id.blue_bt, "field 'blue_bt'", RoundTextView.class);
    blueBtView = view;
    // The debouncing listener drops quick repeat taps. All four buttons call the same
    // onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_bt, "field 'black_bt' and method 'onViewClicked'");
    target.black_bt = Utils.castView(view, R.id.black_bt, "field 'black_bt'", RoundTextView.class);
    blackBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type_recycle = Utils.findRequiredViewAsType(source, R.id.type_recycle, "field 'type_recycle'", RecyclerView.class);
    target.bottom_bt_linear = Utils.findRequiredViewAsType(source, R.id.bottom_bt_linear, "field 'bottom_bt_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_black_bt, "field 'bottom_black_bt' and method 'onViewClicked'");
    target.bottom_black_bt = Utils.castView(view, R.id.bottom_black_bt, "field 'bottom_black_bt'", RoundTextView.class);
    bottomBlackBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_blue_bt, "field 'bottom_blue_bt' and method 'onViewClicked'");
    target.bottom_blue_bt = Utils.castView(view, R.id.bottom_blue_bt, "field 'bottom_blue_bt'", RoundTextView.class);
    bottomBlueBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRecordDetailActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even if a later step
    // fails.
    this.target = null;

    target.titleBar = null;
    target.titleStatus = null;
    target.conferenceName = null;
    target.recycleView = null;
    target.wgk_relative = null;
    target.wgk_text = null;
    target.blue_bt = null;
    target.black_bt = null;
    target.type_recycle = null;
    target.bottom_bt_linear = null;
    target.bottom_black_bt = null;
    target.bottom_blue_bt = null;

    // Removing the listeners drops the anonymous classes that capture target. The activity can
    // then be freed even if the views live on.
    blueBtView.setOnClickListener(null);
    blueBtView = null;
    blackBtView.setOnClickListener(null);
    blackBtView = null;
    bottomBlackBtView.setOnClickListener(null);
    bottomBlackBtView = null;
    bottomBlueBtView.setOnClickListener(null);
    bottomBlueBtView = null;
  }
}
