package com.valmetec.module_mood.base;

import com.welberix.android.libBaseCommon.base.BaseMvpFragment;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Common parent for mood fragments; it adds nothing to BaseMvpFragment.
 */
public abstract class BaseMoodFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {
}
