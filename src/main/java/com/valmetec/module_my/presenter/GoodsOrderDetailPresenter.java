/*
 * Runs actions on goods orders through BaseModule's Retrofit service: cancelling a gift bag order
 * by number, cancelling or accepting an order by order and user id, and deleting one. Each request
 * is composed with observableIO2Main given the view and observed by a ProgressObserver bound to
 * this presenter. On success the reply is logged at error level under TAG and then handed to a
 * view callback.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderCancelBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

public class GoodsOrderDetailPresenter extends MyInfoContract.GoodsOrderPresenter {

    public static final String TAG = "GoodsOrderDetailPresenter";

    /**
     * Keyed by order_sn rather than the numeric ids that the other three methods use.
     */
    @Override
    public void getMyOrderCancelGiftBag(String order_sn) {
        BaseModule.createrRetrofit()
                .getGiftBagOrderCancel(order_sn)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getGoodsOrderCancelData(result);
                    }
                });


    }

    /**
     * Its reply lands in getGoodsOrderCancelData, just like the gift bag cancel, so the view
     * cannot tell from the callback which of the two cancel calls finished.
     */
    @Override
    public void getMyOrderCancel(int order_id, int user_id) {
        BaseModule.createrRetrofit()
                .requestGoodsOrderCancel(order_id, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getGoodsOrderCancelData(result);
                    }
                });
    }

    @Override
    public void getMyOrderAccept(int order_id, int user_id) {
        BaseModule.createrRetrofit()
                .requestGoodsOrderAccept(order_id, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    // The accept reply is also typed as GoodsOrderCancelBean.DataBean, but it goes
                    // to getGoodsOrderAcceptData.
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getGoodsOrderAcceptData(result);
                    }
                });
    }

    /**
     * position is never sent to the server; it is captured and handed back with the reply, so a
     * delete started from row 3 comes back with position 3.
     */
    @Override
    public void getMyOrderDelete(int order_id, int user_id, int position) {
        BaseModule.createrRetrofit()
                .requestGoodsOrderDelete(order_id, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getGoodsOrderDeleteData(result, position);
                    }
                });

    }

}
