/*
 * Loads one page of the member list through BaseModule's requestMemberZhuList and hands it to the
 * view's memberZhuList.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MemberZhuListBean;

public class MemberManagePresenter extends MyInfoContract.memberManagePresenter {
    private static final String TAG = "MemberManagePresenter";

    /**
     * All seven arguments, the caller's token included, are forwarded in order; group_id and
     * status travel as Strings, and page and limit as ints.
     */
    @Override
    public void requestMemberZhuList(String token, String sort, String order, int page, int limit, String group_id, String status) {
        BaseModule.createrRetrofit()
                .requestMemberZhuList(token,sort,order,page,limit,group_id,status)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberZhuListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberZhuListBean.DataBean result) {
                        // The page is logged at error level under TAG before the view gets it;
                        // anything on failure is left to ProgressObserver.
                        Logger.e(TAG,result);
                       getView().memberZhuList(result);
                    }
                });
    }


}
