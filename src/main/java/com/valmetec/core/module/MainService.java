/*
 * Declares the Retrofit endpoints for login, invite-code checks, SMS codes, user detail, client
 * settings, area codes and version checks. Each method returns an RxJava Observable of
 * BaseResponse wrapping a payload bean, and with Retrofit's RxJava adapter the request runs only
 * when that Observable is subscribed. Methods marked FormUrlEncoded send their Field arguments as
 * form body pairs, while GET methods put Query arguments in the URL. Paths come from MainApi
 * constants or inline strings.
 */
package com.valmetec.core.module;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.core.module.bean.Dadabean;
import com.valmetec.core.module.bean.FaseLoginBean;
import com.valmetec.core.module.bean.ServerBaan;
import com.valmetec.core.module.bean.TestBean;
import com.valmetec.core.module.bean.WxLoginBean;
import com.valmetec.core.module.bean.wxLoginBindPhoneBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainService {

    @FormUrlEncoded
    @POST(MainApi.user_login)
    Observable<BaseResponse<LoginInfoBean.DataBean>> requestUserLogin(@Field("account") String account, @Field("password") String password, @Field("client_type") int client_type);

    @FormUrlEncoded
    @POST(MainApi.check_invite_code)
    Observable<BaseResponse<List<BaseBean>>> requestCheckInviteCode(@Field("code") String code);
    /**
     * Uses an inline path instead of a MainApi constant; the version int goes in the query string,
     * so version 12 gives /api/common/version?version=12.
     */
    @GET("/api/common/version")//版本升级
    Observable<BaseResponse<Dadabean.DataBean>> getHomeData(@Query("version") int version);
    @GET("/api/common/banner")
    Observable<BaseResponse<List<TestBean>>> getBannerData();
    @GET("/api/usercenter/detail")
    Observable<BaseResponse<UserInfoBean.DataBean>> requestUserInfo();
    @GET("/api/common/getClientConf")
    Observable<BaseResponse<ServerBaan.DataBean>> getKeFuApi();

    @FormUrlEncoded
    @POST(MainApi.send_message)
    Observable<BaseResponse<List<BaseBean>>> requestSendPhoneCode(@Field("mobile") String phone, @Field("country_code") String countryCode);

    /**
     * The value passed as openid is sent in the platform field, and inviteFlag is sent in the code
     * field.
     */
    @FormUrlEncoded
    @POST(MainApi.login_wx)
    Observable<BaseResponse<WxLoginBean.DataBean>> wxLogin(@Field("platform") String openid, @Field("code") String inviteFlag);

    @FormUrlEncoded
    @POST(MainApi.login_wx_binding_phone)
    Observable<BaseResponse<wxLoginBindPhoneBean.DataBean>> wxLoginBindPhone(@Field("platform") String platform, @Field("openid") String openid, @Field("mobile") String mobile, @Field("captcha") String captcha, @Field("type") String type, @Field("code") String inviteFlag);

    /**
     * Posts to the same path as requestPhoneLogin; the openId argument is sent under the token
     * field.
     */
    @FormUrlEncoded
    @POST(MainApi.login_fase_1)
    Observable<BaseResponse<FaseLoginBean.DataBean>> fast(@Field("captcha")String captcha, @Field("mobile")String mobile, @Field("checkFlag")String checkFlag,
                                                             @Field("logoInType")String logoInType, @Field("accessToken")String accessToken, @Field("token")String openId,@Field("code")String code);
    /**
     * Uses login_fase_2 and sends only the login type, the access token and openId under the token
     * field.
     */
    @FormUrlEncoded
    @POST(MainApi.login_fase_2)
    Observable<BaseResponse<FaseLoginBean.DataBean>> fastLogin(@Field("logoInType")String logoInType, @Field("accessToken")String accessToken, @Field("token")String openId);

    @GET("/api/user/telCode")
    Observable<BaseResponse<CityPhoneBean.DataBean>> selectCityPhone();

    /**
     * Eleven form fields; Retrofit skips any Field whose value is null, so a null argument sends
     * nothing for that key.
     */
    @POST(MainApi.mobile_login)
    @FormUrlEncoded
    Observable<BaseResponse<LoginInfoBean.DataBean>> requestPhoneLogin(@Field("mobile")String mobile, @Field("captcha")String captcha
            , @Field("auth")String auth, @Field("openId")String openId, @Field("email")String email, @Field("avatarUrl")String avatarUrl
            , @Field("nickname")String nickname, @Field("gender")String gender, @Field("code")String inviteFlag, @Field("checkFlag")String checkFlag, @Field("logoInType")String logoInType);

    /**
     * Overload on the same path that takes a prebuilt RequestBody instead of form fields, and its
     * response wraps the whole LoginInfoBean rather than LoginInfoBean.DataBean.
     */
    @POST(MainApi.mobile_login) // 发送phone登录
    Observable<BaseResponse<LoginInfoBean>> requestPhoneLogin(@Body RequestBody requestBody);
}
