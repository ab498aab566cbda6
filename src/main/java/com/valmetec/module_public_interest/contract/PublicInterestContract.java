/*
 * Groups the view and presenter pairs for the public-welfare screens: the list with its banner,
 * the detail page with sharing, payment, and donation history. Each presenter extends
 * BasePresenter bound to its own view type. Presenters take the request arguments, and views
 * receive the unwrapped data objects as callbacks. A screen implements one view, and its presenter
 * implements the matching abstract class.
 */
package com.valmetec.module_public_interest.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.InterestDeatilBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.module_public_interest.bean.InterestBannerBean;
import com.valmetec.module_public_interest.bean.InterestBean;
import com.valmetec.module_public_interest.bean.InterestHistoryBean;
import com.valmetec.module_public_interest.bean.InterestShareBean;

import java.util.List;

public interface PublicInterestContract {


    /**
     * Callbacks for the list screen: the banner items and one page of list data.
     */
    interface View extends IBaseView {
        void refreshBaner(List<InterestBannerBean.DataBean> dataBean);

        void refreshMoodList(InterestBean.DataBean dataBean);
    }


    /**
     * Presenter for the list screen, paging by page number and size and fetching banners by label.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestMoodList(int page, int pageSize);

        public abstract void requestBannerList(String label);
    }


    /**
     * Callbacks for the detail screen: the detail data and the data returned by a share request.
     */
    interface ViewDeatil extends IBaseView {
        void getDtatil(InterestDeatilBean.DataBean dataBean);

        void getSharData(InterestShareBean.DataBean dataBean);
    }


    abstract class InterestDeatilPresenter extends BasePresenter<ViewDeatil> {


        public abstract void requestDeatil(String id);

        /**
         * The share request is identified by two ints, type and value.
         */
        public abstract void share(int type, int value);
    }

    /**
     * Payment callbacks, one for each result: payment methods, order creation, bank and WeChat
     * confirmation, WeChat pay info, the order number and bank removal.
     */
    interface InterestPayView extends IBaseView {
        void getPayTypeData(PayOrderWayBean.DataBean dataBean);

        void getPayOrderSuccess(PayOrderBean.DataBean dataBean);

        void getPayBankConfirm(PayOrderStateBean.DataBean dataBean);

        void getPayWechatConfirm(PayOrderStateBean.DataBean dataBean);

        void getWXPayInFor(WXPayInForBean.DataBean dataBean);

        void getOrder_no(String dataBean);

        void getBankDelete(List<BaseBean.DataBean> dataBean);
    }

    abstract class interestPayPresenter extends BasePresenter<InterestPayView> {
        public abstract void requestPayTypeData();

        /**
         * Amount here is a double, while requestCreatOrder takes money and percent as strings.
         */
        public abstract void requestPayOrder(String number, double money, String type, String channel_code, String ip_address);

        public abstract void requestPayOrderState(String orderNo);
        public abstract void requestPayConfirm(String orderNo, String code);
        public abstract void requestBankDelete(String code);
        public abstract void requestCreatOrder(String money, String percent, String slogen);
    }

    interface interestHistoryView extends IBaseView {
        void refreshHistoryList(InterestHistoryBean.DataBean dataBean);
    }


    abstract class interestHistoryPresenter extends BasePresenter<interestHistoryView> {
        /**
         * Pages the history of one project, keyed by an int pw_id.
         */
        public abstract void requestHistoryList(int pw_id, int page, int page_size);
    }
}
