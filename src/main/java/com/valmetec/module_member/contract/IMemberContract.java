/*
 * Declares the view and presenter pairs for the member module's screens. Each view interface
 * extends IBaseView and lists the callbacks that receive parsed response data. Each abstract
 * presenter extends BasePresenter typed on its paired view and lists the request methods. An
 * implementation fires a request and, when it succeeds, calls one callback on that same view
 * through getView(). Some views also expose getThis(), which returns their concrete activity, so a
 * presenter can use it as an Android context.
 */
package com.valmetec.module_member.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MemberBanrBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberCityBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.module.MemberInviteListBean;
import com.valmetec.module_member.module.MemberShareBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.module.PhotoTeacheBean;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.module_member.view.activity.MemberCityActivity;
import com.valmetec.module_member.view.activity.MemberDetailActivity;
import com.valmetec.module_member.view.activity.MemberReportActivity;

import java.util.List;
import java.util.Map;

/**
 * 协约类
 */
public interface IMemberContract {

    /**
     * Callbacks for the member list screen. In MemberPresenter, both list requests deliver their
     * result to memberList, so that callback cannot tell which kind of list arrived.
     */
    interface View extends IBaseView {
        void memberTypeData(List<MemberTypeBean.DataBean> list);

        void getLocation(LocationBean.DataBean data);

        void memberList(MemberListBean.DataBean data);

        void refreshBannerData(List<BannerBean.DataBean>data);

        void memberBannerData(List<MemberBanrBean.DataBean>data);
    }

    /**
     * In MemberPresenter, each request maps to one callback on View: requestMemberType to
     * memberTypeData, requestLocation to getLocation, requestMemberZhuList and requestMemberPuList
     * to memberList, requestBanner to refreshBannerData, and reqMemberBanner to memberBannerData.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestMemberType();

        public abstract void requestLocation(double latitude,double longitude);

        /**
         * Java binds override parameters by position and type, not by name. The implementation's
         * own parameter names decide what each of these seven values is forwarded as, so callers
         * must follow the order the implementation uses.
         */
        public abstract void requestMemberZhuList(String keyword,String city,String workYear,int page,int limit,String sort,String sortType);

        public abstract void requestBanner();

        /**
         * page is an int but limit is a String. is_nature_person and educational are turned into
         * strings by the implementation before they are sent.
         */
        public abstract void requestMemberPuList(String keyword, String industry_id, int is_nature_person, int educational, String identity_type, String position, int page, String limit, String certification);

        public abstract void reqMemberBanner(String type);
    }

    interface MemberDetailView extends IBaseView {
        void memberShareList(MemberShareBean.DataBean data);

        void memberApplyData(MemberApplyBean.DataBean data);

        void memberDetail(MemberDetailBean.DataBean data);

        /**
         * Returns the concrete activity. MemberDetailPresenter passes it to SPUtil as the context
         * for reading a stored value, so the view must still be attached when a request method
         * runs.
         */
        MemberDetailActivity getThis();
    }

    /**
     * requestMemberZhuDetail and requestMemberDetail both report through memberDetail. The first
     * takes a caller-supplied token, and the second takes only the id.
     */
    abstract class memberDetailPresenter extends BasePresenter<MemberDetailView> {
        public abstract void requestMemberApply(int memberId);

        public abstract void requestMemberZhuDetail(String token,int memberId);

        public abstract void requestMemberDetail(int memberId);

        public abstract void requestMemberShareList(int memberId);
    }

    interface MemberAddView extends IBaseView {
        void memberTypeData(List<MemberTypeBean.DataBean> list);

        void memberSubmitState(List<BaseBean.DataBean>data);

        void memberAddress(List<MemberAddressBean.DataBean> list);

        MemberAddActivity getThis();
    }

    abstract class memberAddPresenter extends BasePresenter<MemberAddView> {
        public abstract void requestMemberType();

        /**
         * Takes an untyped Map. MemberAddPresenter pulls every value out by a fixed key and casts
         * it, so the map's keys and boxed value types must match exactly.
         */
        public abstract void requestMemberSubmit(Map map);

        public abstract void requestAddressData();
    }

    interface MemberCityView extends IBaseView {
        void memberCityData(MemberCityBean.DataBean data);

        MemberCityActivity getThis();
    }

    abstract class memberCityPresenter extends BasePresenter<MemberCityView> {
        public abstract void requestCityData();
    }

    interface MemberApplyInforView extends IBaseView {
        /**
         * Carries no data. It only signals that the request succeeded, and the response body is
         * not passed on.
         */
        void memberApplyInfor();
    }

    abstract class memberApplyInforPresenter extends BasePresenter<MemberApplyInforView> {
        public abstract void requestMemberApplyInfor(String user_id, String phone, String front_photo, String back_photo);
    }

    interface MemberPhoneInforView extends IBaseView {
        /**
         * Receives only the score string taken from the response, not the whole response object.
         */
        void memberPhoneInfor(String photoScore);
    }

    abstract class memberPhotoPresenter extends BasePresenter<MemberPhoneInforView> {
        public abstract void requestPhotoInfor(String file, String name);
    }

    interface MemberPhoneTeacherView extends IBaseView {
        void memberPhoneTeacherInfor(PhotoTeacheBean.DataBean data);
    }

    abstract class memberPhotoTeacherPresenter extends BasePresenter<MemberPhoneTeacherView> {
        public abstract void requestPhotoInfor(int goods_id);
    }

    interface MemberReportView extends IBaseView {
        void getPayTypeData(PayOrderWayBean.DataBean data);

        void getPayOrderSuccess(PayOrderBean.DataBean data);

        void getPayBankConfirm(PayOrderStateBean.DataBean data);

        void getWXPayInFor(WXPayInForBean.DataBean data);

        void getPayWechatConfirm(PayOrderStateBean.DataBean data);

        void getBankDelete(List<BaseBean.DataBean> data);

        MemberReportActivity getThis();
    }

    /**
     * Identifiers and order ids are passed as strings, while total_amount is the only numeric
     * argument, a double.
     */
    abstract class memberReportPresenter extends BasePresenter<MemberReportView> {
        public abstract void requestPayTypeData();

        public abstract void requestPayOrder(String user_id, double total_amount, String remark, String type, String goods_id);

        public abstract void requestPayConfirm(String id, String order_id);

        public abstract void requestPayOrderState(String order_id);

        public abstract void requestBankDelete(String id);
    }

    interface MemberInviteView extends IBaseView {
        void memberInvite(MemberInviteListBean.DataBean data);
    }

    abstract class memberInvitePresenter extends BasePresenter<MemberInviteView> {
        /**
         * Asks for one page of results for the given user. MemberInviteNumPresenter passes
         * user_id, page and limit through unchanged.
         */
        public abstract void requestMemberInviteNum(int user_id, int page, int limit);
    }

}
