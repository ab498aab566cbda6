/*
 * ButterKnife-style binder for OpeningDetailActivity. The constructor finds each annotated view in
 * the source view, stores it in the activity's field, and routes clicks on mouth_tx to
 * onViewClicked. unbind reverses this: it nulls the fields and detaches the listener.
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
import com.lihang.ShadowLayout;

public class OpeningDetailActivity_ViewBinding implements Unbinder {
    private OpeningDetailActivity target;

    /**
     * mouth_tx is kept here so that unbind can remove its click listener after the activity's
     * field is nulled.
     */
    private View mouthTxView;

    public OpeningDetailActivity_ViewBinding(OpeningDetailActivity target) {
        // Binds against the window's decor view, so the content layout must already be set when
        // this is called.
        this(target, target.getWindow().getDecorView());
    }

    public OpeningDetailActivity_ViewBinding(final OpeningDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.courseTx = Utils.findRequiredViewAsType(source, R.id.course_tx, "field 'courseTx'", TextView.class);
        // mouth_tx is looked up once and then cast, because it is both a bound field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.mouth_tx, "field 'mouthTx' and method 'onViewClicked'");
        target.mouthTx = Utils.castView(view, R.id.mouth_tx, "field 'mouthTx'", TextView.class);
        mouthTxView = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // current one has finished posting.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topLinear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'topLinear'", LinearLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.downRecycle = Utils.findRequiredViewAsType(source, R.id.down_recycle, "field 'downRecycle'", RecyclerView.class);
        target.mouthDownView = Utils.findRequiredViewAsType(source, R.id.mouth_down, "field 'mouthDownView'", ShadowLayout.class);
    }

    @Override
    public void unbind() {
        OpeningDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.courseTx = null;
        target.mouthTx = null;
        target.topLinear = null;
        target.recycleView = null;
        target.downRecycle = null;
        target.mouthDownView = null;

        mouthTxView.setOnClickListener(null);
        mouthTxView = null;
    }
}
