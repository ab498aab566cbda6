/*
 * Declares the MVP contracts for the shop module. Each abstract presenter class extends
 * BasePresenter, typed by the view interface declared next to it, and each view interface extends
 * IBaseView. A presenter method sends a request, and the result comes back through a callback on
 * the paired view, usually as a bean's DataBean or a list of them. Several views also expose
 * getThis(), which returns their concrete activity. The payment-step methods appear with identical
 * signatures in the order-confirm, work-order and ticket-buy contracts, so a signature change in
 * one contract does not carry over to the others.
 */
package com.project.module_shop.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.CoursePagesListBean;
import com.project.module_shop.bean.CoursePagesRankingBean;
import com.project.module_shop.bean.CourseRecordBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodShareBean;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.bean.PracticeEetExamsBean;
import com.project.module_shop.bean.QuestionParseBean;
import com.project.module_shop.bean.RollListbean;
import com.project.module_shop.bean.SendSouBean;
import com.project.module_shop.bean.ShopBannerAndRecommendBean;
import com.project.module_shop.bean.ShopCommdeBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.bean.ShopSearchBean;
import com.project.module_shop.bean.StudyTimeBean;
import com.project.module_shop.bean.SubmiAnswerBean;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.bean.TicketSendAndGetBean;
import com.project.module_shop.bean.UserFaceBean;
import com.project.module_shop.view.activity.ShopCommedActivity;
import com.project.module_shop.view.activity.ShopSearchActivity;
import com.project.module_shop.view.activity.ShopSearchResultActivity;
import com.project.module_shop.view.activity.ShopWorkDetailActivity;
import com.project.module_shop.view.activity.ShopWorkOrderActivity;
import com.project.module_shop.view.activity.ShopWorkOrderWinActivity;
import com.project.module_shop.view.activity.TicketApplyActivity;
import com.project.module_shop.view.activity.TicketBindPhoneActivity;
import com.project.module_shop.view.activity.TicketBuyActivity;
import com.project.module_shop.view.activity.TicketMainActivity;
import com.project.module_shop.view.activity.TicketSendActivity;
import com.valmetec.common.bean.AddressCityBean;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.AddressScrollBeam;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.DefAddressBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;

import java.util.HashMap;
import java.util.List;

/**
 * Holds only nested types. Because this is an interface, its nested classes and interfaces are
 * implicitly public and static, and callers reach them as ShopContract.Presenter,
 * ShopContract.View and so on.
 */
public interface ShopContract {
    /**
     * The type argument names ShopContract.View in full, while the other presenters use the bare
     * nested name; both forms resolve to the same type inside this interface.
     */
    abstract class Presenter extends BasePresenter<ShopContract.View> {
        /**
         * Has the same name as the View callback that receives the resulting list, so searching
         * for the name finds both the request and the reply.
         */
        public abstract void requestBannerAndRecommend();

        public abstract void requestGoodType();

        /**
         * The result arrives through View.goodsListData as a single ShopMainBean.DataBean rather
         * than as a list.
         */
        public abstract void requestGoodList(int page, int count, int typeID);
    }

    interface View extends IBaseView {
        void requestBannerAndRecommend(List<ShopBannerAndRecommendBean> bean);

        void goodsListData(ShopMainBean.DataBean bean);

        void goodTypeData(List<GoodTypeBean.DataBean> bean);
    }

    /**
     * Both requests take the same goodID, and their results come back separately through
     * refreshGoodsDetail and refreshGoodsShare; no ordering between the two is declared here.
     */
    abstract class GoodDetailPresenter extends BasePresenter<GoodDetailView> {
        public abstract void requestGoodDetail(int goodID);

        public abstract void requstShareList(int goodID);
    }

    interface GoodDetailView extends IBaseView {
        void refreshGoodsDetail(GoodDetailBean.DataBean bean);

        void refreshGoodsShare(GoodShareBean.DataBean bean);
    }


    abstract class GoodSharePresenter extends BasePresenter<GoodShareView> {
    }

    interface GoodShareView extends IBaseView {
        void refreshGoodShare();
    }

    /**
     * Covers order confirmation and payment. Unlike the work-order and ticket-buy contracts, its
     * requestPayTypeData takes a count.
     */
    abstract class OrderConfirmPresenter extends BasePresenter<OrderConfirmView> {
        public abstract void requestPayTypeData(int count);

        /**
         * Takes the amount, one number per payment channel and a flag. The reply reaches
         * OrderConfirmView.getToOrder as the whole FlashOrderBean, not a DataBean.
         */
        public abstract void getToOrder(double fee, String orderNo, String wechatPayNo, String bankPayNo, String balancePayNo, String prepayNo, String chanOsPayNo, int flag);

        /**
         * The view has two callbacks for this step, getPayOrderSuccess and getWXPayInFor; which
         * one fires is up to the implementing presenter.
         */
        public abstract void requestPayOrder(String orderNo, double wechatPrice, String payPwd, String openId, String userName);

        public abstract void requestPayOrderState(String orderID);

        /**
         * Results come back through getPayBankConfirm or getPayWechatConfirm, and both carry a
         * PayOrderStateBean.DataBean.
         */
        public abstract void requestPayConfirm(String dealNo, String orderNo);

        public abstract void requestBankDelete(String userId);

        /**
         * Paging values are passed as strings here. The shopWorkOrderPresenter version adds int
         * type and orderType, and its view receives a single row instead of a list.
         */
        public abstract void getAddressList(String pageIndex, String pageSize);

        public abstract void getAddressCityBean();

        /**
         * The resulting gift-bag order is delivered to getGoodsGiftBagOrderData, separately from
         * the plain goods order in getGoodsOrderData.
         */
        public abstract void requestGiftBagOrder(int flag, int type, int id);

        public abstract void requestProduceOrder(String dealNo, int id, int num, int type);

        public abstract void reqDefAddress();

        public abstract void requestFreightData(String amount, String weight);
    }

    interface OrderConfirmView extends IBaseView {
        void getPayTypeData(PayOrderWayBean.DataBean bean);

        void getToOrder(FlashOrderBean bean);

        void getPayOrderSuccess(PayOrderBean.DataBean bean);

        void getWXPayInFor(WXPayInForBean.DataBean bean);

        void getGoodsOrderData(GoodsOrderBean.DataBean bean);

        void getPayBankConfirm(PayOrderStateBean.DataBean bean);

        void getPayWechatConfirm(PayOrderStateBean.DataBean bean);

        void getBankDelete(List<BaseBean.DataBean> bean);

        void getAddressList(List<AddressScrollBeam.DataBean> bean);

        void getAddressCityBean(List<AddressCityBean.DataBean> bean);


        void getGoodsGiftBagOrderData(GoodsGiftBagOrderBean.DataBean bean);

        void getDefAddress(DefAddressBean.DataBean bean);

        void getFreightData(FreightBean.DataBean bean);



    }

    /**
     * Gift-bag counterpart of GoodDetailPresenter: it asks for the detail and the share data for
     * one packID, answered by refreshGiftBagDetail and refreshShare.
     */
    abstract class updateBagDetailPresenter extends BasePresenter<UpdateBagDetailView> {
        public abstract void requestGiftBagDetail(int packID);

        public abstract void requestGiftShare(int packID);
    }

    interface UpdateBagDetailView extends IBaseView {
        void refreshGiftBagDetail(GoodsGiftBagBean.DataBean bean);

        void refreshShare(GoodShareBean.DataBean bean);
    }

    /**
     * Combines certificate-order detail, address, certificate-type and freight lookups with the
     * same payment methods that OrderConfirmPresenter declares.
     */
    abstract class shopWorkOrderPresenter extends BasePresenter<ShopWorkOrderView> {
        public abstract void workOrderDetail(int userId, int orderId);

        public abstract void JdtPicSendCommit(String phone);

        public abstract void requestPayTypeData();

        public abstract void getToOrder(double fee, String orderNo, String wechatPayNo, String bankPayNo, String balancePayNo, String prepayNo, String chanOsPayNo, int flag);

        public abstract void requestPayOrder(String orderNo, double wechatPrice, String payPwd, String openId, String userName);

        public abstract void requestPayOrderState(String orderID);

        public abstract void requestPayConfirm(String dealNo, String orderNo);

        public abstract void requestBankDelete(String userId);

        /**
         * The matching view callback, AddressList, receives one AddressListBean.DataBean.RowsBean
         * rather than a list.
         */
        public abstract void getAddressList(String pageIndex, String pageSize, int type, int orderType);

        public abstract void getCertificateType();

        public abstract void requestFreightData(String amount, String weight);

        /**
         * Extra submission fields travel as a String-to-String map whose keys and values the
         * caller supplies.
         */
        public abstract void certOrderSubmit(int certId, int type, HashMap<String, String> map);

    }

    /**
     * Besides its data callbacks, getThis() hands back the ShopWorkOrderActivity itself.
     */
    interface ShopWorkOrderView extends IBaseView {
        ShopWorkOrderActivity getThis();

        void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean bean);

        void requestJdtPicSendCommit(UserFaceBean.DataBean bean);

        void getPayTypeData(PayOrderWayBean.DataBean bean);

        void getToOrder(FlashOrderBean bean);

        void getPayOrderSuccess(PayOrderBean.DataBean bean);

        void getWXPayInFor(WXPayInForBean.DataBean bean);

        void getGoodsOrderData(GoodsOrderBean.DataBean bean);

        void getPayBankConfirm(PayOrderStateBean.DataBean bean);

        void getPayWechatConfirm(PayOrderStateBean.DataBean bean);

        void getBankDelete(List<BaseBean.DataBean> bean);

        void AddressList(AddressListBean.DataBean.RowsBean bean);

        void certificateTypeData(List<CertficateTypeBean.DataBean> bean);

        void getFreightData(FreightBean.DataBean bean);

    }


    abstract class shopWorkDetailPresenter extends BasePresenter<ShopWorkView> {
        public abstract void getCertData();
    }

    /**
     * Adds its own onError(String) on top of IBaseView. The result of getCertData arrives through
     * refreshGoodsDetail as a GoodDetailBean.DataBean.
     */
    interface ShopWorkView extends IBaseView {
        void refreshGoodsDetail(GoodDetailBean.DataBean dataBean);

        void onError(String msg);

        ShopWorkDetailActivity getThis();
    }

    //证书投递详情获取快递----------
    abstract class CertOrderDetailPresenter extends BasePresenter<CertOrderDetailView> {
        /**
         * Same signature and result type, GoodsOrderDetailBean.DataBean, as
         * shopWorkOrderPresenter.workOrderDetail, but here the result goes to
         * CertOrderDetailView.refreshCertOrderDetail.
         */
        public abstract void workOrderDetail(int userId, int orderId);

        /**
         * Only the delete call takes a type; cancel and accept identify the order by userQualifyId
         * and orderId alone.
         */
        public abstract void getMyOrderDelete(int userQualifyId, int orderId, int type);

        public abstract void getMyOrderCancel(int userQualifyId, int orderId);

        /**
         * Acceptance is reported through refreshCertOrderAccept; the view declares no dedicated
         * callback for delete or cancel.
         */
        public abstract void requestGoodsOrderAccept(int userQualifyId, int orderId);
    }

    //证书投递详情获取快递----------
    interface CertOrderDetailView extends IBaseView {
        void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean bean);

        void refreshCertOrderAccept(BaseBean.DataBean bean);

        /**
         * Returns ShopWorkOrderWinActivity, not ShopWorkOrderActivity, so this contract pairs with
         * the win activity.
         */
        ShopWorkOrderWinActivity getThis();
    }
    //搜索

    abstract class ShopSearchPresenter extends BasePresenter<ShopSearchView> {
        /**
         * ShopSearchView declares only getThis(), so this contract defines no callback that
         * carries history data.
         */
        public abstract void getSearchHistory();
    }

    interface ShopSearchView extends IBaseView {
        ShopSearchActivity getThis();
    }

    //搜索结果
    abstract class ShopSearchResultPresenter extends BasePresenter<ShopSearchResultView> {
        /**
         * The result arrives whole, as ShopSearchBean, in getShopList rather than as a DataBean.
         */
        public abstract void getSearchResult(String key, int page, int count);
    }

    interface ShopSearchResultView extends IBaseView {
        void getShopList(ShopSearchBean dataBean);

        ShopSearchResultActivity getThis();
    }


    //评价
    abstract class ShopCommedPresenter extends BasePresenter<ShopCommedtView> {
        /**
         * initFlag is passed alongside the paging values. Results come back to getCommedList as a
         * list of ShopCommdeBean.ListBean.
         */
        public abstract void getCommedRequst(int page, int count, int initFlag);

    }

    interface ShopCommedtView extends IBaseView {
        void getCommedList(List<ShopCommdeBean.ListBean> list);


        ShopCommedActivity getThis();
    }


    //申请发证
    abstract class TicketDendPresenter extends BasePresenter<TicketDendView> {
        /**
         * Takes its paging values as strings. The list comes back through getTicketDendList, and a
         * successful commit is signalled by getTicketDendCommitSuccess, which carries no data.
         */
        public abstract void ticketDendRequst(String page, String pageidx);

        public abstract void ticketDendCommit(String orderid, String stuid, String comp);
    }

    interface TicketDendView extends IBaseView {
        void getTicketDendList(SendSouBean.DataBean resultBean);

        void getTicketDendCommitSuccess();

        TicketSendActivity getThis();
    }

    //电子证书
    abstract class TicketMainPresenter extends BasePresenter<TicketMainView> {
        /**
         * Overloaded with the three-argument TicketListData below; Java picks the version by
         * argument count and types, so a (String, int) call reaches this one. Both versions feed
         * refreshTicketList.
         */
        public abstract void TicketListData(String currentPage, int type);

        /**
         * Its callback, submitPhoneSuccess, receives a plain Object, so the view must cast it to
         * use it.
         */
        public abstract void sendCommitPhone(int state);


        public abstract void TicketGiftListData(int type, int certType);

        public abstract void TicketListData(String openID, int ID, String apply);

        /**
         * This method and ApplyStateChangenew take different argument sets. The view's
         * refreshApplyState receives a String key alongside the BaseBean.DataBean.
         */
        public abstract void ApplyStateChange(int id, int endTime, String apply);

        public abstract void ApplyStateChangenew(int type, int id, String apply, String name);

        /**
         * The result comes back through refreshTicketSend as a TicketSendAndGetBean.DataBean.
         */
        public abstract void TicketSendLis(String ageCount, int page, int count);

    }

    interface TicketMainView extends IBaseView {

        void refreshTicketList(TicketListBean.DataBean dataBean);

        void refreshGiftState(RollListbean.DataBean dataBean);

        void refreshApplyState(BaseBean.DataBean dataBean,String key);

        void refreshTicketSend(TicketSendAndGetBean.DataBean dataBean);

        void submitPhoneSuccess(Object object);

        TicketMainActivity getThis();

    }

    //购买证书
    abstract class TicketBuyPresenter extends BasePresenter<TicketBuyView> {
        /**
         * Takes int paging values, unlike TicketListData's String currentPage. The order comes
         * back through refreshTicketBuyOrder.
         */
        public abstract void TicketBuy(int currentPage, int type);

        public abstract void getToOrder(double fee, String orderNo, String wechatPayNo, String bankPayNo, String balancePayNo, String prepayNo, String chanOsPayNo, int flag);

        public abstract void requestPayOrder(String orderNo, double wechatPrice, String payPwd, String openId, String userName);

        public abstract void requestPayOrderState(String orderID);

        public abstract void requestPayConfirm(String dealNo, String orderNo);

        public abstract void requestBankDelete(String userId);

        /**
         * Takes no count, matching shopWorkOrderPresenter rather than OrderConfirmPresenter.
         */
        public abstract void requestPayTypeData();

    }

    /**
     * Shares the payment callbacks getPayTypeData through getBankDelete with OrderConfirmView,
     * with identical parameter types, and adds refreshTicketBuyOrder and getThis.
     */
    interface TicketBuyView extends IBaseView {

        void refreshTicketBuyOrder(TicketBuyBean.DataBean dataBean);

        void getPayTypeData(PayOrderWayBean.DataBean bean);

        void getToOrder(FlashOrderBean bean);

        void getPayOrderSuccess(PayOrderBean.DataBean bean);

        void getWXPayInFor(WXPayInForBean.DataBean bean);

        void getPayBankConfirm(PayOrderStateBean.DataBean bean);

        void getPayWechatConfirm(PayOrderStateBean.DataBean bean);

        void getBankDelete(List<BaseBean.DataBean> bean);


        TicketBuyActivity getThis();
    }

    //申请电子证书
    abstract class TicketApplyPresenter extends BasePresenter<TicketApplyView> {

    }

    interface TicketApplyView extends IBaseView {

        TicketApplyActivity getThis();
    }

    //绑定手机号
    abstract class TicketBindPresenter extends BasePresenter<TicketBindView> {

    }

    interface TicketBindView extends IBaseView {

        TicketBindPhoneActivity getThis();
    }

    //开始考试
    abstract class CoursePagesPresenter extends BasePresenter<CoursePagesView> {
        /**
         * Both getCertificateDetail overloads, with and without certId, report through the single
         * view callback getCertificateDetail(CoursePagesListBean.DataBean).
         */
        public abstract void getCertificateDetail(int certId);

        /**
         * All four values are ints. The view's subMitstudyTime receives the whole StudyTimeBean
         * rather than a DataBean.
         */
        public abstract void subMitstudyTime(int planID, int certID, int lessonID, int userTime);

        /**
         * The ranking comes back through getAnswerRankList as a CoursePagesRankingBean.DataBean.
         */
        public abstract void requestAnswerRankList(int userQualifyID);

        public abstract void getCertificateDetail();
    }

    interface CoursePagesView extends IBaseView {
        void getCertificateDetail(CoursePagesListBean.DataBean bean);

        void subMitstudyTime(StudyTimeBean bean);


        void getAnswerRankList(CoursePagesRankingBean.DataBean bean);
    }

    //答题记录
    abstract class CourseRecordViewPresenter extends BasePresenter<CourseRecordView> {
        /**
         * Shares its name with the CourseRecordView callback that receives the
         * CourseRecordBean.DataBean.
         */
        public abstract void requestAnswerRecord(int userQualifyID);
    }

    interface CourseRecordView extends IBaseView {
        void requestAnswerRecord(CourseRecordBean.DataBean bean);
    }

    //答卷
    abstract class CertificatePresenter extends BasePresenter<CertificateView> {
        /**
         * The parse data for certId arrives in CertificateView.getQuestionParse.
         */
        public abstract void getQuestionParse(int certId);

        /**
         * Reported through getPracticeEetExams, which takes a PracticeEetExamsBean.DataBean.
         */
        public abstract void practiceEetExams(int certId);

        /**
         * executeDate is a String and the rest are ints. The reply goes to
         * CertificateView.submitAnswer as a SubmiAnswerBean.DataBean.
         */
        public abstract void submitAnswer(String executeDate, int assigneeFromId, int certificateId, int maxscore, int qualifyQuestionId);
    }

    interface CertificateView extends IBaseView {
        void getQuestionParse(QuestionParseBean.DataBean bean);

        void getPracticeEetExams(PracticeEetExamsBean.DataBean bean);

        void submitAnswer(SubmiAnswerBean.DataBean bean);
    }


}
