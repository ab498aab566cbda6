/*
 * Declares the presenter and view contracts for the screens of the my module, in a
 * model-view-presenter layout. Each abstract presenter class extends BasePresenter typed with one
 * view interface, and each view interface extends IBaseView. A screen calls request methods on its
 * presenter, and the view interface declares the callbacks through which results come back, mostly
 * as a bean's DataBean payload. Many views also declare getThis() returning their concrete
 * activity class, so a presenter holding the view gets a typed handle to that activity. No method
 * bodies appear here, so call order, threading and stored state belong to the implementing
 * classes.
 */
package com.valmetec.module_my.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.common.bean.GoodsOrderCancelBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.ShopOrderDetailBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.AddNewPeopleBean;
import com.valmetec.module_my.module.ApplyDeatilBean;
import com.valmetec.module_my.module.ApplyList;
import com.valmetec.module_my.module.ApplylistBean;
import com.valmetec.module_my.module.AuditRollBean;
import com.valmetec.module_my.module.AuthenTicationStudyListRequestBean;
import com.valmetec.module_my.module.AuthenticationAswerSubmtBean;
import com.valmetec.module_my.module.AuthenticationDetialBean;
import com.valmetec.module_my.module.AuthenticationInforCommitBean;
import com.valmetec.module_my.module.AuthenticationInputBean;
import com.valmetec.module_my.module.AuthenticationListBean;
import com.valmetec.module_my.module.AuthenticationLookBean;
import com.valmetec.module_my.module.BateHistoryBean;
import com.valmetec.module_my.module.BateHomeDataBean;
import com.valmetec.module_my.module.BateRankingBean;
import com.valmetec.module_my.module.BateisBindBean;
import com.valmetec.module_my.module.BusinsCourseBean;
import com.valmetec.module_my.module.CancleApplyBean;
import com.valmetec.module_my.module.CommitTimeBean;
import com.valmetec.module_my.module.CourseApplyListBean;
import com.valmetec.module_my.module.CourseDeatilBean;
import com.valmetec.module_my.module.CoursePayBean;
import com.valmetec.module_my.module.GetServerTimeBean;
import com.valmetec.module_my.module.KeeperSearchPhoneBean;
import com.valmetec.module_my.module.KeeperUserListBean;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.module.MyHierarchyBean;
import com.valmetec.module_my.module.MyIntersetHistoryBean;
import com.valmetec.module_my.module.MyMadelBean;
import com.valmetec.module_my.module.MyMadelDeatilBean;
import com.valmetec.module_my.module.MyPlayBackApplyBean;
import com.valmetec.module_my.module.MyPlayBackApplyDeatilBean;
import com.valmetec.module_my.module.MyPlayBackData;
import com.valmetec.module_my.module.MyRoolList;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;
import com.valmetec.module_my.module.ReportBean;
import com.valmetec.module_my.module.ReportTabBean;
import com.valmetec.module_my.module.RollApplyBean;
import com.valmetec.module_my.module.RollPosterBean;
import com.valmetec.module_my.module.RoolCenterList;
import com.valmetec.module_my.module.RoolTypeBean;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.valmetec.module_my.module.ServiceMangerBean;
import com.valmetec.module_my.module.TeacherDateBean;
import com.valmetec.module_my.module.TeacherDateListBean;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;
import com.valmetec.module_my.module.WorkOrderBean;
import com.valmetec.module_my.view.activity.AddressAddActivity;
import com.valmetec.module_my.view.activity.AddressListActivity;
import com.valmetec.module_my.view.activity.ApplyAffterActicity;
import com.valmetec.module_my.view.activity.ApplyDeatilActivity;
import com.valmetec.module_my.view.activity.ApplyListActivity;
import com.valmetec.module_my.view.activity.AutenticationInputInforActicity;
import com.valmetec.module_my.view.activity.AuthenticationApplyActivity;
import com.valmetec.module_my.view.activity.AuthenticationDetailActivity;
import com.valmetec.module_my.view.activity.AuthenticationLook;
import com.valmetec.module_my.view.activity.AuthenticationStudyActicity;
import com.valmetec.module_my.view.activity.AythenticationPayActivity;
import com.valmetec.module_my.view.activity.GoodsApplyRefundActivity;
import com.valmetec.module_my.view.activity.GoodsOrderDetailActivity;
import com.valmetec.module_my.view.activity.GoodsRefundDetailActivity;
import com.valmetec.module_my.view.activity.GoodsTransportActivity;
import com.valmetec.module_my.view.activity.InterestUserHistoryActicity;
import com.valmetec.module_my.view.activity.MemberManageActivity;
import com.valmetec.module_my.view.activity.MyAccountActivity;
import com.valmetec.module_my.view.activity.MyBateActivity;
import com.valmetec.module_my.view.activity.MyBateHistoryActivity;
import com.valmetec.module_my.view.activity.MyCourseActivity;
import com.valmetec.module_my.view.activity.MyCourseApplyActicity;
import com.valmetec.module_my.view.activity.MyCourseTimeActivity;
import com.valmetec.module_my.view.activity.MyEarnReportActivity;
import com.valmetec.module_my.view.activity.MyEvaluationActivity;
import com.valmetec.module_my.view.activity.MyHierarchy;
import com.valmetec.module_my.view.activity.MyLookMadelActivity;
import com.valmetec.module_my.view.activity.MyMadelCertificateActiity;
import com.valmetec.module_my.view.activity.MyMadelDetilActicity;
import com.valmetec.module_my.view.activity.MyMemberActivity;
import com.valmetec.module_my.view.activity.MyOrderDataActivity;
import com.valmetec.module_my.view.activity.MyPayBackActicity;
import com.valmetec.module_my.view.activity.MyPlayBackApplyDeatilActivity;
import com.valmetec.module_my.view.activity.MyPlayBackDeatilActicity;
import com.valmetec.module_my.view.activity.MyRepairOrderActivity;
import com.valmetec.module_my.view.activity.MyServiceMangerActivity;
import com.valmetec.module_my.view.activity.MyServiceMangerSearchActivity;
import com.valmetec.module_my.view.activity.MyTeacherServiceActivity;
import com.valmetec.module_my.view.activity.MyTeamFenActivity;
import com.valmetec.module_my.view.activity.PlayBackPayActicity;
import com.valmetec.module_my.view.activity.RankingActivity;
import com.valmetec.module_my.view.activity.ShopSchoolActivity;
import com.valmetec.module_my.view.activity.TeacherAppliListActicity;
import com.valmetec.module_my.view.activity.TeacherApplyDeatilActivity;

import java.util.List;
import java.util.Map;

/**
 * Members of an interface are implicitly public and static, so every nested type is reachable as
 * MyInfoContract.Name. The abstract classes can be subclassed without an instance of an enclosing
 * type.
 */
public interface MyInfoContract {

    /**
     * Adds nothing to IBaseView, so any IBaseView implementation already satisfies it.
     */
    interface View  extends IBaseView{

    }

    /**
     * Each callback receives a payload type: user details as UserInfoBean.DataBean, and the two
     * account-state results as BaseBean.DataBean.
     */
    interface MyView extends IBaseView {
        void getUserInfoData(UserInfoBean.DataBean bean);
        void getUserLogOffState(BaseBean.DataBean bean);
        void getUserILogoutState(BaseBean.DataBean bean);
    }
    /**
     * All three requests take no arguments, so any token or user id they need must come from the
     * implementation or BasePresenter, not from the caller.
     */
    abstract class Presenter extends BasePresenter<MyView> {
        public abstract  void getUserInfo();
        public abstract void logOff();
        public abstract void getUserLogout();
    }

    /**
     * The result arrives as a bare list of DataBean items, not as a wrapper, so the view decides
     * what an empty list means.
     */
    interface BusinessCourseView extends IBaseView {
        void getBusinessData(List<BusinsCourseBean.DataBean>dataBeans);
    }
    abstract class BusinessCoursePresenter extends BasePresenter<BusinessCourseView> {
        /**
         * This shares its name with the view callback but takes a String keyword. It is a separate
         * method on a separate type, not an override.
         */
        public abstract    void  getBusinessData(String keyword);
    }

    /**
     * Several callbacks take whole response beans (RollPosterBean, AuditRollBean, RollApplyBean)
     * rather than their DataBean. Those views therefore see the full response object, not just its
     * payload.
     */
    interface CouponView extends IBaseView {
        /**
         * Paged coupon results come back as one MyRoolList.DataBean per request, so the view
         * merges pages itself if it keeps more than one.
         */
        void getMyRoolList(MyRoolList.DataBean dataBeans);
        void getRollPoster(RollPosterBean bean);
        void getRoolCenterList(RoolCenterList.DataBean dataBeans);
        void getApplyList(ApplyList.DataBean dataBeans);
        void getApplyAuditRollData(AuditRollBean bean);
        /**
         * Both submit callbacks receive RollApplyBean, so one bean type carries the outcome of
         * receiving and of auditing.
         */
        void submitReceive(RollApplyBean bean);
        void submitAuditRoll(RollApplyBean bean);
        void getRoolTypeData(RoolTypeBean.DataBean dataBeans);
    }

    /**
     * Every list request here takes currentPage and pageSize together. With currentPage 2 and
     * pageSize 10, for example, the caller asks for the second group of ten rows.
     */
    abstract class CouponPresenter  extends BasePresenter<CouponView> {
        public abstract void getCouponData();
        /**
         * Adds two int filters, type and flag, ahead of the paging pair; all four are ints, so
         * argument order is the only guard against mixing them up.
         */
        public abstract void getMyRollList(int type,int flag,int currentPage,int pageSize);
        public abstract void getCenterRollList(int id,int currentPage,int pageSize);
        /**
         * Unlike the other list requests, this one takes its type as a String and places it after
         * the paging pair.
         */
        public abstract void getApplyList(int currentPage,int pageSize,String type);
        /**
         * Identifies the target by an int id. The outcome is delivered through the view's
         * submitReceive callback with a RollApplyBean.
         */
        public abstract void  submitReceive(int Id);
        /**
         * Sends a free-text remark along with the id. Its result shares the RollApplyBean type
         * with submitReceive.
         */
        public abstract void submitAuditRoll(int id,String remark);
    }


    interface ShareCouponView extends IBaseView {

    }
    /**
     * Declares no requests. Typing it with ShareCouponView still restricts which view a subclass
     * can be bound to through BasePresenter.
     */
    abstract class ShareCouponPresenter  extends BasePresenter<ShareCouponView>{

    }


    /**
     * getMyCoursePayCancle receives a plain Object, so an implementation must cast it or ignore
     * it; the other callbacks are strongly typed.
     */
    interface MyCourseView extends IBaseView{
        void getMyCourseData(List<MyCourseBean.DataBean>dataBean);
        void getMyCoursePayData(CoursePayBean.DataBean dataBean);
        void getMyCoursePayCancle(Object dataBean);
        void getMyCoursePayDeatil(CourseDeatilBean.DataBean dataBean);
        /**
         * Returning MyCourseActivity, not IBaseView, ties this view to that one activity class and
         * lets a presenter call its public methods directly.
         */
        MyCourseActivity getThis();
    }

    abstract class MyCoursePresenter extends BasePresenter<MyCourseView>{
        /**
         * Both list requests share the same three ints in the same order. The status value selects
         * which subset of courses is listed.
         */
        public abstract void requestCourseList(int currentPage, int pageSize,int status);
        public abstract void  requestCoursePayList(int currentPage,int pageSize,int status);
        /**
         * Cancel and detail both take an int id, while the apply-side requests further down take
         * their ids as Strings.
         */
        public abstract void requestCoursePayCancle(int id);
        public abstract void requestCoursePayDeatil(int id);
    }

    interface MyCourseTimeView extends IBaseView{
        void getMyCourseTimeData(MycourseTimeBean.DataBean dataBean);
        MyCourseTimeActivity getThis();
    }

    abstract class  MyCourseTimePresenter extends BasePresenter<MyCourseTimeView>{
        /**
         * Takes month and siteId as Strings and pageSize with no currentPage, so this request has
         * no way to ask for a later page.
         */
        public abstract void requestCourseTime(String month , int status, int pageSize , String siteId);
    }


    interface MyMemberView extends IBaseView{
        void getMyMemberList(MyMemberBean.DataBean dataBean);
        /**
         * This callback receives a list of whole BaseBean objects rather than their DataBean
         * payloads.
         */
        void getMyMemberCancel(List<BaseBean> dataBeans);
        MyMemberActivity getThis();
    }

    abstract class MyMemberPresenter extends BasePresenter<MyMemberView>{
        /**
         * The seven parameters are positional: productNo, month and keyword are Strings, followed
         * by status, type, currentPage and pageSize as ints. Swapping two ints compiles silently.
         */
        public abstract void requestMyMember(String productNo,String month,String keyword,int status,int type,int currentPage,int pageSize);
    }

    /**
     * Declares only getThis, so a class satisfying it needs only IBaseView's members plus a typed
     * self-reference.
     */
    interface MyEvaluationView extends IBaseView{
        MyEvaluationActivity getThis();
    }
    interface ReportView extends IBaseView{
        void getReportData(ReportBean.DataBean dataBean);
        MyEarnReportActivity getThis();
    }
    abstract class myReportPresenter extends BasePresenter<ReportView>{
        /**
         * Start and end times travel as Strings; the signature does not fix their format, so
         * caller and implementation must agree on it.
         */
        public abstract void requestReportData(String startTiem , String endTiem);
    };


    /**
     * The presenter is declared before TeamFenView. Java resolves names throughout the enclosing
     * interface, so this forward reference compiles.
     */
    abstract class myTeamFenPresenter extends BasePresenter<TeamFenView>{
        public abstract void requestTeamFenData(int currentPage,int pageSize,int userId);
        /**
         * Takes the same paging and userId inputs as the plain request plus a keyword. Both
         * variants have a single delivery path, getTeamFenData with TeamFenBean.DataBeanX.
         */
        public abstract void requestTeamFenDataSerch(int currentPage,int pageSize,int userId,String keyword);
        /**
         * The group request takes no inputs, and its result arrives as a list through
         * getTeamGroupData.
         */
        public abstract void requestTeamGroup();
    }
    interface TeamFenView extends IBaseView{
        void getTeamFenData(TeamFenBean.DataBeanX dataBeans);
        void getTeamGroupData(List<TeamGroupBean.DataBean> dataBeans);
        MyTeamFenActivity getThis();
    }

    abstract class memberManagePresenter extends BasePresenter<MemberManageView>{
        /**
         * The filters are all Strings (keyword, month, userType, subSearch, hierarchy), while
         * paging is two ints placed between them in the argument list.
         */
        public abstract void requestMemberZhuList(String keyword ,String month, String userType, int currentPage, int pageSize, String subSearch, String hierarchy);
    }
    interface MemberManageView extends IBaseView{
        void memberZhuList(MemberZhuListBean.DataBean dataBeans);
        MemberManageActivity getThis();
    }

    abstract class accountPresenter  extends BasePresenter<AccountView>{
        /**
         * Paged by currentPage alone with no pageSize, so the page length is set inside the
         * implementation.
         */
        public abstract void requestMoneyList( String month,int  currentPage);
        /**
         * The amount is an int, so a fractional amount such as 12.5 cannot be passed here.
         * requestPayOrder takes a double and requestProduceOrder a String for their amounts.
         */
        public abstract void requestMoneyUserOut(int money ,int type ,String remark);
        public abstract void requestReportTabData();
    }

    interface AccountView extends IBaseView{
        void getAccountData(AccountBean.DataBean dataBeans);
        void getGetMoneyData(OutRecordBean.DataBean dataBeans);
        void getReportTab(ReportTabBean.DataBean dataBeans);
        MyAccountActivity getThis();
    }

    abstract class addressListPresenter extends BasePresenter<AddressListView>{
        /**
         * The filters are Strings and paging is two ints; the single result comes back through
         * AddressList as one DataBean.
         */
        public abstract void getAddressList(String month, String type, int currentPages, int pageSize);
    }

    interface AddressListView extends IBaseView{
        void AddressList(AddressListBean.DataBean dataBeans);
        AddressListActivity getThis();
    }

    abstract class addressAddPresenter extends BasePresenter<AddressAddView>{
        /**
         * phone, type and level are ints, so a caller holding the phone as text must convert it to
         * a number before calling. Every other field is a String.
         */
        public abstract void addressAdd(String id, String name, int phone, int type, int level, String keyword, String qq);
    }
    interface AddressAddView extends IBaseView{
        void AddressAdd(BaseBean.DataBean dataBeans);
        AddressAddActivity getThis();
    }


    /**
     * Three independent requests, each answered by its own refresh callback on ShopSchoolView:
     * types and banners as lists, the school list as one paged DataBean.
     */
    abstract class shopSchoolPresenter extends BasePresenter<ShopSchoolView>{
        public abstract void  shopSchoolType();
        public abstract void shopSchoolList(int currentPages, int pageSize);
        public abstract void requestBanner();
    }

    interface ShopSchoolView extends IBaseView{
        void refreshSchoolType(List<SchoolTypeBean.DataBean>dataBean);
        void refreshSchoolList(SchoolListBean.DataBean dataBeans);
        void refreshBannerData(List<BannerBean.DataBean> dataBeans);
        ShopSchoolActivity getThis();
    }


    abstract class myGoodsOrderPresenter extends BasePresenter<MyGoodsOrderView>{
        /**
         * open, status and the paging pair are ints, while month is a String between them.
         */
        public abstract  void   getMyOrderData(int open, String month, int currentPage, int pageSize, int status );
        /**
         * Carries a list position along with the order id, so the row that triggered the request
         * can be tied to its result.
         */
        public abstract  void   getMyOrderDetail(int orderId,int position );
        /**
         * This request identifies the order by a String, unlike the int ids taken by the other
         * order requests.
         */
        public abstract  void   getMyOrderCancelGiftBag(String orderId);
        /**
         * The position passed here returns unchanged through getGoodsOrderDeleteData, so the view
         * knows which row to update.
         */
        public abstract  void   getMyOrderDelete(int orderId, int position, int status);
        public abstract  void   getMyOrderAccept(int orderId, int status );
        public abstract  void   getMyOrderCancel(int id, int status );
    }

    interface MyGoodsOrderView extends IBaseView {
        void getMyOrderData(MyOrderBean.DataBean dataBeans);
        void getGoodsOrderDetailData(ShopOrderDetailBean.DataBean dataBean);
        void getGoodsOrderCancelData(GoodsOrderCancelBean.DataBean dataBeans);
        void getGoodsOrderAcceptData(GoodsOrderCancelBean.DataBean dataBeans);
        /**
         * Receives the position that was sent with the delete request, alongside the result
         * payload.
         */
        void getGoodsOrderDeleteData(BaseBean.DataBean dataBean,int position);
        MyOrderDataActivity getThis();
    }


    abstract class orderRefundViewPresenter extends BasePresenter<OrderRefundView>{
        public abstract void getRefundType();
        /**
         * All ten arguments are positional. id and type are ints, and price, contact details and
         * the evidence flags travel as Strings, so the implementation decides how to parse them.
         */
        public abstract void  getRefundSubmit(int id,int type,String reason, String price ,
                                              String userName ,
                                              String phone ,
                                              String isEvidence,
                                              String isEvidenceReal,
                                              String husbandName );
    }

    interface OrderRefundView extends IBaseView {
        void refundTypeData(RefundTypeBean.DataBean dataBeans);
        void refundSubmit(RefundSubmitBean.DataBean dataBeans);
        GoodsApplyRefundActivity getThis();
    }

    abstract class refundDetailViewPresenter extends BasePresenter<RefundDetailView>{
            /**
             * Detail, express and cancel requests all take an int id plus a second int, named type
             * here and code in the others.
             */
            public abstract void    getRefundDetail(int id ,int type);
            public abstract void    getDeliveryCompany();
            /**
             * Company id and invoice number are Strings. The answer comes back through
             * refundExpress as a RefundSubmitBean.DataBean, the same type refundSubmit uses.
             */
            public abstract void    getRefundExpressInfo(int id , int code ,String companyId ,String invoiceNo );
            public abstract void    getRefundApplyCancel(int id , int code ,String reason );
    }
    interface RefundDetailView extends IBaseView {
        void  refundDetailData(RefundDetailBean.DataBean dataBeans);
        /**
         * Delivery companies arrive as a list from the no-argument getDeliveryCompany request.
         */
        void  DeliveryCompanyData(List<DeliveryCompanyBean.DataBean > dataBeans);
        void  refundExpress(RefundSubmitBean.DataBean  dataBean);
        void  refundCancelState(RefundSubmitBean.DataBean  dataBean);
        GoodsRefundDetailActivity getThis();
    }



    /**
     * Declares no requests, so a subclass inherits only what BasePresenter provides for
     * GoodsTransportView.
     */
    abstract class goodsTransportViewPresenter extends BasePresenter<GoodsTransportView>{
    }
    interface GoodsTransportView extends IBaseView {
        GoodsTransportActivity getThis();
    }



    abstract class myRepairOrderPresenter extends BasePresenter<MyRepairOrderView>{
            public abstract  void   toolOrderType();
    }
    interface MyRepairOrderView extends IBaseView {
        /**
         * Work order types are delivered as a list from the no-argument toolOrderType request.
         */
        void    workOrderType(List< WorkOrderBean .DataBean> dataBeans);
        MyRepairOrderActivity getThis();
    }


    abstract class MyHierarchyPresenter extends BasePresenter<MyHierarchyView> {
        public abstract void getHierarchy();
    }


    interface MyHierarchyView extends IBaseView {
        void mHerarchyViewData(MyHierarchyBean.DataBean dataBeans);
        /**
         * getThis returns the MyHierarchy class imported from the activity package.
         */
        MyHierarchy getThis();
    }


    abstract class ApplylistPresenter extends BasePresenter<AplyListView> {
        /**
         * Takes the same four ints in the same order as the teacher list request, and both views
         * receive ApplylistBean.DataBeanx.
         */
        public abstract void getApplyListData(int currentPage, int pageSize,int status ,int type);
    }


    interface AplyListView extends IBaseView {
        void ApplyListshow(ApplylistBean.DataBeanx dataBeans);
        ApplyListActivity getThis();
    }


    abstract class ApplyDeatilPresenter extends BasePresenter<AplyDeatilView> {
        /**
         * Detail and cancel take the id as a String. Detail results share ApplyDeatilBean.DataBean
         * with the teacher detail view.
         */
        public abstract void getApplyDeatilData(String id);
        public abstract void  cancleApply(String id );
    }

    interface AplyDeatilView extends IBaseView {
        void ApplyDeatilshow(ApplyDeatilBean.DataBean dataBean);
        /**
         * The cancel outcome has its own payload type, CancleApplyBean.DataBean, distinct from the
         * detail bean.
         */
        void CancleApply(CancleApplyBean.DataBean dataBean);
        ApplyDeatilActivity getThis();
    }


    abstract class TeacherApplyDeatilPresenter extends BasePresenter<TeacherApplyDeatilView> {
        public abstract void getApplyDeatilData(String id);
    }
    interface TeacherApplyDeatilView extends IBaseView {
        void TeacherApplyDeatilshow(ApplyDeatilBean.DataBean dataBean);
        TeacherApplyDeatilActivity getThis();
    }

    abstract class TeacherApplyListPresenter extends BasePresenter<TeacherAplyListView> {
        public abstract void getTeacherAppluListData(int currentPage, int pageSize,int status ,int type);
    }
    interface TeacherAplyListView extends IBaseView {
        void TeacherApplyListshow(ApplylistBean.DataBeanx dataBeans);
        TeacherAppliListActicity getThis();
    }
    /**
     * A view-only contract whose single callback receives AddNewPeopleBean.DataBean.
     */
    interface AddNewPeople extends IBaseView {
        void getData(AddNewPeopleBean.DataBean  dataBean);
    }
    abstract class ApplyAffterPresenter extends BasePresenter<ApplyAffterView>{
    }
    interface ApplyAffterView extends IBaseView {
        ApplyAffterActicity getThis();
    }

    /**
     * Repeats the four order-changing requests of myGoodsOrderPresenter but binds them to the
     * detail screen's view. Delete still carries a position, and GoodsOrderDetailView echoes it
     * back.
     */
    abstract class GoodsOrderPresenter extends BasePresenter<GoodsOrderDetailView>{
        public  abstract  void  getMyOrderCancelGiftBag(String orderId);
        public  abstract  void  getMyOrderDelete(int id,int position,int type);
        public  abstract  void  getMyOrderCancel(int id,int type);
        public  abstract  void  getMyOrderAccept(int id,int type);
    }

    interface GoodsOrderDetailView extends IBaseView {
            void getGoodsOrderDeleteData(BaseBean.DataBean orderCancelBean,int position);
            void getGoodsOrderCancelData(GoodsOrderCancelBean.DataBean orderCancelBean);
            void getGoodsOrderAcceptData(GoodsOrderCancelBean.DataBean orderCancelBean);
            GoodsOrderDetailActivity getThis();
    }

    abstract class KeeperPresenter extends BasePresenter<KeeperView>{
        /**
         * Paged by currentPages and pageSize; deleteUser takes an int id.
         */
        public  abstract   void  getUserList(int currentPages,int pageSize);
        public  abstract   void  deleteUser(int id);
    }

    interface KeeperView extends IBaseView {
        void getUserList(KeeperUserListBean.DataBean dataBeans);
        /**
         * Receives a plain Object, so the deletion result has no declared type at this boundary.
         */
        void deleteUser(Object object);
    }

    abstract class KeeperSearchPresenter extends BasePresenter<KeeperSearchView>{
            /**
             * The lookup key is a mobile number passed as a String, and the match returns through
             * searchMobile as a KeeperSearchPhoneBean.DataBean.
             */
            public abstract void  searchMobile(String mobile);
    }

    interface KeeperSearchView  extends IBaseView {

        void searchMobile(KeeperSearchPhoneBean.DataBean dataBeans);
    }


    abstract class MyServiceMangerPresenter extends BasePresenter<MyServiceMangerView>{
        /**
         * List and search take identical trailing inputs (currentPages, pageSize, siteId, userId)
         * and differ only in the leading month or keyword. Both deliver
         * ServiceMangerBean.DataBean.
         */
        public abstract void     getServiceMangerList(String month, int currentPages, int pageSize, String siteId,String userId);
    }
    interface MyServiceMangerView extends IBaseView {
        void getServiceMangerData(ServiceMangerBean.DataBean dataBeans);
        MyServiceMangerActivity getThis();
    }

    abstract class MyServiceMangerSearchPresenter extends BasePresenter<MyServiceMangerSearchView>{
        public abstract void     getServiceMangerSearchList(String keyword, int currentPages, int pageSize, String siteId,String userId);
    }
    interface MyServiceMangerSearchView extends IBaseView {
        void getServiceMangerSearchData(ServiceMangerBean.DataBean dataBeans);
        MyServiceMangerSearchActivity getThis();
    }




    abstract class MyCourseApplyPresenter extends BasePresenter<MyCourseApplyView>{
        /**
         * type comes before the paging pair here; cancel and delete take the id as a String.
         */
        public abstract void     getCourseApplyList(int type,int currentPages, int pageSize);
        public abstract void     getCourseCancle(String id);
        public abstract void     delectCourseApply(String id);
    }

    interface MyCourseApplyView extends IBaseView {
        void     getCourseListData(CourseApplyListBean.DataBean dataBeans);
        /**
         * Takes no arguments, so the view learns only that a delete finished, not which item it
         * concerned.
         */
        void     getDelectApply();
        MyCourseApplyActicity getThis();
    }


    abstract class MyPayBackApplyPresenter extends BasePresenter<MyPayBackApplyView>{
        /**
         * Filters by month, type and status but takes no paging inputs.
         */
        public abstract void     getPayBackApplyList(String month, int type, int status);
        public abstract void     payBackApplyCencle(String id);
    }

    interface MyPayBackApplyView extends IBaseView {
        void     getPayBackListData(MyPlayBackApplyBean.DataBean dataBean);
        /**
         * A no-argument callback that signals a completed cancel without a payload.
         */
        void     getPayBackCancle();
        MyPayBackActicity getThis();
    }

    abstract class MyPayBackApplyDeatilPresenter extends BasePresenter<MyPayBackApplyDeatilView>{
        /**
         * Detail and cancel are keyed by the same reimId String.
         */
        public abstract void     payBackApplyDeatil(String reimId);
        public abstract void     payBackApplyCencle(String reimId);
    }

    interface MyPayBackApplyDeatilView extends IBaseView {
        void     getPayBackApplyDeatil(MyPlayBackApplyDeatilBean.DataBean dataBean);
        MyPlayBackApplyDeatilActivity getThis();
    }


    abstract class MyPayBackPresenter extends BasePresenter<MyPayBackView>{
        /**
         * Shares the certOrderSubmit name and String argument with PlayBackPayPresenter, but the
         * two are declared on unrelated classes.
         */
        public abstract void   certOrderSubmit(String orderId);
        public abstract void   getPayBackList(String month);
    }

    interface MyPayBackView extends IBaseView {
        void      getPayBackData(MyPlayBackData.DataBean dataBeans);
        /**
         * Receives only an order id String, not a bean.
         */
        void   getGoodsOrderData(String  id );
        MyPlayBackDeatilActicity getThis();
    }

    abstract class PlayBackPayPresenter extends BasePresenter<PlayBackPayView>{
        public abstract void   certOrderSubmit(String id);
        public abstract void   requestPayTypeData();
        public abstract void   requestBankDelete(String id);
        /**
         * Confirms payment for an order, with the payment type passed as a String. The state comes
         * back through getPayBankConfirm as PayOrderStateBean.DataBean.
         */
        public abstract void   requestPayConfirm(String orderId , String payType );
        /**
         * Builds a payment order from positional values; money is a double, while bankId and the
         * contact fields are Strings.
         */
        public abstract void   requestPayOrder(String name, double money, String phone, String bankId, String remark);
    }

    interface PlayBackPayView extends IBaseView {
        void   getPayBankConfirm(PayOrderStateBean.DataBean dataBean);
        void   getPayTypeData(PayOrderWayBean.DataBean dataBean);
        void   getWXPayInFor(WXPayInForBean.DataBean dataBean);
        void   getGoodsOrderData(String oederId);
        /**
         * A bank deletion result arrives as a list of BaseBean.DataBean.
         */
        void   getBankDelete(List< BaseBean .DataBean> dataBeans);
        PlayBackPayActicity getThis();
    }


    abstract class MyMadelPresenter extends BasePresenter<MyMadelView>{
        /**
         * Parameter order is status, pageSize, currentPages, the reverse of the other paged
         * requests. Because all three are ints, swapped arguments still compile.
         */
        public abstract void       getMyMadel(int status,int pageSize,int currentPages);

    }
    interface MyMadelView  extends IBaseView{
        void getData(MyMadelBean.DataBean dataBean);
        MyMadelCertificateActiity getThis();
    }


    abstract class MyMadelDeatilPresenter  extends BasePresenter<MyMadelDeatilView>{
        /**
         * The detail fetch and the commit share the orderNo key. The commit's callback,
         * getMadelCommitDeatil, carries no payload.
         */
        public abstract void getMyMadelDeatil(String orderNo);
        public abstract void getMyCommitMadelDeatil(String orderNo);
    }

    interface MyMadelDeatilView  extends IBaseView{
        void getMadelDeatilData(MyMadelDeatilBean.DataBean dataBean);
        void  getMadelCommitDeatil();
        MyMadelDetilActicity getThis();
    }


    abstract class MyMadelLookPresenter  extends BasePresenter<MyMadelLookView>{
        public abstract void getMyMadelLook();
    }
    interface MyMadelLookView extends IBaseView{
        /**
         * Takes no payload, just as getMyMadelLook takes no input.
         */
        void  getMadelLookData();
        MyLookMadelActivity getThis();
    }


    abstract class MyAuthenticationPresenter  extends BasePresenter<MyAuthenticationApplyView>{
        /**
         * Pages by currentPage alone after a status filter, with no pageSize.
         */
        public   abstract  void requset(int status, int currentPage);
    }

    interface MyAuthenticationApplyView extends IBaseView {
        void getData(AuthenticationListBean.DataBean dataBean);
        AuthenticationApplyActivity getThis();
    }


    abstract class MyAuthenticationLookPresenter  extends BasePresenter<MyAuthenticationLookView>{
        public   abstract  void requset(String tailId);
    }

    interface MyAuthenticationLookView extends IBaseView {
        void getData(AuthenticationLookBean.DataBean dataBean);
        AuthenticationLook getThis();
    }


    abstract class MyAuthenticationPayPresenter  extends BasePresenter<MyAuthenticationPayView>{
        public   abstract  void requestPayTypeData();
        public   abstract  void requestPayConfirm(String orderId , String payType);
        /**
         * money is a String here, while WXPayInFor below takes a double, so the caller converts
         * differently for the two payment paths.
         */
        public   abstract  void requestProduceOrder(String id , String money , String phone ,String orderId, String name);
        /**
         * All seven arguments are positional. money is a double, and buyType, id and type are
         * Strings that the implementation must interpret.
         */
        public   abstract  void WXPayInFor(double money, String phone, String bankName, String name, String buyType, String id, String type);
        public   abstract  void requestBankDelete(String id);
    }

    /**
     * Every callback here shares its name with a presenter request, but each takes the result type
     * rather than the request inputs.
     */
    interface MyAuthenticationPayView extends IBaseView {
        void   requestPayTypeData(PayOrderWayBean.DataBean dataBeans);
        void   requestPayConfirm(PayOrderStateBean .DataBean dataBeans);
        void   requestProduceOrder(PayOrderBean.DataBean dataBeans);
        void   getWXPayInFor(WXPayInForBean .DataBean dataBeans);
        /**
         * Receives a String id rather than a bean, unlike PlayBackPayView's list-based
         * getBankDelete.
         */
        void   requestBankDelete(String pyId);
        AythenticationPayActivity getThis();
    }


    abstract class MyAuthenticationDetailPresenter  extends BasePresenter<MyAuthenticationDetailView>{
        public   abstract  void requset(int id);
    }

    interface MyAuthenticationDetailView extends IBaseView {
        void getData(AuthenticationDetialBean.DataBean dataBean);
        AuthenticationDetailActivity getThis();
    }


    abstract class MyAuthenticationStudyPresenter  extends BasePresenter<MyAuthenticationStudyView>{
                 public abstract void requset(String str);
                 /**
                  * Sends timing, ids, a remark and the score, all as Strings. Both submit forms
                  * declare no callback other than getSubmitResrlt.
                  */
                 public abstract void  commitSocore(String time,String id, String paperId, String remark,String answerScore);
                 /**
                  * Submits company details and answerTime keyed by tailId, a different field set
                  * from commitSocore.
                  */
                 public abstract void commitSocoreaa(String answerTime,String companyName, String companyPhone, String companyAddress, String companyType,String tailId);
    }

    interface MyAuthenticationStudyView extends IBaseView {
         void  getData(AuthenTicationStudyListRequestBean.DataBean bean);
         void  getSubmitResrlt(AuthenticationAswerSubmtBean.DataBean bean);
         AuthenticationStudyActicity getThis();
    }


    abstract class MyAuthenticationInputInforPresenter  extends BasePresenter<MyAuthenticationInputInforView>{
        public   abstract  void requset(String id);
        /**
         * The Map carries a variable set of String form fields in one argument, with level and id
         * passed separately. commitMadel uses the same shape.
         */
        public   abstract  void commit(Map<String,String>map,String level,String id);
        public   abstract  void commitMadel(Map<String,String>map,String level,String id );
    }

    interface MyAuthenticationInputInforView extends IBaseView {
        void getData(AuthenticationInputBean.DataBean dataBean);
        void  commmit(AuthenticationInforCommitBean .DataBean bean);
        /**
         * No payload, so the view is only told that the submission completed.
         */
        void  commitMadel();
        AutenticationInputInforActicity getThis();
    }


    abstract  class MyTeacherServicePresenter  extends BasePresenter<MyTeacherServiceView>{
             public abstract void  requset(int status);
               /**
                * Adds a siteId String to the status filter. Results arrive as
                * TeacherDateListBean.DataBean, while the plain request delivers a list of
                * TeacherDateBean.DataBean.
                */
               public abstract void  requsetTeachetList( int status ,String siteId);
    }

    interface  MyTeacherServiceView extends IBaseView {
        void  getData(List<TeacherDateBean.DataBean> dataBeans);
        void  getTeacherList(TeacherDateListBean .DataBean dataBeans);
    }


    abstract class MyUserInterestPresenter extends BasePresenter<MyUserInteresView>{
        /**
         * A paged request whose page arrives as one MyIntersetHistoryBean.DataBean.
         */
        public abstract void     getMyUserInteresViewList(int currentPage, int pageSize);
    }

    interface MyUserInteresView extends IBaseView {
        void     getMyUserInteresViewData(MyIntersetHistoryBean.DataBean dataBean);
        InterestUserHistoryActicity getThis();
    }


    abstract class MyBatePresenter extends BasePresenter<MyBateView>{
        /**
         * The number travels as a String, and the reply arrives as a whole CommitTimeBean rather
         * than a DataBean.
         */
        public abstract void     commitNumber(String number);
        public abstract void     getBateData();
        public abstract void     getBateSetRule();
        public abstract void     getDayTargetList();
        public abstract void     getServerTime();
        /**
         * This and the other no-argument requests rely on the implementation for any identifying
         * input.
         */
        public abstract void     getisBinf();
        public abstract void     removeBinding();
        /**
         * Name and address are passed as Strings, and the matching selectBlue callback carries no
         * data back.
         */
        public abstract void     seletBlue(String name, String address);
        public abstract void     setBateRank(String rank);
    }

    interface MyBateView extends IBaseView {
        /**
         * The callbacks mix three shapes: whole beans (CommitTimeBean, GetServerTimeBean),
         * DataBean payloads, and no-argument completion signals.
         */
        void     commitNum(CommitTimeBean bean);
        void     getBateData(BateHomeDataBean.DataBean dataBean);
        /**
         * The rule arrives as a plain String, and the day targets as a list of Strings.
         */
        void     getBateSetRule(String rule);
        void     getDayTargetList(List<String> dataBeans);
        void     getServerTime(GetServerTimeBean bean);
        MyBateActivity getThis();
        void     isBind(BateisBindBean.DataBean dataBean);
        void     removeBing();
        void     selectBlue();
        void     setBateRand();
    }


    abstract class MyBateHistoryPresenter extends BasePresenter<MyBateHistoryView>{
        /**
         * A standard paged request; the result reaches the view as a whole BateHistoryBean, not
         * its DataBean.
         */
        public abstract void     getBateHistoryList(int currentPage, int pageSize);
    }

    interface MyBateHistoryView extends IBaseView {
        void     getBateData(BateHistoryBean bean);
        MyBateHistoryActivity getThis();
    }


    abstract class MyBateRankingPresenter extends BasePresenter<MyBateRankingView>{
        /**
         * Takes a single int type that selects the ranking, with no paging.
         */
        public abstract void     getBateRankingList(int type);
    }

    interface MyBateRankingView extends IBaseView {
        void     getBateRankingData(BateRankingBean.DataBean dataBean);
        RankingActivity getThis();
    }

}
