/*
 * Pages through applications filtered by order type and cancels one by order id. Listing forwards
 * the decoded page to the view. Cancelling shows a short toast and then calls getPayBackCancle
 * with no arguments.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyPlayBackApplyBean;

public class MyPlayBackApplyListPresenter extends MyInfoContract.MyPayBackApplyPresenter {
    @Override
    public void getPayBackApplyList(String order_type, int page, int page_size) {

        // order_type, page and page_size go unchanged to the three-argument list query, and the
        // decoded page is handed whole to getPayBackListData.
        BaseModule.createrRetrofit()
                .getPlayBackApplyList(order_type,page,page_size)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyPlayBackApplyBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyPlayBackApplyBean.DataBean result) {
                        getView().getPayBackListData(result);
                    }
                });
    }
    @Override
    public void payBackApplyCencle(String order_id) {

        // the single-argument overload is the cancel request
        BaseModule.createrRetrofit()
                .getPlayBackApplyList(order_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // The toast comes first and the view callback second. The reply body is
                        // typed Object and is not inspected, so any successful reply leads to
                        // both.
                        ToastUtils.showShort("取消成功");
                        getView().getPayBackCancle();
                    }
                });
    }
}
