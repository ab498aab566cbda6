package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.base.BaseMvpFragment;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Common parent for this module's fragments; it adds nothing to BaseMvpFragment.
 */
public abstract class BaseMyInfoFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {
}
