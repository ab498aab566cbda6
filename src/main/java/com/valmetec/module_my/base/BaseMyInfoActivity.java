/*
 * Sets up every screen of this module the same way: the title flag is set before
 * BaseMvpActivity.onCreate runs, and the status bar is made transparent after it. Subclasses that
 * override onCreate must call super to keep both steps.
 */
package com.valmetec.module_my.base;

import android.os.Bundle;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseMvpActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Base for this module's MVP screens: no base title bar and a transparent status bar. The
 * presenter comes from the subclass's @CreatePresenterAnnotation through BaseMvpActivity.
 */
public abstract class BaseMyInfoActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it while it builds the layout.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once the window and content exist.
        StatusBar.setTransparent(this);
    }
}
