/*
 * Loads one page of comments for a product through the shop module's service. On success only the
 * list taken from the response bean reaches the view, not the bean itself. Errors fall to
 * ProgressObserver's inherited onError.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.ShopCommdeBean;
import com.project.module_shop.contract.ShopContract;

public class ShopCommedPresenter extends ShopContract.ShopCommedPresenter {
    @Override
    public void getCommedRequst(int productId, int page, int limt) {
        ShopModule.createrRetrofit()
                .reqShopCommedLsit(productId, page, limt)
                .compose(RxSchedulers.observableIO2Main((getView())))
                .subscribe(new ProgressObserver<ShopCommdeBean>(this) {
                    @Override
                    public void onSuccess(ShopCommdeBean responseData) {
                        // getList() is called on the response without a check, so the view
                        // receives exactly what that getter returns.
                        getView().getCommedList(responseData.getList());
                    }
                });
    }

}
