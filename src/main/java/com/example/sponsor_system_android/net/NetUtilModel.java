/*
 * Wraps each backend call of MyInfoService in a method that gathers the service's parameters and
 * hands the resulting RxJava Observable to one shared helper. The parameters come from loose
 * arguments, a positional list or a RequestParam map. getInstance builds the service through
 * NetUtils.createrRetrofit and stores it in a static field that every instance reads, so
 * getInstance must run before any request method. The helper onRequest passes the Observable to
 * NetUtils.request and, on success, error or a failed response, cancels the KProgressUtil progress
 * for the given context before relaying to the caller's RequestCallBack; errors and failures are
 * also shown as a short toast. Methods up to conferenceRecall call show on that progress first,
 * and the methods from getDetail onward do not.
 */
package com.example.sponsor_system_android.net;

import android.content.Context;

import com.example.sponsor_system_android.bean.ApplyRecordDetailBean;
import com.example.sponsor_system_android.bean.ApplyRecordListBean;
import com.example.sponsor_system_android.bean.BaseBean;
import com.example.sponsor_system_android.bean.CheckSelfBean;
import com.example.sponsor_system_android.bean.CityPhoneBean;
import com.example.sponsor_system_android.bean.ConferenceApplyDetailBean;
import com.example.sponsor_system_android.bean.ConferenceApplyListBean;
import com.example.sponsor_system_android.bean.ConferenceCountBean;
import com.example.sponsor_system_android.bean.ConferenceListBean;
import com.example.sponsor_system_android.bean.ConferenceMeltBean;
import com.example.sponsor_system_android.bean.ConferenceMeltSeachBean;
import com.example.sponsor_system_android.bean.ConferenceTypeList;
import com.example.sponsor_system_android.bean.CourseNumBean;
import com.example.sponsor_system_android.bean.Dadabean;
import com.example.sponsor_system_android.bean.FacialLecturerBean;
import com.example.sponsor_system_android.bean.FalstLoginBean;
import com.example.sponsor_system_android.bean.HomeMainBean;
import com.example.sponsor_system_android.bean.LectureListBean;
import com.example.sponsor_system_android.bean.LicenseCertBean;
import com.example.sponsor_system_android.bean.LoginInfoBean;
import com.example.sponsor_system_android.bean.MemberCodeBean;
import com.example.sponsor_system_android.bean.MemberDetailBean;
import com.example.sponsor_system_android.bean.MemberShareBean;
import com.example.sponsor_system_android.bean.MyDetailBean;
import com.example.sponsor_system_android.bean.MySponsorInfo;
import com.example.sponsor_system_android.bean.RandomLecturerBean;
import com.example.sponsor_system_android.bean.RealNameDetail;
import com.example.sponsor_system_android.bean.ReasonBean;
import com.example.sponsor_system_android.bean.ViolationAppeal;
import com.example.sponsor_system_android.bean.ViolationsRecordDetailBean;
import com.example.sponsor_system_android.bean.ViolationsRecordListBean;
import com.example.sponsor_system_android.bean.WeChatCodeBean;
import com.example.sponsor_system_android.net.apiservice.MyInfoService;
import com.example.sponsor_system_android.uitls.KProgressUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Holds no instance state of its own; every instance sends requests through the single static
 * service, so instances are interchangeable.
 */
public class NetUtilModel {
    /**
     * Shared by all instances and overwritten on each getInstance call; while it is still null,
     * every request method throws NullPointerException when it calls the service.
     */
    private static MyInfoService myInfoService;

    public static NetUtilModel getInstance() {
        // Rebuilds the service on every call before returning a fresh instance; an instance
        // obtained earlier also uses the new service because the field is static.
        myInfoService = NetUtils.createrRetrofit();
        return new NetUtilModel();
    }

    /**
     * Generic over the BaseResponse payload type so every endpoint, whatever its DataBean, shares
     * one completion path. The caller's callback is wrapped rather than passed straight to
     * NetUtils.request so that progress cancellation and toasts happen in one place before control
     * reaches the caller.
     */
    private <T> void onRequest(Observable<BaseResponse<T>> baseResponseObservable, RequestCallBack requestCallBack, Context context) {
        // The anonymous callback captures context and requestCallBack, keeping both reachable
        // until NetUtils.request invokes one of its methods.
        NetUtils.request(baseResponseObservable, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // Progress is cancelled on every outcome, including for methods that never called
                // show, so all three branches leave the progress in the same state.
                KProgressUtil.getInstance(context).cancelProgress();
                // The payload is passed through unchanged to the caller's onSuccess.
                requestCallBack.onSuccess(t);
            }

            @Override
            public void onError(String errorMessage) {
                KProgressUtil.getInstance(context).cancelProgress();
                // The error text is both toasted and forwarded, so callers need not show it again.
                ToastUtils.showShort(errorMessage);
                requestCallBack.onError(errorMessage);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> t) {
                KProgressUtil.getInstance(context).cancelProgress();
                // For a response that arrived but is reported as failed, the text shown comes from
                // getMsg; the whole BaseResponse is then forwarded so callers can read its other
                // fields.
                ToastUtils.showShort(t.getMsg());
                requestCallBack.onFiled(t);
            }
        });
    }

    /**
     * 执照校验
     */
    public void checkSelfLicense(List<String> params, RequestCallBack requestCallBack, Context context) {
        // Progress is shown before the list is read. params is positional: indices 0 to 6 map in
        // order to the seven service arguments, so the list needs at least seven entries. With
        // only six, get(6) throws IndexOutOfBoundsException and no request is made. Extra entries
        // are ignored.
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<CheckSelfBean.DataBean>> baseResponseObservable = myInfoService.checkSelfLicense(params.get(0),
                params.get(1),
                params.get(2),
                params.get(3),
                params.get(4),
                params.get(5),
                params.get(6));

        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 自助认证
     */
    public void licenseCert(List<String> params, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // Same positional contract as checkSelfLicense but with eight arguments, indices 0 to 7; a
        // list of size 8 is the minimum and index 7 is the last value sent.
        Observable<BaseResponse<LicenseCertBean.DataBean>> baseResponseObservable = myInfoService.licenseCert(params.get(0),
                params.get(1),
                params.get(2),
                params.get(3),
                params.get(4),
                params.get(5),
                params.get(6),
                params.get(7));

        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 举办申请
     */
    public void toApplyWuguan(RequestParam requestParam, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // Each value is cast to String, so the map must hold String values under these keys; an
        // Integer stored under "conference_total_num", for example, throws ClassCastException
        // here. A missing key yields null, which is passed on as is.
        Map<String, Object> p = requestParam.getParameter();
        String start_time = (String) p.get("start_time");
        String end_time = (String) p.get("end_time");
        String province = (String) p.get("province");
        String city = (String) p.get("city");
        String area = (String) p.get("area");
        String address = (String) p.get("address");
        String conference_total_num = (String) p.get("conference_total_num");
        String lecturer_user_id = (String) p.get("lecturer_user_id");

        // The region codes read above and the names read here are both sent; the service takes
        // them as two separate groups, codes first.
        String province_name = (String) p.get("province_name");
        String city_name = (String) p.get("city_name");
        String area_name = (String) p.get("area_name");
        String license_image = (String) p.get("license_image");
        String user_id = (String) p.get("user_id");
        // The argument order must match the MyInfoService.toApply signature exactly, since every
        // argument is a String and a swap would still compile.
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.toApply(

                start_time,
                end_time,
                province,
                city,
                area,
                address,
                conference_total_num,
                lecturer_user_id,

                province_name,
                city_name,
                area_name,
                license_image,
                user_id);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 讲师列表
     */
    public void getLecturerList(String start_time, String end_time, int page,String keywords,String is_salon_speaker, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // The order changes here: the service receives keywords before page, unlike this method's
        // own parameter list. page stays an int, while is_salon_speaker is sent as a String.
        Observable<BaseResponse<FacialLecturerBean.DataBean>> baseResponseObservable = myInfoService.getLecturerList(start_time, end_time, keywords,page,is_salon_speaker);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 熔断记录
     */
    public void getConferenceMeltList(String sponsor_id, int page_size, int page, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // sponsor_id and the paging pair are forwarded unchanged; page_size comes before page in
        // both signatures.
        Observable<BaseResponse<ConferenceMeltBean.DataBean>> baseResponseObservable = myInfoService.getConferenceMeltList(sponsor_id, page_size, page);
        onRequest(baseResponseObservable, requestCallBack, context);
    }
    /**
     * 熔断搜索部分
     */
    public void getConferenceSearchMeltList(String phone, String sponsor_id,
                                       RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // Looks records up by phone within one sponsor; both values go through unchanged and there
        // is no paging.
        Observable<BaseResponse<ConferenceMeltSeachBean.DataBean>> baseResponseObservable = myInfoService.getConferenceSearchMeltList(phone, sponsor_id);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * Sends sponsor_id, user_id and an int status to the service's addConference and reports
     * through the shared progress-and-callback path; status is forwarded with no range check here.
     */
    public void addConference(String sponsor_id, String user_id, int status,
                              RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.addConference(sponsor_id, user_id, status);
        onRequest(baseResponseObservable, requestCallBack, context);
    }


    /**
     * Takes a single checker_id; the payload type is Object, so no typed result reaches the
     * caller.
     */
    public void ddlConference(String checker_id,
                              RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.ddlConference(checker_id);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 活动列表
     */
    public void conferenceApplyList(int page, int limit, int order_state,
                                    String id, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // All four values are passed in the same order as this method's parameters; order_state is
        // an int forwarded without validation.
        Observable<BaseResponse<ConferenceApplyListBean.DataBeanX>> baseResponseObservable = myInfoService.conferenceApplyList(page,
                limit,
                order_state,
                id);
        onRequest(baseResponseObservable, requestCallBack, context);
    }


    /**
     * 论坛列表
     */
    public void getConferenceList(RequestParam requestParam, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // The map keys differ from the local names: "status" feeds flag, "class_type" feeds
        // class_name and "conference_name" feeds title. Paging values are cast to String here, so
        // callers must store "page" and "page_size" as Strings, not ints, or the cast throws.
        Map<String, Object> p = requestParam.getParameter();
        String page = (String) p.get("page");
        String pagesize = (String) p.get("page_size");
        String flag = (String) p.get("status");
        String start_time = (String) p.get("start_time");
        String end_time = (String) p.get("end_time");
        String class_name = (String) p.get("class_type");
        String title = (String) p.get("conference_name");

        // Seven String arguments in positional order; a mismatch with the service signature would
        // not be caught by the compiler.
        Observable<BaseResponse<ConferenceListBean.DataBean>> baseResponseObservable = myInfoService.getConferenceList(

                page,
                pagesize,
                flag,
                start_time,
                end_time,
                class_name,
                title);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 会议类型列表
     */
    public void getConferenceTypeList(RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // Takes no arguments; the payload is a List of ConferenceTypeList.DataBean rather than a
        // single bean, so callers receive a list on success.
        Observable<BaseResponse<List<ConferenceTypeList.DataBean>>> baseResponseObservable = myInfoService.getConferenceTypeList();
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 活动详情
     */
    public void conferenceApplyDetail(String order_sn,
                                      RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // order_sn identifies the activity; conferenceApplyCancel below uses the same key.
        Observable<BaseResponse<ConferenceApplyDetailBean.DataBean>> baseResponseObservable = myInfoService.conferenceApplyDetail(order_sn);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 活动取消
     */
    public void conferenceApplyCancel(String order_sn,
                                      RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // The Object payload type means no typed result is produced for the caller.
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.conferenceApplyCancel(order_sn);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 获取课时信息
     */
    public void courseNum(String course_month,
                          RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // course_month is forwarded as a String with no format check here.
        Observable<BaseResponse<CourseNumBean.DataBean>> baseResponseObservable = myInfoService.courseNum(course_month);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 首页
     */
    public void homeMain(RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // Takes no arguments; the page data arrives as HomeMainBean.DataBeanX.
        Observable<BaseResponse<HomeMainBean.DataBeanX>> baseResponseObservable = myInfoService.homeMain();
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 实名申请信息
     */
    public void realNameDetail(RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // A read with no arguments that returns RealNameDetail.DataBean.
        Observable<BaseResponse<RealNameDetail.DataBean>> baseResponseObservable = myInfoService.realNameDetail();
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 实名申请
     */
    public void realNameApply(String name, String mobile, String id_front,
                              String id_back, RequestCallBack requestCallBack, Context context) {
        // The progress object is kept in a local so that addStatus(1) is applied to the same
        // instance before show; this is the only method here that calls addStatus.
        KProgressUtil kProgressUtil = KProgressUtil.getInstance(context);
        kProgressUtil.addStatus(1);
        kProgressUtil.show();
        // The image arguments id_front and id_back follow name and mobile, in parameter order.
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.realNameApply(name, mobile, id_front,
                id_back);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 活动统计信息
     */
    public void conferenceCountData(String course_month, String class_type,
                                    RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // Both filters are Strings passed in parameter order.
        Observable<BaseResponse<ConferenceCountBean.DataBeanX>> baseResponseObservable = myInfoService.conferenceCountData(course_month, class_type);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 快速登录 phone
     */
    public void requestPhoneLogin(RequestParam requestParam, RequestCallBack requestCallBack, Context context) {
        // The map values are read before show is called, so a ClassCastException from a non-String
        // value is thrown before any progress appears.
        Map<String, Object> p = requestParam.getParameter();
        String mobile = (String) p.get("mobile");
        String captcha = (String) p.get("captcha");
        String auth = (String) p.get("auth");
        String code = (String) p.get("code");
        String checkFlag = (String) p.get("checkFlag");

        KProgressUtil.getInstance(context).show();
        // Only mobile, captcha, auth, code and checkFlag come from the caller. The five empty
        // strings after auth and the trailing "1" are fixed, so every phone login sends the same
        // values in those slots. Sending a new field means replacing the right empty string by its
        // position.
        Observable<BaseResponse<LoginInfoBean.DataBean>> baseResponseObservable = myInfoService.requestPhoneLogin(mobile, captcha, auth, "",
                "", "", "", "", code, checkFlag, "1");
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 第三方登录
     */
    public void firstLogin(String mobile, String capicha, String code, String checkFlag, String logoInType, String accessToken, String token,
                           RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // The service order differs from this method's: capicha goes before mobile, then come
        // checkFlag, logoInType, accessToken and token, and code is last. Because all of them are
        // Strings, keep this mapping in step when either signature changes.
        Observable<BaseResponse<FalstLoginBean.DataBean>> baseResponseObservable = myInfoService.firstLogin(capicha, mobile, checkFlag, logoInType, accessToken, token, code);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 城市电话
     */
    public void selectCityPhone(RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // A read with no arguments that returns CityPhoneBean.DataBean.
        Observable<BaseResponse<CityPhoneBean.DataBean>> baseResponseObservable = myInfoService.selectCityPhone();
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 手机验证码
     */
    public void sendPhoneCode(String mobile, String code, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // mobile and code are sent as given; the success payload is a List of BaseBean.
        Observable<BaseResponse<List<BaseBean>>> baseResponseObservable = myInfoService.sendPhoneCode(mobile, code);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 检查版本号
     */
    public void checkApp(int version, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // version is an int; the response is typed as Dadabean.DataBean.
        Observable<BaseResponse<Dadabean.DataBean>> baseResponseObservable = myInfoService.checkApp(version);
        onRequest(baseResponseObservable, requestCallBack, context);
    }


    /**
     * 举办申请记录
     */
    public void getApplyRecordList(int page, int pageSize, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // page and pageSize are ints forwarded in order.
        Observable<BaseResponse<ApplyRecordListBean.DataBean>> baseResponseObservable = myInfoService.getApplyRecordList(page, pageSize);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 举办申请记录详情
     */
    public void getApplyRecordDetail(String id, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // id is a String key forwarded unchanged.
        Observable<BaseResponse<ApplyRecordDetailBean.DataBean>> baseResponseObservable = myInfoService.getApplyRecordDetail(id);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 获取理由
     */
    public void applyRecordReason(String apply_id, RequestCallBack requestCallBack, Context context) {
        KProgressUtil.getInstance(context).show();
        // apply_id selects the record; the payload is a List of ReasonBean.DataBean, the same
        // element type that getViolationsType returns.
        Observable<BaseResponse<List<ReasonBean.DataBean>>> baseResponseObservable = myInfoService.applyRecordReason(apply_id);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 取消
     */
    public void conferenceCancel(RequestParam requestParam, RequestCallBack requestCallBack, Context context) {
        // The keys map to differently named locals: "apply_id" to id, "reason_flag" to
        // violation_resaon, "explain" to detail_reason and "images" to image. images must already
        // be a String in the map, so callers have to turn any collection of images into text
        // before storing it.
        Map<String, Object> p = requestParam.getParameter();
        String id = (String) p.get("apply_id");
        String user_type = (String) p.get("user_type");
        String violation_resaon = (String) p.get("reason_flag");
        String detail_reason = (String) p.get("explain");
        String image = (String) p.get("images");

        KProgressUtil.getInstance(context).show();
        // user_type is sent second, between id and the reason flag; conferenceRecall below reads
        // the same keys except "user_type".
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.conferenceCancel(id, user_type, violation_resaon, detail_reason, image);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 提前撤回
     */
    public void conferenceRecall(RequestParam requestParam, RequestCallBack requestCallBack, Context context) {
        // Reads the same "apply_id", "reason_flag", "explain" and "images" keys as
        // conferenceCancel, so one RequestParam shape serves both calls.
        Map<String, Object> p = requestParam.getParameter();
        String id = (String) p.get("apply_id");
        String type = (String) p.get("reason_flag");
        String reason = (String) p.get("explain");
        String image = (String) p.get("images");

        KProgressUtil.getInstance(context).show();
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.conferenceRecall(id, type, reason, image);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 个人信息
     */
    public void getDetail(RequestCallBack requestCallBack, Context context) {
        // From here on no method calls show, yet onRequest still calls cancelProgress on the
        // KProgressUtil obtained for the context when each of these requests finishes.
        Observable<BaseResponse<MyDetailBean.DataBean>> baseResponseObservable = myInfoService.getDetail();
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 个人-退出登录
     */
    public void goUserOut(RequestCallBack requestCallBack, Context context) {
        // Takes no arguments; the payload is BaseBean.DataBean.
        Observable<BaseResponse<BaseBean.DataBean>> baseResponseObservable = myInfoService.goUserOut();
        onRequest(baseResponseObservable, requestCallBack, context);
    }


    /**
     * 发起人信息
     */
    public void sponsorInfo(RequestCallBack requestCallBack, Context context) {
        // A read with no arguments that returns MySponsorInfo.DataBean.
        Observable<BaseResponse<MySponsorInfo.DataBean>> baseResponseObservable = myInfoService.sponsorInfo();
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     *  发起人编辑
     */
    public void sponsorEdit(RequestParam requestParam, RequestCallBack requestCallBack, Context context) {
        // The keys and locals differ: "sponsor_id" feeds id, "contact_person_name" feeds name,
        // "contact_person_mobile" feeds phone, "introduction" feeds brief_introduction and
        // "sponsor_img" feeds avatar. age is cast to String, so a numeric age must be stored as
        // text.
        Map<String, Object> p = requestParam.getParameter();
        String id = (String) p.get("sponsor_id");
        String age = (String) p.get("age");
        String name = (String) p.get("contact_person_name");
        String phone = (String) p.get("contact_person_mobile");
        String province = (String) p.get("province");
        String city = (String) p.get("city");
        String area = (String) p.get("area");
        String brief_introduction = (String) p.get("introduction");
        String avatar = (String) p.get("sponsor_img");

        // Nine Strings are sent in the order they were read above; the service signature must list
        // them the same way.
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.sponsorEdit(id, age, name, phone, province, city, area, brief_introduction, avatar);

        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 违规申诉记录列表
     */
    public void getViolationsRecordList(int page, int page_size, RequestCallBack requestCallBack, Context context) {

        // The paging ints are forwarded in order, page first.
        Observable<BaseResponse<ViolationsRecordListBean.DataBean>> baseResponseObservable = myInfoService.getViolationsRecordList(page, page_size);
        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 违规申诉记录详情
     */
    public void getViolationsRecordDetail(String id, RequestCallBack requestCallBack, Context context) {

        // id is passed as a String; violationsRecordDetail below takes the same argument and
        // result types but calls a different service method.
        Observable<BaseResponse<ViolationsRecordDetailBean.DataBean>> baseResponseObservable = myInfoService.getViolationsRecordDetail(id);
        onRequest(baseResponseObservable, requestCallBack, context);

    }


    /**
     * 申诉原因
     */
    public void getViolationsType(RequestCallBack requestCallBack, Context context) {

        // The payload is a List of ReasonBean.DataBean, the same type applyRecordReason returns.
        Observable<BaseResponse<List<ReasonBean.DataBean>>> baseResponseObservable = myInfoService.getViolationsType();
        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 申诉
     */
    public void violationsAppeal(RequestParam requestParam, RequestCallBack requestCallBack, Context context) {
        // Unlike conferenceCancel, the explanation here is read from "content", not "explain", and
        // the id comes from "record_id"; images must already be a String in the map.
        Map<String, Object> p = requestParam.getParameter();
        String id = (String) p.get("record_id");
        String violation_resaon = (String) p.get("reason_flag");
        String detail_reason = (String) p.get("content");
        String imgJsonStr = (String) p.get("images");

        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.violationsAppeal(id, violation_resaon, detail_reason, imgJsonStr);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 申诉状态
     */
    public void violationsStatus(String id, RequestCallBack requestCallBack, Context context) {
        // id is forwarded unchanged; the result is ViolationAppeal.DataBean.
        Observable<BaseResponse<ViolationAppeal.DataBean>> baseResponseObservable = myInfoService.violationsStatus(id);
        onRequest(baseResponseObservable, requestCallBack, context);
    }

    /**
     * 举办申请
     */
    public void conferenceApply(RequestParam requestParam, RequestCallBack requestCallBack, Context context) {

        // Twenty-one String values are read from the map. The keys "province", "city" and "area"
        // feed the *_id locals and the *_name keys carry the names, and both are sent. A missing
        // key passes null through to the service.
        Map<String, Object> p = requestParam.getParameter();
        String start_time = (String) p.get("start_time");
        String end_time = (String) p.get("end_time");
        String province_id = (String) p.get("province");
        String province_name = (String) p.get("province_name");
        String city_id = (String) p.get("city");
        String city_name = (String) p.get("city_name");
        String area_id = (String) p.get("area");
        String area_name = (String) p.get("area_name");
        String address = (String) p.get("address");
        String contact_name = (String) p.get("contact_name");
        String contact_mobile = (String) p.get("contact_mobile");
        String contact_two_name = (String) p.get("contact_two_name");
        String contact_two_mobile = (String) p.get("contact_two_mobile");
        // The coordinates are cast to String, so callers must convert numeric values to text
        // before storing them.
        String longitude = (String) p.get("longitude");
        String latitude = (String) p.get("latitude");
        String lecturer_user_id = (String) p.get("lecturer_user_id");
        String choose_lecturer_way = (String) p.get("choose_lecturer_way");
        String conference_total_num = (String) p.get("conference_total_num");
        String class_type = (String) p.get("class_type");
        String forecast_money = (String) p.get("forecast_money");
        String house_number = (String) p.get("house_number");

        // The argument order matches the read order above, with house_number last.
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.conferenceApply(
                start_time,
                end_time,
                province_id,
                province_name,
                city_id,
                city_name,
                area_id,
                area_name,
                address,
                contact_name,
                contact_mobile,
                contact_two_name,
                contact_two_mobile,
                longitude,
                latitude,
                lecturer_user_id,
                choose_lecturer_way,
                conference_total_num,
                class_type,
                forecast_money,
                house_number);

        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 活动编辑
     */
    public void conferenceEdit(RequestParam requestParam, RequestCallBack requestCallBack, Context context) {

        // Reads the same keys as conferenceApply plus "apply_id", so an apply RequestParam can be
        // reused for editing once apply_id is added; "contact_mobile" lands in a local named
        // phone.
        Map<String, Object> p = requestParam.getParameter();
        String start_time = (String) p.get("start_time");
        String end_time = (String) p.get("end_time");
        String province_id = (String) p.get("province");
        String province_name = (String) p.get("province_name");
        String city_id = (String) p.get("city");
        String city_name = (String) p.get("city_name");
        String area_id = (String) p.get("area");
        String area_name = (String) p.get("area_name");
        String address = (String) p.get("address");
        String contact_name = (String) p.get("contact_name");
        String phone = (String) p.get("contact_mobile");
        String contact_two_name = (String) p.get("contact_two_name");
        String contact_two_mobile = (String) p.get("contact_two_mobile");
        String longitude = (String) p.get("longitude");
        String latitude = (String) p.get("latitude");
        String lecturer_user_id = (String) p.get("lecturer_user_id");
        String choose_lecturer_way = (String) p.get("choose_lecturer_way");
        String conference_total_num = (String) p.get("conference_total_num");
        String class_type = (String) p.get("class_type");
        String forecast_money = (String) p.get("forecast_money");
        // apply_id is sent second to last, just before house_number, so the edit call has
        // twenty-two arguments against the apply call's twenty-one.
        String id = (String) p.get("apply_id");
        String house_number = (String) p.get("house_number");


        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.conferenceEdit(

                start_time,
                end_time,
                province_id,
                province_name,
                city_id,
                city_name,
                area_id,
                area_name,
                address,
                contact_name,
                phone,
                contact_two_name,
                contact_two_mobile,
                longitude,
                latitude,
                lecturer_user_id,
                choose_lecturer_way,
                conference_total_num,
                class_type,
                forecast_money,
                id,
                house_number);

        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 随机讲师和导游
     */
    public void randomLecturer(int click_num,
                               String start_date,
                               String end_date,
                               String longitude,
                               String latitude,
                               String province_id,
                               RequestCallBack requestCallBack, Context context) {


        // click_num stays an int, while the dates, coordinates and province_id are Strings, all
        // forwarded in parameter order; the payload is a List of RandomLecturerBean.DataBean.
        Observable<BaseResponse<List<RandomLecturerBean.DataBean>>> baseResponseObservable = myInfoService.randomLecturer(click_num,
                start_date,
                end_date,
                longitude,
                latitude,
                province_id
                );
        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 讲师和导游列表
     */
    public void lecturerList(String keywords,
                             int page,
                             int pagesize,
                             String province_id,
                             String start_time,
                             String end_time,
                             String longitude,
                             String latitude,
                             RequestCallBack requestCallBack, Context context) {

        // Eight arguments in parameter order, keywords first and the two paging ints next; the
        // response is a single LectureListBean.DataBean, not a list.
        Observable<BaseResponse<LectureListBean.DataBean>> baseResponseObservable = myInfoService.lecturerList(keywords,
                page,
                pagesize,
                province_id,
                start_time,
                end_time,
                longitude,
                latitude);
        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 扫码获取会员码详情
     */
    public void ocrSponsorDetail(String code,
                                 RequestCallBack requestCallBack, Context context) {

        // code is forwarded as given and the details come back as MemberCodeBean.DataBean.
        Observable<BaseResponse<MemberCodeBean.DataBean>> baseResponseObservable = myInfoService.ocrSponsorDetail(code);
        onRequest(baseResponseObservable, requestCallBack, context);

    }
    /**
     * 核销会员码
     */
    public void ocrSponsorCheck(String user_id,String charge_off_code,String longitude,String latitude,
                                 RequestCallBack requestCallBack, Context context) {

        // Four Strings in parameter order, user_id first and the coordinates last; the Object
        // payload carries no typed result.
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.ocrSponsorCheck(user_id,charge_off_code,longitude,latitude);
        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 会议节点
     */
    public void conferenceUp(String apply_id,
                                 RequestCallBack requestCallBack, Context context) {

        // Only apply_id is sent; the payload is an untyped Object.
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.conferenceUp(apply_id);
        onRequest(baseResponseObservable, requestCallBack, context);

    }
    /**
     * 发起人申请
     */
    public void doApplySponsor(String id,
                             RequestCallBack requestCallBack, Context context) {

        // id is forwarded unchanged to the service's doApplySponsor.
        Observable<BaseResponse<Object>> baseResponseObservable = myInfoService.doApplySponsor(id);
        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 获取小程序码
     */
    public void requestWeChatCode(String applet_path,
                             RequestCallBack requestCallBack, Context context) {

        // applet_path is sent as given; the result is WeChatCodeBean.DataBean.
        Observable<BaseResponse<WeChatCodeBean.DataBean>> baseResponseObservable = myInfoService.requestWeChatCode(applet_path);
        onRequest(baseResponseObservable, requestCallBack, context);

    }

    /**
     * 会员权益详情
     */
    public void requestMemberPuDetail(int id,
                                      RequestCallBack requestCallBack, Context context) {


        // id is an int here, unlike the String ids used by most of the other detail lookups.
        Observable<BaseResponse<MemberDetailBean.DataBean>> baseResponseObservable = myInfoService.requestMemberPuDetail(id);
        onRequest(baseResponseObservable, requestCallBack, context);

    }
    /**
     * 权益分享出去
     */
    public void getGoodShareList(int type,int goodId,
                                      RequestCallBack requestCallBack, Context context) {


        // type comes before goodId in both signatures, and both are ints.
        Observable<BaseResponse<MemberShareBean.DataBean>> baseResponseObservable = myInfoService.getGoodShareList(type,goodId);
        onRequest(baseResponseObservable, requestCallBack, context);

    }
    /**
     * 会议违规记录详情
     */
    public void violationsRecordDetail(String id,
                                      RequestCallBack requestCallBack, Context context) {


        // Takes the same argument and result types as getViolationsRecordDetail but calls the
        // service's violationsRecordDetail rather than getViolationsRecordDetail.
        Observable<BaseResponse<ViolationsRecordDetailBean.DataBean>> baseResponseObservable = myInfoService.violationsRecordDetail(id);
        onRequest(baseResponseObservable, requestCallBack, context);

    }

}
