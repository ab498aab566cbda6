/*
 * Base for this module's MVP activities. Its onCreate passes false to setHaveTitle before the
 * parent's onCreate runs, then makes the status bar transparent through StatusBar once the
 * parent's setup is done.
 */
package com.valmetec.module_mood.base;

import android.os.Bundle;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseMvpActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

public abstract class BaseMoodActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

    }
}
