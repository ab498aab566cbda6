/*
 * Attaches MyTeacheringStatusActivity's view fields and click handling to its layout. The
 * constructor looks up the title bar and both radio buttons. It also looks up the two tappable
 * rows and the submit button, giving each a debouncing click listener that forwards to the
 * activity's onViewClicked. The submit button is not kept on the activity, only here so its
 * listener can be removed. unbind may run once: it clears the target, nulls the activity's fields,
 * and detaches all three listeners so the views stop referring to the activity.
 */
package com.example.lecturer_system_android.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.newsview.RoundLinearLayout;
import com.example.lecturer_system_android.newsview.TitleBar;

public class MyTeacheringStatusActivity_ViewBinding implements Unbinder {
    private MyTeacheringStatusActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View linearTeachingView;
    private View linearRestView;
    private View submitView;

    public MyTeacheringStatusActivity_ViewBinding(MyTeacheringStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyTeacheringStatusActivity_ViewBinding(final MyTeacheringStatusActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.teachingRd = Utils.findRequiredViewAsType(source, R.id.teaching_rd, "field 'teachingRd'", RadioButton.class);
        // Looked up once and used for both the field and the click handler. The error text names
        // both uses if the id is missing.
        view = Utils.findRequiredView(source, R.id.linear_teaching, "field 'linearTeaching' and method 'onViewClicked'");
        target.linearTeaching = Utils.castView(view, R.id.linear_teaching, "field 'linearTeaching'", RoundLinearLayout.class);
        linearTeachingView = view;
        // DebouncingOnClickListener filters rapid repeat taps, which keeps a double tap on submit
        // from posting twice through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.restRd = Utils.findRequiredViewAsType(source, R.id.rest_rd, "field 'restRd'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.linear_rest, "field 'linearRest' and method 'onViewClicked'");
        target.linearRest = Utils.castView(view, R.id.linear_rest, "field 'linearRest'", RoundLinearLayout.class);
        linearRestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only, with no activity field behind it.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTeacheringStatusActivity target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.teachingRd = null;
        target.linearTeaching = null;
        target.restRd = null;
        target.linearRest = null;

        // The listeners capture the activity, so removing them stops these views from holding it
        // after unbinding.
        linearTeachingView.setOnClickListener(null);
        linearTeachingView = null;
        linearRestView.setOnClickListener(null);
        linearRestView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
