/*
 * Presenter behind the member add screen. It sends three requests through MemberModule's Retrofit
 * service and passes each successful result to the matching MemberAddView callback. The submit
 * path unpacks a key-value map into the service's positional arguments. Each request only
 * overrides onSuccess, so any other outcome is left to ProgressObserver's own handling.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberTypeBean;

import java.util.List;
import java.util.Map;

public class MemberAddPresenter extends IMemberContract.memberAddPresenter {

    private static final String TAG = "MemberAddPresenter";
    @Override
    public void requestAddressData() {
        // The address list arrives as a List of DataBean and is passed to memberAddress unchanged.
        MemberModule.createrRetrofit().requestAddressData()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MemberAddressBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<MemberAddressBean.DataBean> result) {
                        Logger.e(TAG, result);
                        getView().memberAddress(result);
                    }
                });
    }

    @Override
    public void requestMemberSubmit(Map requestParam) {
        // Each value is cast from the raw map by key. A missing key for a numeric value makes the
        // unboxing throw NullPointerException, and a value of another type throws
        // ClassCastException. Either way this happens before any request is sent. The numeric keys
        // must hold Integer, except price, which must hold Double. For example, put 2 and not 2L
        // under conference_class_id.
        String token = (String) requestParam.get("token");
        String title = (String) requestParam.get("conference_name");
        int type = (Integer) requestParam.get("conference_class_id");
        // conference_cover must hold a List of strings. The raw cast is unchecked, so a list with
        // other element types fails only later, when an element is read as a String.
        List<String> pic = (List) requestParam.get("conference_cover");
        int count = (Integer) requestParam.get("conference_total_num");
        String lecturer = (String) requestParam.get("lecturer");
        int position = (Integer) requestParam.get("sponsor_id");
        int province = (Integer) requestParam.get("province");
        int city = (Integer) requestParam.get("city");
        int area = (Integer) requestParam.get("area");
        String address = (String) requestParam.get("address");
        String startTime = (String) requestParam.get("start_time");
        String endTime = (String) requestParam.get("end_time");
        // Local names do not always match their keys: mark holds describe, describe holds detail,
        // ticket holds device, and remark holds live_streaming_url. Use the key to tell what each
        // argument is when changing the order.
        String mark = (String) requestParam.get("describe");
        double price = (Double) requestParam.get("price");
        String describe = (String) requestParam.get("detail");
        int ticket = (Integer) requestParam.get("device");
        int offline = (Integer) requestParam.get("is_offline");
        String remark = (String) requestParam.get("live_streaming_url");
        // Arguments are positional and must follow the order of the service method's parameters.
        // Swapping two values of the same type, such as startTime and endTime, still compiles.
        MemberModule.createrRetrofit().requestMemberSubmit(token,title, type, pic, count, lecturer, position, province, city, area, address, startTime, endTime, mark, price, describe, ticket, offline,remark)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> result) {
                        Logger.e(TAG, result);
                        getView().memberSubmitState(result);
                    }
                });
    }

    @Override
    public void requestMemberType() {
        // Uses the same memberType call as MemberPresenter but reports to this screen's
        // memberTypeData.
        MemberModule.createrRetrofit().memberType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MemberTypeBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<MemberTypeBean.DataBean> result) {
                        Logger.e(TAG, result);
                        getView().memberTypeData(result);
                    }
                });
    }
}
