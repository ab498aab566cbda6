/*
 * Wires the views of a MyCourseListActivity to its fields and routes clicks on seven of them to
 * the activity's onViewClicked method. The constructor looks up each view by resource id under a
 * root view and stores it into the matching activity field. It keeps its own reference to each
 * clickable view and attaches a debouncing click listener to it. unbind() then reverses all of
 * this: it nulls the activity fields, detaches those listeners and drops its own references.
 * unbind() may run only once per instance; a second call throws.
 */
package com.example.lecturer_system_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.newsview.RoundCanvasLinearLayout;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.newsview.UnderLineRadioBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, and that null is how a repeated unbind() is
   * detected.
   */
  private MyCourseListActivity target;

  /**
   * This and the six fields below hold the views that received click listeners, so that unbind()
   * can remove those listeners even after the activity fields are nulled.
   */
  private View titleBarView;

  private View rdGrupView;

  private View classTypeView;

  private View startTimeView;

  private View endTimeView;

  private View edTextTypeView;

  private View confirmTypeView;

  public MyCourseListActivity_ViewBinding(MyCourseListActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's whole
    // window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseListActivity_ViewBinding(final MyCourseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, putting the
    // description string in the message. The view is fetched untyped first because it is needed
    // both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar' and method 'onViewClicked'");
    target.titleBar = Utils.castView(view, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    titleBarView = view;
    // Every clickable view calls the same onViewClicked and passes in the clicked view.
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_grup, "field 'rdGrup' and method 'onViewClicked'");
    target.rdGrup = Utils.castView(view, R.id.rd_grup, "field 'rdGrup'", RadioGroup.class);
    rdGrupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handler are found and cast in a single
    // findRequiredViewAsType call. A view of the wrong class makes the cast fail with
    // IllegalStateException.
    target.classTypeTx = Utils.findRequiredViewAsType(source, R.id.class_type_tx, "field 'classTypeTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_type, "field 'classType' and method 'onViewClicked'");
    target.classType = Utils.castView(view, R.id.class_type, "field 'classType'", LinearLayout.class);
    classTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTx = Utils.findRequiredViewAsType(source, R.id.start_time_tx, "field 'startTimeTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", LinearLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTimeTx = Utils.findRequiredViewAsType(source, R.id.end_time_tx, "field 'endTimeTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_text_type, "field 'edTextType' and method 'onViewClicked'");
    target.edTextType = Utils.castView(view, R.id.ed_text_type, "field 'edTextType'", EditText.class);
    edTextTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_type, "field 'confirmType' and method 'onViewClicked'");
    target.confirmType = Utils.castView(view, R.id.confirm_type, "field 'confirmType'", TextView.class);
    confirmTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners, so unbind() only has to null their activity
    // fields.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.spinner_linear = Utils.findRequiredViewAsType(source, R.id.spinner_linear, "field 'spinner_linear'", RoundCanvasLinearLayout.class);
    target.spinner_recycle = Utils.findRequiredViewAsType(source, R.id.spinner_recycle, "field 'spinner_recycle'", RecyclerView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", UnderLineRadioBtn.class);
    target.passed = Utils.findRequiredViewAsType(source, R.id.passed, "field 'passed'", UnderLineRadioBtn.class);
    target.refused = Utils.findRequiredViewAsType(source, R.id.refused, "field 'refused'", UnderLineRadioBtn.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", UnderLineRadioBtn.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseListActivity target = this.target;
    // Binding state is single-use: a second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding. Code that
    // reads these fields afterwards gets null.
    target.titleBar = null;
    target.rdGrup = null;
    target.classTypeTx = null;
    target.classType = null;
    target.startTimeTx = null;
    target.startTime = null;
    target.endTimeTx = null;
    target.endTime = null;
    target.edTextType = null;
    target.confirmType = null;
    target.recycleView = null;
    target.spinner_linear = null;
    target.spinner_recycle = null;
    target.all = null;
    target.passed = null;
    target.refused = null;
    target.cancel = null;
    target.smartRefreshLayout = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds; the saved references are then dropped too.
    titleBarView.setOnClickListener(null);
    titleBarView = null;
    rdGrupView.setOnClickListener(null);
    rdGrupView = null;
    classTypeView.setOnClickListener(null);
    classTypeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    edTextTypeView.setOnClickListener(null);
    edTextTypeView = null;
    confirmTypeView.setOnClickListener(null);
    confirmTypeView = null;
  }
}
