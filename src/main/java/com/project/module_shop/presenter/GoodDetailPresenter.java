/*
 * Backs a goods detail screen with two independent requests keyed by goods_id: one for the goods
 * detail and one for its share list. Each success is logged under this class's tag and passed to
 * its own view refresh method, so the two results can arrive in either order. Errors are left to
 * ProgressObserver's inherited onError.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodShareBean;
import com.project.module_shop.contract.ShopContract;

public class GoodDetailPresenter extends ShopContract.GoodDetailPresenter {

    private static final String TAG = "GoodDetailPresenter";

    @Override
    public void requestGoodDetail(int goods_id) {
        // The detail payload goes unchecked to refreshGoodsDetail; a null or partial bean reaches
        // the view as is.
        ShopModule.createrRetrofit()
                .getGoodDetail(goods_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodDetailBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().refreshGoodsDetail(responseData);
                    }
                });
    }

    @Override
    public void requstShareList(int goods_id) {
        // The leading 2 is a fixed argument to getGoodShareList that callers cannot change; only
        // goods_id varies between calls.
        ShopModule.createrRetrofit()
                .getGoodShareList(2, goods_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodShareBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodShareBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().refreshGoodsShare(responseData);
                    }
                });
    }

}
