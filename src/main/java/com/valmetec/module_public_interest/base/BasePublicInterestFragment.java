package com.valmetec.module_public_interest.base;

import com.welberix.android.libBaseCommon.base.BaseMvpFragment;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Common parent for public-interest fragments; it adds nothing to BaseMvpFragment.
 */
public abstract class BasePublicInterestFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {
}
