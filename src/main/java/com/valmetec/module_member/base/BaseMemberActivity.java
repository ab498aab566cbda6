/*
 * Base for the module's MVP screens. It turns off the shared title bar and makes the status bar
 * transparent.
 */
package com.valmetec.module_member.base;

import android.os.Bundle;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseMvpActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

public abstract class BaseMemberActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the flag is already in place when the base class runs its
        // own creation steps.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Applied only after super.onCreate has finished the base setup.
        StatusBar.setTransparent(this);
    }
}
