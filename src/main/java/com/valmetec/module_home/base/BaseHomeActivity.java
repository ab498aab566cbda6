/*
 * Base for home-module MVP screens that run with no title and a transparent status bar.
 */
package com.valmetec.module_home.base;

import android.os.Bundle;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseMvpActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

abstract public class BaseHomeActivity<V extends IBaseView, T extends BasePresenter<V>> extends BaseMvpActivity<V, T> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class creates
        // the screen.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

    }

}
