package com.valmetec.module_home.base;

import com.welberix.android.libBaseCommon.base.BaseMvpFragment;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Common parent of the study-camp detail tabs (info, sign-ups, unlock ranking). Each tab reads
 * the camp and course ids from its host, StudyCampDeatilActicity, in initView, before initData
 * asks for its list.
 */
public abstract class BaseHomeStudyDeatilFragment<V extends IBaseView, T extends BasePresenter<V>> extends BaseMvpFragment<V, T> {
}
