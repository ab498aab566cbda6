/*
 * Sends a file value and a name through MemberModule. On success it forwards only the score from
 * the returned MemberApplyBean data to the view's memberPhoneInfor.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;

public class MemberPhotoPresenter extends IMemberContract.memberPhotoPresenter {

    @Override
    public void requestPhotoInfor(String file, String name) {
        MemberModule.createrRetrofit().requestMemberPhotoInfor(file, name)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberApplyBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberApplyBean.DataBean result) {
                        // Only getScore() reaches the view, and every other field of the response
                        // is dropped here.
                        getView().memberPhoneInfor(result.getScore());
                    }
                });
    }
}
