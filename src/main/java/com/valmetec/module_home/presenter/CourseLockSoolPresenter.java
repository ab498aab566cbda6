/*
 * Requests one page of study course data for a study id and hands the result to the view. page and
 * pagesize are passed through unchanged, so paging state belongs to the caller.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.StudyCourseLockBean;

public class CourseLockSoolPresenter extends IHomeContract.CourseLockPresenter {
    @Override
    public void getCourseLock(int study_id,int page,int pagesize) {
        // The result goes to the view through getCousrseTabList, the same callback name
        // CourseBoutiquePresenter uses, but here it carries a StudyCourseLockBean.DataBean.
        HomeModule.createrRetrofit().getStudyLock(study_id, page, pagesize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<StudyCourseLockBean.DataBean>(this) {
                    @Override
                    public void onSuccess(StudyCourseLockBean.DataBean result) {
                        getView().getCousrseTabList(result);
                    }
                });
    }
}
