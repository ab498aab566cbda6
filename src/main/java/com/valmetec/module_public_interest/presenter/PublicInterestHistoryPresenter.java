/*
 * Loads one page of a project's donation records and hands the page body to the view's
 * refreshHistoryList. Paging state is kept by the caller, not here.
 */
package com.valmetec.module_public_interest.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_public_interest.bean.InterestHistoryBean;
import com.valmetec.module_public_interest.contract.PublicInterestContract;
import com.valmetec.module_public_interest.module.PublicInterestModule;

/**
 * *数据层的操作具体实现-公益捐赠记录页
 */
public class PublicInterestHistoryPresenter extends PublicInterestContract.interestHistoryPresenter {
    /**
     * 请求捐赠记录
     */
    @Override
    public void requestHistoryList(int pw_id,int page,int page_size) {
        // The ints are turned into strings by concatenation before the call, so pw_id 5, page 2
        // and page_size 10 go out as "5", "2" and "10".
        PublicInterestModule.createrRetrofit().gethistory(pw_id+"", page+"", page_size+"").
                compose(RxSchedulers.observableIO2Main(getView())).subscribe(new ProgressObserver<InterestHistoryBean.DataBean>(this) {
            @Override
            public void onSuccess(InterestHistoryBean.DataBean dataBean) {
                getView().refreshHistoryList(dataBean);
            }
        });
    }
}
