/*
 * Loads a school screen's content with three independent requests: a banner list from
 * CommonModule, and a type list and a paged item list from BaseModule. Each request goes through
 * RxSchedulers.observableIO2Main with the current view and is subscribed with a ProgressObserver
 * bound to this presenter. On success, the result is logged and pushed to one refresh method on
 * the view.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;

import java.util.List;

public class ShopSchoolPresenter extends MyInfoContract.shopSchoolPresenter {

    private static final String TAG = "ShopSchoolPresenter";

    /**
     * Uses the shared CommonModule API rather than this module's BaseModule. The fixed key
     * "business_school" selects which banners are returned.
     */
    @Override
    public void requestBanner() {
        CommonModule.createrRetrofit()
                .getBannerData("business_school")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().refreshBannerData(dataBeans);
                    }
                });
    }

    @Override
    public void shopSchoolType() {
        BaseModule.createrRetrofit()
                .getSchoolType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<SchoolTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<SchoolTypeBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().refreshSchoolType(dataBeans);
                    }
                });
    }

    /**
     * Requests page `page` of items for type schoolId. The result arrives as one DataBean rather
     * than a list and is passed whole to refreshSchoolList, after its toString() is logged.
     */
    @Override
    public void shopSchoolList(int schoolId, int page) {
        BaseModule.createrRetrofit()
                .getSchoolListData(schoolId,page)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<SchoolListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(SchoolListBean.DataBean dataBeans) {
                        Logger.e(TAG, dataBeans.toString());
                        getView().refreshSchoolList(dataBeans);
                    }
                });
    }
}
