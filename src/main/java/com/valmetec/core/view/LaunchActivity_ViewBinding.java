/*
 * Connects LaunchActivity's splash field to the iv_splash ImageView in its window and clears that
 * field on unbind.
 */
package com.valmetec.core.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmetec.core.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    public LaunchActivity_ViewBinding(LaunchActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        target.splash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'splash'", ImageView.class);
    }

    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        // Nulling target makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splash = null;
    }
}
