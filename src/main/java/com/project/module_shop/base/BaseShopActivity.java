/*
 * Base for shop screens built on the MVP activity base; it turns off the base title bar and makes
 * the status bar transparent.
 */
package com.project.module_shop.base;

import android.os.Bundle;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseMvpActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

public abstract class BaseShopActivity<V extends IBaseView,P extends BasePresenter<V>> extends BaseMvpActivity<V,P> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the base onCreate runs, so the flag is in effect during that call.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

    }
}
