/*
 * Submits a member's user id, phone and front and back photo values through MemberModule. On
 * success it only tells the view that the request succeeded. The returned MemberApplyBean data is
 * received but not passed on.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;

public class MemberApplyInforPresenter extends IMemberContract.memberApplyInforPresenter {
    private static final String TAG = "MemberDetailPresenter";

    @Override
    public void requestMemberApplyInfor(String user_id, String phone, String front_photo, String back_photo) {
        MemberModule.createrRetrofit().requestMemberApplyInfor(user_id,phone,front_photo,back_photo)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberApplyBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberApplyBean.DataBean result) {
                        // The result is ignored, and the view is called with no arguments.
                        getView().memberApplyInfor();
                    }
                });
    }
}
