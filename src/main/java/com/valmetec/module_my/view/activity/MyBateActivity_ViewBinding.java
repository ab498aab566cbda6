/*
 * Binds MyBateActivity's layout views to its fields and routes clicks on eight views to its single
 * onViewClicked method, then undoes both in unbind. The constructor looks up each view by resource
 * id under source and assigns it, cast, to the matching field on the target. For the eight
 * clickable views it also keeps the raw view in a private field, because unbind needs that view to
 * detach the listener. unbind works only once: it clears target, nulls every bound field, removes
 * each listener and drops the kept views.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.module_my.R;

public class MyBateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind nulls it and treats a null here as already
   * unbound.
   */
  private MyBateActivity target;

  /**
   * Views that carry click listeners, kept only for unbind; views bound without a listener, such
   * as myTitleBar, are not kept.
   */
  private View historyView;
  private View rankingView;
  private View targetView;
  private View setView;
  private View selectView;
  private View removeBindingView;
  private View connectAndUnconnectView;
  private View stateView;

  @UiThread
  public MyBateActivity_ViewBinding(MyBateActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBateActivity_ViewBinding(final MyBateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.bate_bg_state = Utils.findRequiredViewAsType(source, R.id.bate_bg_state, "field 'bate_bg_state'", TextView.class);
    target.bate_tv_state = Utils.findRequiredViewAsType(source, R.id.bate_tv_state, "field 'bate_tv_state'", TextView.class);
    target.today_tanking = Utils.findRequiredViewAsType(source, R.id.today_tanking, "field 'today_tanking'", TextView.class);
    target.taday_number = Utils.findRequiredViewAsType(source, R.id.taday_number, "field 'taday_number'", TextView.class);
    target.waveProgressbar = Utils.findRequiredViewAsType(source, R.id.waveProgressbar, "field 'waveProgressbar'", WaveProgressBar.class);
    // Clickable views are first found as a plain View and then cast for the field, so the same
    // object can be kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClicked'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", LinearLayout.class);
    historyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled this one,
    // so a quick double tap reaches onViewClicked once. All eight listeners call the same method,
    // which must tell the views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking, "field 'ranking' and method 'onViewClicked'");
    target.ranking = Utils.castView(view, R.id.ranking, "field 'ranking'", LinearLayout.class);
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In target.target, the first target is the activity parameter, which shadows the binding's
    // own field; the second is the activity's layout field named target.
    view = Utils.findRequiredView(source, R.id.target, "field 'target' and method 'onViewClicked'");
    target.target = Utils.castView(view, R.id.target, "field 'target'", LinearLayout.class);
    targetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "field 'set' and method 'onViewClicked'");
    target.set = Utils.castView(view, R.id.set, "field 'set'", LinearLayout.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_blue = Utils.findRequiredViewAsType(source, R.id.ll_blue, "field 'll_blue'", LinearLayout.class);
    target.rl_pro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rl_pro'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_binding, "field 'remove_binding' and method 'onViewClicked'");
    target.remove_binding = Utils.castView(view, R.id.remove_binding, "field 'remove_binding'", RoundTextView.class);
    removeBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_and_unconnect, "field 'connect_and_unconnect' and method 'onViewClicked'");
    target.connect_and_unconnect = Utils.castView(view, R.id.connect_and_unconnect, "field 'connect_and_unconnect'", RoundTextView.class);
    connectAndUnconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.binding_time = Utils.findRequiredViewAsType(source, R.id.binding_time, "field 'binding_time'", TextView.class);
    target.bule_name = Utils.findRequiredViewAsType(source, R.id.bule_name, "field 'bule_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.state_blue = Utils.findRequiredViewAsType(source, R.id.state_blue, "field 'state_blue'", TextView.class);
    target.un_binding = Utils.findRequiredViewAsType(source, R.id.un_binding, "field 'un_binding'", LinearLayout.class);
    target.select_bbb = Utils.findRequiredViewAsType(source, R.id.select_bbb, "field 'select_bbb'", TextView.class);
    // The state view gets a listener but no field on the activity, so after binding only stateView
    // refers to it.
    view = Utils.findRequiredView(source, R.id.state, "method 'onViewClicked'");
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and nulls the field before any other work, so a second call throws instead of running
    // on stale references.
    MyBateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code that touches them
    // after unbind sees null.
    target.myTitleBar = null;
    target.bate_bg_state = null;
    target.bate_tv_state = null;
    target.today_tanking = null;
    target.taday_number = null;
    target.waveProgressbar = null;
    target.history = null;
    target.ranking = null;
    target.target = null;
    target.set = null;
    target.ll_blue = null;
    target.rl_pro = null;
    target.recyclerView = null;
    target.select = null;
    target.remove_binding = null;
    target.connect_and_unconnect = null;
    target.binding_time = null;
    target.bule_name = null;
    target.address = null;
    target.state_blue = null;
    target.un_binding = null;
    target.select_bbb = null;

    // Each anonymous listener captures the activity, so removing it stops the views from holding
    // on to the activity.
    historyView.setOnClickListener(null);
    historyView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    targetView.setOnClickListener(null);
    targetView = null;
    setView.setOnClickListener(null);
    setView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    removeBindingView.setOnClickListener(null);
    removeBindingView = null;
    connectAndUnconnectView.setOnClickListener(null);
    connectAndUnconnectView = null;
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
