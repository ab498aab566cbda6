/*
 * Loads one application's detail by order id and can cancel that application. Both requests are
 * built fresh from BaseModule and scheduled against the current view. Detail data is forwarded to
 * the view, while a cancel only shows a short toast and calls nothing on the view.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyPlayBackApplyDeatilBean;

public class MyPlayBackApplyDeatilPresenter extends MyInfoContract.MyPayBackApplyDeatilPresenter {
    @Override
    public void payBackApplyDeatil(String order_id) {

        // The order id string is passed as is, and the whole DataBean goes to
        // getPayBackApplyDeatil.
        BaseModule.createrRetrofit()
                .getPlayBackApplyDeatil(order_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyPlayBackApplyDeatilBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyPlayBackApplyDeatilBean.DataBean result) {
                        getView().getPayBackApplyDeatil(result);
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
                        // The reply is typed as a plain Object and never read, so any successful
                        // body shape triggers this toast.
                        ToastUtils.showShort("取消成功");
                    }
                });
    }
}
