/*
 * Requests one page of a user's invite list through MemberModule and passes the returned DataBean
 * to the view's memberInvite. Arguments are forwarded unchanged, and errors are left to
 * ProgressObserver.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberInviteListBean;

public class MemberInviteNumPresenter extends IMemberContract.memberInvitePresenter {
    @Override
    public void requestMemberInviteNum(int user_id, int page, int limit) {
        MemberModule.createrRetrofit().requestMemberInviteNums(user_id,page,limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberInviteListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberInviteListBean.DataBean result) {
                        getView().memberInvite(result);
                    }
                });
    }
}
