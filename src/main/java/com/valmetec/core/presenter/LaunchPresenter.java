/*
 * Launch-screen presenter whose single override, getImage, has an empty body and issues no
 * request.
 */
package com.valmetec.core.presenter;

import com.valmetec.core.contract.IMainContract;

/**
 * 启动页面逻辑处理
 */
public class LaunchPresenter extends IMainContract.LaunchPresenter {
    private static final String TAG = "LaunchPresenter";

    @Override
    public void getImage() {
    }
}
