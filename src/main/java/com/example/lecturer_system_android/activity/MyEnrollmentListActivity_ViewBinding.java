/*
 * Connects MyEnrollmentListActivity's annotated fields to the views in its layout and later
 * detaches them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root. Each field is filled with a required lookup that also
 * checks the view's type. unbind clears the stored target first, so a second call throws, and then
 * nulls every view field so the activity no longer points at the old views.
 */
package com.example.lecturer_system_android.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.newsview.UnderLineRadioBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEnrollmentListActivity_ViewBinding implements Unbinder {
    private MyEnrollmentListActivity target;

    public MyEnrollmentListActivity_ViewBinding(MyEnrollmentListActivity target) {
        // Delegates with the whole window as the search root, so the layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyEnrollmentListActivity_ViewBinding(MyEnrollmentListActivity target, View source) {
        this.target = target;

        // Required lookups reject a missing id or a view of the wrong class at bind time, which is
        // earlier than first use.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind hits the exception above rather than
        // nulling fields twice.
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
