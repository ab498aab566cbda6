/*
 * Binds MyTeamFenActivity's annotated fields to views. The constructor finds each view under the
 * given root, casts it, stores it in the activity and wires the search button to onViewClicked.
 * unbind reverses this and can run only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

public class MyTeamFenActivity_ViewBinding implements Unbinder {
  private MyTeamFenActivity target;

  private View serchView;

  /**
   * Uses the window's decor view as root, so the activity's layout must already be set.
   */
  public MyTeamFenActivity_ViewBinding(MyTeamFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamFenActivity_ViewBinding(final MyTeamFenActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type; the string names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'tabLayout'", TabFlowLayout.class);
    target.tvTotalInvite = Utils.findRequiredViewAsType(source, R.id.tv_total_invite, "field 'tvTotalInvite'", TextView.class);
    target.tvTeamInvite = Utils.findRequiredViewAsType(source, R.id.tv_team_invite, "field 'tvTeamInvite'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.serch, "field 'serch' and method 'onViewClicked'");
    target.serch = Utils.castView(view, R.id.serch, "field 'serch'", RoundTextView.class);
    serchView = view;
    // A debounced listener, so rapid repeat taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    MyTeamFenActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tabLayout = null;
    target.tvTotalInvite = null;
    target.tvTeamInvite = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.serch = null;
    target.et_search = null;

    // Removes the listener, which holds the activity, so the button no longer references it.
    serchView.setOnClickListener(null);
    serchView = null;
  }
}
