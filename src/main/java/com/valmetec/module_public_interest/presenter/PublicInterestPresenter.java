/*
 * Serves the public-interest list screen with two independent requests: a paged project list and a
 * banner list for a label. Each composes with RxSchedulers.observableIO2Main(getView()) and
 * forwards its success body to the view, through refreshMoodList or refreshBaner.
 */
package com.valmetec.module_public_interest.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_public_interest.bean.InterestBannerBean;
import com.valmetec.module_public_interest.bean.InterestBean;
import com.valmetec.module_public_interest.contract.PublicInterestContract;
import com.valmetec.module_public_interest.module.PublicInterestModule;

import java.util.List;

/**
 * *数据层操作具体实现
 */
public class PublicInterestPresenter extends PublicInterestContract.Presenter {
    @Override
    public void requestMoodList(int page, int page_size){
        // page and page_size pass through unchanged; tracking which page comes next is left to the
        // caller.
        PublicInterestModule.createrRetrofit().getInterestList(page,page_size).compose(RxSchedulers.
                observableIO2Main(getView())).subscribe(new ProgressObserver<InterestBean.DataBean>(this) {
            @Override
            public void onSuccess(InterestBean.DataBean dataBean) {
                getView().refreshMoodList(dataBean);
            }
        });
    }

    @Override
    public void requestBannerList(String label) {
        // The banner response is a list, so the observer is typed on List rather than on a single
        // DataBean.
        PublicInterestModule.createrRetrofit().getInterestBanner(label).
                compose(RxSchedulers.observableIO2Main(getView())).subscribe(new ProgressObserver<List<InterestBannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<InterestBannerBean.DataBean> dataBeans) {
                        getView().refreshBaner(dataBeans);
                    }
                });
    }
}
