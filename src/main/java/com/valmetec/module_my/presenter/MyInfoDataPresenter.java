/*
 * Implements the user-info contract with empty methods, so none of its calls sends a request.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.contract.MyInfoContract;

public class MyInfoDataPresenter extends MyInfoContract.Presenter {
    @Override
    public void getUserInfo() {

    }

    @Override
    public void getUserLogout() {

    }

    @Override
    public void logOff() {

    }
}
