/*
 * Fetches one page of the apply list for a study camp course and passes the bean to the view's
 * getApplyList.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.StudyDeatilApplyBean;

public class StudyCampDeatilApplyPresenter extends IHomeContract.PresenterStudyApply {
    @Override
    public void getStudyDeatilApply(int study_id,int course_id,int type,int page,int pagesize) {
        // All five ints go to getStudyChildApply in the same order, unchecked;
        // StudyCampDeatilLockPresenter issues the identical request.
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
