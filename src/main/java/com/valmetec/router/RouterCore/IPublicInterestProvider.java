/*
 * ARouter contract for the public-interest module's screens.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valmetec.common.bean.InterestDeatilBean;

/** 公益课跳转路由 */
public interface IPublicInterestProvider extends IProvider {

  /**
   * Takes a whole InterestDeatilBean.DataBean plus the order number as a String.
   */
  void goToInterestPayActivity(Activity mContext, InterestDeatilBean.DataBean data, String orderNo);

  /**
   * type is an int with values defined by the implementation.
   */
  void goToInterestHistoryActivity(Activity mContext,int type);

  /**
   * 跳转到我邀请界面
   *
   * @param mContext
   * @param tel 要邀请人手机号
   * @param data
   */
  void goToMyInviteActivity(Activity mContext, String tel, String data);
}
