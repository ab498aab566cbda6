/*
 * Wraps two member requests: a paged member report query and a cancel by id. Each call builds a
 * fresh request from BaseModule and schedules it through RxSchedulers.observableIO2Main with the
 * current view. It then logs the decoded result and passes it to a matching view callback; no
 * state is kept between calls.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

import java.util.List;

public class MyMemberPresenter extends MyInfoContract.MyMemberPresenter {
    private final static String TAG ="MyMemberPresenter";
    @Override
    public void requestMyMember(String token, String created_at, String asc, int page, int pagesize, int status, int offLine) {
        // All seven arguments, including the caller-supplied token, reach requestMyMemberReport in
        // the same order, with no defaults or checks applied here.
        BaseModule.createrRetrofit()
                .requestMyMemberReport(token,created_at,asc,page,pagesize,status,offLine)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyMemberBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyMemberBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().getMyMemberList(result);
                    }
                });
    }

    public void requestMyMemberCancel(String token, int id) {
        BaseModule.createrRetrofit()
                  .requestMemberCancel(token,id)
                  .compose(RxSchedulers.observableIO2Main(getView()))
                  .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                      @Override
                      public void onSuccess(List<BaseBean> result) {
                        Logger.e(TAG,result);
                        getView().getMyMemberCancel(result);
                      }
                  });
    }
}
