/*
 * Binds the views of MyEnrollmentListActivity by looking up each required id in a root view and
 * casting it into the matching activity field; unbind nulls those same fields.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.newsview.UnderLineRadioBtn;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEnrollmentListActivity_ViewBinding implements Unbinder {
  private MyEnrollmentListActivity target;

  public MyEnrollmentListActivity_ViewBinding(MyEnrollmentListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyEnrollmentListActivity_ViewBinding(MyEnrollmentListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rdGrup = Utils.findRequiredViewAsType(source, R.id.rd_grup, "field 'rdGrup'", RadioGroup.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.allRdbt = Utils.findRequiredViewAsType(source, R.id.all_rdbt, "field 'allRdbt'", UnderLineRadioBtn.class);
    target.onRdbt = Utils.findRequiredViewAsType(source, R.id.on_rdbt, "field 'onRdbt'", UnderLineRadioBtn.class);
    target.offRdbt = Utils.findRequiredViewAsType(source, R.id.off_rdbt, "field 'offRdbt'", UnderLineRadioBtn.class);
    target.cancelRdbt = Utils.findRequiredViewAsType(source, R.id.cancel_rdbt, "field 'cancelRdbt'", UnderLineRadioBtn.class);
  }

  @Override
  public void unbind() {
    MyEnrollmentListActivity target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rdGrup = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.allRdbt = null;
    target.onRdbt = null;
    target.offRdbt = null;
    target.cancelRdbt = null;
  }
}
