/*
 * Loads a detail record by id and creates an order, passing each server reply to the view. The two
 * calls are independent: certOrderSubmit takes its own id argument and reads nothing that
 * getPayBackList returned.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyPlayBackData;
import com.valmetec.module_my.module.PlayBackCreateOrderBean;

public class MyPayBackDeatilPresenter extends MyInfoContract.MyPayBackPresenter {
    @Override
    public void getPayBackList(String id) {

        // The id string goes to getPlayBackDeatil unchanged, and the whole DataBean reaches
        // getPayBackData.
        BaseModule.createrRetrofit()
                .getPlayBackDeatil(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyPlayBackData.DataBean>(this) {
                    @Override
                    public void onSuccess(MyPlayBackData.DataBean result) {
                        getView().getPayBackData(result);
                    }
                });
    }

    @Override
    public void certOrderSubmit(String id) {
        BaseModule.createrRetrofit()
                .getPlayBackCreatOrder(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PlayBackCreateOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PlayBackCreateOrderBean.DataBean result) {
                        // Only the order number reaches the view, read through getOrder(). The
                        // reply must carry an order object, or this chain throws
                        // NullPointerException inside onSuccess.
                        getView().getGoodsOrderData(result.getOrder().getOrder_sn());
                    }
                });
    }
}
