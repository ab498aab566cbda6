/*
 * Fetches one teacher's detail by id through the HomeModule Retrofit service, with threading set
 * by observableIO2Main and progress handled by a ProgressObserver. On success it writes the bean
 * to the log under TAG and then passes it to refreshTeacherDetail on the view.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.TeacherDetailBean;

public class TeacherDetailPresenter extends IHomeContract.TeacherDetailPresenter {
    /**
     * This is the log tag used by the Logger call in the success callback.
     */
    private static final String TAG = "TeacherDetailPresenter";
    @Override
    public void requestTeacherDetailData(final int teacherId) {
        HomeModule.createrRetrofit().homeTeacherDetail(teacherId)
                .compose(RxSchedulers.<TeacherDetailBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherDetailBean.DataBean dataBean) {
                        // The bean is logged at error level through Logger.e on every success,
                        // before the view is refreshed.
                        Logger.e(TAG,dataBean);
                        getView().refreshTeacherDetail(dataBean);
                    }
                });
    }
}
