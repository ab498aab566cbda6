package com.valmetec.core.base;

import android.os.Bundle;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseMvpActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Base for core screens that draw under a transparent status bar and carry no title bar.
 */
abstract public class BaseMainActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it while it builds the layout.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

}
