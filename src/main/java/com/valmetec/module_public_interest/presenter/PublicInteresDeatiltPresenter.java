/*
 * Fetches a public-interest project's detail and its share data for the detail screen. Each method
 * builds a request on the service from PublicInterestModule.createrRetrofit() and composes it with
 * RxSchedulers.observableIO2Main(getView()). It then subscribes a ProgressObserver bound to this
 * presenter, whose onSuccess passes the body to one view callback: getDtatil or getSharData.
 */
package com.valmetec.module_public_interest.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.bean.InterestDeatilBean;
import com.valmetec.module_public_interest.bean.InterestShareBean;
import com.valmetec.module_public_interest.contract.PublicInterestContract;
import com.valmetec.module_public_interest.module.PublicInterestModule;

/**
 * *数据层的操作具体实现-
 */
public class PublicInteresDeatiltPresenter extends PublicInterestContract.InterestDeatilPresenter {

    @Override
    public void requestDeatil(String pw_id) {
        PublicInterestModule.createrRetrofit().getInterestDeatil(pw_id).compose(RxSchedulers.
                observableIO2Main(this.getView())).subscribe(new ProgressObserver<InterestDeatilBean.DataBean>(this) {
            @Override
            public void onSuccess(InterestDeatilBean.DataBean dataBean) {
                PublicInteresDeatiltPresenter.this.getView().getDtatil(dataBean);
            }
        });
    }

    @Override
    public void share(int status, int pw_id) {
        // status and pw_id go to getInterestShareList as ints, unlike requestDeatil, which takes
        // its id as a String.
        PublicInterestModule.createrRetrofit().getInterestShareList(status,pw_id).
                compose(RxSchedulers.observableIO2Main(this.getView())).subscribe(new ProgressObserver<InterestShareBean.DataBean>(this) {
            @Override
            public void onSuccess(InterestShareBean.DataBean dataBean) {
                PublicInteresDeatiltPresenter.this.getView().getSharData(dataBean);
            }
        });
    }

}
