/*
 * Requests one page of the teacher list and sends the result to one of two view callbacks, chosen
 * by the page number. Threading and progress work as in the other home presenters:
 * observableIO2Main plus a ProgressObserver bound to this presenter.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.TeacherListBean;

public class TeacherListPresenter extends IHomeContract.TeacherListPresenter {
    private static final String TAG = "TeacherListPresenter";
    @Override
    public void requestTeacherData(final int page,int limit) {
        HomeModule.createrRetrofit().homeTeacherList(page,limit)
                .compose(RxSchedulers.<TeacherListBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherListBean.DataBean dataBean) {
                        Logger.e(TAG,dataBean);
                        // The requested page decides the callback. For example, page 1 goes to
                        // refreshTeacherList, while page 2, or any other value including 0, goes
                        // to refreshTeacherListMore.
                        if (page == 1){
                            getView().refreshTeacherList(dataBean);
                        }else {
                            getView().refreshTeacherListMore(dataBean);
                        }
                    }
                });
    }
}
