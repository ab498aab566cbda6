/*
 * Declares the HTTP calls behind the user-centre screens as one Retrofit service interface:
 * profile and logout, income and withdrawals, meetings and ticket check-off, courses, awards and
 * badges, certification exams, playback orders, the beater device, check-off staff and places,
 * shop orders and refunds, addresses and spouse codes. Retrofit builds the implementation at run
 * time from the annotations, so each method's URL, HTTP verb and parameter annotations are the
 * whole request definition. Each call returns an RxJava Observable, so no request goes out until
 * something subscribes, and each new subscription sends the request again. Most results come
 * wrapped in BaseResponse around a bean's DataBean. The methods share no state; where a login
 * token is needed, some methods take it as an explicit field or query value and the rest pass
 * nothing for it.
 */
package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.common.bean.GoodsOrderCancelBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.ShopOrderDetailBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.AddNewPeopleBean;
import com.valmetec.module_my.module.ApplyDeatilBean;
import com.valmetec.module_my.module.ApplyList;
import com.valmetec.module_my.module.ApplylistBean;
import com.valmetec.module_my.module.AuthenTicationStudyListRequestBean;
import com.valmetec.module_my.module.AuthenticationAswerSubmtBean;
import com.valmetec.module_my.module.AuthenticationDetialBean;
import com.valmetec.module_my.module.AuthenticationInforCommitBean;
import com.valmetec.module_my.module.AuthenticationInputBean;
import com.valmetec.module_my.module.AuthenticationListBean;
import com.valmetec.module_my.module.AuthenticationLookBean;
import com.valmetec.module_my.module.AuthenticationShareBean;
import com.valmetec.module_my.module.BankInfor;
import com.valmetec.module_my.module.BateHistoryBean;
import com.valmetec.module_my.module.BateHomeDataBean;
import com.valmetec.module_my.module.BateRankingBean;
import com.valmetec.module_my.module.BateSetRuleBean;
import com.valmetec.module_my.module.BateisBindBean;
import com.valmetec.module_my.module.BusinsCourseBean;
import com.valmetec.module_my.module.CancleApplyBean;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.module.CheckManSearchBean;
import com.valmetec.module_my.module.CommitTimeBean;
import com.valmetec.module_my.module.CourseApplyListBean;
import com.valmetec.module_my.module.CourseDeatilBean;
import com.valmetec.module_my.module.CoursePayBean;
import com.valmetec.module_my.module.DeliveryBean;
import com.valmetec.module_my.module.EditAddressBean;
import com.valmetec.module_my.module.GetServerTimeBean;
import com.valmetec.module_my.module.InventoryBean;
import com.valmetec.module_my.module.InvitePersonBean;
import com.valmetec.module_my.module.KeeperSearchPhoneBean;
import com.valmetec.module_my.module.KeeperUserListBean;
import com.valmetec.module_my.module.MemberCodeBean;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.module.MyEvaluationBean;
import com.valmetec.module_my.module.MyHierarchyBean;
import com.valmetec.module_my.module.MyIntersetHistoryBean;
import com.valmetec.module_my.module.MyMadelBean;
import com.valmetec.module_my.module.MyMadelDeatilBean;
import com.valmetec.module_my.module.MyMemberTicketBean;
import com.valmetec.module_my.module.MyPlayBackApplyBean;
import com.valmetec.module_my.module.MyPlayBackApplyDeatilBean;
import com.valmetec.module_my.module.MyPlayBackData;
import com.valmetec.module_my.module.MyRoolList;
import com.valmetec.module_my.module.MyWifeBean;
import com.valmetec.module_my.module.MyWifeCodeBean;
import com.valmetec.module_my.module.MyWxContentBean;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.PlayBackCreateOrderBean;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;
import com.valmetec.module_my.module.ReportBean;
import com.valmetec.module_my.module.ReportTabBean;
import com.valmetec.module_my.module.RollApplyBean;
import com.valmetec.module_my.module.RoolCenterList;
import com.valmetec.module_my.module.RoolTypeBean;
import com.valmetec.module_my.module.SchoolDetailBean;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.valmetec.module_my.module.ServiceMangerBean;
import com.valmetec.module_my.module.ShareDetaileBean;
import com.valmetec.module_my.module.StudyTimeBean;
import com.valmetec.module_my.module.TeacherDateBean;
import com.valmetec.module_my.module.TeacherDateListBean;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;
import com.valmetec.module_my.module.UserLikeAndWork;
import com.valmetec.module_my.module.WorkOrderBean;
import com.valmetec.module_my.module.ZhuDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyInfoService {
    /**
     * 获取用户信息
     */
    @GET("/api/usercenter/detail")
    Observable<BaseResponse<UserInfoBean.DataBean>> requestUserInfo();

    /**
     * 退出登录
     */
    @GET("/api/user/logout")
    Observable<BaseResponse<BaseBean.DataBean>> goUserOut();

    /**
     * 注销
     */
    @GET("api/user/writeOff")
    Observable<BaseResponse<BaseBean.DataBean>> goUserLogOff();

    /**
     * 获取工单列表
     */
    @GET("/api/workorder/workordertypelist")
    Observable<BaseResponse<List<WorkOrderBean.DataBean>>> requestWorkOrder();

    /**
     * 主办人申请
     */
    @FormUrlEncoded
    @POST("/api/sponsor/apply")
    Observable<BaseResponse<BaseBean.DataBean>> requestZhuApply(@Field("introduction") String introduction, @Field("contact_person_name") String contact_per_name,
                                                                @Field("contact_person_mobile") String contact_phone,
                                                                @Field("avatar") String avatar,
                                                                @Field("token") String token,
                                                                @Field("type") List<String> type);

    /**
     * 获取主办人详情
     */
    @FormUrlEncoded
    @POST("/api/Sponsor/getDetailInfo")
    Observable<BaseResponse<ZhuDetailBean.DataBean>> requestZhuDetail(@Field("token") String token);

    /**
     * 获取收益列表数据       /api/usercenter/income
     */
    @GET("/api/usercenter/income")
    Observable<BaseResponse<AccountBean.DataBean>> requestMoneyList(@Query("label") String label,
                                                                    @Query("page") int page);

    /**
     * 获取收益详细数据       /api/usercenter/moneyIncome
     */
    @GET("/api/usercenter/moneyIncome")
    Observable<BaseResponse<ReportBean.DataBean>> requestReportData(@Query("label") String label,
                                                                    @Query("date") String date);

    /**
     * 获取收益详细tab       /api/usercenter/moneytypelist
     */
    @GET("/api/usercenter/moneytypelist")
    Observable<BaseResponse<ReportTabBean.DataBean>> requestReportTab();

    /**
     * 获得提现状态数据       /api/usercenter/withdrawstatuslist
     */
    @GET("/api/usercenter/withdrawstatuslist")
    Observable<BaseResponse<List<BaseBean.DataBean>>> requestMoneyState();

    /**
     * 获得提现记录列表数据       /api/usercenter/withdrawlog
     */
    @GET("/api/usercenter/withdrawlog")
    Observable<BaseResponse<OutRecordBean.DataBean>> requestMoneyUserOut(@Query("page") int page,
                                                                         @Query("limit") int limit,
                                                                         @Query("status") String status);

    /**
     * 获取银行账户信息       /api/usercenter/bank
     */
    @GET("/api/usercenter/bank")
    Observable<BaseResponse<BankInfor.DataBean>> getBankInfor();

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("/api/Usercenter/bankcardadd")
    Observable<BaseResponse<BaseBean.DataBean>> goBindBankOut(@Field("name") String name,
                                                              @Field("phone") String phone,
                                                              @Field("bank_phone") String bank_phone,
                                                              @Field("bank_card_num") String bank_card_num,
                                                              @Field("id_num") String id_num,
                                                              @Field("id_front") String id_front,
                                                              @Field("id_back") String id_back);

    /**
     * 提现       /api/usercenter/withdraw
     */
    @FormUrlEncoded
    @POST("/api/usercenter/withdraw")
    Observable<BaseResponse<BaseBean.DataBean>> goDrawMoney(@Field("money") float money);

    /**
     * 获取权益信息       /api/usercenter/rightsInterests
     */
    @GET("/api/usercenter/rightsInterests")
    Observable<BaseResponse<MyHierarchyBean.DataBean>> getHierarchydata();

    /**
     * 获取支付方式
     */
    @GET("/api/pay/payWay")
    Observable<BaseResponse<PayOrderWayBean.DataBean>> getPayType();

    /**
     * 获取邀请新人背景图
     */
    @POST("/api/usercenter/getInviteBgImg")
    Observable<AddNewPeopleBean.DataBean> getaddNewPeople();

    /**
     * 验证券码 api/conference/sponsorcheckoff
     */
    @FormUrlEncoded
    @POST("/api/conference/sponsorcheckoff")
    Observable<BaseResponse<List<BaseBean.DataBean>>> requestCodeSubmit(@Field("user_id") int userId,
                                                                        @Field("charge_off_code") String code, @Field("token") String token);

    /**
     * 验证券码 api/conference/sponsorcheckoff
     */
    @FormUrlEncoded
    @POST("/api/conference/sponsorcheckoff")
    Observable<BaseResponse<List<BaseBean.DataBean>>> requestCodeSubmit1(@Field("user_id") int userId,
                                                                        @Field("charge_off_code") String code,
                                                                         @Field("is_online") int type,
                                                                        @Field("token") String token);

    /**
     *
     * 申请成为讲师    api/lecturer/apply
     */
    @FormUrlEncoded
    @POST("/api/lecturer/apply")
    Observable<BaseResponse<BaseBean.DataBean>> requestApplyTeacherSubmit(@Field("token") String token,
                                                                          @Field("truename") String name,
                                                                          @Field("mobile") String mobile,
                                                                          @Field("qq") String qq,
                                                                          @Field("avatar") String avatar,
                                                                          @Field("wechat_qr_code_image") String wechat, @Field("introduction") String introduction,
                                                                          @Field("video") String video,
                                                                          @Field("image") List<String> imageStr);

    /**
     * 获取主办人订单列表
     */
    @GET("api/conference/sponsorlist")
    Observable<BaseResponse<MemberZhuListBean.DataBean>> requestMemberZhuList(@Query("token") String token,
                                                                              @Query("sort") String sort,
                                                                              @Query("order") String order,
                                                                              @Query("page") int page,
                                                                              @Query("limit") int limit,
                                                                              @Query("filter") String filter,
                                                                              @Query("op") String op);

    /**
     * 获取豆员订单列表
     */
    @GET("api/conference/lecturerlist")
    Observable<BaseResponse<MycourseTimeBean.DataBean>> requestCourseTime(@Query("token") String token,
                                                                          @Query("page") int page,
                                                                          @Query("limit") int limit,
                                                                          @Query("time") String time);

    /**
     * 获取year和month
     * /api/conference/conferenceCalendar
     */
    @FormUrlEncoded
    @POST("/api/conference/conferenceCalendar")
    Observable<BaseResponse<List<TeacherDateBean.DataBean>>> getDate(@Field("type") int type);

    /**
     * 获取豆员显示时间
     * /api/conference/conferenceCalendarList
     */

    @GET("/api/conference/conferenceCalendarList")
    Observable<BaseResponse<TeacherDateListBean.DataBean>> getTeacherList(@Query("type") int type,
                                                                          @Query("date") String date);

    /**
     * 根据会议券码二维码获取主办人会议券码二维码
     */
    @GET("/api/conference/sponsordetailbycode")
    Observable<BaseResponse<MemberCodeBean.DataBean>>requestCheckCode(@Query("code") String code, @Query("token") String token);

    /**
     * 通过分页获取我参加的会议列表
     */
    @GET("/api/conference/mylist")
    Observable<BaseResponse<MyMemberBean.DataBean>> requestMyMemberReport(@Query("token") String token,
                                                                          @Query("sort") String sort,
                                                                          @Query("order") String order,
                                                                          @Query("page") int page,
                                                                          @Query("limit") int limit,
                                                                          @Query("status") int status,
                                                                          @Query("is_offline") int is_offline);
    /**
     *  取消预约    api/conference/cancel
     * @param token 用户登录的授权证牌
     */
    @FormUrlEncoded
    @POST("/api/conference/cancel")
     Observable<BaseResponse<List<BaseBean>>> requestMemberCancel(@Field("token") String token,
                                                                  @Field("id") int id);

    /**
     * 获取当前用户的票
     */
    @GET("/api/conference/mydetail")
    Observable<BaseResponse<MyMemberTicketBean.DataBean>> requestMemberMyDetail(@Query("token") String token,
                                                                                @Query("id") int id);

    /**
     * 获取我的课程时间
     */
    @GET("/api/course/my_study")
    Observable<BaseResponse<StudyTimeBean.DataBean>> requestMyStudyTime(@Query("user_id") int userId);

    /**
     * 获取我的课程列表
     */
    @GET("/api/course/my_course")
    Observable<BaseResponse<List<MyCourseBean.DataBean>>> requestCourseList(@Query("user_id") int userId,
                                                                            @Query("page") int page,
                                                                            @Query("pagesize") int pagesize);

    /**
     * 课程评价
     */
    @FormUrlEncoded
    @POST("/api/course/comment")
    Observable<BaseResponse<MyEvaluationBean.DataBean>> requestCoursePing(@Field("course_id") int orderId,
                                                                          @Field("user_id") int userId,
                                                                          @Field("content") String content,
                                                                          @Field("star1") String star1,
                                                                          @Field("star2") String star2,
                                                                          @Field("star3") String star3,
                                                                          @Field("star4") String star4);

    /**
     * 获取课程订单列表
     */
    @FormUrlEncoded
    @POST("/api/course/get_user_order_list")
    Observable<BaseResponse<CoursePayBean.DataBean>> requestCoursePayList(@Field("type") int type,
                                                                          @Field("page") int page,
                                                                          @Field("pagesize") int pagesize);

    /**
     * 取消课程订单列表
     */
    @FormUrlEncoded
    @POST("/api/course/cancel_user_order")
    Observable<BaseResponse<Object>> requestCoursePayCancle(@Field("course_order_id") int course_order_id);

    /**
     * 获取礼包课程
     */
    @FormUrlEncoded
    @POST("api/giftbagroll/genCourse")
    Observable<BaseResponse<List<BusinsCourseBean.DataBean>>> requestBusinsCourse(@Field("token") String token);

    /**
     * 取消礼包订单
     */
    @FormUrlEncoded
    @POST("/api/giftbag/ordercannel")
    Observable<BaseResponse<GoodsOrderCancelBean.DataBean>> getGiftBagOrderCancel(@Field("order_sn") String order_sn);

    /**
     * 获取我的荣典列表
     */
    @GET("/api/common_roll/myRollList")
    Observable<BaseResponse<MyRoolList.DataBean>> requestMyRollList(@Query("page") int page,
                                                                    @Query("page_size") int page_size,
                                                                    @Query("roll_type") int roll_type,
                                                                    @Query("status") int status);

    /**
     * 获取我的校牌/徽章列表
     */
    @GET("/api/badge/badgeList")
    Observable<BaseResponse<MyMadelBean.DataBean>> getMadelList(@Query("status") int status,
                                                                @Query("page") int page,
                                                                @Query("limit") int limit);

    /**
     * 获取我的校牌/徽章详情
     */
    @GET("/api/badge/badgeDetail")
    Observable<BaseResponse<MyMadelDeatilBean.DataBean>> getMadelDeatil(@Query("badge_id") String badge_id);

    /**
     * 徽章/校牌提交
     */
    @FormUrlEncoded
    @POST("api/badge/submitInfo")
    Observable<BaseResponse<Object>> commitMadel(@Field("title_id") String title_id,
                                                 @Field("badge_id") String badge_id,
                                                 @FieldMap Map<String, String> params);

    /**
     * Posts to the same submitInfo endpoint as commitMadel, but sends only badge_id, with no
     * title_id and no extra map of answers. The reply body is typed as Object, so callers can
     * check the BaseResponse status but get no typed data back.
     */
    @FormUrlEncoded
    @POST("api/badge/submitInfo")
    Observable<BaseResponse<Object>> commitMadelDeatil(@Field("badge_id") String badge_id);

    /**
     * 获取我的荣典详情
     */
    @FormUrlEncoded
    @POST("/api/common_roll/rollDetail")
    Observable<BaseResponse<ShareDetaileBean.DataBean>> getrollDetail(@Field("roll_code") String roll_code);

    /**
     * 申请荣典
     */
    @FormUrlEncoded
    @POST("/api/common_roll/rollApply")
    Observable<BaseResponse<RollApplyBean>> submitRollApply(@Field("roll_code") String roll_code);

    /**
     * 获取荣典申请列表
     */
    @GET("/api/common_roll/applyList")
    Observable<BaseResponse<ApplyList.DataBean>> getApplyListData(@Query("page") int page,
                                                                  @Query("page_size") int page_size,
                                                                  @Query("apply_status") String apply_status);

    /**
     * 审核荣典列表
     */
    @FormUrlEncoded
    @POST("/api/common_roll/auditRoll")
    Observable<BaseResponse<RollApplyBean>> submitAuditRoll(@Field("id") int id,
                                                            @Field("apply_status") String apply_status);
    /**
     * 领取荣典
     */
    @FormUrlEncoded
    @POST("/api/common_roll/getRoll")
    Observable<BaseResponse<RollApplyBean>> submitReceive(@Field("roll_id") int id);

    /**
     * 获取荣典中心列表
     */
    @GET("/api/common_roll/rollCenterList")
    Observable<BaseResponse<RoolCenterList.DataBean>> requestCenterRollList(@Query("page") int page,
                                                                            @Query("page_size") int page_size,
                                                                            @Query("roll_type") int roll_type);

    /**
     * 获取荣典类型
     */
    @POST("/api/common_roll/rollType")
    Observable<BaseResponse<RoolTypeBean.DataBean>> requesRollTypes();

    /**
     * 获取荣典海报
     */
    @FormUrlEncoded
    @POST("/api/poster/getRollPoster")
    Observable<BaseResponse<InvitePersonBean.DataBean>> getRollPoster(@Field("user_roll_id") String user_roll_id);

    /**
     * 获取指定的荣典海报
     */
    @FormUrlEncoded
    @POST("/api/poster/getRollPoster")
    Observable<BaseResponse<InvitePersonBean.DataBean>> getRollPoster(@Field("user_roll_id") String user_roll_id,
                                                                      @Field("poster_id") int poster_id);

    /**
     * 公益记录
     * api/public_welfare/get_user_log
     */
    @FormUrlEncoded
    @POST("/api/public_welfare/get_user_log")
    Observable<BaseResponse<MyIntersetHistoryBean.DataBean>> getuserInterest(@Field("page") int page,
                                                                             @Field("page_size") int page_size);

    /**
     * 获取邀请海报
     *  api/userauth/getPoster
     */
    @FormUrlEncoded
    @POST("/api/userauth/getPoster")
    Observable<BaseResponse<InvitePersonBean.DataBean>> getInvitePersonImages(@Field("applet_path") String applet_path);

    /**
     *  api/userauth/posterCache
     */
    @GET("api/userauth/posterCache")
    Observable<BaseResponse<InvitePersonBean.DataBean>> getMothersData();

    /**
     * 获取指定的邀请海报
     * api/userauth/getPoster
     */
    @FormUrlEncoded
    @POST("/api/userauth/getPoster")
    Observable<BaseResponse<InvitePersonBean.DataBean>> getNextInvitePersonImages(@Field("poster_id") int poster_id,
                                                                              @Field("applet_path") String applet_path);

    /**
     * 获取商学院分类
     */
    @GET("/api/cms/businessSchoolChannelList")
    Observable<BaseResponse<List<SchoolTypeBean.DataBean>>> getSchoolType();

    /**
     * 获取商学院列表
     */
    @GET("/api/cms/businessSchoolList")
    Observable<BaseResponse<SchoolListBean.DataBean>> getSchoolListData(@Query("channel_ids") int channel_ids,
                                                                        @Query("page") int page);

    /**
     * 获取商学院详情
     */
    @GET("/api/cms/businessSchool")
    Observable<BaseResponse<SchoolDetailBean.DataBean>> getSchoolDetail(@Query("id") int id);

    /**
     * 获取指定分类下的商学院详情
     */
    @GET("/api/cms/businessSchool")
    Observable<BaseResponse<SchoolDetailBean.DataBean>> getSchoolDetail(@Query("channel_id") int channel_id,
                                                                        @Query("id") int id);

    /**
     * 获取认证列表
     */
    @FormUrlEncoded
    @POST("/api/attest/get_cert_list")
    Observable<BaseResponse<AuthenticationListBean.DataBean>> getAuthenticationList(@Field("status") int status,
                                                                                    @Field("page") int page,
                                                                                    @Field("page_size") int pagesize);

    /**
     * 获取认证类型
     */
    @FormUrlEncoded
    @POST("/api/workorder/workordertitle")
    Observable<BaseResponse<AuthenticationInputBean.DataBean>> getAuthenticationInput(@Field("title_id") String title_id);

    /**
     * 提交认证信息
     */
    @FormUrlEncoded
    @POST("/api/attest/submit_info")
    Observable<BaseResponse<AuthenticationInforCommitBean.DataBean>> getAuthenticationCommit(@Field("title_id") String title_id,
                                                                                              @Field("attest_cert_id") String attest_cert_id,
                                                                                              @FieldMap Map<String, String> params);

    /**
     * 获取的授权证书详情
     */
    @FormUrlEncoded
    @POST("/api/attest/get_cert_detail")
    Observable<BaseResponse<AuthenticationDetialBean.DataBean>> getAuthenticationDetial(@Field("attest_cert_id") int attest_cert_id);

    /**
     * 查看证书
     */
    @FormUrlEncoded
    @POST("/api/attest/get_cert")
    Observable<BaseResponse<AuthenticationLookBean.DataBean>> getAuthenticationLook(@Field("attest_cert_id") String attest_cert_id);

    /**
     * 分享证书
     */
    @FormUrlEncoded
    @POST("/api/user/share")
    Observable<BaseResponse<AuthenticationShareBean.DataBean>> getAuthenticationShare(@Field("type") int type,
                                                                                      @Field("value") int value);

    /**
     * 获取考试
     */
    @FormUrlEncoded
    @POST("/api/attest/get_exam")
    Observable<BaseResponse<AuthenTicationStudyListRequestBean.DataBean>> getAuthenticationStudy(@Field("exam_id") String exam_id);

    /**
     * 提交考试
     */
    @FormUrlEncoded
    @POST("/api/attest/submit_exam_answer")
    Observable<BaseResponse<AuthenticationAswerSubmtBean.DataBean>> getAuthenticationSubmitAswser(@Field("exams_data") String exams_data,
                                                                                             @Field("score") String score,
                                                                                             @Field("subject_id") String subject_id,
                                                                                             @Field("exams_id") String exams_id,
                                                                                             @Field("attest_cert_id") String attest_cert_id);

    /**
     * 提交课程考试答案
     * api/exam/submitExamAnswer
     */
    @FormUrlEncoded
    @POST("/api/exam/submitExamAnswer")
    Observable<BaseResponse<AuthenticationAswerSubmtBean.DataBean>> getAuthenticationSubmitAswsera(@Field("exams_data") String exams_data,
                                                                                               @Field("score") String score,
                                                                                               @Field("lesson_id") String lesson_id,
                                                                                               @Field("course_id") String course_id,
                                                                                               @Field("exams_id") String exams_id);

    /**
     * 获取课程预约列表
     */
    @GET("/api/new_study/orderLists")
    Observable<BaseResponse<CourseApplyListBean.DataBean>> getCourseApplyList(@Query("type") int type,
                                                                            @Query("page") int page,
                                                                            @Query("pagesize") int pagesize);
    /**
     * 取消订单
     */
    @GET("/api/new_study/cancelOrder")
    Observable<BaseResponse<Object>> getCourseCancle(@Query("orderno") String order_no);

    /**
     * 删除订单
     */
    @GET("/api/new_study/delOrder")
    Observable<BaseResponse<Object>> getCourseDelect(@Query("orderno") String order_no);

    /**
     * 课程详情
     */
    @FormUrlEncoded
    @POST("/api/course/get_user_order_detail")
    Observable<BaseResponse<CourseDeatilBean.DataBean>> requestCourseApplyDeatil(@Field("course_order_id") int course_order_id);

    /**
     * 获取回放详情
     */
    @GET("api/playback/detail")
    Observable<BaseResponse<MyPlayBackData.DataBean>> getPlayBackDeatil(@Query("id") String id);

    /**
     * 回放下单
     */
    @FormUrlEncoded
    @POST("/api/playback/createOrder")
    Observable<BaseResponse<PlayBackCreateOrderBean.DataBean>> getPlayBackCreatOrder(@Field("id") String id);

    /**
     * 获取回放订单列表
     */
    @GET("/api/playback/orderList")
    Observable<BaseResponse<MyPlayBackApplyBean.DataBean>> getPlayBackApplyList(@Query("order_type") String order_type,
                                                                                @Query("page") int page,
                                                                                @Query("page_size") int page_size);

    /**
     * 取消回放订单
     */
    @FormUrlEncoded
    @POST("/api/playback/cancelOrder")
    Observable<BaseResponse<Object>> getPlayBackApplyList(@Field("order_id") String order_id);

    /**
     * 获取回放订单详情
     */
    @GET("/api/playback/orderdetail")
    Observable<BaseResponse<MyPlayBackApplyDeatilBean.DataBean>> getPlayBackApplyDeatil(@Query("order_id") String order_id);

    /**
     * Fetches one registration record by its order number with a GET. order_sn travels in the URL
     * query, so a null value drops the parameter rather than sending an empty one. The result is
     * the ApplyDeatilBean.DataBean wrapped in BaseResponse.
     */
    @GET("/api/conference/registrationDetail")
    Observable<BaseResponse<ApplyDeatilBean.DataBean>> getApplyDeatilData(@Query("order_sn") String order_sn);

    /**
     * Lists registrations for the meeting given by id, filtered by order_state and paged by page
     * and limit. All four are ints, so every one is sent even when 0. The reply uses
     * ApplylistBean.DataBeanx, with an x, not DataBean.
     */
    @GET("/api/conference/registrationList")
    Observable<BaseResponse<ApplylistBean.DataBeanx>> getApplyList(@Query("id") int id,
                                                                   @Query("order_state") int order_state,
                                                                   @Query("page") int page,
                                                                   @Query("limit") int limit);
    /**
     * Sends exactly the same request as getApplyList: same path, the same four int query
     * parameters and the same reply type. Choosing between the two names does not change what
     * reaches the server.
     */
    @GET("/api/conference/registrationList")
    Observable<BaseResponse<ApplylistBean.DataBeanx>> gettTeacherApplyList(@Query("id") int id,
                                                                           @Query("order_state") int order_state,
                                                                           @Query("page") int page,
                                                                           @Query("limit") int limit);
    /**
     * Cancels a sponsor-side registration identified by order_sn, using a GET with the order
     * number in the query string rather than a form body. The reply is parsed into
     * CancleApplyBean.DataBean. Because the Observable is cold, each new subscription repeats the
     * cancel request.
     */
    @GET("/api/conference/sponsorCancel")
    Observable<BaseResponse<CancleApplyBean.DataBean>> cancleApply(@Query("order_sn") String order_sn);

    /**
     * 企业认证
     */
    @FormUrlEncoded
    @POST("/api/sponsor/certification?type=enterprise")
    Observable<BaseResponse<BaseBean.DataBean>> requestCertificationCompany(@Field("token") String token,
                                                                            @Field("type") String type,
                                                                            @Field("full_name") String full_name,
                                                                            @Field("reg_code") String reg_code,
                                                                            @Field("legal_representative") String legal_representative,
                                                                            @Field("business_license_img") String business_license_img);

    /**
     * 个人认证
     */
    @FormUrlEncoded
    @POST("/api/sponsor/certification?type=personal")
    Observable<BaseResponse<BaseBean.DataBean>> requestCertificationMan(@Field("token") String token,
                                                                        @Field("type") String type,
                                                                        @Field("truename") String truename,
                                                                        @Field("certificate_type") String certificate_type,
                                                                        @Field("certificate_num") String certificate_num,
                                                                        @Field("certificate_img_positive") String certificate_img_positive,
                                                                        @Field("certificate_img_reverse") String certificate_img_reverse);

    /**
     * 获取是否绑定设备
     * api/beater/isBindUserBeater
     */
    @POST("/api/beater/isBindUserBeater")
    Observable<BaseResponse<BateisBindBean.DataBean>> requestisBind();

    @POST("/api/beater/unbindUserBeater")
    Observable<BaseResponse<Object>> requestremove();

    /**
     * 绑定设备
     * api/beater/bindUserBeater
     */
    @FormUrlEncoded
    @POST("/api/beater/bindUserBeater")
    Observable<BaseResponse<Object>> requestselect(@Field("device_info") String deviceInfo, @Field("device_name") String deviceName);

    /**
     * 获取设备首页数据
     */
    @POST("/api/beater/getBeaterIndex")
    Observable<BaseResponse<BateHomeDataBean.DataBean>> requestBateData();

    /**
     * 获取历史记录
     */
    @FormUrlEncoded
    @POST("/api/beater/getHistoryPatLog")
    Observable<BaseResponse<BateHistoryBean>> requestBateHistoryData(@Field("page") int page,
                                                                     @Field("page_size") int page_size);

    /**
     * 设置每日目标
     */
    @FormUrlEncoded
    @POST("/api/beater/setUserDayTarget")
    Observable<BaseResponse<Object>> requestBateRank(@Field("target") String target);

    /**
     * 获取每日目标选项
     */
    @GET("/api/beater/getDayTargetList")
    Observable<BaseResponse<List<String>>> getDayTargetList();

    /**
     * 获取排行榜
     */
    @FormUrlEncoded
    @POST("/api/beater/getRankList")
    Observable<BaseResponse<BateRankingBean.DataBean>> requestBateRankingData(@Field("type") int type);

    /**
     * 获取规则说明
     */
    @POST("/api/beater/getRuleInfo")
    Observable<BaseResponse<BateSetRuleBean.DataBean>> requestBateRule();

    /**
     * 上传记录
     */
    @FormUrlEncoded
    @POST("/api/beater/uploadUserPatTime")
    Observable<BaseResponse<CommitTimeBean>> commitNumber(@Field("time_log") String time_log);

    /**
     * 获取服务中心列表
     */
    @FormUrlEncoded
    @POST("/api/user/serviceCenter")
    Observable<BaseResponse<ServiceMangerBean.DataBean>> getServiceManger(@Field("keyword") String keyword,
                                                                           @Field("page") int page,
                                                                           @Field("page_size") int page_size,
                                                                           @Field("sort_field") String sort_field,
                                                                           @Field("sort") String sort
                                                                           );

    /**
     * 获取微信关注二维码
     */
    @GET("/api/user/wxFollowImage")
    Observable<BaseResponse<MyWxContentBean.DataBean>> getWxContentCode();

    /**
     * 获取审核人列表
     */
    @GET("/api/sponsor/getSponsorCheckerList")
    Observable<BaseResponse<List<CheckManBean.DataBean>>> requestCheckManList(@Query("filter") String filter,
                                                                              @Query("op") String op,
                                                                              @Query("addtabs") int addtabs,
                                                                              @Query("page") int page,
                                                                              @Query("limit") int limit);

    /**
     *  获取审核人列表搜索
     *  filter
     * op  {"name":"like","mobile":"like","beat_id":"like","id_card":"like","order_no":"like","user_id":"like"}
     * user_id
     * page
     * limit
     */
    @GET("/api/user/memberList")
    Observable<BaseResponse<CheckManSearchBean.DataBean>> requestCheckManSearchList(@Query("filter") String filter,
                                                                                    @Query("op") String op,
                                                                                    @Query("user_id") int user_id,
                                                                                    @Query("page") int page,
                                                                                    @Query("limit") int limit);

    /**
     * 添加/编辑审核人
     * api/sponsor/setChecker
     */
    @FormUrlEncoded
    @POST("/api/sponsor/setChecker")
    Observable<BaseResponse<BaseBean.DataBean>> requestCheckManSave(@Field("sponsor_id") int sponsor_id,
                                                                    @Field("user_id") int user_id,
                                                                    @Field("status") int status,
                                                                    @Field("check_place_id") int check_place_id);

    /**
     * 删除审核人
     * api/sponsor/deleteSponsorChecker
     */
    @FormUrlEncoded
    @POST("/api/sponsor/deleteSponsorChecker")
    Observable<BaseResponse<BaseBean.DataBean>> requestDelCheckMan(@Field("checker_id") int checker_id,
                                                                   @Field("token") String token);

    /**
     * 提交审核人及核销点信息
     * api/sponsor/lists
     */
    @FormUrlEncoded
    @POST("/api/sponsor/lists")
    Observable<BaseResponse<BaseBean.DataBean>> requestCheckPersonal(@Field("sponsor_id") String sponsor_id,
                                                                     @Field("user_id") String user_id,
                                                                     @Field("status") String status,
                                                                     @Field("place.name") String place_name,
                                                                     @Field("place.mobile") String place_mobile,
                                                                     @Field("place.latitude") String place_latitude,
                                                                     @Field("place.longitude") String place_longitude,
                                                                     @Field("place.detail") String place_detail,
                                                                     @Field("place.status") String place_status);

    /**
     * 获取核销点列表
     * api/sponsor/getSponsorCheckPlaceList
     */
    @GET("/api/sponsor/getSponsorCheckPlaceList")
    Observable<BaseResponse<List<CheckAddressBean.DataBean>>> requestCheckAddressList(@Query("filter") String filter,
                                                                                      @Query("op") String op,
                                                                                      @Query("addtabs") int addtabs);

    /**
     * 添加核销点
     * api/sponsor/addSponsorCheckPlace
     */
    @FormUrlEncoded
    @POST("/api/sponsor/addSponsorCheckPlace")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddAddressSave(@Field("sponsor_id") int sponsor_id,
                                                                      @Field("name") String name,
                                                                      @Field("mobile") String mobile,
                                                                      @Field("latitude") String latitude,
                                                                      @Field("longitude") String longitude,
                                                                      @Field("detail") String detail,
                                                                      @Field("status") String status);

    /**
     * 添加核销点
     * api/sponsor/addSponsorCheckPlace
     */
    @FormUrlEncoded
    @POST("/api/sponsor/addSponsorCheckPlace")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddCheckAddress(@Field("sponsor_id") String sponsor_id,
                                                                       @Field("name") String name,
                                                                       @Field("mobile") String mobile,
                                                                       @Field("latitude") String latitude,
                                                                       @Field("longitude") String longitude,
                                                                       @Field("detail") String detail,
                                                                       @Field("status") String status);

    /**
     * 编辑核销点
     * api/sponsor/updateSponsorCheckPlace
     */
    @FormUrlEncoded
    @POST("/api/sponsor/updateSponsorCheckPlace/")
    Observable<EditAddressBean> requestCheckAddressSave(@Field("id") int id,
                                                        @Field("status") String status,
                                                        @Field("name") String name,
                                                        @Field("mobile") String mobile,
                                                        @Field("longitude") String longitude,
                                                        @Field("latitude") String latitude,
                                                        @Field("detail") String detail);

    /**
     * 编辑核销点
     * api/sponsor/updateSponsorCheckPlace
     */
    @FormUrlEncoded
    @POST("/api/sponsor/updateSponsorCheckPlace/")
    Observable<BaseResponse<BaseBean.DataBean>> requestUpdteCheckAddress(@Field("id") String id,
                                                                         @Field("status") String status,
                                                                         @Field("name") String name,
                                                                         @Field("mobile") String mobile,
                                                                         @Field("latitude") String latitude,
                                                                         @Field("longitude") String longitude,
                                                                         @Field("detail") String detail);

    /**
     * 删除核销点
     * api/sponsor/deleteSponsorCheckerPlace
     */
    @FormUrlEncoded
    @POST("/api/sponsor/deleteSponsorCheckerPlace")
    Observable<BaseResponse<BaseBean.DataBean>> requestDelAddress(@Field("check_place_id") int check_place_id,
                                                                  @Field("token") String token);

    /**
     * 该手机号是否已经核销过
     * api/pickup/searchMobile
     */
    @GET("/api/pickup/searchMobile")
    Observable<BaseResponse<KeeperSearchPhoneBean.DataBean>> searchMobile(@Query("mobile") String mobile);

    /**
     * 库存查询
     * api/pickup/goodsNum
     */
    @GET("/api/pickup/goodsNum")
    Observable<BaseResponse<InventoryBean.DataBean>> goodsNumList(@Query("page") int page,
                                                                  @Query("pagesize") int pageaize);

    /**
     *修改可用库存
     * api/pickup/editCanNum
     */
    @FormUrlEncoded
    @POST("/api/pickup/editCanNum")
    Observable<BaseResponse<Object>> editCanNum(@Field("goodsId") int goodsId,
                                                @Field("num") int num);

    /**
     * 获取服务人列表
     * api/pickup/userList
     */
    @GET("/api/pickup/userList")
    Observable<BaseResponse<KeeperUserListBean.DataBean>> getUserList(@Query("page") int page,
                                                                      @Query("pagesize") int pageaize);

    /**
     * 设置服务人
     * api/pickup/addUser
     */
    @FormUrlEncoded
    @POST("/api/pickup/addUser")
    Observable<BaseResponse<Object>> addUser(@Field("userId") int userId, @Field("status") int status);

    /**
     * 删除服务人
     * api/pickup/delUser
     */
    @FormUrlEncoded
    @POST("/api/pickup/delUser")
    Observable<BaseResponse<Object>> delUser(@Field("userId") int userId);

    /**
     * 修改用户状态
     * api/pickup/editSatus
     */
    @FormUrlEncoded
    @POST("/api/pickup/editSatus")
    Observable<BaseResponse<Object>> editSatus(@Field("userStatus") int userStatus);

    /**
     *更改申请失败类型
     * api/pickup/adminAct
     */
    @FormUrlEncoded
    @POST("/api/pickup/adminAct")
    Observable<BaseResponse<Object>> adminAct(@Field("orderId") int orderId,@Field("type") int type, @Field("reason") String reason);

    /**
     * 扫码核销订单查询
     * api/pickup/scanCode
     */
    @FormUrlEncoded
    @POST("/api/pickup/scanCode")
    Observable<BaseResponse<ShopOrderDetailBean.DataBean>> puckupScanCode(@Field("orderId") int orderId);

    /**
     * 获取甄选购列表
     * api/litestoregoods/order_list
     */
    @GET("/api/litestoregoods/order_list")
    Observable<BaseResponse<MyOrderBean.DataBean>> requestGoodsOrder(@Query("user_id") int user_id,
                                                                      @Query("order_status") String order_status,
                                                                      @Query("page") int page,
                                                                      @Query("pagesize") int pagesize,
                                                                      @Query("isPickUp") int isPickUp,
                                                                      @Query("order_type") String order_type);

    /**
     * 员工预订单列表
     */
    @GET("/api/litestoregoods/order_list")
    Observable<BaseResponse<MyOrderBean.DataBean>> requestGoodsOrder(@Query("user_id") int user_id,
                                                                     @Query("order_status") String order_status,
                                                                     @Query("page") int page,
                                                                     @Query("pagesize") int pagesize,
                                                                     @Query("order_type") String order_type,
                                                                     @Query("is_split_commission_settlement") int is_split_commission_settlement);

    /**
     * 商品确认收货
     *  api/litestoregoods/order_accept
     */
    @GET("/api/litestoregoods/order_accept")
    Observable<BaseResponse<GoodsOrderCancelBean.DataBean>> requestGoodsOrderAccept(@Query("order_id") int order_id,
                                                                                    @Query("user_id") int user_id);

    /**
     * 商品取消订单
     * api/litestoregoods/order_cancel
     */
    @GET("/api/litestoregoods/order_cancel")
    Observable<BaseResponse<GoodsOrderCancelBean.DataBean>> requestGoodsOrderCancel(@Query("order_id") int order_id,
                                                                                    @Query("user_id") int user_id);

    /**
     * 删除商品订单
     * api/litestoregoods/order_delete
     */
    @GET("/api/litestoregoods/order_delete")
    Observable<BaseResponse<BaseBean.DataBean>> requestGoodsOrderDelete(@Query("order_id") int order_id,
                                                                         @Query("user_id") int user_id);

    /**
     * 获取订单详情
     * api/litestoregoods/order_detail
     */
    @FormUrlEncoded
    @POST("/api/litestoregoods/order_detail")
    Observable<BaseResponse<ShopOrderDetailBean.DataBean>> requestGoodsOrderDetail(@Field("order_id") int order_id,
                                                                                    @Field("user_id") int user_id,
                                                                                    @Field("isAdmin") String isAdmin);

    /**
     * 商品提交评论
     * api/litestoregoods/comment
     */
    @FormUrlEncoded
    @POST("/api/litestoregoods/comment")
    Observable<BaseResponse<MyEvaluationBean.DataBean>> requestGoodsComment(@Field("order_id") int order_id,
                                                                            @Field("user_id") int user_id,
                                                                            @Field("content") String content,
                                                                            @Field("star1") String star1,
                                                                            @Field("star2") String star2,
                                                                            @Field("star3") String star3,
                                                                            @Field("star4") String star4,
                                                                            @Field("image") String image);

    /**
     * 获取订单退款详情
     * api/litestorerefund/refund_detail
     */
    @GET("/api/litestorerefund/refund_detail")
    Observable<BaseResponse<RefundDetailBean.DataBean>> requestOrderRefundDetail(@Query("order_id") int order_id,
                                                                                 @Query("user_id") int user_id,
                                                                                 @Query("isAdmin") String isAdmin);

    /**
     *  取消订单退款
     *  api/litestorerefund/refund_status
     */
    @FormUrlEncoded
    @POST("/api/litestorerefund/refund_status")
    Observable<BaseResponse<RefundSubmitBean.DataBean>> applyRefundCancel(@Field("order_id") int order_id,
                                                                          @Field("user_id") int user_id,
                                                                          @Field("status") String status);
    /**
     *  提交退货物流信息
     *  api/litestorerefund/refund_express
     */
    @FormUrlEncoded
    @POST("/api/litestorerefund/refund_express")
    Observable<BaseResponse<RefundSubmitBean.DataBean>> applyRefundExpressInfo(@Field("order_id") int order_id,
                                                                               @Field("user_id") int user_id,
                                                                               @Field("express_company") String express_company,
                                                                               @Field("express_no") String express_no);

    /**
     * 获取订单退款类型
     * api/litestorerefund/refund_options
     */
    @GET("/api/litestorerefund/refund_options")
    Observable<BaseResponse<RefundTypeBean.DataBean>> requestOrderRefundType();

    /**
     * 申请退款
     * api/litestorerefund/refund_submit
     */
    @FormUrlEncoded
    @POST("/api/litestorerefund/refund_submit")
    Observable<BaseResponse<RefundSubmitBean.DataBean>> requestRefundSubmit(@Field("order_id") int order_id,
                                                                            @Field("user_id") int user_id,
                                                                            @Field("type") String type,
                                                                            @Field("reason") String reason,
                                                                            @Field("refund_sum") String refund_sum,
                                                                            @Field("remark") String remark,
                                                                            @Field("img1") String img1,
                                                                            @Field("img2") String img2,
                                                                            @Field("img3") String img3,
                                                                            @Field("images") String images);

    /**
     * 物流列表
     * api/litestorerefund/logisticsCompany
     */
    @GET("/api/litestorerefund/logisticsCompany")
    Observable<BaseResponse<List<DeliveryCompanyBean.DataBean>>> deliveryCompanyData();

    /**
     * 自提订单详情
     * api/litestoregoods/pickupOrderDetail
     */
    @FormUrlEncoded
    @POST("/api/litestoregoods/pickupOrderDetail")
    Observable<BaseResponse<ShopOrderDetailBean.DataBean>> requestPuckupDetail(@Field("order_id") int order_id);

    /**
     * 组队分成列表        group: 人数/1/2/3/4/5/6/7
     * api/user/team
     */
    @GET("/api/user/team")
    Observable<BaseResponse<TeamFenBean.DataBeanX>> requestTeamFen(@Query("group_id") int group_id,
                                                                   @Query("page") int page,
                                                                   @Query("limit") int limit);

    /**
     * 组队分成列表        group: 人数/1/2/3/4/5/6/7
     * api/user/team
     */
    @GET("/api/user/team")
    Observable<BaseResponse<TeamFenBean.DataBeanX>> requestTeamFen(@Query("group_id") int group_id,
                                                                   @Query("page") int page,
                                                                   @Query("limit") int limit,
                                                                   @Query("search_key") String searchKey);

    /**
     * 组队头部列表
     * api/user/group
     */
    @GET("/api/user/group")
    Observable<BaseResponse<List<TeamGroupBean.DataBean>>> requestTeamGroup();

    /**
     * 更新用户信息等
     * api/usercenter/detailedit
     */
    @FormUrlEncoded
    @POST("/api/usercenter/detailedit")
    Observable<BaseResponse<BaseBean.DataBean>> requestUpdateInfo(@Field("age") String age,
                                                                   @Field("gender") String gender,
                                                                   @Field("interest_id") String interest_id,
                                                                   @Field("work_id") String work_id,
                                                                   @Field("nickname") String nickname,
                                                                   @Field("truename") String truename,
                                                                   @Field("mobile") String mobile,
                                                                   @Field("wechat") String wechat,
                                                                   @Field("birthday") String birthday,
                                                                   @Field("avatar") String avatar,
                                                                   @Field("wechat_qr_code_image") String body,
                                                                   @Field("province_id") String province_id,
                                                                   @Field("city_id") String city_id,
                                                                   @Field("area_id") String area_id);

    /**
     * 获取收货地址列表
     */
    @GET("/api/usercenter/adresslist")
    Observable<BaseResponse<AddressListBean.DataBean>> requestAddressList(@Query("sort") String sort,
                                                                          @Query("order") String order,
                                                                          @Query("page") int page,
                                                                          @Query("limit") int limit);

    /**
     * 添加收货地址
     */
    @FormUrlEncoded
    @POST("/api/Usercenter/adressAdd")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddressAdd(@Field("name") String name,
                                                                  @Field("phone") String phone,
                                                                  @Field("province_id") int province_id,
                                                                  @Field("city_id") int city_id,
                                                                  @Field("region_id") int region_id,
                                                                  @Field("isdefault") String isdefault,
                                                                  @Field("detail") String detail);

    /**
     * 编辑收货地址
     */
    @FormUrlEncoded
    @POST("/api/Usercenter/adressEdit")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddressEdit(@Field("id") int id,
                                                                   @Field("name") String name,
                                                                   @Field("phone") String phone,
                                                                   @Field("province_id") int province_id,
                                                                   @Field("city_id") int city_id,
                                                                   @Field("region_id") int region_id,
                                                                   @Field("isdefault") String isdefault,
                                                                   @Field("detail") String detail);

    /**
     * 删除收货地址
     */
    @GET("/api/usercenter/adressdel")
    Observable<BaseResponse<BaseBean.DataBean>> requestAddressDel(@Query("id") int id);

    /**
     * 夫妻码
     */
    @FormUrlEncoded
    @POST("/api/spouse/qcode")
    Observable<BaseResponse<MyWifeBean.DataBean>> requestWifeCode(@Field("user_id") int user_id);

    /**
     * 夫妻码详情
     */
    @FormUrlEncoded
    @POST("/api/spouse/detail")
    Observable<BaseResponse<MyWifeCodeBean.DataBean>> requestWifeCodeDetail(@Field("invite_code") String invite_code);

    /**
     * 配对夫妻码
     */
    @FormUrlEncoded
    @POST("/api/spouse/get_spouse")
    Observable<BaseResponse<MyWifeBean.DataBean>> requestWifeAddCode(@Field("user_id") int user_id,
                                                                     @Field("invite_code") String invite_code);

    /**
     * 获取用户喜好
     * api/usercenter/userFlag/interest
     */
    @GET("api/usercenter/userFlag/interest")
    Observable<BaseResponse<UserLikeAndWork>> requestUserLike();

    /**
     * 获取我的订单
     */
    @GET("api/pickup/orderList")
    Observable<BaseResponse<DeliveryBean.DataBean>> pickuporderList(@Query("user_id") int user_id,
                                                                     @Query("order_status") String order_status,
                                                                     @Query("page") int page,
                                                                     @Query("pagesize") int pagesize);

    /**
     * 获取当前时间
     */
    @POST("api/common/getservertimestamp")
    Observable<BaseResponse<GetServerTimeBean>> getServerTime();

}
