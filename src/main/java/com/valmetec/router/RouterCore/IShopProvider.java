/*
 * ARouter service contract for shop-module navigation; an implementation is fetched through
 * ARouter and each void method starts its screen from the given Activity.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 商城路由模块 */
public interface IShopProvider extends IProvider {

  /** 跳转到商品详情 */
  void goGoodsDetailActivity(Activity context, int goodsId);

  /** 跳转到作品详情页面 */
  void goGoodsWorkActivity(Activity context);

  void goGoodsPayActivity(Activity context, Bundle bundle);

  void goGoodsShareActivity(Activity context, Bundle bundle);

  void goTicketMainActivity(Activity context);

  /**
   * money and ticketTime are Strings and type an int, the same money-as-text form that
   * goTicketBuyActivity uses.
   */
  void goTicketApplyCodeActivity(Activity context, String money, int type, String ticketTime);

  /**
   * Three int arguments (goodId, type, source) and two Strings (money, authInterest); money
   * travels as text, and the ints are told apart only by position.
   */
  void goTicketBuyActivity(
      Activity context, int goodId, String money, String authInterest, int type, int source);

  /** 跳转商城赠送集合 */
  void goCoursePagesActivity(Activity context);

  void goOrderPaySuccessActivity(Activity context);

  void goOrderSuccessWorkActivity(Activity context);

  // 分享
  void goShareActicityT(Activity context, Bundle bundle);

  // 物流信息
  void goMsgTransportActivity(Activity context);

  void goGiftBagActivity(Activity context, int id);

  // 作品支付
  void goWorkOrderDetailActivity(Activity context, int pid);

  void goShopSearchActivity(Activity context);

  void goShopSearchResultActivity(Activity context, String keyword);

  void goPayRealNameActivity(Activity context);

  void goPaySignActivity(Activity context, String orderNo);

  void goPayBindBankActivity(Activity context);

  void goTicketSendActicity(Activity context, String appleCode, int type);


  /**
   * Arguments come in a Bundle named extras, whose keys the implementation defines.
   */
  void goCertOrderActivity(Activity context, Bundle extras);

  /** 搜索结果 */
  void goSearchAllCommed(Activity context, int type);

  /** 跳转全部消息 */
  void goMsgAllActivity(Activity context);
}
