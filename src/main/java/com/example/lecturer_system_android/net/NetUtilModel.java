/*
 * Wraps each backend call of the lecturer app in one method. Most methods first show a progress
 * dialog, then build an Observable from the shared MyInfoService and hand it to onRequest.
 * onRequest passes it to NetUtils.request, which runs it on an IO thread and reports back on the
 * main thread. The wrapper then dismisses the dialog, toasts any failure message and forwards the
 * outcome to the caller's RequestCallBack. The service sits in a static field that stays null
 * until getInstance has run once.
 */
package com.example.lecturer_system_android.net;

import android.content.Context;

import com.example.lecturer_system_android.bean.ApplyRecordDetailBean;
import com.example.lecturer_system_android.bean.ApplyRecordListBean;
import com.example.lecturer_system_android.bean.AreasOfintBean;
import com.example.lecturer_system_android.bean.BaseBean;
import com.example.lecturer_system_android.bean.CityPhoneBean;
import com.example.lecturer_system_android.bean.ConferenceApplyDetailBean;
import com.example.lecturer_system_android.bean.ConferenceApplyListBean;
import com.example.lecturer_system_android.bean.ConferenceCountBean;
import com.example.lecturer_system_android.bean.ConferenceListBean;
import com.example.lecturer_system_android.bean.ConferenceTypeList;
import com.example.lecturer_system_android.bean.CourseLinesBean;
import com.example.lecturer_system_android.bean.CourseNumBean;
import com.example.lecturer_system_android.bean.Dadabean;
import com.example.lecturer_system_android.bean.FalstLoginBean;
import com.example.lecturer_system_android.bean.HomeMainBean;
import com.example.lecturer_system_android.bean.LecturerInfoBean;
import com.example.lecturer_system_android.bean.LoginInfoBean;
import com.example.lecturer_system_android.bean.MemberDetailBean;
import com.example.lecturer_system_android.bean.MemberShareBean;
import com.example.lecturer_system_android.bean.MyDetailBean;
import com.example.lecturer_system_android.bean.ReasonBean;
import com.example.lecturer_system_android.bean.SponsorDetailBean;
import com.example.lecturer_system_android.bean.TeacherIngStatusBean;
import com.example.lecturer_system_android.bean.ViolationAppeal;
import com.example.lecturer_system_android.bean.ViolationsRecordDetailBean;
import com.example.lecturer_system_android.bean.ViolationsRecordListBean;
import com.example.lecturer_system_android.bean.WeChatCodeBean;
import com.example.lecturer_system_android.net.apiservice.MyInfoService;
import com.example.lecturer_system_android.uitls.ToastUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 网络请求
 */

public class NetUtilModel {

    /**
     * Shared by every NetUtilModel instance, and each getInstance call replaces it with a new
     * value from NetUtils.createrRetrofit. Until the first such call it is null, so a request
     * method invoked earlier throws NullPointerException when it calls the service.
     */
    private static MyInfoService myInfoService;

    /**
     * Returns a fresh NetUtilModel on every call, not a cached one. Instances hold no fields of
     * their own, so all of them behave the same and only the static service matters.
     */
    public static NetUtilModel getInstance() {

        // Assigned before the instance is returned, so its request methods find a service. Because
        // every call re-fetches it, all instances use the most recently fetched service.
        myInfoService = NetUtils.createrRetrofit();

        return new NetUtilModel();

    }


    /**
     * 转化 request请求
     */
    private <T> void onRequest(Observable<BaseResponse<T>> responseObservable, final RequestCallBack requestCallBack, Context context) {
        // The anonymous callback sits between NetUtils.request and the caller, so every outcome
        // dismisses the progress dialog before the caller runs. NetUtils.request observes on the
        // main thread, so the dialog and toast calls here happen on the UI thread.
        NetUtils.request(responseObservable, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // Runs for every request, including the methods that never call show(), such as
                // getDetail and goUserOut.
                KProgressUtil.getInstance(context).cancelProgress();

                // t is what NetUtils.request passes on success: the whole BaseResponse with code
                // 1, not just its data. Callers therefore unwrap getData themselves.
                requestCallBack.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                // Transport and parsing failures arrive here with a message already built by
                // ExceptionUtil. It is shown as a short toast before the caller's onError runs, so
                // the caller receives a message the user has already seen.
                KProgressUtil.getInstance(context).cancelProgress();
                ToastUtils.showShort(msg);
                requestCallBack.onError(msg);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> filed) {
                // Reached for every response whose code is not 1, including BaseApi.BE_OVERDUE and
                // BaseApi.STOP_TAKING. The server's msg is toasted, then the full response is
                // forwarded so the caller can inspect its code.
                KProgressUtil.getInstance(context).cancelProgress();
                ToastUtils.showShort(filed.getMsg());
                requestCallBack.onFiled(filed);
            }
        });

    }


    /**
     * 获取授讲专业类型列表
     */
    public void getConferenceTypeList(final RequestCallBack requestCallBack, Context context) {
        // show() comes before the Observable is built and subscribed, so the dialog is already up
        // before any branch in onRequest can cancel it.
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<List<ConferenceTypeList.DataBean>>> responseObservable = myInfoService.getConferenceTypeList();

        onRequest(responseObservable, requestCallBack, context);
    }

    /**
     * 获取个人详情
     */
    public void getDetail(final RequestCallBack requestCallBack, Context context) {

        // No progress dialog is shown here, unlike most methods, so the request runs silently.
        // onRequest still calls cancelProgress when it ends.
        Observable<BaseResponse<MyDetailBean.DataBean>> responseObservable = myInfoService.getDetail();

        onRequest(responseObservable, requestCallBack, context);
    }

    /**
     * 通过手机号码登陆
     */
    public void requestPhoneLogin(RequestParam obj, final RequestCallBack requestCallBack, Context context) {

        // The keys mobile, captcha, auth, code and checkFlag are read from the request map. A
        // missing key yields null, which is passed on to the service. A non-String value throws
        // ClassCastException at its cast, before the dialog is shown.
        Map<String, Object> parameter = obj.getParameter();
        String mobile = (String) parameter.get("mobile");
        String captcha = (String) parameter.get("captcha");
        String auth = (String) parameter.get("auth");
        String code = (String) parameter.get("code");
        String checkFlag = (String) parameter.get("checkFlag");
        KProgressUtil.getInstance(context).show();
        // The service takes eleven arguments, and only five come from the caller. Five empty
        // strings sit between auth and code, and a fixed "1" is always the last argument.
        Observable<BaseResponse<LoginInfoBean.DataBean>> observable = myInfoService.requestPhoneLogin(mobile,
                captcha, auth, "", "", "", "", "", code, checkFlag, "1");

        onRequest(observable, requestCallBack, context);
    }

    /**
     * 第一次登陆
     */
    public void firstLogin(String mobile, String capicha, String code, String checkFlag, String logoInType, String accessToken, String token,
                           final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // The arguments are reordered for the service: capicha first, then mobile, checkFlag,
        // logoInType, accessToken, token and finally code. A change to either signature must keep
        // this mapping in step.
        Observable<BaseResponse<FalstLoginBean.DataBean>> observable = myInfoService.firstLogin(capicha, mobile, checkFlag, logoInType, accessToken, token, code);

        onRequest(observable, requestCallBack, context);
    }

    /**
     * 退出登陆
     */
    public void goUserOut(final RequestCallBack requestCallBack, Context context) {
        // Sent without a progress dialog. On success the caller receives the BaseResponse wrapping
        // BaseBean.DataBean.
        Observable<BaseResponse<BaseBean.DataBean>> observable = myInfoService.goUserOut();
        onRequest(observable, requestCallBack, context);

    }


    /**
     * 版本升级
     */
    public void checkApp(int version, final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<Dadabean.DataBean>> observable = myInfoService.checkApp(version);

        onRequest(observable, requestCallBack, context);


    }

    /**
     * 授讲列表
     */
    public void getConferenceList(RequestParam obj, final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Map<String, Object> parameter = obj.getParameter();
        // Each value is cast to String; RequestParam stores numbers (page, status) as Strings.
        String page = (String) parameter.get("page");
        String page_size = (String) parameter.get("page_size");
        String status = (String) parameter.get("status");
        String start_time = (String) parameter.get("start_time");
        String end_time = (String) parameter.get("end_time");
        String class_type = (String) parameter.get("class_type");
        String conference_name = (String) parameter.get("conference_name");


        // All seven filters are forwarded in the order page, page_size, status, start_time,
        // end_time, class_type, conference_name. Any key absent from the map is passed as null.
        Observable<BaseResponse<ConferenceListBean.DataBean>> observable = myInfoService.getConferenceList(page, page_size, status, start_time, end_time, class_type, conference_name);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 获取讲师状态
     */
    public void getTeacheringStatus(final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<TeacherIngStatusBean.DataBean>> observable = myInfoService.getTeacheringStatus();
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 提交讲师状态
     */
    public void postTeacheringStatus(int status, final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // status is forwarded unchanged; no range check is done on it here.
        Observable<BaseResponse<BaseBean.DataBean>> observable = myInfoService.postTeacheringStatus(status);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 首页列表
     */
    public void homeMain(final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<HomeMainBean.DataBeanX>> observable = myInfoService.homeMain();
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 获取课次数据
     */
    public void getCourseCount(final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<CourseLinesBean.DataBean>> observable = myInfoService.getCourseCount();
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 获取课次数
     */
    public void courseNum(String month, final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<CourseNumBean.DataBean>> observable = myInfoService.courseNum(month);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 授课记录和课次数量
     */
    public void conferenceCountData(String month, String class_type, final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // month and class_type are forwarded unchanged in that order, and neither is validated in
        // this layer.
        Observable<BaseResponse<ConferenceCountBean.DataBeanX>> observable = myInfoService.conferenceCountData(month, class_type);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 多城市统一客户电话
     */
    public void selectCityPhone(final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<CityPhoneBean.DataBean>> observable = myInfoService.selectCityPhone();
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 获取讲师基础信息
     */
    public void getIecturerInfo(final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<LecturerInfoBean.DataBean>> observable = myInfoService.lecturerInfo();
        onRequest(observable, requestCallBack, context);
    }


    /**
     * 登记信息
     */
    public void teachingAreaDetail( final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<AreasOfintBean.DataBean>> observable = myInfoService.teachingAreaDetail();
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 提交志愿授课城市
     */
    public void teachingAreaApply(int province_one, int city_one, int province_two,
                                  int city_two, int province_three, int city_three,
                                  final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // The three province/city pairs are forwarded in order one, two, three, each province just
        // before its city. The response is typed BaseResponse<Object>, so the caller gets no typed
        // data back.
        Observable<BaseResponse<Object>> observable = myInfoService.teachingAreaApply(province_one, city_one,
                province_two, city_two, province_three, city_three);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 授讲申报授讲申请单列表
     */
    public void conferenceApplyList(int page_size, int page, int order_state, String search_username,
                                    final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // page_size comes first and page second, the reverse of getConferenceList's order.
        // order_state and search_username follow.
        Observable<BaseResponse<ConferenceApplyListBean.DataBeanX>> observable = myInfoService.conferenceApplyList(page_size, page,
                order_state, search_username);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 授讲申报授讲申请单详情
     */
    public void conferenceApplyDetail(String order_sn,
                                      final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // order_sn is the only key for the application. The same String form is used by
        // conferenceApplyCancel and getApplyRecordDetail.
        Observable<BaseResponse<ConferenceApplyDetailBean.DataBean>> observable = myInfoService.conferenceApplyDetail(order_sn);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 取消授讲申请单
     */
    public void conferenceApplyCancel(String order_sn,
                                      final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // Cancelling returns untyped data, so the caller can act only on the response code and
        // msg.
        Observable<BaseResponse<Object>> observable = myInfoService.conferenceApplyCancel(order_sn);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 获取商品的详情
     */
    public void requestMemberPuDetail(int goodId,
                                      final RequestCallBack requestCallBack, Context context) {
        // Like getGoodShareList, conferenceUp and doApplySponsor below, this request runs without
        // showing a progress dialog.
        Observable<BaseResponse<MemberDetailBean.DataBean>> observable = myInfoService.requestMemberPuDetail(goodId);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 获取推广列表
     */
    public void getGoodShareList(int goodId, int user_id,
                                 final RequestCallBack requestCallBack, Context context) {
        Observable<BaseResponse<MemberShareBean.DataBean>> observable = myInfoService.getGoodShareList(goodId, user_id);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 获取保荐记录详细信息
     */
    public void getApplyRecordDetail(String order_sn,
                                         final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<ApplyRecordDetailBean.DataBean>> observable = myInfoService.getApplyRecordDetail(order_sn);
        onRequest(observable, requestCallBack, context);
    }


    /**
     * 受讲上架
     */
    public void conferenceUp(String apply_id,
                             final RequestCallBack requestCallBack, Context context) {
        Observable<BaseResponse<Object>> observable = myInfoService.conferenceUp(apply_id);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 申请保荐
     */
    public void doApplySponsor(String apply_id,
                               final RequestCallBack requestCallBack, Context context) {
        Observable<BaseResponse<Object>> observable = myInfoService.doApplySponsor(apply_id);
        onRequest(observable, requestCallBack, context);
    }


    /**
     * 保荐记录
     */
    public void getApplyRecordList(int page_size, int page,
                                   final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // page_size precedes page here, as in conferenceApplyList.
        Observable<BaseResponse<ApplyRecordListBean.DataBean>> observable = myInfoService.getApplyRecordList(page_size, page);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 违规记录
     */
    public void getViolationsRecordList(int page_size, int page,
                                        final RequestCallBack requestCallBack, Context context) {
        // Unlike getApplyRecordList, this paged list shows no progress dialog.
        Observable<BaseResponse<ViolationsRecordListBean.DataBean>> observable = myInfoService.getViolationsRecordList(page_size, page);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 停课申诉
     */
    public void violationsStatus(String record_id,
                                 final RequestCallBack requestCallBack, Context context) {
        Observable<BaseResponse<ViolationAppeal.DataBean>> observable = myInfoService.violationsStatus(record_id);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 提交申诉
     */
    public void violationsAppeal(RequestParam obj, final RequestCallBack requestCallBack, Context context) {
        // Every value is cast to String, so images must be stored as a single String; a List would
        // fail the cast with ClassCastException.
        Map<String, Object> parameter = obj.getParameter();
        String record_id = (String) parameter.get("record_id");
        // The appeal reason is read from the key reason_flag.
        String violation_resaon = (String) parameter.get("reason_flag");
        String content = (String) parameter.get("content");
        String images = (String) parameter.get("images");
        Observable<BaseResponse<Object>> observable = myInfoService.violationsAppeal(record_id, violation_resaon, content, images);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 获取违规原因
     */
    public void getViolationsType(final RequestCallBack requestCallBack, Context context) {
        // Returns the same reason list type as applyRecordReason, but without a progress dialog.
        Observable<BaseResponse<List<ReasonBean.DataBean>>> observable = myInfoService.getViolationsType();
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 获取微信小程序二维码
     */
    public void requestWeChatCode(String mobile,
                                  final RequestCallBack requestCallBack, Context context) {
        // mobile is the only input, and the request runs without a progress dialog.
        Observable<BaseResponse<WeChatCodeBean.DataBean>> observable = myInfoService.requestWeChatCode(mobile);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 预约保荐的原因
     */
    public void applyRecordReason(String mobile,
                                  final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<List<ReasonBean.DataBean>>> observable = myInfoService.applyRecordReason(mobile);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 授课取消
     * apply_id  授讲记录ID
     * * user_type int 用户类型（1-讲师，2-客户经理）
     * * reason    int 申请取消原因
     * * explain   string 说明
     * * images    array 图片（数组）
     */
    public void conferenceCancel(RequestParam obj,
                                 final RequestCallBack requestCallBack, Context context) {


        Map<String, Object> parameter = obj.getParameter();
        // user_type and reason_flag must be stored in the map as Strings, because every value here
        // is cast to String. The reason comes from the key reason_flag.
        String apply_id = (String) parameter.get("apply_id");
        String user_type = (String) parameter.get("user_type");
        String reason_flag = (String) parameter.get("reason_flag");
        String explain = (String) parameter.get("explain");
        String images = (String) parameter.get("images");
        // All values are read before show(), so a failing cast throws before any dialog appears.
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<Object>> observable = myInfoService.conferenceCancel(apply_id, user_type, reason_flag, explain, images);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * 申请召回
     * apply_id  授讲记录ID
     * * reason    int 申请召回原因
     * * explain   string 说明
     * * images    array 图片（数组）
     */
    public void conferenceRecall(RequestParam obj,
                                 final RequestCallBack requestCallBack, Context context) {


        Map<String, Object> parameter = obj.getParameter();
        // Uses the same map layout as conferenceCancel minus user_type: apply_id, reason_flag,
        // explain and images, all cast to String.
        String apply_id = (String) parameter.get("apply_id");
        String reason = (String) parameter.get("reason_flag");
        String explain = (String) parameter.get("explain");
        String images = (String) parameter.get("images");
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<Object>> observable = myInfoService.conferenceRecall(apply_id, reason, explain, images);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * apply_id  授讲记录ID
     * audit_type 权限控制，是否能更改授课状态（1不能更改此项权限，2可以更改此项权限）
     */
    public void conferenceLecturerAudit(String apply_id,
                                        String audit_type, final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // audit_type is forwarded as a String, so the documented values 1 and 2 travel as text in
        // this call.
        Observable<BaseResponse<Object>> observable = myInfoService.conferenceLecturerAudit(apply_id, audit_type);
        onRequest(observable, requestCallBack, context);

    }

    /**
     * Fetches a sponsor's details by sponsor_user_id with a progress dialog. The caller receives
     * the BaseResponse wrapping SponsorDetailBean.DataBean.
     */
    public void sponsorDetail(String sponsor_user_id,
                              final RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<SponsorDetailBean.DataBean>> observable = myInfoService.sponsorDetail(sponsor_user_id);
        onRequest(observable, requestCallBack, context);
    }

    /**
     * "lecturer_id" => 'required', //讲师id
     * "age" => 'required',  //年龄
     * "province" => 'required',  //授讲省
     * "city" => 'required',  //授讲市
     * "area" => 'required',  //授讲县、区id
     * "longitude" => 'required',  //所在经度
     * "latitude" => 'required',  //所在纬度
     * "address" => 'required',  //所在详细地址
     */
    public void lecturerEdit(RequestParam obj, final RequestCallBack requestCallBack, Context context) {


        // Every field named in the javadoc is cast to String; RequestParam stores the int region
        // ids as Strings.
        Map<String, Object> parameter = obj.getParameter();
        String lecturer_id = (String) parameter.get("lecturer_id");
        String age = (String) parameter.get("age");
        String province = (String) parameter.get("province");
        String city = (String) parameter.get("city");
        String area = (String) parameter.get("area");
        String longitude = (String) parameter.get("longitude");
        String latitude = (String) parameter.get("latitude");
        String address = (String) parameter.get("address");
        KProgressUtil.getInstance(context).show();
        // The eight values are forwarded in the javadoc's order, lecturer_id first and address
        // last. longitude and latitude stay Strings, so any numeric formatting happens before they
        // are put in the map.
        Observable<BaseResponse<Object>> observable = myInfoService.lecturerEdit(lecturer_id, age, province, city, area, longitude,
                latitude, address);
        onRequest(observable, requestCallBack, context);

    }

    /**
     * Loads one violation record by record_id without a progress dialog. The reply is
     * ViolationsRecordDetailBean.DataBean inside BaseResponse.
     */
    public void violationsRecordDetail(String record_id, final RequestCallBack requestCallBack, Context context) {
        Observable<BaseResponse<ViolationsRecordDetailBean.DataBean>> observable = myInfoService.violationsRecordDetail(record_id);
        onRequest(observable, requestCallBack, context);
    }
}
