package com.valmetec.module_home.base;

import com.welberix.android.libBaseCommon.base.BaseMvpFragment;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Common parent of the home tab fragments (HomeFragment, HomeNewFragment); layout, views, data
 * and presenter come from BaseMvpFragment.
 */
public abstract class BaseHomeFragment<V extends IBaseView, T extends BasePresenter<V>> extends BaseMvpFragment<V, T> {
}
