/*
 * Declares the app's HTTP calls to its backend as one Retrofit interface, each returning an RxJava
 * Observable that carries the parsed reply. Nearly every call wraps its payload in BaseResponse,
 * typed to a nested DataBean, a DataBeanX, a List, or Object where the body is not read. The
 * exceptions are the two map lookups at the end, which return MapGeoBean and PoiBean directly.
 * Reads use GET with query strings, writes use form-encoded POST, and image upload uses multipart.
 * firstLogin and requestPhoneLogin post different field sets to the same /api/user/mobilelogin
 * path.
 */
package com.example.lecturer_system_android.net.apiservice;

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
import com.example.lecturer_system_android.bean.ImageLoadBean;
import com.example.lecturer_system_android.bean.LecturerInfoBean;
import com.example.lecturer_system_android.bean.LoginInfoBean;
import com.example.lecturer_system_android.bean.MapGeoBean;
import com.example.lecturer_system_android.bean.MemberDetailBean;
import com.example.lecturer_system_android.bean.MemberShareBean;
import com.example.lecturer_system_android.bean.MyDetailBean;
import com.example.lecturer_system_android.bean.PoiBean;
import com.example.lecturer_system_android.bean.ReasonBean;
import com.example.lecturer_system_android.bean.SponsorDetailBean;
import com.example.lecturer_system_android.bean.TeacherIngStatusBean;
import com.example.lecturer_system_android.bean.ViolationAppeal;
import com.example.lecturer_system_android.bean.ViolationsRecordDetailBean;
import com.example.lecturer_system_android.bean.ViolationsRecordListBean;
import com.example.lecturer_system_android.bean.WeChatCodeBean;
import com.example.lecturer_system_android.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MyInfoService {


    /**
     * 验证用户输入的手机号和验证码是否一致
     * @param mobile 手机号
     * @param captcha 验证码
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/mobilelogin")
    Observable<BaseResponse<FalstLoginBean.DataBean>> firstLogin(@Field("captcha") String captcha,
                                                                     @Field("mobile") String mobile,
                                                                     @Field("checkFlag") String checkFlag,
                                                                     @Field("logoInType") String logoInType,
                                                                     @Field("accessToken") String accessToken,
                                                                     @Field("token") String token,
                                                                     @Field("code") String code);


    /**
     * 登录
     *
     * @param mobile
     * @param captcha
     * @param auth
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/mobilelogin")
    Observable<BaseResponse<LoginInfoBean.DataBean>> requestPhoneLogin(@Field("mobile") String mobile,
                                                                       @Field("captcha") String captcha,
                                                                       @Field("auth") String auth,
                                                                       @Field("openId") String openId,
                                                                       @Field("email") String email,
                                                                       @Field("avatarUrl") String avatarUrl,
                                                                       @Field("nickname") String nickname,
                                                                       @Field("gender") String gender,
                                                                       @Field("code") String code,
                                                                       @Field("checkFlag") String checkFlag,
                                                                       @Field("logoInType") String logoInType);


    /**
     * 获取地区
     *
     * @return
     */
    @GET("/api/user/telCode")
    Observable<BaseResponse<CityPhoneBean.DataBean>> selectCityPhone();


    /**
     * 获取微信二维码图片
     *
     * @param applet_path
     * @return
     */
    @FormUrlEncoded
    @POST("api/userauth/createWeChatQrCodeNew")
    Observable<BaseResponse<WeChatCodeBean.DataBean>> requestWeChatCode(@Field("applet_path") String applet_path);


    /**
     * 获奖的 申请讲课
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/wgkconference/doApplySponsor")
    Observable<BaseResponse<Object>> doApplySponsor(@Field("id") String id);


    /**
     * 获取app版本
     *
     * @return
     */
    @GET("/api/common/version")
    Observable<BaseResponse<Dadabean.DataBean>> checkApp(@Query("version") int version);


    /**
     * 注销
     *
     * @return
     */
    @GET("/api/user/logout")
    Observable<BaseResponse<BaseBean.DataBean>> goUserOut();


    /**
     * 上传图片得到的url链接
     *
     * @return
     */
    @Headers("client:ad")
    @Multipart
    @POST("/addons/qiniu/index/upload")
    Observable<BaseResponse<ImageLoadBean.DataBean>> getImageUpload(@Part MultipartBody.Part file);

    /**
     * 首页
     *
     * @return
     */
    @GET("/api/course_lecturer_arrange/main")
    Observable<BaseResponse<HomeMainBean.DataBeanX>> homeMain();


    /**
     * 日历
     *
     * @return
     */
    @GET("/api/course_lecturer_arrange/courseCalendar")
    Observable<BaseResponse<CourseNumBean.DataBean>> courseNum(@Query("course_month") String course_month);


    /**
     * 审课会议数量
     *
     * @return
     */
    @GET("/api/course_lecturer_arrange/conferenceCountData")
    Observable<BaseResponse<ConferenceCountBean.DataBeanX>> conferenceCountData(@Query("course_month") String course_month, @Query("class_type") String class_type);

    /**
     * 审课会议列表
     *
     * @return
     */
    @GET("/api/course_arrange/conferenceApplyList")
    Observable<BaseResponse<ConferenceApplyListBean.DataBeanX>> conferenceApplyList(@Query("page") int page, @Query("limit") int limit, @Query("order_state") int order_state,  @Query("id") String id);

    /**
     * 申请记录列表
     *
     * @return
     */
    @GET("/api/course_lecturer/applyRecordList")
    Observable<BaseResponse<ApplyRecordListBean.DataBean>> getApplyRecordList(@Query("page") int page, @Query("page_size") int page_size);


    /**
     * 申请记录详情
     *
     * @return
     */
    @GET("/api/course_lecturer/applyRecordDetail")
    Observable<BaseResponse<ApplyRecordDetailBean.DataBean>> getApplyRecordDetail(@Query("apply_id") String apply_id);


    /**
     * 教学区域状态 申请记录详情
     *
     * @return
     */
    @GET("/api/course_lecturer/teachingStatus")
    Observable<BaseResponse<TeacherIngStatusBean.DataBean>> getTeacheringStatus();

    /**
     * 教学区域状态 post
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course_lecturer/teachingStatus")
    Observable<BaseResponse<BaseBean.DataBean>> postTeacheringStatus(@Field("course_status") int course_status);

    /**
     * 教学区域申请
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course_lecturer/teachingAreaApply")
    Observable<BaseResponse<Object>> teachingAreaApply(@Field("province_one") int province_one, @Field("city_one") int city_one, @Field("province_two") int province_two, @Field("city_two") int city_two, @Field("province_three") int province_three, @Field("city_three") int city_three);

    /**
     * 教学区域详情
     *
     * @return
     */
    @GET("/api/course_lecturer/teachingAreaDetail")
    Observable<BaseResponse<AreasOfintBean.DataBean>> teachingAreaDetail();

    /**
     * 审课申请会详情
     *
     * @return
     */
    @GET("/api/course_arrange/conferenceApplyDetail")
    Observable<BaseResponse<ConferenceApplyDetailBean.DataBean>> conferenceApplyDetail(@Query("order_sn") String order_sn);

    /**
     * 审课申请会 取消
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceApplyCancel")
    Observable<BaseResponse<Object>> conferenceApplyCancel(@Field("order_sn") String order_sn);

    /**
     * 审课申请会 上架
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceUp")
    Observable<BaseResponse<Object>> conferenceUp(@Field("apply_id") String apply_id);

    /**
     * 审课申请会 下线
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceRecall")
    Observable<BaseResponse<Object>> conferenceRecall(@Field("apply_id") String apply_id, @Field("reason_flag") String reason_flag, @Field("explain") String explain, @Field("images") String images);

    /**
     * 审课申请会 取消
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceCancel")
    Observable<BaseResponse<Object>> conferenceCancel(@Field("apply_id") String apply_id, @Field("user_type") String user_type, @Field("reason_flag") String reason_flag, @Field("explain") String explain, @Field("images") String images);


    /**
     * 讲师审核
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceLecturerAudit")
    Observable<BaseResponse<Object>> conferenceLecturerAudit(@Field("apply_id") String apply_id, @Field("audit_type") String audit_type);

    /**
     * 我的主页
     *
     * @return
     */
    @GET("/api/course_lecturer/detail")
    Observable<BaseResponse<MyDetailBean.DataBean>> getDetail();

    /**
     * 各种会议、审课记录
     *
     * @return
     */
    @GET("/api/course_lecturer/getCourseCount")
    Observable<BaseResponse<CourseLinesBean.DataBean>> getCourseCount();


    /**
     * 审课会详情
     *
     * @return
     */
    @GET("/api/course_arrange/sponsorDetail")
    Observable<BaseResponse<SponsorDetailBean.DataBean>> sponsorDetail(@Query("sponsor_user_id") String sponsor_user_id);


    //申请记录
    /**
     * 申请记录
     *
     * @return
     */
    @GET("/api/course_arrange/applyRecordReason")
    Observable<BaseResponse<List<ReasonBean.DataBean>>> applyRecordReason(@Query("apply_id") String apply_id);

    //申诉:

    /**
     * 申诉违规记录列表
     *
     * @return
     */
    @GET("/api/course_arrange/violationsRecordList")
    Observable<BaseResponse<ViolationsRecordListBean.DataBean>> getViolationsRecordList(@Query("page") int page, @Query("page_size") int page_size);


    /**
     * 申诉违规类型
     *
     * @return
     */
    @GET("/api/course_arrange/violationsType")
    Observable<BaseResponse<List<ReasonBean.DataBean>>> getViolationsType();

    /**
     * 申诉违规record
     *
     * @return
     */
    @GET("/api/course_arrange/violationsRecordDetail")
    Observable<BaseResponse<ViolationsRecordDetailBean.DataBean>> violationsRecordDetail(@Query("id") String id);

    /**
     * 申诉违规状态
     *
     * @return
     */
    @GET("/api/course_arrange/violationsStatus")
    Observable<BaseResponse<ViolationAppeal.DataBean>> violationsStatus(@Query("record_id") String record_id);


    /**
     * 申诉违规提交信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course_arrange/violationsAppeal")
    Observable<BaseResponse<Object>> violationsAppeal(@Field("record_id") String record_id, @Field("reason_flag") String reason_flag, @Field("content") String content, @Field("images") String images);

    //编辑地址信息
    @GET("/api/course_lecturer/lecturerInfo")
    Observable<BaseResponse<LecturerInfoBean.DataBean>> lecturerInfo();


    //编辑地址信息
    @FormUrlEncoded
    @POST("api/course_lecturer/lecturerEdit")
    Observable<BaseResponse<Object>> lecturerEdit(@Field("lecturer_id") String lecturer_id,
                                                  @Field("age") String age,
                                                  @Field("province") String province,
                                                  @Field("city") String city,
                                                  @Field("area") String area,
                                                  @Field("longitude") String longitude,
                                                  @Field("latitude") String latitude,
                                                  @Field("address") String address);


    //讲课记录 获取类型
    @GET("/api/course_lecturer/conferenceTypeList")
    Observable<BaseResponse<List<ConferenceTypeList.DataBean>>> getConferenceTypeList();

    //讲课记录列表数据
    @GET("/api/course_lecturer/conferenceList")
    Observable<BaseResponse<ConferenceListBean.DataBean>> getConferenceList(@Query("page") String page,
                                                                            @Query("page_size") String page_size,
                                                                            @Query("status") String status,
                                                                            @Query("start_time") String start_time,
                                                                            @Query("end_time") String end_time,
                                                                            @Query("class_type") String class_type,
                                                                            @Query("conference_name") String conference_name);

    /**
     * Reads from /api/conference/detail, outside the /api/course_arrange and /api/course_lecturer
     * paths that the other conference calls use, and parses the reply into MemberDetailBean.
     * Because id is a primitive int it is always sent, so a caller with no id still sends a value,
     * e.g. 0 becomes id=0.
     */
    @GET("/api/conference/detail")
    Observable<BaseResponse<MemberDetailBean.DataBean>> requestMemberPuDetail(@Query("id") int id);


    /**
     * Posts type and value as form fields to /api/user/share and returns a MemberShareBean
     * payload. Both are ints, so both fields always appear in the body, unlike the String fields
     * elsewhere, which Retrofit drops when they are null.
     */
    @FormUrlEncoded
    @POST("/api/user/share")
    Observable<BaseResponse<MemberShareBean.DataBean>> getGoodShareList(@Field("type") int type, @Field("value") int value);


    //地图方法2
    @GET("geocode/geo?")
    Observable<MapGeoBean> mapGep(@Query("address") String address, @Query("key") String key);

    //地图方法1
    @GET("assistant/inputtips?")
    Observable<PoiBean> mapInput(@Query("keywords") String address,
                                 @Query("key") String key,
                                 @Query("city") String aCity);

}
