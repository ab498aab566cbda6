/*
 * Presenter for the gift-bag detail page. It loads the bag detail by id and loads the share data
 * for the same goods. Each request is composed with RxSchedulers.observableIO2Main on the current
 * view, logged with TAG on success, and passed to its own view refresh method. The two calls share
 * no state and can be made in either order.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.GoodShareBean;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.contract.ShopContract;

/**
 * Implements ShopContract.updateBagDetailPresenter and uses getView() from that base.
 */
public class UpdateBagDetailPresenter extends ShopContract.updateBagDetailPresenter {
    private static final String TAG = "UpdateBagDetailPresenter";

    /**
     * The detail bean for goodId goes to refreshGiftBagDetail.
     */
    @Override
    public void requestGiftBagDetail(int goodId) {
        ShopModule.createrRetrofit().getGiftBagDetail(goodId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsGiftBagBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsGiftBagBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().refreshGiftBagDetail(dateBean);
                    }
                });
    }

    /**
     * The share type is fixed at 4, and only goodsId varies between calls; the result goes to
     * refreshShare.
     */
    @Override
    public void requestGiftShare(int goodsId) {
        // 分享类型 4
        ShopModule.createrRetrofit().getGoodShareList(4, goodsId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodShareBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodShareBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().refreshShare(dateBean);
                    }
                });

    }
}
