/*
 * Wires ApplyNumActivity's views: it finds the title bar and invite-code field under the root view
 * and assigns them to the activity, and it routes clicks on the submit view to onViewClicked
 * through a debouncing listener. unbind reverses this and may be called only once.
 */
package com.valmetec.core.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.core.R;

public class ApplyNumActivity_ViewBinding implements Unbinder {
  private ApplyNumActivity target;

  private View submitCodeView;

  public ApplyNumActivity_ViewBinding(ApplyNumActivity target) {
    // Uses the window's decor view as the root, so the views must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyNumActivity_ViewBinding(ApplyNumActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_submit_code, "method 'onViewClicked'");
    submitCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyNumActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etInviteCode = null;

    submitCodeView.setOnClickListener(null);
    submitCodeView = null;
  }
}
