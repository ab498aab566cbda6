/*
 * Loads certificate goods data through the shop module's service and shows it through the same
 * refreshGoodsDetail view callback that takes GoodDetailBean data. It is the one presenter here
 * whose failure path both keeps ProgressObserver's default handling and also tells the view.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.contract.ShopContract;

public class ShopWorkDetailPresenter extends ShopContract.shopWorkDetailPresenter {

    private static final String TAG = "ShopWorkDetailPresenter";

    @Override
    public void getCertData() {
        ShopModule.createrRetrofit()
                .getGoodsCert()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodDetailBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().refreshGoodsDetail(responseData);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Calling super first keeps ProgressObserver's own error handling before
                        // the view is told.
                        super.onError(throwable);
                        // getMessage() can be null for a Throwable built without a message, so the
                        // view's onError may receive null.
                        getView().onError(throwable.getMessage());
                    }
                });
    }
}
