/*
 * Shop-module fragment base that adds nothing to the MVP fragment base beyond keeping its view and
 * presenter type bounds.
 */
package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.base.BaseMvpFragment;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

public abstract class BaseShopFragment<V extends IBaseView,P extends BasePresenter<V>> extends BaseMvpFragment<V,P> {
}
