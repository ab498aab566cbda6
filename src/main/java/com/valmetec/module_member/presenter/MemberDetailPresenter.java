/*
 * Loads the data for the member detail screen through MemberModule. It has two detail requests,
 * one with a caller-supplied token and one with only the id. Both end in the same memberDetail
 * callback, so the view cannot tell which one answered. The apply request reads its token from
 * stored preferences, using the view's activity as the context. The share-list request reports
 * through memberShareList.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.module.MemberShareBean;

public class MemberDetailPresenter extends IMemberContract.memberDetailPresenter {
    private static final String TAG = "MemberDetailPresenter";

    @Override
    public void requestMemberZhuDetail(String token,int id) {
        // The token comes straight from the caller and is not read from storage, unlike in
        // requestMemberApply.
        MemberModule.createrRetrofit().requestMemberZhuDetail(token,id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberDetailBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().memberDetail(result);
                    }
                });
    }

    @Override
    public void requestMemberDetail(int id) {
        // Calls the Pu variant of the detail request but reports through memberDetail, the same
        // callback as requestMemberZhuDetail.
        MemberModule.createrRetrofit().requestMemberPuDetail(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberDetailBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().memberDetail(result);
                    }
                });
    }

    @Override
    public void requestMemberApply(int id) {
        // Reads the string stored under SP_DEVICES_ID and falls back to an empty string when
        // nothing is stored. getThis() supplies the context, so getView() must still be non-null
        // here.
        String token = (String) SPUtil.get(getView().getThis(), SPKey.SP_DEVICES_ID, "");
        MemberModule.createrRetrofit().requestMemberApply(token,id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberApplyBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberApplyBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().memberApplyData(result);
                    }
                });
    }

    @Override
    public void requestMemberShareList(int id) {
        // Passes the fixed first argument 3 along with the member id.
        MemberModule.createrRetrofit().getGoodShareList(3,id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberShareBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberShareBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().memberShareList(result);
                    }
                });
    }
}
