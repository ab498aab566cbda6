/*
 * Declares the shop module's HTTP calls for Retrofit, which builds an implementation from these
 * annotations; callers obtain it through ShopModule.createrRetrofit. Each method returns an RxJava
 * Observable of BaseResponse wrapping the result bean, and no request is made until that
 * Observable is subscribed. GET methods put their @Query arguments into the URL, while
 * @FormUrlEncoded POST methods send their @Field arguments as a form body. Retrofit rejects an
 * @Field parameter on a method that lacks @FormUrlEncoded. Paths come either from ShopApi
 * constants or from literals written here.
 */
package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.base.BaseResponse;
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
import com.project.module_shop.bean.TheaterAgreementBean;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.bean.TicketSendAndGetBean;
import com.project.module_shop.bean.TicketShareBean;
import com.project.module_shop.bean.UserFaceBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.GoodsOrderCancelBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopService {



    /**
     * 商品分类列表
     * category_id==空
     * @return
     */
    @GET(ShopApi.shop_goods_list)
    Observable<BaseResponse<ShopMainBean.DataBean>> getGoodList(@Query("category_id") int category_id, @Query("page") int page, @Query("pagesize") int pagesize);


    /**
     * 商品搜索列表
     * @return
     */
    @GET(ShopApi.shop_goods_list)
    Observable<BaseResponse<ShopSearchBean>> reqShopSearch(@Query("search") String search, @Query("page") int page, @Query("limit") int limit);


    //评论列表
    @GET(ShopApi.shop_commed)
    Observable<BaseResponse<ShopCommdeBean>> reqShopCommedLsit(@Query("goods_id") int goods_id, @Query("page") int page, @Query("limit") int limit);

    /**
     * 商品分类
     * @return
     */
    @GET(ShopApi.shop_goods_type)
    Observable<BaseResponse<List<GoodTypeBean.DataBean>>> getGoodType();

    /**
     * 商品详情获取
     * @return
     */
    @GET(ShopApi.shop_goods_detail)
    Observable<BaseResponse<GoodDetailBean.DataBean>> getGoodDetail(@Query("goods_id") int goods_id);


    /**
     * 详情获取
     * @return
     */
    @GET(ShopApi.shop_gift_bag_detail)
    Observable<BaseResponse<GoodsGiftBagBean.DataBean>> getGiftBagDetail(@Query("id") int id);

    /**
     * 礼包下单
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_gift_bag_order)
    Observable<BaseResponse<GoodsGiftBagOrderBean.DataBean>> getGiftBagOrder(@Field("giftbag_id") int giftbag_id,@Field("address_id") int address_id,@Field("goods_spec_id") int goodsSpecId);
    /**
     * 课程证书类型
     * @return
     */
    @GET(ShopApi.shop_certificate_type)
    Observable<BaseResponse<List<CertficateTypeBean.DataBean>>> certificateType();

    /**
     * 精品推荐
     * @return
     */
    @GET(ShopApi.shop_banner_recommed)
    Observable<BaseResponse<List<ShopBannerAndRecommendBean>>> requestShopBannerAndRecommed();


    /**
     * 证书查询
     * @return
     */
    @POST(ShopApi.certificateDetail)
    Observable<BaseResponse<CoursePagesListBean.DataBean>> requestCertificateDetail();


    /**
     * 审核赠送列表
     * @return
     */
    @GET("/api/giftbagroll/rollList")
  Observable<BaseResponse<RollListbean.DataBean>> requestGiftList(@Query("type") int type, @Query("r_type") int r_type);


    /**
     * 人脸验证拍照
     * @param image
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.jdtpic_send_commit)
    Observable<BaseResponse<UserFaceBean.DataBean>> requestJdtPicSendCommit(@Field("image") String image);


    /**
     * 赠送选票搜索
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.ticket_send_sou)
    Observable<BaseResponse<SendSouBean.DataBean>> requestTicketSendSou(@Field("mobile") String mobile, @Field("giftbag_roll_id") String giftbag_roll_id);

    /**
     * 短信核销
     * @param giftbag_roll_id
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.ticket_send_commit_phone)
    Observable<BaseResponse<Object>> sendCommitPhone(@Field("giftbag_roll_id") int giftbag_roll_id);


    /**
     * 赠送选票确认
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.ticket_send_commit)
    Observable<BaseResponse<Object>> requestTicketSendCommit(@Field("num") String num, @Field("giftbag_roll_id") String giftbag_roll_id, @Field("to_user_id") String to_user_id);


    /**
     * 赠送选票记录
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.ticket_send_and_get)
    Observable<BaseResponse<TicketSendAndGetBean.DataBean>> requestTicketSendAndGet(@Field("type") String type, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * 城市电话区号选择
     * @return
     */
    @GET("/api/user/telCode")
    Observable<BaseResponse<CityPhoneBean.DataBean>> selectCityPhone();


    //商品分享
    @FormUrlEncoded
    @POST(ShopApi.shop_goods_share)
    Observable<BaseResponse<GoodShareBean.DataBean>> getGoodShareList(@Field("type") int type, @Field("value") int value);


    //商品运费
    @FormUrlEncoded
    @POST(ShopApi.shop_goods_freight)
    Observable<BaseResponse<FreightBean.DataBean>> getGoodFreight(@Field("goods_spec_id") String goods_spec_id, @Field("region_id") String region_id);


    //提交订单
    @FormUrlEncoded
    @POST(ShopApi.shop_goods_order)
    Observable<BaseResponse<GoodsOrderBean.DataBean>> getGoodsOrder(@Field("goods_spec_id") String goods_spec_id, @Field("address_id") int address_id, @Field("user_id") int user_id,
                                                                    @Field("category") int category);


    /**
     * 订单取消
     * @param order_id
     * @param  user_id
     * @return
     */
    @GET("/api/giftbag/ordercannel")
    Observable<BaseResponse<GoodsOrderCancelBean.DataBean>> requestGoodsOrderCancel(@Query("order_id") int order_id, @Query("user_id") int user_id);


    //线下核销
    @FormUrlEncoded
    @POST("/api/pickup/checkNum")
    Observable<BaseResponse<Object>> checkNum(@Field("orderId") int orderId);
    /**
     * 删除订单
     * @param order_id
     * @param  user_id
     * @return
     */
    @GET("/api/litestoregoods/order_delete")
    Observable<BaseResponse<BaseBean.DataBean>> requestGoodsOrderDelete(@Query("order_id") int order_id,@Query("user_id") int user_id);


    /**
     * 订单确认收货
     * @param order_id
     * @param  user_id
     * @return
     */
    @GET("/api/litestoregoods/order_accept")
    Observable<BaseResponse<BaseBean.DataBean>> requestGoodsOrderAcceptCert(@Query("order_id") int order_id, @Query("user_id") int user_id);


    //防伪码验证
    @GET("/api/litestoregoods/cert")
    Observable<BaseResponse<GoodDetailBean.DataBean>> getGoodsCert();


    //防伪码验证order_detail
    @GET("/api/litestoregoods/order_detail")
    Observable<BaseResponse<GoodsOrderDetailBean.DataBean>> getCertOrderDetail(@Query("order_id") int order_id, @Query("user_id") int user_id);


    //防伪码提交订单
    @FormUrlEncoded
    @POST("/api/litestoregoods/submitCertOrder")
    Observable<BaseResponse<GoodsOrderBean.DataBean>> getGoodCertOrder(@Field("address_id") int address_id, @Field("user_id") int user_id, @Field("goods_spec_id") String goods_spec_id,
                                                                       @Field("applier") String applier, @Field("sex") String sex, @Field("id_type") String id_type,
                                                                       @Field("id_num") String id_num, @Field("id_img") String id_img,
                                                                       @Field("card_front") String card_front, @Field("card_back") String card_back);

    /**
     * 赋能卷list接口
     * @param apply_status
     * @param page
     * @param mobile
     * @return
     */
    @GET(ShopApi.shop_ticket_list)
    Observable<BaseResponse<TicketListBean.DataBean>> getTicketList(@Query("apply_status") String apply_status, @Query("page") int page,@Query("mobile") String mobile);


    /**
     * 赋能卷购买接口
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_ticket_order)
    Observable<BaseResponse<TicketBuyBean.DataBean>> getTicketBuy(@Field("giftbag_roll_id") int giftbag_roll_id, @Field("quantity") int quantity);


    /**
     * 赋能卷审核接口
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_ticket_check)
    Observable<BaseResponse<BaseBean.DataBean>> getApplyStateChange(@Field("giftbag_roll_generate_id") int giftbag_roll_generate_id, @Field("giftbag_roll_apply_id") int giftbag_roll_apply_id, @Field("apply_status") String apply_status);



    /**
     * 赋能卷审核接口 带短信验证
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.shop_ticket_check_new)
    Observable<BaseResponse<BaseBean.DataBean>> getApplyStateChangenew(@Field("giftbag_roll_generate_id") int giftbag_roll_generate_id, @Field("giftbag_roll_apply_id") int giftbag_roll_apply_id, @Field("apply_status") String apply_status, @Field("sms_code") String sms_code);


    /**
     * 赋能卷购分享接口
     * @return
     */
    @GET(ShopApi.shop_ticket_share)
    Observable<BaseResponse<TicketShareBean.DataBean>> getTicketShareData(@Query("giftbag_roll_id") int  giftbag_roll_id);


    /**
     * 签约赋能券接口
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.signAreaAgreement)
    Observable<BaseResponse<Object>> signAreaAgreement(@Field("pay_area_id") int pay_area_id, @Field("group_id") int group_id, @Field("is_admin") int is_admin);


    /**
     * 签约赋能券接口
     * @return
     */
    @FormUrlEncoded
    @POST(ShopApi.signAreaAgreement)
    Observable<BaseResponse<Object>> signAreaAgreement(@Field("pay_area_id") int pay_area_id, @Field("group_id") int group_id, @Field("sign") int sign, @Field("is_admin") int is_admin);

    /**
     * 协议书接口
     * @return
     */
    @GET(ShopApi.getAreaAgreement)
    Observable<BaseResponse<TheaterAgreementBean.DataBean>> getAreaAgreement(@Query("giftbag_id") int giftbag_id);


    //答题记录
    @FormUrlEncoded
    @POST(ShopApi.answerRecord)
    Observable<BaseResponse<CourseRecordBean.DataBean>> requestAnswerRecord(@Field("page") int page);

    //排行榜
    @FormUrlEncoded
    @POST(ShopApi.answerRankList)
    Observable<BaseResponse<CoursePagesRankingBean.DataBean>> requestAnswerRankList(@Field("page") int page);

    //提交答案
    @FormUrlEncoded
    @POST(ShopApi.submitAnswer)
    Observable<BaseResponse<SubmiAnswerBean.DataBean>> submitAnswer(@Field("exams_data") String Exams_Data, @Field("use_time") int use_Time, @Field("score") int score,
                                                                    @Field("exams_id") int Exams_id, @Field("practice_id") int practice_id);

    //答题解析
    @FormUrlEncoded
    @POST(ShopApi.getQuestionParse)
    Observable<BaseResponse<QuestionParseBean.DataBean>> getQuestionParse(@Field("practice_log_id") int practice_history_id);
    //时长提交
    @GET(ShopApi.subMitstudyTime)
    Observable<BaseResponse<StudyTimeBean>> subMitstudyTime(@Query("course_id") int course_id, @Query("lesson_id") int lesson_id,  @Query("length_time") int length_time, @Query("user_id") int user_id);


    //证书查询
    @FormUrlEncoded
    @POST(ShopApi.certificateDetail)
    Observable<BaseResponse<CoursePagesListBean.DataBean>> requestCertificateDetail(@Field("lesson_id") int lesson_id);

    //练习题获取
    @GET(ShopApi.practiceEetExams)
    Observable<BaseResponse<PracticeEetExamsBean.DataBean>> practiceEetExams(@Query("practice_id") int practice_id);
}
