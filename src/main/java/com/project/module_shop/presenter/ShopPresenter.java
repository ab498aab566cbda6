/*
 * Feeds the shop main page with three independent requests: a goods list page filtered by typeId,
 * the goods type list, and the banner and recommendation list. Each success is passed to its own
 * view method. The first two are also logged under this class's tag. The presenter keeps no paging
 * or type state, so the caller supplies typeId, page and page_size on every call.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.ShopBannerAndRecommendBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.contract.ShopContract;

import java.util.List;

public class ShopPresenter extends ShopContract.Presenter {
    private static final String TAG = "ShopPresenter";

    @Override
    public void requestGoodList(int typeId, int page, int page_size) {
        // typeId, page and page_size are forwarded unchanged; the caller advances page for the
        // next batch.
        ShopModule.createrRetrofit()
                .getGoodList(typeId, page, page_size)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ShopMainBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ShopMainBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().goodsListData(responseData);
                    }
                });
    }

    @Override
    public void requestGoodType() {
        // Takes no arguments and delivers the whole list of type beans to goodTypeData.
        ShopModule.createrRetrofit()
                .getGoodType()

                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<GoodTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<GoodTypeBean.DataBean> responseData) {
                        Logger.e(TAG, responseData);
                        getView().goodTypeData(responseData);
                    }
                });
    }

    @Override
    public void requestBannerAndRecommend() {
        // The list of ShopBannerAndRecommendBean items is handed over without logging, unlike the
        // other two requests here.
        ShopModule.createrRetrofit()
                .requestShopBannerAndRecommed()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<ShopBannerAndRecommendBean>>(this) {
                    @Override
                    public void onSuccess(List<ShopBannerAndRecommendBean> responseData) {
                        getView().requestBannerAndRecommend(responseData);
                    }
                });
    }

}
