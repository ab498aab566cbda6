/*
 * Handles goods orders: listing them, loading one order's detail, accepting, cancelling by two
 * routes, and deleting. Each method makes one call to the module's Retrofit service, applies the
 * shared RxSchedulers transformer for the current view, and subscribes with a ProgressObserver on
 * this presenter. That observer logs the result and then calls one view method. No state is kept
 * between calls, so the caller passes every id and paging value.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderCancelBean;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.common.bean.ShopOrderDetailBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

public class MyGoodsOrderPresenter extends MyInfoContract.myGoodsOrderPresenter {
    private static final String TAG = "MyGoodsOrderPresenter";

    @Override
    public void getMyOrderData(int currentPage, String orderType, int pageSize, int size, int goodsType) {
        BaseModule.createrRetrofit()
                .requestGoodsOrder(currentPage, orderType, pageSize, size, goodsType, "")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyOrderBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getMyOrderData(result);
                    }
                });
    }

    @Override
    public void getMyOrderDetail(int orderid, int pageSize) {
        BaseModule.createrRetrofit()
                .requestGoodsOrderDetail(orderid, pageSize, "")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ShopOrderDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ShopOrderDetailBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getGoodsOrderDetailData(result);
                    }
                });
    }

    @Override
    public void getMyOrderAccept(int orderid, int pageSize) {
        BaseModule.createrRetrofit()
                .requestGoodsOrderAccept(orderid, pageSize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getGoodsOrderAcceptData(result);
                    }
                });
    }

    @Override
    public void getMyOrderCancelGiftBag(String orderNo) {
        // This route cancels by an order-number string rather than a numeric id, through the
        // gift-bag cancel endpoint.
        BaseModule.createrRetrofit()
                .getGiftBagOrderCancel(orderNo)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean result) {
                        Logger.e(TAG, result);
                        // Both cancel methods end in getGoodsOrderCancelData, so the view handles
                        // either result with the same code and cannot tell from the callback which
                        // route ran.
                        getView().getGoodsOrderCancelData(result);
                    }
                });
    }

    @Override
    public void getMyOrderCancel(int orderid, int pageSize) {
        BaseModule.createrRetrofit()
                .requestGoodsOrderCancel(orderid, pageSize)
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
    public void getMyOrderDelete(int orderid, int pageSize, int position) {
        BaseModule.createrRetrofit()
                .requestGoodsOrderDelete(orderid, pageSize)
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
