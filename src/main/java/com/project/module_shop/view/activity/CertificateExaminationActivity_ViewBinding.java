/*
 * Connects a CertificateExaminationActivity to the views of its layout. The two-argument
 * constructor looks up each required view by id under a source view, casts it and stores it in the
 * activity's fields. It also routes clicks on the paper, last and next buttons to the activity's
 * single onViewClicked. The one-argument constructor uses the window's decor view as that source.
 * unbind reverses the work by clearing the fields and detaching the three listeners, and a second
 * call throws IllegalStateException.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;

public class CertificateExaminationActivity_ViewBinding implements Unbinder {
    private CertificateExaminationActivity target;
    /**
     * These three fields keep the clickable views so unbind can detach their listeners after the
     * activity's own fields have been cleared.
     */
    private View view7f0b026e;
    private View view7f0b01b0;
    private View view7f0b0246;

    public CertificateExaminationActivity_ViewBinding(CertificateExaminationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificateExaminationActivity_ViewBinding(final CertificateExaminationActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what appears in the error raised when the id is missing from
        // the layout or the view has another type.
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
        target.mTimeImg = Utils.findRequiredViewAsType(source, R.id.timeImg, "field 'mTimeImg'", ImageView.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'mTotalTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.paperBt, "field 'mPaperBt' and method 'onViewClicked'");
        target.mPaperBt = Utils.castView(view, R.id.paperBt, "field 'mPaperBt'", TextView.class);
        view7f0b026e = view;
        // DebouncingOnClickListener drops repeated taps delivered together, so onViewClicked runs
        // once for them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons share one handler, which has to tell them apart by the clicked
                // view's id.
                target.onViewClicked(p0);
            }
        });
        target.mBottomCardLinear = Utils.findRequiredViewAsType(source, R.id.bottom_card_linear, "field 'mBottomCardLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.last_bt, "field 'lastBt' and method 'onViewClicked'");
        target.lastBt = Utils.castView(view, R.id.last_bt, "field 'lastBt'", TextView.class);
        view7f0b01b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_bt, "field 'nextBt' and method 'onViewClicked'");
        target.nextBt = Utils.castView(view, R.id.next_bt, "field 'nextBt'", TextView.class);
        view7f0b0246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topRelative = Utils.findRequiredViewAsType(source, R.id.topRelative, "field 'topRelative'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CertificateExaminationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes the check above fail on a second
        // unbind.
        this.target = null;

        target.myTitleBar = null;
        target.mRecycle = null;
        target.mTimeImg = null;
        target.mTotalTime = null;
        target.mPaperBt = null;
        target.mBottomCardLinear = null;
        target.lastBt = null;
        target.nextBt = null;
        target.topRelative = null;

        // Removing the listeners releases the anonymous listener objects, each of which holds a
        // reference to the activity.
        view7f0b026e.setOnClickListener(null);
        view7f0b026e = null;
        view7f0b01b0.setOnClickListener(null);
        view7f0b01b0 = null;
        view7f0b0246.setOnClickListener(null);
        view7f0b0246 = null;
    }
}
