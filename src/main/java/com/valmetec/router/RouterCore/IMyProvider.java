/*
 * Contract through which the My module's screens are opened via ARouter. An implementation is
 * fetched through ARouter and, as an IProvider, also supplies init(Context). Every method is void
 * and takes the starting Activity first. Extra data travels as primitives, Strings, a Bundle or a
 * bean from com.valmetec.common.bean, so callers and the implementation must agree on its meaning
 * and order. Several names are overloaded, so implementations supply each form.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.bean.MyOrderBean;

/** 我的模块跳转页面接口 */
public interface IMyProvider extends IProvider {

  /** 跳我的邀请码页面 */
  void goToMyInviteActivity(Activity context);

  /**
   * Overload that forwards a Bundle whose keys are set by the implementation, while the form above
   * takes no data.
   */
  void goToMyInviteActivity(Activity context, Bundle bundle);

  void goToMyAccountActivity(Activity context);

  /** 跳转我的地图页面 */
  void goToMapLocationActivity(Activity context);

  void goToMyOrderDataActivity(Activity context, int level);

  // 跳转到绑定银行卡页面
  void goToMyBindCardActivity(Activity context);

  // 跳转到我的订单信息页面
  void goToMyOrderInfoActivity(Activity context);

  // 跳转到我的个人信息页面
  void goToMyInfoActivity(Activity context);

  // 跳转到我的报告
  void goToMyReportActivity(Activity context);

  // 跳转到我的团队分页面
  void goToMyTeamFenActivity(Activity context);
  // 跳转到我的课程表
  void goToMyCourseTimeActivity(Activity context);

  // 跳转到我的等级认证
  void goCourseApplyActivity(Activity context);
  // 跳转到我的等级认证
  void goCourseApplyDeatilActivity(Activity context, int lev);
  // 我的证书
  void goMyCertificateActivity(Activity context);
  void goMyClassActivity(Activity context);
  // 我的历史会员
  void goMyMemberActivity(Activity mContext, int type);
  void goMyApplyZhuActivity(Activity context);

  /** 跳转证书详情 * */
  void goMadelCertificateActivity(Activity context);

  /** 跳转到我的申请认证 */
  void goMyApplyCompanyActivity(Activity context);

  // 申请个人
  void goMyApplyPersonalActivity(Activity context);

  /** 申请老师 * */
  void goMyApplyTeacherActivity(Activity context);

  /** 跳转到我的申请认证 * */
  void goMyApplyIntroduceActivity(Activity context);

  /** 跳转地址列表 */
  void goMyAddressListActivity(Activity context, boolean addr);

  /** 跳转地址详情 ， 地址添加 * */
  void goMyAddressAddActivity(Activity context);

  // 修改地址
  void goMyAddressEditActivity(Activity context);

  /** 选择地址页面 */
  void gotoCheckAddressActivity(Activity context);

  /**
   * Bundle keys are not fixed by this interface; the caller must fill in the ones the
   * implementation reads.
   */
  void goDeliveryDetailes(Activity context, Bundle bundle);

  void goMyRepairOrderActivity(Activity context, String id);

  // 退款购买单详情
  void goOrderRefundDetailActivity(Activity context, int id, String type);

  /** 收益提现 */
  void goMyDrawMoneyActivity(Activity context);

  // 跳转等级详情
  void goMyHierarchyActivity(Activity context, String data, String data1);

  // 会员认证查看
  void goAuthenticationLookActivity(Activity context, String companyId);

  // 会员支付
  void goAuthenticationPayActivity(
      Activity context,
      String teacherName,
      String flowerIntegral,
      String courseName,
      String courseImage,
      String orderNo,
      String url);

  // 跳转填写详情
  void goAuthenticationInputInforActicity(
      Activity context,
      String orderNo,
      int orderId,
      String s,
      String s1,
      String s2,
      String s3,
      String s4,
      String s5,
      String s6);

  void gotoAddCheckAddressActivity(Activity context);
  void goConnectBleActivity(Activity context);

  void gotCheckManEditActivity(Activity context);
  /**
   * levelId is an int but levelId2 a String, and five other String parameters sit side by side, so
   * argument order is the only guard against mixing them up.
   */
  void goAuthenticationStudyActicity(
      Activity context,
      String levelName,
      int levelId,
      String levelTesttime,
      String levelTestPeople,
      String levelCost,
      String levelName2,
      String levelId2);

  void goBateBuleSetActicity(Activity context);
  void gotoCheckPersonalActivity(Activity context);

  void gotoMyEvaluationActivity(Activity context);

  void gotoCheckManListActivity(Activity context);

  void gotoAddCheckManActivity(Activity context);

  /**
   * Like the other Bundle-taking methods, its required keys live only in the implementation.
   */
  void  goGoodsOrderDetailActivity(Activity context, Bundle bundle);

  void goGoodsEvaluateActivity(Activity context);

  // 审核详情
  void goMadelLookActivity(Activity context, String reason, String ruleCey, String name);

  // 跳转审核详情
  void goGoodsApplyRefultActivity(Activity context, MyOrderBean.DataBean.ListBean listBean);

  void goOrderApplyRefundActivity(Activity context, Bundle bundle);

  void goGoodsTransportActivity(Activity context, Bundle bundle);

  void goMyWifeActivity(Activity context);

  /** 学权管理 */
  void goServiceMangerActivity(Activity context);

  /** 学权列表 */
  void goMyTicketActivity(Activity context);

  void goStudentRigthsActivity(Activity context);

  /**
   * type is an int whose accepted values are set by the implementation.
   */
  void goWebViewActivity(Activity context, int type);

  /**
   * isOrder and type are Strings, not a boolean or int, so callers pass their text form.
   */
  void goMyStudyTimeActivity(Activity context, String isOrder, String type);

  // 查看 会员
  void goMemberLookActivity(Activity context, MyMemberBean.DataBean.ListBean bean);

  /**
   * Takes vipId as a String, while goMemberLookActivity just above takes a whole MyMemberBean list
   * entry.
   */
  void goMemberCheckActivity(Activity context, String vipId);

  void goMyBateHistoryActivity(Activity context);

  void gotoHelpActivity(Activity context);

  void gotoManageActivity(Activity context);

  void gotoCheckAddressSelectActivity(Activity context);

  void goCheckAddressEditActivity(Activity context);

  void goBankXieYiActivity(Activity context);



  void goAboutMyActivity(Activity context);

  void goWxContentCodeActivity(Activity context);

  /**
   * Second form of goGoodsApplyRefultActivity: the earlier one takes a MyOrderBean list entry and
   * this one a Bundle, so both must be implemented.
   */
  void goGoodsApplyRefultActivity(Activity context, Bundle bundle);

  void goAgreemetActivity(Activity context, Bundle bundle);

  void goServiceMangerSearchActivity(Activity context);

  void goMyShopSchoolActivity(Activity context);

  void goAuthenti(Activity context, String id);

  void goPlayBackPayApplyActivity(Activity context);

  void goPlayBackDeatilActivity(Activity context, String id);

  void goPlayBackPayApplyDeatilActivity(Activity context, String id);
  void goPlayBackPayActivity(Activity context, Bundle bundle);
  void goSchoolDetailActivity(Activity context, Bundle bundle);

  /**
   * Extends the goMyStudyTimeActivity parameters with an int source; the next method takes the
   * same four arguments.
   */
  void goMyTeacherServiceActivity(Activity context, String isOrder, String type, int source);

  void goMyMainServiceActivity(Activity context, String isOrder, String type, int source);

  void goMyRankingActivity(Activity context);

  void goMyInterestHistoryActivity(Activity context);



  void goAuthenticationApply(Activity context);

  void goAuthenticationDetialActivity(Activity context, int id);

  /**
   * orderNo is a String and source an int, matching the source parameter of the service methods
   * above.
   */
  void goAuthenticationPaySuccessActivity(Activity context, String orderNo, int source);

  /**
   * Named extra rather than bundle, but it plays the same role: a Bundle whose keys the
   * implementation reads.
   */
  void goGoodsMentionApplyActivity(Activity context, Bundle extra);
}
