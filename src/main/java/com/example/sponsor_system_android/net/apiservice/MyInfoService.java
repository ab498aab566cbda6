/*
 * Declares the app's HTTP calls as a Retrofit interface, so each method is turned into a request
 * when the client builds an implementation from it. Each method returns an RxJava Observable, and
 * nothing goes over the network until that Observable is subscribed. Most calls return the server
 * payload wrapped in BaseResponse, parsed into a bean type. The two map lookups return their beans
 * directly, use paths with no leading slash, and take a key as a query parameter, unlike the rest.
 * Parameters are sent as query strings for GETs, as url-encoded form fields for most POSTs, and as
 * one multipart part for the image upload. A null String argument is left out of the query or
 * form, while int arguments are always sent, so callers choose what to send by passing null or a
 * value.
 */
package com.example.sponsor_system_android.net.apiservice;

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
import com.example.sponsor_system_android.bean.ImageLoadBean;
import com.example.sponsor_system_android.bean.LectureListBean;
import com.example.sponsor_system_android.bean.LicenseCertBean;
import com.example.sponsor_system_android.bean.LoginInfoBean;
import com.example.sponsor_system_android.bean.MapGeoBean;
import com.example.sponsor_system_android.bean.MemberCodeBean;
import com.example.sponsor_system_android.bean.MemberDetailBean;
import com.example.sponsor_system_android.bean.MemberShareBean;
import com.example.sponsor_system_android.bean.MyDetailBean;
import com.example.sponsor_system_android.bean.MySponsorInfo;
import com.example.sponsor_system_android.bean.PoiBean;
import com.example.sponsor_system_android.bean.RandomLecturerBean;
import com.example.sponsor_system_android.bean.RealNameDetail;
import com.example.sponsor_system_android.bean.ReasonBean;
import com.example.sponsor_system_android.bean.UserInfoBean;
import com.example.sponsor_system_android.bean.ViolationAppeal;
import com.example.sponsor_system_android.bean.ViolationsRecordDetailBean;
import com.example.sponsor_system_android.bean.ViolationsRecordListBean;
import com.example.sponsor_system_android.bean.WeChatCodeBean;
import com.example.sponsor_system_android.net.BaseResponse;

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

/**
 * Description: 我的请求service
 */
public interface MyInfoService {

    /**
     * Loads the current user's detail record with a GET that takes no arguments, so the request
     * carries only what the shared Retrofit and OkHttp client adds to every call. The payload
     * arrives as BaseResponse<UserInfoBean.DataBean>. Because the path starts with a slash,
     * Retrofit resolves it against the host alone and drops any path in the base URL: with a base
     * path of /v1/, the request goes to /api/usercenter/detail, not /v1/api/usercenter/detail.
     * Paths written without the slash, such as the map ones, keep the base path instead. Each
     * subscription sends a new request.
     */
    @GET("/api/usercenter/detail")
    Observable<BaseResponse<UserInfoBean.DataBean>> requestUserInfo();

    /**
     * Logs the user out with a plain GET that has no parameters and no body. The result is typed
     * as BaseResponse<BaseBean.DataBean>. Since the Observable is cold, just calling this method
     * sends nothing: the logout request reaches the server only when the returned Observable is
     * subscribed. Subscribing twice sends the request twice. Any local cleanup that must follow
     * logout should wait for the emitted response rather than the method call.
     */
    @GET("/api/user/logout")
    Observable<BaseResponse<BaseBean.DataBean>> goUserOut();



    // 地图
    @GET("geocode/geo?")
    Observable<MapGeoBean> mapGep(@Query("address") String address, @Query("key") String key);

    // 输入提示
    @GET("assistant/inputtips?")
    Observable<PoiBean> mapInput(@Query("keywords") String keywords,
                                 @Query("key") String key,
                                 @Query("city") String city);

    //上传图片
    @Headers("client:ad")
    @Multipart
    @POST("/addons/qiniu/index/upload")
    Observable<BaseResponse<ImageLoadBean.DataBean>> getImageUpload(@Part MultipartBody.Part file);

    // 优品分享
    @FormUrlEncoded
    @POST("/api/user/share")
    Observable<BaseResponse<MemberShareBean.DataBean>> getGoodShareList(@Field("type") int type,
                                                                        @Field("value") int value);





    /*
       //===========检查更新==========
        */
    //版本更新
    @GET("/api/common/version")
    Observable<BaseResponse<Dadabean.DataBean>> checkApp(@Query("version") int consulting_time);




    // 支持程度
    @FormUrlEncoded
    @POST("/api/course_sponsor/conferenceMeltAdd")
    Observable<BaseResponse<Object>> addConference(@Field("sponsor_id") String sponsor_id,
                                                   @Field("user_id") String user_id,
                                                   @Field("status") int courseStatus
    );


    // 查询会员信息
    @GET("api/conference/detail")
    Observable<BaseResponse<MemberDetailBean.DataBean>> requestMemberPuDetail(@Query("id") int id);

    // 申请详情
    @GET("/api/course_arrange/applyRecordDetail")
    Observable<BaseResponse<ApplyRecordDetailBean.DataBean>> getApplyRecordDetail(@Query("apply_id") String apply_id);

    // 活动申请记录列表
    @GET("/api/course_arrange/applyRecordList")
    Observable<BaseResponse<ApplyRecordListBean.DataBean>> getApplyRecordList(@Query("page") int page, @Query("page_size") int pageSize);

    // 申请原因
    @GET("/api/course_arrange/applyRecordReason")
    Observable<BaseResponse<List<ReasonBean.DataBean>>> applyRecordReason(@Query("apply_id") String apply_id);

    // 违规记录列表
    @GET("/api/course_arrange/violationsRecordList")
    Observable<BaseResponse<ViolationsRecordListBean.DataBean>> getViolationsRecordList(@Query("page") int page, @Query("page_size") int pageSize);

    // 违规记录详情
    @GET("/api/course_arrange/violationsRecordDetail")
    Observable<BaseResponse<ViolationsRecordDetailBean.DataBean>> getViolationsRecordDetail(@Query("id") String id);

    // 违规记录详情
    @GET("/api/course_arrange/violationsRecordDetail")
    Observable<BaseResponse<ViolationsRecordDetailBean.DataBean>> violationsRecordDetail(@Query("id") String id);

    // 申诉违规
    @FormUrlEncoded
    @POST("/api/course_arrange/violationsAppeal")
    Observable<BaseResponse<Object>> violationsAppeal(@Field("record_id") String record_id,
                                                      @Field("reason_flag") String reason_flag,
                                                      @Field("content") String content,
                                                      @Field("images") String images
    );

    // 申诉原因
    @GET("/api/course_arrange/violationsType")
    Observable<BaseResponse<List<ReasonBean.DataBean>>> getViolationsType();

    // 违规详情查询申诉内容
    @GET("/api/course_arrange/violationsStatus")
    Observable<BaseResponse<ViolationAppeal.DataBean>> violationsStatus(@Query("record_id") String record_id);

    // 活动取消
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceCancel")
    Observable<BaseResponse<Object>> conferenceCancel(@Field("apply_id") String apply_id,
                                                      @Field("user_type") String user_type,
                                                      @Field("reason_flag") String reason_flag,
                                                      @Field("explain") String explain,
                                                      @Field("images") String images
    );

    // 发起讲师撤回
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceRecall")
    Observable<BaseResponse<Object>> conferenceRecall(@Field("apply_id") String apply_id,
                                                      @Field("reason_flag") String reason_flag,
                                                      @Field("explain") String explain,
                                                      @Field("images") String images
    );

    /***
     * 申请活动
     */
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceApply")
    Observable<BaseResponse<Object>> conferenceApply(@Field("start_time") String start_time,
                                                     @Field("end_time") String end_time,
                                                     @Field("province") String province,
                                                     @Field("province_name") String province_name,
                                                     @Field("city") String city,
                                                     @Field("city_name") String city_name,
                                                     @Field("area") String area,
                                                     @Field("area_name") String area_name,
                                                     @Field("address") String address,
                                                     @Field("contact_name") String contact_name,
                                                     @Field("contact_mobile") String contact_mobile,
                                                     @Field("contact_two_name") String contact_two_name,
                                                     @Field("contact_two_mobile") String contact_two_mobile,
                                                     @Field("longitude") String longitude,
                                                     @Field("latitude") String latitude,
                                                     @Field("lecturer_user_id") String speaker_id,
                                                     @Field("choose_lecturer_way") String choose_lecturer_way,
                                                     @Field("conference_total_num") String conference_total_num,
                                                     @Field("class_type") String class_type,
                                                     @Field("forecast_money") String forecast_money,
                                                     @Field("house_number") String house_number
    );

    /***
     * 修改活动
     */
    @FormUrlEncoded
    @POST("api/course_arrange/conferenceEdit")
    Observable<BaseResponse<Object>> conferenceEdit(@Field("start_time") String start_time,
                                                    @Field("end_time") String end_time,
                                                    @Field("province") String province,
                                                    @Field("province_name") String province_name,
                                                    @Field("city") String city,
                                                    @Field("city_name") String city_name,
                                                    @Field("area") String area,
                                                    @Field("area_name") String area_name,
                                                    @Field("address") String address,
                                                    @Field("contact_name") String contact_name,
                                                    @Field("contact_mobile") String contact_mobile,
                                                    @Field("contact_two_name") String contact_two_name,
                                                    @Field("contact_two_mobile") String contact_two_mobile,
                                                    @Field("longitude") String longitude,
                                                    @Field("latitude") String latitude,
                                                    @Field("lecturer_user_id") String speaker_id,
                                                    @Field("choose_lecturer_way") String choose_lecturer_way,
                                                    @Field("conference_total_num") String conference_total_num,
                                                    @Field("class_type") String class_type,
                                                    @Field("forecast_money") String forecast_money,
                                                    @Field("apply_id") String apply_id,
                                                    @Field("house_number") String house_number

    );

    // 我的活动-取消申请
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceApplyCancel")
    Observable<BaseResponse<Object>> conferenceApplyCancel(@Field("order_sn") String order_sn
    );


    // 我的活动-活动详情
    @GET("/api/course_arrange/conferenceApplyDetail")
    Observable<BaseResponse<ConferenceApplyDetailBean.DataBean>> conferenceApplyDetail(@Query("order_sn") String order_sn
    );


    // 我的活动-数量
    @GET("/api/course_arrange/conferenceCountData")
    Observable<BaseResponse<ConferenceCountBean.DataBeanX>> conferenceCountData(@Query("course_month") String course_month,
                                                                                @Query("class_type") String class_type
    );

     // 我的活动-我的申请
    @GET("/api/course_arrange/conferenceApplyList")
    Observable<BaseResponse<ConferenceApplyListBean.DataBeanX>> conferenceApplyList(@Query("page") int page,
                                                                                    @Query("limit") int limit,
                                                                                    @Query("order_state") int course_month,
                                                                                    @Query("id") String good_id);

    // 我的活动-再次发起
    @FormUrlEncoded
    @POST("/api/course_arrange/conferenceUp")
    Observable<BaseResponse<Object>> conferenceUp(@Field("apply_id") String apply_id
    );

    /***
     * 随机推荐讲师
     */
    @GET("/api/course_arrange/randomLecturer")
    Observable<BaseResponse<List<RandomLecturerBean.DataBean>>> randomLecturer(@Query("click_num") int clickNum,
                                                                                @Query("start_date") String start_date,
                                                                                @Query("end_date") String endDate,
                                                                                @Query("longitude") String longitude,
                                                                                @Query("latitude") String latitude,
                                                                                @Query("province_id") String provinceId
    );

    /***
     * 讲师列表-点击查询开始
     *
     * keyword start_date end_date  longitude  latitude  province_id  page page_size
     */
    @GET("/api/course_arrange/lecturerList")
    Observable<BaseResponse<LectureListBean.DataBean>> lecturerList(@Query("key_word") String keyWord,
                                                                    @Query("page") int page,
                                                                    @Query("page_size") int page_size,
                                                                    @Query("province_id") String provinceId,
                                                                    @Query("start_date") String start_date,
                                                                    @Query("end_date") String end_date,
                                                                    @Query("longitude") String longitude,
                                                                    @Query("latitude") String latitude
    );


    /*
     获取城市和电话
     */
    @GET("/api/user/telCode")
    Observable<BaseResponse<CityPhoneBean.DataBean>> selectCityPhone();


    /*
     短信验证
     */
    @FormUrlEncoded
    @POST("/api/user/sendMessage")
    Observable<BaseResponse<List<BaseBean>>> sendPhoneCode(@Field("mobile") String mobile,
                                                           @Field("country_code") String countryCode

    );

    /*
     手机登录
     */
    @FormUrlEncoded
    @POST("/api/user/mobilelogin")
    Observable<BaseResponse<LoginInfoBean.DataBean>> requestPhoneLogin(@Field("mobile") String phone,
                                                                       @Field("captcha") String captcha,
                                                                       @Field("auth") String auth,
                                                                       @Field("openId") String openId,
                                                                       @Field("email") String email,
                                                                       @Field("avatarUrl") String avatarUrl,
                                                                       @Field("nickname") String nickname,
                                                                       @Field("gender") String gender,
                                                                       @Field("code") String code,
                                                                       @Field("checkFlag") String checkFlag,
                                                                       @Field("logoInType") String logoInType
    );

    /*
   首次手机登录
     */
    @FormUrlEncoded
    @POST("/api/user/mobilelogin")
    Observable<BaseResponse<FalstLoginBean.DataBean>> firstLogin(@Field("captcha") String captcha,
                                                                 @Field("mobile") String mobile,
                                                                 @Field("checkFlag") String checkFlag,
                                                                 @Field("logoInType") String logoInType,
                                                                 @Field("accessToken") String accessToken,
                                                                 @Field("token") String token,
                                                                 @Field("code") String code
                                                                 );

    /*
     获取微信二维码
     */
    @FormUrlEncoded
    @POST("api/userauth/createWeChatQrCodeNew")
    Observable<BaseResponse<WeChatCodeBean.DataBean>> requestWeChatCode(@Field("applet_path") String applet_path
    );

    /*
      主页
     */
    @GET("/api/course_arrange/main")
    Observable<BaseResponse<HomeMainBean.DataBeanX>> homeMain(

    );

    /*
      我的里的发起组织
     */
    @GET("/api/course_sponsor/sponsorInfo")
    Observable<BaseResponse<MySponsorInfo.DataBean>> sponsorInfo(

    );

    /*
      活动数量
     */
    @GET("/api/course_arrange/courseNum")
    Observable<BaseResponse<CourseNumBean.DataBean>> courseNum(@Query("course_month") String course_month

    );

    /*
      创建组织
     */
    @FormUrlEncoded
    @POST("/api/course_sponsor/sponsorEdit")
    Observable<BaseResponse<Object>> sponsorEdit(@Field("sponsor_id") String sponsor_id,
                                                 @Field("age") String age,
                                                 @Field("contact_person_name") String contact_person_name,
                                                 @Field("contact_person_mobile") String contact_person_mobile,
                                                 @Field("province") String province,
                                                 @Field("city") String city,
                                                 @Field("area") String area,
                                                 @Field("introduction") String introduction,
                                                 @Field("sponsor_img") String sponsor_img

    );

    /*
      我的信息
     */
    @GET("/api/course_sponsor/detail")
    Observable<BaseResponse<MyDetailBean.DataBean>> getDetail(

    );
    /*
      历史讲师列表
     */
    @GET("/api/course_sponsor/conferenceList")
    Observable<BaseResponse<ConferenceListBean.DataBean>> getConferenceList(@Query("page") String page,
                                                                          @Query("page_size") String page_size,
                                                                            @Query("status") String checkFlag,
                                                                            @Query("start_time") String start_time,
                                                                            @Query("end_time") String end_time,
                                                                            @Query("class_type") String class_type,
                                                                            @Query("conference_name") String conference_name

    );

    /*
      融化列表
     */
    @GET("/api/course_sponsor/conferenceMeltList")
    Observable<BaseResponse<ConferenceMeltBean.DataBean>> getConferenceMeltList(@Query("sponsor_id") String loginInType,
                                                                                @Query("page_size") int pageSize,
                                                                                @Query("page") int page

    );

    /*
      融化删除
     */
    @FormUrlEncoded
    @POST("/api/course_sponsor/conferenceMeltDel")
    Observable<BaseResponse<Object>> ddlConference(@Field("checker_id") String checker_id
    );

    /*
      融化搜索
     */
    @GET("/api/course_sponsor/conferenceSearchMeltList")
    Observable<BaseResponse<ConferenceMeltSeachBean.DataBean>> getConferenceSearchMeltList(@Query("mobile") String loginInType,
                                                                                          @Query("sponsor_id") String page_size

    );

    /*
      会议类型
     */
    @GET("/api/course_sponsor/conferenceTypeList")
    Observable<BaseResponse<List<ConferenceTypeList.DataBean>>> getConferenceTypeList(


    );

    /*
      讲师列表
     */
    @GET("/api/wgkconference/lecturerList")
    Observable<BaseResponse<FacialLecturerBean.DataBean>> getLecturerList(@Query("start_time") String start_time,
                                                                          @Query("end_time") String end_time,
                                                                          @Query("keywords") String keywords,
                                                                          @Query("page") int page,
                                                                          @Query("is_salon_speaker") String is_salon_speaker


    );

    /*
      申请活动
     */
    @FormUrlEncoded
    @POST("/api/wgkconference/toApply")
    Observable<BaseResponse<Object>> toApply(@Field("start_time") String start_time,
                                             @Field("end_time") String end_time,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("area") String area,
                                             @Field("address") String address,
                                             @Field("conference_total_num") String conference_total_num,
                                             @Field("lecturer_user_id") String lecturer_user_id,
                                             @Field("province_name") String province_name,
                                             @Field("city_name") String city_name,
                                             @Field("area_name") String area_name,
                                             @Field("license_image") String license_image,
                                             @Field("user_id") String user_id


    );



    /*
     实名认证申请
    */
    @FormUrlEncoded
    @POST("/api/course_sponsor/realNameApply")
    Observable<BaseResponse<Object>> realNameApply(@Field("name") String name,
                                                   @Field("mobile") String mobile,
                                                   @Field("id_front") String id_front,
                                                   @Field("id_back") String id_back
    );

    /*
     实名认证详情
     */
    @GET("/api/course_sponsor/realNameDetail")
    Observable<BaseResponse<RealNameDetail.DataBean>> realNameDetail(

    );
    /*
     检查执照
     */
    @FormUrlEncoded
    @POST("/api/wgkconference/checkSelfLicense")
    Observable<BaseResponse<CheckSelfBean.DataBean>> checkSelfLicense(@Field("province") String province,
                                                                      @Field("city") String city,
                                                                      @Field("area") String area,
                                                                      @Field("province_name") String province_name,
                                                                      @Field("city_name") String city_name,
                                                                      @Field("area_name") String area_name,
                                                                      @Field("user_id") String user_id

    );

    /*
     执照认证
     */
    @FormUrlEncoded
    @POST("/api/wgkconference/licenseCert")
    Observable<BaseResponse<LicenseCertBean.DataBean>> licenseCert(@Field("province") String province,
                                                                      @Field("city") String city,
                                                                      @Field("area") String area,
                                                                      @Field("province_name") String province_name,
                                                                      @Field("city_name") String city_name,
                                                                      @Field("area_name") String area_name,
                                                                      @Field("user_id") String user_id,
                                                                      @Field("license_image") String license_image

    );

    /*
     判断讲师是否申请
     */
    @FormUrlEncoded
    @POST("/api/wgkconference/doApplySponsor")
    Observable<BaseResponse<Object>> doApplySponsor(@Field("id") String id
    );

    /*
     线下课核销
     */
    @FormUrlEncoded
    @POST("/api/conference/sponsorcheckoff")
    Observable<BaseResponse< Object>> ocrSponsorCheck(@Field("user_id") String user_id,
                                                        @Field("charge_off_code") String charge_off_code,
                                                        @Field("longitude") String longitude,
                                                        @Field("latitude") String latitude
    );

    /*
     线下课核销详情
     */
    @GET("/api/conference/sponsordetailbycode")
    Observable<BaseResponse<MemberCodeBean.DataBean>> ocrSponsorDetail(@Query("code") String code
    );
}
