/*
 * Fills MyAccountActivity's annotated view fields from views found under a root view and routes
 * taps on the withdraw button to onViewClicked. The constructor has to run once the layout is in
 * place, since each lookup requires its view to exist. unbind reverses the work by nulling those
 * fields and detaching the click listener, and it can be called only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_my.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Keeps the withdraw button so unbind can remove its listener.
   */
  private View view2131428832;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.myEarnNumber = Utils.findRequiredViewAsType(source, R.id.my_earn_number, "field 'myEarnNumber'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabLayoutType = Utils.findRequiredViewAsType(source, R.id.tabLayout_type, "field 'tabLayoutType'", TabLayout.class);
    target.intoRecyclerView = Utils.findRequiredViewAsType(source, R.id.intoRecyclerView, "field 'intoRecyclerView'", RecyclerView.class);
    target.llIntoAccount = Utils.findRequiredViewAsType(source, R.id.ll_into_account, "field 'llIntoAccount'", LinearLayout.class);
    target.outRecyclerView = Utils.findRequiredViewAsType(source, R.id.outRecyclerView, "field 'outRecyclerView'", RecyclerView.class);
    target.intoSmart = Utils.findRequiredViewAsType(source, R.id.into_smart, "field 'intoSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_draw_money, "method 'onViewClicked'");
    view2131428832 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second call finds target already null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.myEarnNumber = null;
    target.tabLayout = null;
    target.tabLayoutType = null;
    target.intoRecyclerView = null;
    target.llIntoAccount = null;
    target.outRecyclerView = null;
    target.intoSmart = null;

    view2131428832.setOnClickListener(null);
    view2131428832 = null;
  }
}
