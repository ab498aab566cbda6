/*
 * Issues the same paged getStudyChildApply request as StudyCampDeatilApplyPresenter, but under
 * IHomeContract.PresenterStudyLock, and delivers the bean to the view's getApplyList.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.StudyDeatilApplyBean;

public class StudyCampDeatilLockPresenter extends IHomeContract.PresenterStudyLock {
    @Override
    public void getStudyDeatilApply(int study_id,int course_id,int type,int page,int pagesize) {
        // study_id, course_id, type, page and pagesize are forwarded in order with no checks, and
        // only onSuccess is overridden on the ProgressObserver.
        HomeModule.createrRetrofit()
                .getStudyChildApply(study_id,course_id,type,page,pagesize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<StudyDeatilApplyBean.DataBean>(this) {
                    @Override
                    public void onSuccess(StudyDeatilApplyBean.DataBean result) {
                        getView().getApplyList(result);
                    }
                });
    }
}
