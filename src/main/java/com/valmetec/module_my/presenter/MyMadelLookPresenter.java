/*
 * Implements its contract's single method with an empty body, so it sends no request.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.contract.MyInfoContract;

public class MyMadelLookPresenter extends MyInfoContract.MyMadelLookPresenter {
    private static final String TAG = "MyMadelLookPresenter";
    @Override
    public void getMyMadelLook() {
    }
}
