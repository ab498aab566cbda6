/*
 * Supplies the gift-bag screen with three independent requests on the HomeModule Retrofit service.
 * The first loads a sorted, paged course-bag list, the second loads banners for one fixed key, and
 * the third loads a share list for a member. Each call is scheduled by observableIO2Main and
 * observed by a ProgressObserver on this presenter. Its result goes straight to a view callback,
 * and the presenter keeps no paging or other state, so the view tracks page numbers itself.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.valmetec.module_home.module.bean.VideoShareBean;

import java.util.List;

public class UpdateBagPresenter extends IHomeContract.updateBagPresenter {
    private static final String TAG = "UpdateBagPresenter";
    @Override
    public void getUpdateBagData(String sort, String order, int page, int limit) {
        // sort, order, page and limit reach the endpoint unchanged, so the view must supply valid
        // values.
        HomeModule.createrRetrofit().requesCourseBagList(sort,order,page,limit)
                .compose(RxSchedulers.<UpdateBagBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<UpdateBagBean.DataBean>(this) {
                    @Override
                    public void onSuccess(UpdateBagBean.DataBean dataBean) {
                        Logger.e(TAG,dataBean);
                        getView().getUpdateBagList(dataBean);
                    }
                });
    }

    @Override
    public void requestBanner() {
        // The banner position is fixed to the key "user_giftbag", and the response is a List of
        // banner beans, not a single DataBean.
        HomeModule.createrRetrofit().getBannerData("user_giftbag")
                .compose(RxSchedulers.<List<BannerBean.DataBean>>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> dataBeans) {
                        Logger.e(TAG,dataBeans);
                        // The list is logged and then passed as a whole to the view, with no
                        // filtering.
                        getView().refreshBannerData(dataBeans);
                    }
                });
    }

    @Override
    public void requestXueShareList(int memberId) {
            // Only memberId varies per call, because the type argument is pinned to 4 and matches
            // no parameter of this method.
            HomeModule.createrRetrofit().getVideoShareList(4,memberId)
            .compose(RxSchedulers.<VideoShareBean.DataBean>observableIO2Main(getView()))
            .subscribe(new ProgressObserver<VideoShareBean.DataBean>(this) {
                @Override
                public void onSuccess(VideoShareBean.DataBean dataBean) {
                    // The share data reaches the view through refreshSData.
                    getView().refreshSData(dataBean);
                }
            });
    }
}
