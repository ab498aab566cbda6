/*
 * Base for this module's MVP activities: it turns off the inherited title bar before the base
 * setup runs and makes the status bar transparent afterwards, leaving view and presenter wiring to
 * BaseMvpActivity.
 */
package com.valmetec.module_public_interest.base;

import android.os.Bundle;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseMvpActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

public abstract class BasePublicInterestActivity<V extends IBaseView, T extends BasePresenter<V>> extends BaseMvpActivity<V, T> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }
}
