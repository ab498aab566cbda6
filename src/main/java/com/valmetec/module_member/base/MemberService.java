/*
 * Declares the member module's HTTP calls as a Retrofit interface whose paths come from MemberApi.
 * Callers obtain an implementation through MemberModule. Each method returns an RxJava Observable
 * wrapping BaseResponse, so no request is sent until a caller subscribes, and the payload type is
 * set by the generic argument. GET methods send their arguments as query parameters, while the
 * FormUrlEncoded POST methods send them as form fields in the request body. Several calls take the
 * user token as an explicit query or form argument.
 */
package com.valmetec.module_member.base;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberCityBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.module.MemberInviteListBean;
import com.valmetec.module_member.module.MemberShareBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.module.PhotoTeacheBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Int, float and double parameters are always sent. Retrofit omits a String query or field whose
 * value is null. A List field such as conference_cover is sent once per element, so ["a","b"]
 * becomes conference_cover=a&conference_cover=b.
 */
public interface MemberService {


    //首页列表
    @GET(MemberApi.member_pu_list)
    Observable<BaseResponse<MemberListBean.DataBean>> requestMemberPuList(
            @Query("sort")String sort
            ,@Query("order")String order
            ,@Query("page")String page
            ,@Query("limit")String limit
            ,@Query("filter")String filter
            ,@Query("op")String op
            ,@Query("range_time_state")int range_time_state
            ,@Query("start")String start
            ,@Query("end")String end

    );

    //热门城市
    @GET(MemberApi.member_city)
    Observable<BaseResponse<MemberCityBean.DataBean>> requestCityData();

    //地理位置
    @GET(MemberApi.member_coordinates)
    Observable<BaseResponse<LocationBean.DataBean>> requestLocation(@Query("lat")float lat, @Query("lon")float lon);

    //全国城市
    @GET(MemberApi.member_address)
    Observable<BaseResponse<List<MemberAddressBean.DataBean>>> requestAddressData();

    //会议详情
    @GET(MemberApi.member_pu_detail)
    Observable<BaseResponse<MemberDetailBean.DataBean>> requestMemberPuDetail(@Query("id") int id);
    //活动报名
    @FormUrlEncoded
    @POST(MemberApi.member_pu_sign)
    Observable<BaseResponse<MemberApplyBean.DataBean>> requestMemberApply(@Field("token") String token, @Field("conference_id") int conference_id);

    //组织者详情
    @GET(MemberApi.member_zhu_detail)
    Observable<BaseResponse<MemberDetailBean.DataBean>> requestMemberZhuDetail(@Query("token") String token, @Query("id") int id);

    //组织者列表
    @GET(MemberApi.member_zhu_list)
    Observable<BaseResponse<MemberListBean.DataBean>> requestMemberZhuList(@Query("token") String token, @Query("sort")String sort
            , @Query("order")String order, @Query("page")int page, @Query("limit")int limit
            , @Query("filter")String filter, @Query("op")String op);



    //活动类型
    @GET(MemberApi.member_type)
    Observable<BaseResponse<List<MemberTypeBean.DataBean>>> memberType();

    //发起活动
    @FormUrlEncoded
    @POST(MemberApi.member_zhu_add)
    Observable<BaseResponse<List<BaseBean.DataBean>>> requestMemberSubmit(
            @Field("token") String token
            ,@Field("conference_name")String conference_name
            ,@Field("conference_class_id")int conference_class_id
            ,@Field("conference_cover")List< String> conference_cover
            ,@Field("conference_total_num")int conference_total_num
            ,@Field("lecturer")String lecturer
            ,@Field("sponsor_id")int sponsor_id
            ,@Field("province")int province
            ,@Field("city")int city
            ,@Field("area")int area
            ,@Field("address")String address
            ,@Field("start_time")String start_time
            ,@Field("end_time")String end_time
            ,@Field("describe")String describe
            ,@Field("price")double price
            ,@Field("detail")String detail,
            @Field("device")int device,
            @Field("is_offline")int is_offline,
            @Field("live_streaming_url")String live_streaming_url
    );

    //申请组织者提交审核
    @FormUrlEncoded
    @POST(MemberApi.member_apply_infor)
    Observable<BaseResponse<MemberApplyBean.DataBean>> requestMemberApplyInfor(@Field("name") String name,@Field("mobile") String mobile,@Field("card_front") String card_front,@Field("card_back") String card_back);


    /**
     * Posts type and value to the share endpoint and yields the share data. Both are ints, so both
     * fields are always present.
     */
    @FormUrlEncoded
    @POST(MemberApi.member_share)
    Observable<BaseResponse<MemberShareBean.DataBean>> getGoodShareList(@Field("type") int type , @Field("value") int value );


    /**
     * Fetches content from the CMS detail path selected by type and label; the label is left out
     * of the query when it is null.
     */
    @GET(MemberApi.member_photo_content)
    Observable<BaseResponse<PhotoTeacheBean.DataBean>> requestMemberPhoto(@Query("type") int type, @Query("label") String label);
    //上传合照
    @FormUrlEncoded
    @POST(MemberApi.member_apply_infor_two)
    Observable<BaseResponse<MemberApplyBean.DataBean>> requestMemberPhotoInfor(@Field("image") String image, @Field("z_image") String z_image);

    //邀请排行榜
    @FormUrlEncoded
    @POST(MemberApi.member_Invite_list)
    Observable<BaseResponse<MemberInviteListBean.DataBean>> requestMemberInviteNums(@Field("conference_id") int conference_id, @Field("page") int page, @Field("limit") int limit);



}
