/*
 * Sends this screen's requests to the module's Retrofit service and reports each outcome to one
 * matching view method. Every method builds the service through BaseModule, applies the shared
 * RxSchedulers transformer for the current view, and subscribes with a ProgressObserver on this
 * presenter, overriding only onSuccess. Requests whose reply carries nothing the view needs are
 * typed on Object and drop the payload. No state is shared between calls, so the view may issue
 * them in any order.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.BateHomeDataBean;
import com.valmetec.module_my.module.BateSetRuleBean;
import com.valmetec.module_my.module.BateisBindBean;
import com.valmetec.module_my.module.CommitTimeBean;
import com.valmetec.module_my.module.GetServerTimeBean;

import java.util.List;

public class MyBatePresenter extends MyInfoContract.MyBatePresenter {
    private static final String TAG = "MyBatePresenter";

    @Override
    public void getBateData() {
        BaseModule.createrRetrofit()
                .requestBateData()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BateHomeDataBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BateHomeDataBean.DataBean result) {
                        getView().getBateData(result);
                    }
                });
    }

    @Override
    public void setBateRank(String rank_number) {
        BaseModule.createrRetrofit()
                .requestBateRank(rank_number)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        getView().setBateRand();
                    }
                });
    }

    @Override
    public void getBateSetRule() {
        BaseModule.createrRetrofit()
                .requestBateRule()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BateSetRuleBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BateSetRuleBean.DataBean result) {
                        // Only the rule info field is forwarded, not the whole data bean.
                        getView().getBateSetRule(result.getRule_info());
                    }
                });
    }

    @Override
    public void seletBlue(String device_address, String device_name) {
        // device_address and device_name are sent as given, and the selectBlue() callback receives
        // nothing from the response.
        BaseModule.createrRetrofit()
                .requestselect(device_address, device_name)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        getView().selectBlue();
                    }
                });
    }

    @Override
    public void getisBinf() {
        BaseModule.createrRetrofit()
                .requestisBind()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BateisBindBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BateisBindBean.DataBean result) {
                        getView().isBind(result);
                    }
                });
    }

    @Override
    public void removeBinding() {
        BaseModule.createrRetrofit()
                .requestremove()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        getView().removeBing();
                    }
                });
    }

    @Override
    public void commitNumber(String cure_number) {

        BaseModule.createrRetrofit()
                .commitNumber(cure_number)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CommitTimeBean>(this, false) {
                    @Override
                    public void onSuccess(CommitTimeBean result) {
                        getView().commitNum(result);
                    }
                });
    }

    @Override
    public void getDayTargetList() {
        BaseModule.createrRetrofit()
                .getDayTargetList()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(List<String> result) {
                        getView().getDayTargetList(result);
                    }
                });
    }

    @Override
    public void getServerTime() {
        BaseModule.createrRetrofit()
                .getServerTime()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GetServerTimeBean>(this) {
                    @Override
                    public void onSuccess(GetServerTimeBean result) {
                        getView().getServerTime(result);
                    }
                });
    }

}
