/*
 * Presenter for the member list screen. It runs six requests, each ending in one View callback
 * when it succeeds. Member type, location and both list kinds go through MemberModule's Retrofit
 * service, while the two banner requests go through CommonModule's. The Zhu and Pu list requests
 * share the memberList callback, so a screen that sends both gets whichever result arrives last.
 * Only onSuccess is overridden, so failures follow ProgressObserver's handling.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.MemberBanrBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberTypeBean;

import java.util.List;

public class MemberPresenter extends IMemberContract.Presenter{

    private static final String TAG = "MemberPresenter";

    @Override
    public void requestMemberType() {
        MemberModule.createrRetrofit().memberType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MemberTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<MemberTypeBean.DataBean> result) {
                        Logger.e(TAG,result);
                        getView().memberTypeData(result);
                    }

                });
    }

    @Override
    public void requestLocation(double latitude, double longitude) {
        // The double coordinates are narrowed to float, which keeps about seven significant
        // digits. Near 31 degrees the gap between neighboring floats is about 1.9e-6 degrees, so
        // 31.2304167 reaches the service rounded to roughly 31.230417.
        MemberModule.createrRetrofit().requestLocation((float) latitude,(float)longitude)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<LocationBean.DataBean>(this) {
                    @Override
                    public void onSuccess(LocationBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().getLocation(result);
                    }

                });
    }

    @Override
    public void requestMemberZhuList(String keyword, String industry, String workYear, int sex, int educational,String isCertify, String city) {
        // The seven arguments are passed on in the same order they are received.
        MemberModule.createrRetrofit().requestMemberZhuList(keyword,industry,workYear,sex,educational,isCertify,city)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberListBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().memberList(result);
                    }

                });
    }

    @Override
    public void requestMemberPuList(String keyword, String industry_id, int is_nature_person, int educational, String identity_type, String position, int page, String limit, String certification) {
        // is_nature_person and educational are turned into decimal strings, so 1 becomes "1". page
        // stays an int, and limit is already a String.
        MemberModule.createrRetrofit().requestMemberPuList(keyword,industry_id,String.valueOf(is_nature_person),String.valueOf(educational),identity_type,position,page,limit,certification)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberListBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().memberList(result);
                    }

                });
    }

    @Override
    public void requestBanner() {
        // Asks for banners under the fixed key conference_398_media. The call goes through
        // CommonModule, not MemberModule.
        CommonModule.createrRetrofit().getBannerData("conference_398_media")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> result) {
                        Logger.e(TAG, result);
                        getView().refreshBannerData(result);
                    }
                });
    }

    @Override
    public void reqMemberBanner(String type) {
        // The caller chooses the banner type. The result goes to memberBannerData, not to
        // refreshBannerData as in requestBanner.
        CommonModule.createrRetrofit().getMemberBannerData(type)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MemberBanrBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<MemberBanrBean.DataBean> result) {
                        Logger.e(TAG, result);
                        getView().memberBannerData(result);
                    }
                });
    }
}
