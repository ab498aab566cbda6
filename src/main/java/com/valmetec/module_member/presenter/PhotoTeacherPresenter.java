/*
 * Fetches the photo data of one conference through MemberModule's Retrofit service, with the
 * second argument fixed to "card", and passes the successful result to the view's
 * memberPhoneTeacherInfor callback.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.PhotoTeacheBean;

public class PhotoTeacherPresenter extends IMemberContract.memberPhotoTeacherPresenter {

    @Override
    public void requestPhotoInfor(int conference_id) {
        // observableIO2Main switches threads, and the ProgressObserver bound to this presenter
        // receives the answer.
        MemberModule.createrRetrofit().requestMemberPhoto(conference_id,"card")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PhotoTeacheBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PhotoTeacheBean.DataBean result) {
                        getView().memberPhoneTeacherInfor(result);
                    }
                });
    }
}
