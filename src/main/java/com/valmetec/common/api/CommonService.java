/*
 * Declares the app's common HTTP calls as a Retrofit interface. Each method maps one CommonApi
 * path to a GET or POST and returns an RxJava Observable of BaseResponse wrapping the parsed data
 * type. Callers get an implementation from CommonModule.createrRetrofit, and the request runs when
 * the Observable is subscribed. @Query parameters go into the URL, @Field parameters into a
 * form-encoded body and @Part parameters into a multipart body. Several payment calls share the
 * order_sn field name.
 */
package com.valmetec.common.api;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.AddressCityBean;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.AddressScrollBeam;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.DefAddressBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.ImageLoadBean;
import com.valmetec.common.bean.MemberBanrBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.PayTransportBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.bean.WeChatCodeBean;
import com.valmetec.common.bean.jifenBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommonService {

    /***
     * 微信支付相关
     ***************************************/

    @GET(CommonApi.pay_order_wxinfor)
    Observable<BaseResponse<WXPayInForBean.DataBean>> requestPayInFor(@Query("total_fee") double total_fee,
                                                                      @Query("client") String client,
                                                                      @Query("business_type") String business_type,
                                                                      @Query("trade_type") String trade_type,
                                                                      @Query("pay_type") String pay_type,
                                                                      @Query("order_sn") String order_sn,
                                                                      @Query("body") String body);


    /**
     * Both ids are ints, so they are always sent as decimal form fields, for example
     * user_id=12&order_id=345; unlike the String fields elsewhere, there is no null case to drop
     * them. The data type is PayTransportBean.DataBeanX rather than the DataBean used by most
     * other calls here.
     */
    @FormUrlEncoded
    @POST(CommonApi.pay_order_transport)
    Observable<BaseResponse<PayTransportBean.DataBeanX>> requestOrderTransport(@Field("user_id") int user_id,
                                                                               @Field("order_id") int order_id);

    /**
     * 获取支付方式
     *
     * @param type
     * @return
     */
    @GET(CommonApi.pay_order_type)
    Observable<BaseResponse<PayOrderWayBean.DataBean>> getPayType(@Query("type") int type);

    /**
     * 支付请求
     *
     * @param order_sn
     * @param amount
     * @param pay_method
     * @param product_type
     * @param card_id
     * @return
     */
    @FormUrlEncoded
    @POST(CommonApi.pay_order_request)
    Observable<BaseResponse<PayOrderBean.DataBean>> goPayOrderRequest(@Field("order_sn") String order_sn,
                                                                      @Field("amount") String amount,
                                                                      @Field("pay_method") String pay_method,
                                                                      @Field("product_type") String product_type,
                                                                      @Field("card_id") String card_id);

    /**
     * 支付完成确认
     *
     * @param order_sn
     * @param verification_code
     * @return
     */
    @FormUrlEncoded
    @POST(CommonApi.pay_order_confirm)
    Observable<BaseResponse<PayOrderStateBean.DataBean>> goPayOrderConfirm(@Field("order_sn") String order_sn,
                                                                           @Field("verification_code") String verification_code);

    /**
     * 积分支付完成确认
     *
     * @param total_fee
     * @param business_type
     * @param order_sn
     * @param val_id
     * @param score_num
     * @return
     */
    @FormUrlEncoded
    @POST(CommonApi.coures_pay_jifen)
    Observable<BaseResponse<PayOrderStateBean.DataBean>> goPayOrderConfirmJiFen(@Field("total_fee") String total_fee,
                                                                                @Field("business_type") String business_type,
                                                                                @Field("order_sn") String order_sn,
                                                                                @Field("val_id") String val_id,
                                                                                @Field("score_num") String score_num);

    /**
     * 支付订单状态
     */
    @FormUrlEncoded
    @POST(CommonApi.pay_order_pay_state)
    Observable<BaseResponse<PayOrderStateBean.DataBean>> goPayOrderPayState(@Field("order_sn") String order_sn);

    //获取默认地址
    @GET(CommonApi.get_def_address)
    Observable<BaseResponse<DefAddressBean.DataBean>> getDefaddress();


    /*获取地址列表*/
    @GET(CommonApi.address_list)
    Observable<BaseResponse<AddressListBean.DataBean>> requestAddressList(@Query("sort") String sort,
                                                                          @Query("order") String order,
                                                                          @Query("page") int page,
                                                                          @Query("limit") int limit);


    /**
     * 获取首页Banner
     *
     * @param label
     * @return
     */
    @GET(CommonApi.MAIN_BANNER)
    Observable<BaseResponse<List<BannerBean.DataBean>>> getBannerData(@Query("label") String label);

    /**
     * 图片上传
     * @param file
     * @return
     */

    @Headers("client:ad")
    @Multipart
    @POST(CommonApi.IMAGE_UPLOAD)
    Observable<BaseResponse<ImageLoadBean.DataBean>> getImageUpload(@Part MultipartBody.Part file);


    /**
     * 提交图片地址生成图片
     * @param image
     * @return
     */

    @FormUrlEncoded
    @POST(CommonApi.IMAGE_WRITE_BG)

    Observable<BaseResponse<ImageLoadBean.DataBean>> getImageUploadz(@Field("image") String image);

    /**
     * 视频上传
     * @param des
     * @param file
     * @return
     */

    @Headers("client:ad")
    @Multipart
    @POST(CommonApi.IMAGE_UPLOAD)
    Observable<BaseResponse<ImageLoadBean.DataBean>> getVideoUpload(@Part("description") RequestBody des, @Part MultipartBody.Part file);




    /**
     * 获取成长日志列表
     * @param sort
     * @param order
     * @param page
     * @param limit
     * @param goods_id
     * @return
     */

    @GET(CommonApi.mood_list)
    Observable<BaseResponse<MoodListBean.DataBean>> getMoodList(@Query("sort") String sort,
                                                                @Query("order") String order,
                                                                @Query("page") int page,
                                                                @Query("limit") int limit,
                                                                @Query("goods_id") int goods_id);

    /**
     * Both ids are Strings sent as query parameters, so passing null for provinceId drops that
     * parameter instead of sending it empty. The names goodsId and provinceId are camelCase,
     * unlike the snake_case keys of the other calls, and must match the server exactly. The data
     * field is a JSON array parsed into a List of AddressScrollBeam.DataBean.
     */
    @GET(CommonApi.getAddressList)
    Observable<BaseResponse<List<AddressScrollBeam.DataBean>>> getAddressList(@Query("goodsId") String goodsId,
                                                                              @Query("provinceId") String provinceId);

    @POST(CommonApi.getProvinceList)
    Observable<BaseResponse<List<AddressCityBean.DataBean>>> getProvinceList();

    /**
     * It has the same shape as getBannerData, including the label query, but targets the
     * user-center banner path. The list items are parsed as MemberBanrBean.DataBean instead of
     * BannerBean.DataBean.
     */
    @GET(CommonApi.my_member_banner)
    Observable<BaseResponse<List<MemberBanrBean.DataBean>>> getMemberBannerData(@Query("label") String label);


    /**
     * It takes the same fields as requestPayInFor plus user_id, but posts them as a form body
     * instead of a query string. With Retrofit's default string conversion, the double total_fee
     * is sent through Double.toString: 10 becomes "10.0", 12.5 becomes "12.5" and 10000000 becomes
     * "1.0E7", so the server receives decimal and exponent forms. The data type is FlashOrderBean
     * itself rather than a nested DataBean.
     */
    @FormUrlEncoded
    @POST(CommonApi.getToOrder)
    Observable<BaseResponse<FlashOrderBean>> getToOrder(@Field("total_fee") double total_fee,
                                                        @Field("client") String client,
                                                        @Field("business_type") String business_type,
                                                        @Field("trade_type") String trade_type,
                                                        @Field("pay_type") String pay_type,
                                                        @Field("order_sn") String order_sn,
                                                        @Field("body") String body,
                                                        @Field("user_id") int user_id);



    /**
     * Fetches the score-to-money deduction rate. use_type and val_id are both String form fields.
     * val_id is the same field name that goPayOrderConfirmJiFen posts, alongside score_num, when
     * paying with points.
     */
    @FormUrlEncoded
    @POST(CommonApi.coures_pay_j)
    Observable<BaseResponse<jifenBean.DataBean>> getJifen(@Field("use_type")String use_type,
                                                                               @Field("val_id")String val_id);



    /**
     *  获取验证码
     * @param mobile
     * @param country_code
     * @return
     */
  @FormUrlEncoded
    @POST(CommonApi.pay_get_phone_code)
    Observable<BaseResponse<List<BaseBean.DataBean>>> getPhoneCode(@Field("mobile") String mobile,@Field("country_code") String country_code);


    /**
     * 绑定手机号
     * @param mobile
     * @param verification_code
     * @return
     */
    @FormUrlEncoded
    @POST(CommonApi.pay_bind_phone)
    Observable<BaseResponse<BaseBean.DataBean>> goPayBindPhone(@Field("mobile") String mobile,
                                                               @Field("verification_code") String verification_code);

    /**
     * 绑定银行卡第一步
     * @param card_type
     * @param card_no
     * @param card_date
     * @param cvv
     * @return
     */
    @FormUrlEncoded
    @POST(CommonApi.pay_bind_bank_one)
    Observable<BaseResponse<List<BaseBean.DataBean>>> gobindBankOne(@Field("card_type") int card_type,
                                                                    @Field("card_no") String card_no,
                                                                    @Field("card_date") String card_date,
                                                                    @Field("cvv") String cvv);

    /**
     * The constant's comment marks this as step two of bank card binding, after gobindBankOne. The
     * two requests share only the card_no value the caller passes to both; this one adds
     * verification_code. Nothing in this interface enforces the order, which is left to the
     * caller. Like the other binding calls, its data is parsed as a list of BaseBean.DataBean.
     */
    @FormUrlEncoded
    @POST(CommonApi.pay_bind_bank_two)
    Observable<BaseResponse<List<BaseBean.DataBean>>> gobindBankTwo(@Field("card_no") String card_no,
                                                                    @Field("verification_code") String verification_code);

    /**
     * 解绑银行卡
     * @param card_no
     * @return
     */
    @FormUrlEncoded
    @POST(CommonApi.pay_bind_bank_del)
    Observable<BaseResponse<List<BaseBean.DataBean>>> goUnbindBank(@Field("card_no") String card_no);


    /**
     * 实名认证
     * @param name
     * @param identity_type
     * @param identity_num
     * @param mobile
     * @param verification_code
     * @return
     */
    @FormUrlEncoded
    @POST(CommonApi.pay_real_name_cert)
    Observable<BaseResponse<List<BaseBean.DataBean>>> goPayRealCert(@Field("name") String name,
                                                                    @Field("identity_type") String identity_type,
                                                                    @Field("identity_num") String identity_num,
                                                                    @Field("mobile") String mobile,
                                                                    @Field("verification_code") String verification_code);

    /**
     * 请求小程序二维码接口
     * @param appletPath
     * @return
     */
    @FormUrlEncoded
    @POST(CommonApi.program_san_code)
    Observable<BaseResponse<WeChatCodeBean.DataBean>> requestWeChatCode(@Field("applet_path")String appletPath);

    /**
     * 获取我的会议列表
     * @param sort
     * @param order
     * @param page
     * @param limit
     * @param name
     * @param tel
     * @return
     */
    @GET(CommonApi.member_pu_list)
    Observable<BaseResponse<MemberListBean.DataBean>> requestMemberPuList(@Query("sort") String sort,
                                                                          @Query("order") String order,
                                                                          @Query("page") int page,
                                                                          @Query("limit") int limit,
                                                                          @Query("filter") String name,
                                                                          @Query("op")String tel);


}
