/*
 * Declares the view and presenter contracts for the home module. Each nested interface extends
 * IBaseView and lists methods that accept response beans. Each nested abstract class extends
 * BasePresenter typed on one of those interfaces and lists abstract request methods. The generic
 * argument ties every presenter to exactly one view type, so an implementation pair is built from
 * one view class and one presenter subclass. Most view interfaces also declare getThis() returning
 * a specific activity class, which couples that contract to that screen. Nothing here holds state
 * or behaviour; the file only fixes method signatures.
 */
package com.valmetec.module_home.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.HomeDataNewBean;
import com.valmetec.common.bean.HomeDialogBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.bean.jifenBean;
import com.valmetec.module_home.module.bean.CommitAnswerBean;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseBoutiqueBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.HomeBean;
import com.valmetec.module_home.module.bean.HomeVideoListBean;
import com.valmetec.module_home.module.bean.HomeVideoTopBean;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.valmetec.module_home.module.bean.PlayBackAnswerErrorInforBean;
import com.valmetec.module_home.module.bean.PlayBackAnswerReportBean;
import com.valmetec.module_home.module.bean.PlayBackAnswerTiBean;
import com.valmetec.module_home.module.bean.PlayBackAswerBean;
import com.valmetec.module_home.module.bean.StudyCampBean;
import com.valmetec.module_home.module.bean.StudyCourseLockBean;
import com.valmetec.module_home.module.bean.StudyCourseVideoBean;
import com.valmetec.module_home.module.bean.StudyDeatilApplyBean;
import com.valmetec.module_home.module.bean.StudyDeatilBean;
import com.valmetec.module_home.module.bean.StyduChildDeatilBean;
import com.valmetec.module_home.module.bean.SutydCourseOrserBean;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.valmetec.module_home.module.bean.VideoShareBean;
import com.valmetec.module_home.view.activity.AnswerPlayBackActivity;
import com.valmetec.module_home.view.activity.CourseActivity;
import com.valmetec.module_home.view.activity.CourseDetailActivity;
import com.valmetec.module_home.view.activity.CourseLockSookActicity;
import com.valmetec.module_home.view.activity.CoursePayActivity;
import com.valmetec.module_home.view.activity.HomeSearchActvity;
import com.valmetec.module_home.view.activity.HomeVideoActivity;
import com.valmetec.module_home.view.activity.HomeVideoSearchActicity;
import com.valmetec.module_home.view.activity.MyStudyCampActivity;
import com.valmetec.module_home.view.activity.NoticeDetailActivity;
import com.valmetec.module_home.view.activity.NoticeListActivity;
import com.valmetec.module_home.view.activity.PlayBackAnswerErrorInforActiciy;
import com.valmetec.module_home.view.activity.PlayBackAnswerRecordActivity;
import com.valmetec.module_home.view.activity.PlayBackAnswerReportActicity;
import com.valmetec.module_home.view.activity.SearchActivity;
import com.valmetec.module_home.view.activity.StudyCampDeatilActicity;
import com.valmetec.module_home.view.activity.StudyCoursePayActicity;
import com.valmetec.module_home.view.activity.StudyCourseVideoActicity;
import com.valmetec.module_home.view.activity.TeacherDetailActivity;
import com.valmetec.module_home.view.activity.TeacherListActivity;
import com.valmetec.module_home.view.activity.UpdateBagActivity;

import java.util.List;

public interface IHomeContract {

    /**
     * Contract for the main home screen. It has no getThis(), so it is not tied to an activity
     * class, only to IBaseView plus these three list methods.
     */
    interface View extends IBaseView {

        void refreshBannerData(List<BannerBean.DataBean> data);

        void refreshHomeData(List<HomeBean.DataBeanX> data);

        void refreshDailogData(List<HomeDialogBean.DataBean.ListBean> data);
    }

    /**
     * Each of the three requests has a View method with a matching name: banner, home data and
     * dialog. The type argument of requestDailog is an untyped String.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 首页Banner图
         */
        public abstract void requestBanner();

        /**
         * 首页推荐列表
         */
        public abstract void requestHomeData();

        /**
         * 信息列表
         */
        public abstract void requestDailog(String type);
    }

    interface NoticeListView extends IBaseView {

        /**
         * The return type is the concrete NoticeListActivity, not an interface. Whatever
         * implements this view must hand back that activity, which couples the contract to that
         * one screen. The other getThis() methods below follow the same pattern.
         */
        NoticeListActivity getThis();

        void refreshNoticeList(NoticeListBean.DataBean noticeList);
    }

    /**
     * Page and tag are plain ints. The contract sets no range on either, so any validation or
     * paging rule belongs to the implementation.
     */
    abstract class HomeNoticePresenter extends BasePresenter<NoticeListView> {

        public abstract void requestNoticeList(int page, int tag);
    }

    interface NoticeDetailView extends IBaseView {

        NoticeDetailActivity getThis();

        void refreshNoticeDetail(NoticeDetailBean.DataBean noticeDetail);
    }

    abstract class NoticeDetailPresenter extends BasePresenter<NoticeDetailView> {

        public abstract void requestNoticeDetail(int noticeId);
    }

    /**
     * One screen accepts three kinds of search result: teachers, courses and members. Each has its
     * own method and bean, so the implementation tells them apart by which method is called, not
     * by inspecting the data.
     */
    interface SearchView extends IBaseView {
        SearchActivity getThis();

        void refreshTeacherList(TeacherListBean.DataBean teacherList);

        void getCourseListData(CourseListBean.DataBean courseListData);

        void memberList(MemberListBean.DataBean data);
    }

    /**
     * Every search takes a String tag first. The remaining arguments differ by kind: a teacher
     * name, a category id, or a keyword plus a category id.
     */
    abstract class SearchPresenter extends BasePresenter<SearchView> {

        public abstract void requestTeacherSearchData(String tag, String teacherName);

        public abstract void requestCourseSearchData(String tag,int categoryId);

        public abstract void requestMemberSearchData(String tag,String keyword,int categoryId);
    }

    interface TeacherListView extends IBaseView {

        TeacherListActivity getThis();

        void refreshTeacherList(TeacherListBean.DataBean teacherList);

        /**
         * Shares its parameter type with refreshTeacherList. Only the method that is called tells
         * the view which of the two cases it is handling.
         */
        void refreshTeacherListMore(TeacherListBean.DataBean teacherList);
    }

    abstract class TeacherListPresenter extends BasePresenter<TeacherListView> {

        /**
         * Page and tag are the only inputs. The contract does not say which of the two list
         * methods on TeacherListView answers a given page.
         */
        public abstract void requestTeacherData(int page, int tag);
    }

    interface TeacherDetailView extends IBaseView {

        TeacherDetailActivity getThis();

        void refreshTeacherDetail(TeacherDetailBean.DataBean teacherDetail);
    }

    abstract class TeacherDetailPresenter extends BasePresenter<TeacherDetailView> {

        public abstract void requestTeacherDetailData(int teacherId);
    }

    interface CourseView extends IBaseView {

        CourseActivity getThis();

        void getCourseListData(CourseListBean.DataBean courseListData);
    }

    abstract class CoursePresenter extends BasePresenter<CourseView> {

        /**
         * Takes three ints: page, category id and category type.
         * SearchPresenter.requestCourseSearchData reaches the same CourseListBean.DataBean view
         * type with just a tag and a category id.
         */
        public abstract void requestCourseData(int page, int categoryId,int categoryType);
    }

    interface CourseDetailView extends IBaseView {

        CourseDetailActivity getThis();

        void getCourseDetailData(CourseDetailBean.DataBean courseDetailData);

        void getCourseAdd(CourseAddBean.DataBean data);

        void getVideoShare(VideoShareBean.DataBean data);
    }

    abstract class CourseDetailPresenter extends BasePresenter<CourseDetailView> {

        public abstract void requestCourseDetailData(int courseId,int videoId);

        public abstract void requestCourseAdd(int courseId,int videoId);

        /**
         * Takes four ints: an id, a current time, an overall study time and a single study time.
         * The contract fixes no units. CourseDetailView has no method named for this request.
         */
        public abstract void requestUpdateStudyTime(int id, int current_time, int studyAll_time, int studyOne_time);

        public abstract void requestShareVideo(int videoId);
    }

    interface UpdateBagView extends IBaseView {

        UpdateBagActivity getThis();

        void getUpdateBagList(UpdateBagBean.DataBean updateBag);

        /**
         * Accepts the same list type as View.refreshBannerData, so both screens take one banner
         * list shape.
         */
        void refreshBannerData(List<BannerBean.DataBean> data);

        void refreshSData(VideoShareBean.DataBean data);
    }

    abstract class updateBagPresenter extends BasePresenter<UpdateBagView> {

        public abstract void requestBanner();

        public abstract void requestXueShareList(int videoId);

        /**
         * Filters by a String tag and keyword plus two ints, course type and classify. The result
         * type is UpdateBagBean.DataBean via getUpdateBagList.
         */
        public abstract void getUpdateBagData(String tag, String keyword, int courseType, int classify);
    }

    /**
     * Three of these methods take PayOrderStateBean.DataBean: getPayWechatConfirm,
     * getPayBankConfirm and requestPayConfirm. An implementation cannot tell them apart by
     * parameter type alone, only by which method is called.
     */
    interface MyCoursePayView extends IBaseView {
        CoursePayActivity getThis();

        void getPayOrderSuccess(PayOrderBean.DataBean orderData);

        void getPayWechatConfirm(PayOrderStateBean.DataBean confrimData);

        void getPayBankConfirm(PayOrderStateBean.DataBean confrimData);

        void getOrdern(String data);

        void getjiFen(jifenBean.DataBean data);

        /**
         * Unlike most methods in this file, it takes the whole FlashOrderBean rather than its
         * DataBean.
         */
        void getToOrder(FlashOrderBean data);

        void getWXPayInFor(WXPayInForBean.DataBean data);

        void requestPayConfirm(PayOrderStateBean.DataBean data);

        void requestPayTypeData(PayOrderWayBean.DataBean data);

        /**
         * Takes a list of BaseBean.DataBean, whereas the method of the same name on
         * MyAuthenticationPayView takes a String.
         */
        void requestBankDelete(List<BaseBean.DataBean> data);

        void requestProduceOrder(PayOrderBean.DataBean data);
    }

    /**
     * Amounts are passed as double and course and order ids as String. requestjiFen and
     * requestPayConfirmJiFen cover the points path, while the other requests cover money payment.
     */
    abstract class MyCoursePayPresenter extends BasePresenter<MyCoursePayView> {

        /**
         * 查询订单
         */
        public abstract void requestPayOrderState(String OrderSn);

        /**
         * 开始购买
         */
        public abstract void requestPayOrder(String courseId, double account, String name, String number, String message);

        /**
         * 微信支付
         */
        public abstract void requestPayConfirm(String type, String orderSn);

        public abstract void requestBankDelete(String type);

        /**
         * 获取订单号
         */
        public abstract void requestCreatOrdersn(String courseId);

        /**
         * 积分兑换课程
         */
        public abstract void requestjiFen(String id, String IntegraL);

        /**
         * 保存积分兑换信息
         */
        public abstract void requestPayConfirmJiFen(String type, String id, String couName, String couPhone, String couMessage);

        /**
         * Has the same parameter types, in the same order, as
         * MyAuthenticationPayPresenter.getToOrder: one double, seven Strings and an int count.
         * Both matching views accept a FlashOrderBean.
         */
        public abstract void getToOrder(double account, String Address, String name, String number, String message, String type, String id, int count);

        public abstract void requestPayTypeData();
    }

    interface MyHomeVideoView extends IBaseView {

        HomeVideoActivity getThis();

        void getVideoCommdeData(HomeVideoTopBean.DataBean data);

        void getVideoListData(HomeVideoListBean.DataBean data);
    }

    abstract class MyHomeVideoPresenter extends BasePresenter<MyHomeVideoView> {

        public abstract void getVideoCommed(String type);

        /**
         * Takes three ints: a key id, a page and a third value named one. getVideoCommed takes
         * only a type String.
         */
        public abstract void getVideoList(int keyId,int page,int one);
    }

    interface MyHomeVideoSearchView extends IBaseView {

        HomeVideoSearchActicity getThis();

        void getVideoSearchData(HomeVideoListBean.DataBean data);
    }

    abstract class MyHomeVideoSearchPresenter extends BasePresenter<MyHomeVideoSearchView> {

        /**
         * Searches by a type String, an int user id and a page. Its view accepts the same
         * HomeVideoListBean.DataBean type as MyHomeVideoView.getVideoListData.
         */
        public abstract void getVideoSearch(String type, int userId, int page);
    }

    interface HomeSearchView extends IBaseView {

        HomeSearchActvity getThis();

        void getByCourseDate(CourseListBean.DataBean data);

        void getByTeacherDate(TeacherListBean.DataBean data);

    }

    /**
     * These two searches use the course and teacher list beans that SearchView also accepts. The
     * teacher search passes memberId as a String.
     */
    abstract class HomeSearchPresenter extends BasePresenter<HomeSearchView> {

        public abstract void eearchCurseByCourseName(int categoryId, String categoryName);

        public abstract void eearchCurseByTeacherName(String name,String memberId);
    }

    /**
     * A second home contract. One method takes the whole HomeDataNewBean.DataBean, where View has
     * separate banner and list methods. The dialog method has the same signature as
     * View.refreshDailogData.
     */
    interface HomeViewNew extends IBaseView {
        void getHomeData(HomeDataNewBean.DataBean dataBean);
        void refreshDailogData(List<HomeDialogBean.DataBean.ListBean> dailogData);
    }

    /**
     * Declares the same requestHomeData and requestDailog signatures as Presenter but has no
     * banner request, matching HomeViewNew's two methods.
     */
    abstract class HomePresenterNew extends BasePresenter<HomeViewNew> {
        public abstract void requestHomeData();
        public abstract void requestDailog(String type);
    }

    interface StudyCampView extends IBaseView {

        MyStudyCampActivity getThis();

        void getByTeacherDate(StudyCampBean.DataBean data);

        /**
         * Takes a raw String rather than a bean, unlike the other method on this view.
         */
        void getStuyIntroduce(String data);
    }

    abstract class StudyCampPresenter extends BasePresenter<StudyCampView> {

        public abstract void getStyduInfor();

        /**
         * getStyduInfor takes no arguments, while getStyduLists pages with a page number and a
         * count.
         */
        public abstract void getStyduLists(int page, int count);
    }

    interface StudyView extends IBaseView {

        StudyCampDeatilActicity getThis();

        void getStudyDeatil(StudyDeatilBean.DataBean data);

        void getStudyOrdersn(SutydCourseOrserBean.DataBean data);

        void getVideoShare(VideoShareBean.DataBean data);

    }

    abstract class PresenterStudy extends BasePresenter<StudyView> {

        public abstract void getStudyDeatil(int courseId);

        public abstract void getStudyOrdern(int page);

        /**
         * Takes two ints, a type and an id. This is the same shape as
         * StuyCourseVideoPresenter.getBottomShare.
         */
        public abstract void getStudyShare(int type, int id);
    }

    interface StudyViewInfor extends IBaseView {

        void getStudyChiledDeatil(StyduChildDeatilBean.DataBean data);
    }

    /**
     * The paired view has no getThis() and one method. Its single request takes a key id, a type
     * and a status.
     */
    abstract class PresenterStudyinfor extends BasePresenter<StudyViewInfor> {

        public abstract void getdeatilChild(int keyId, int type, int status);
    }

    interface StudyViewApply extends IBaseView {

        void getApplyList(StudyDeatilApplyBean.DataBean data);
    }

    abstract class PresenterStudyApply extends BasePresenter<StudyViewApply> {

        public abstract void getStudyDeatilApply(int id, int type, int status, int page, int count);
    }

    /**
     * Declares the same single method and bean type as StudyViewApply. The two presenters differ
     * only in their third int argument: status for apply, courseId for lock.
     */
    interface StudyViewLock extends IBaseView {

        void getApplyList(StudyDeatilApplyBean.DataBean data);
    }

    abstract class PresenterStudyLock extends BasePresenter<StudyViewLock> {

        public abstract void getStudyDeatilApply(int id, int type, int courseId, int page, int count);
    }

    interface CourseBoutiqueView extends IBaseView {

        /**
         * Accepts a List of DataBean rather than a single DataBean. Its presenter's getCourseTab
         * takes no arguments.
         */
        void getCousrseTabList(List<CourseBoutiqueBean.DataBean> data);
    }

    abstract class CourseBoutiquePresenter extends BasePresenter<CourseBoutiqueView> {

        public abstract void getCourseTab();
    }

    interface CourseLockView extends IBaseView {

        CourseLockSookActicity getThis();

        /**
         * Reuses the name getCousrseTabList from CourseBoutiqueView but with a different parameter
         * type, so a class implementing both would hold two overloads.
         */
        void getCousrseTabList(StudyCourseLockBean.DataBean data);
    }

    abstract class CourseLockPresenter extends BasePresenter<CourseLockView> {

        public abstract void getCourseLock(int type, int keyId, int page);
    }

    /**
     * Payment view for StudyCoursePayActicity. Its last six methods share their names with
     * MyCoursePayView, and all but requestBankDelete also share parameter types.
     */
    interface MyAuthenticationPayView extends IBaseView {
        StudyCoursePayActicity getThis();

        void getToOrder(FlashOrderBean data);

        void getWXPayInFor(WXPayInForBean.DataBean data);

        void requestPayConfirm(PayOrderStateBean.DataBean data);

        void requestPayTypeData(PayOrderWayBean.DataBean data);

        void requestBankDelete(String data);

        void requestProduceOrder(PayOrderBean.DataBean data);
    }

    /**
     * requestPayConfirm here takes orderSn first and type second, the reverse of
     * MyCoursePayPresenter.requestPayConfirm. Both arguments are Strings, so swapped arguments
     * still compile.
     */
    abstract class MyAuthenticationPayPresenter extends BasePresenter<MyAuthenticationPayView> {

        /**
         * 立即购买
         */
        public abstract void getToOrder(double price, String address, String name, String mobile, String remark, String type, String id,int count);

        /**
         * 保存支付信息
         */
        public abstract void requestPayConfirm(String orderSn,String type);

        public abstract void requestBankDelete(String type);

        /**
         * 获取支付类型
         */
        public abstract void requestPayTypeData();

        /**
         * Takes a double total plus six Strings, including an order number, which is a String here
         * just as in requestPayConfirm.
         */
        public abstract void WXPayInFor(double allMoney, String username, String school, String address, String orderSn, String payNum, String payType);

        /**
         * Takes five Strings and no amount. MyAuthenticationPayView.requestProduceOrder accepts a
         * PayOrderBean.DataBean.
         */
        public abstract void requestProduceOrder(String id, String name, String number, String address, String remark);
    }

    interface StudyCourseVideoView extends IBaseView {
        StudyCourseVideoActicity getThis();

        void getCourseVideoDeatil(StudyCourseVideoBean.DataBean data);

        void getShare(VideoShareBean.DataBean data);
    }

    abstract class StuyCourseVideoPresenter extends BasePresenter<StudyCourseVideoView> {

        /**
         * Takes a course id and a study id. getBottomShare takes a type and an id, the same pair
         * of ints as PresenterStudy.getStudyShare.
         */
        public abstract void getCourseVideoDeatil(int courseId, int studyId);

        public abstract void getBottomShare(int type, int id);
    }

    interface PlayeBackView extends IBaseView {
        AnswerPlayBackActivity getThis();

        void getPlayBackAswerData(PlayBackAswerBean.DataBean data);
    }

    abstract class PlayBackPresenter extends BasePresenter<PlayeBackView> {

        /**
         * All three arguments are Strings, including index, whereas
         * PlayBackAnswerRecordPresenter.getPlayBackAswer takes a single int id.
         */
        public abstract void getPlayBackAswer(String studyId, String Id, String index);

        /**
         * Uses the same three-String shape. PlayeBackView has only one method,
         * getPlayBackAswerData, and it takes PlayBackAswerBean.DataBean.
         */
        public abstract void getPlayBackAswerRecord(String id, String id1, String index);

    }

    interface PlayBackAnswerRecordView extends IBaseView {
        PlayBackAnswerRecordActivity getThis();

        void getPlayBackAswerRecordData(PlayBackAnswerTiBean.DataBean data);

        void getPlayBackAswerRecordCommit(CommitAnswerBean.DataBean data);
    }

    abstract class PlayBackAnswerRecordPresenter extends BasePresenter<PlayBackAnswerRecordView> {

        public abstract void getPlayBackAswer(int id);

        /**
         * Sends an id, three index Strings and a json String. The view accepts a
         * CommitAnswerBean.DataBean through getPlayBackAswerRecordCommit.
         */
        public abstract void commtiAnswer(String id, String index, String index2, String index3, String json);
    }

    interface PlayBackAnswerReportView extends IBaseView {
        PlayBackAnswerReportActicity getThis();

        void getPlayBackAswerReportData(PlayBackAnswerReportBean.DataBean data);
    }

    abstract class PlayBackAnswerReportPresenter extends BasePresenter<PlayBackAnswerReportView> {

        public abstract void getPlayBackAswerReport(int id);
    }

    interface PlayBackAnswerErrorInforView extends IBaseView {
        PlayBackAnswerErrorInforActiciy getThis();

        void getPlayBackAswerErrorInforData(PlayBackAnswerErrorInforBean.DataBean data);
    }

    abstract class PlayBackAnswerErrorInforPresenter extends BasePresenter<PlayBackAnswerErrorInforView> {

        /**
         * Like the report presenter, this takes one int, but here the parameter is named studyId.
         */
        public abstract void getPlayBackAswerErrorInfor(int studyId);

    }
}
