/*
 * Loads study material for one authentication item and submits exam answers with a score, using
 * the Retrofit service from BaseModule. Each call is composed with RxSchedulers.observableIO2Main
 * on the current view and subscribed with a ProgressObserver bound to this presenter. That
 * observer's onSuccess is the only path back to the view. Both submit methods report through the
 * same getSubmitResrlt callback, so the callback alone does not tell the view which submit ran.
 */
package com.valmetec.module_my.adapter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenTicationStudyListRequestBean;
import com.valmetec.module_my.module.AuthenticationAswerSubmtBean;

public class AuthenticationStudyPresenter extends MyInfoContract.MyAuthenticationStudyPresenter {


    @Override
    public void requset(String id) {
        BaseModule.createrRetrofit().getAuthenticationStudy(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AuthenTicationStudyListRequestBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AuthenTicationStudyListRequestBean.DataBean bean) {
                        getView().getData(bean);
                    }
                });
    }

    @Override
    public void commitSocore(String exams_data, String score, String subject_id, String exams_id,
                             String attest_cert_id) {
        // Arguments are forwarded in the order they arrive, with attest_cert_id last.
        BaseModule.createrRetrofit().getAuthenticationSubmitAswser(exams_data,score,subject_id,exams_id,attest_cert_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AuthenticationAswerSubmtBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AuthenticationAswerSubmtBean.DataBean bean) {
                        getView().getSubmitResrlt(bean);
                    }
                });
    }

    @Override
    public void commitSocoreaa(String exams_data, String score, String id, String lession_id,
                             String course_id,String exmaid) {
        // The service receives lession_id and course_id before id, so id moves from the third
        // parameter here to the last argument of the call.
        BaseModule.createrRetrofit().getAuthenticationSubmitAswsera(exams_data,score,lession_id,course_id,id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AuthenticationAswerSubmtBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AuthenticationAswerSubmtBean.DataBean bean) {
                        getView().getSubmitResrlt(bean);
                    }
                });
    }
}
