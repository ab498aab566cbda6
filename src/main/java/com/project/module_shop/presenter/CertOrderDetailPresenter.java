/*
 * Drives a certificate order detail screen by sending one request per method for an order_id and
 * user_id pair through the shop module's service. Each method reacts only in a ProgressObserver's
 * onSuccess. The detail and accept calls pass their decoded payload to the view. Cancel and delete
 * only log the payload and show a short toast, so the view hears nothing of those two results and
 * must refresh itself if it needs to. No method overrides onError, so every failure goes through
 * the error handling ProgressObserver already has.
 */
package com.project.module_shop.presenter;

import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderCancelBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;

public class CertOrderDetailPresenter extends ShopContract.CertOrderDetailPresenter {

    /**
     * Passed as the first Logger argument in each success callback in this class, so all of this
     * class's log lines share one tag.
     */
    private static final String TAG = "CertOrderDetailPresenter";

    @Override
    public void workOrderDetail(int order_id, int user_id) {
        // Builds the service, asks for the order detail, and applies the view-bound transformer
        // from RxSchedulers before subscribing; the presenter itself is handed to
        // ProgressObserver.
        ShopModule.createrRetrofit()
                .getCertOrderDetail(order_id, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderDetailBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        // The decoded detail goes to the view unchanged; no null or field check is
                        // made here, so the view must accept whatever the server returned.
                        getView().refreshCertOrderDetail(responseData);
                    }
                });
    }

    @Override
    public void requestGoodsOrderAccept(int order_id, int user_id) {
        // The accept result is typed as the generic BaseBean.DataBean rather than an order bean,
        // so the view's refreshCertOrderAccept gets only that generic payload.
        ShopModule.createrRetrofit()
                .requestGoodsOrderAcceptCert(order_id, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().refreshCertOrderAccept(responseData);
                    }
                });
    }


    @Override
    public void getMyOrderCancel(int order_id, int user_id) {
        ShopModule.createrRetrofit()
                .requestGoodsOrderCancel(order_id, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderCancelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderCancelBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        // The toast is the only feedback: no view method is called, so any list or
                        // detail refresh after a cancel must be triggered elsewhere.
                        ToastUtils.showShort("取消成功");
                    }
                });
    }

    @Override
    public void getMyOrderDelete(int order_id, int user_id, int selectPosition) {
        ShopModule.createrRetrofit()
                .requestGoodsOrderDelete(order_id, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        // As with cancel, success only logs and shows a fixed toast text and calls
                        // no view method.
                        ToastUtils.showShort("已删除");
                    }
                });
    }

}
