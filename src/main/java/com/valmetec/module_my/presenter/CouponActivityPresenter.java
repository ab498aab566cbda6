/*
 * Backs a coupon screen with six independent requests: coupon types, the user's own coupons, the
 * coupon centre list, claiming a coupon, a list of applications, and auditing one application.
 * Three of them go through BaseModule's Retrofit service and three through GsonModule's. Each one
 * composes the call with observableIO2Main given the view, subscribes a ProgressObserver bound to
 * this presenter, and forwards the success result to one view callback. No state is kept between
 * calls.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.GsonModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplyList;
import com.valmetec.module_my.module.MyRoolList;
import com.valmetec.module_my.module.RollApplyBean;
import com.valmetec.module_my.module.RoolCenterList;
import com.valmetec.module_my.module.RoolTypeBean;

public class CouponActivityPresenter extends MyInfoContract.CouponPresenter {
    /**
     * Takes no arguments and sends the coupon type reply to getRoolTypeData.
     */
    @Override
    public void getCouponData(){
        BaseModule.createrRetrofit()
                .requesRollTypes()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RoolTypeBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RoolTypeBean.DataBean result) {
                        getView().getRoolTypeData(result);
                    }
                });
    }

    /**
     * Filters by roll_type and status as well as page and page_size, and forwards all four
     * unchanged to requestMyRollList.
     */
    @Override
    public void getMyRollList(int page, int page_size, int roll_type, int status) {
        BaseModule.createrRetrofit()
                .requestMyRollList(page, page_size, roll_type, status)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyRoolList.DataBean>(this) {
                    @Override
                    public void onSuccess(MyRoolList.DataBean result) {
                        getView().getMyRoolList(result);
                    }
                });
    }

    /**
     * Unlike the call above, this one goes through GsonModule and takes no status filter.
     */
    @Override
    public void getCenterRollList(int page, int page_size, int roll_type) {
        GsonModule.createrRetrofit()
                .requestCenterRollList(page, page_size, roll_type)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RoolCenterList.DataBean>(this) {
                    @Override
                    public void onSuccess(RoolCenterList.DataBean result) {
                        getView().getRoolCenterList(result);
                    }
                });

    }

    /**
     * Observes the whole RollApplyBean rather than a DataBean, so the view gets the full reply
     * object for the claim on coupon id.
     */
    @Override
    public void submitReceive(int id) {
        BaseModule.createrRetrofit()
                .submitReceive(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RollApplyBean>(this) {
                    @Override
                    public void onSuccess(RollApplyBean result) {
                        getView().submitReceive(result);
                    }
                });
    }

    /**
     * apply_status is a String here and is forwarded as it is to getApplyListData on GsonModule.
     */
    @Override
    public void getApplyList(int page, int page_size, String apply_status) {
        GsonModule.createrRetrofit()
                .getApplyListData(page, page_size, apply_status)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ApplyList.DataBean>(this) {
                    @Override
                    public void onSuccess(ApplyList.DataBean result) {
                        getView().getApplyList(result);
                    }
                });
    }

    /**
     * This also observes the whole RollApplyBean; id and apply_status go to submitAuditRoll on
     * GsonModule, and the reply goes to the view's submitAuditRoll.
     */
    @Override
    public void submitAuditRoll(int id, String apply_status) {
        GsonModule.createrRetrofit()
                .submitAuditRoll(id, apply_status)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RollApplyBean>(this) {
                    @Override
                    public void onSuccess(RollApplyBean result) {
                        getView().submitAuditRoll(result);
                    }
                });
    }
}
