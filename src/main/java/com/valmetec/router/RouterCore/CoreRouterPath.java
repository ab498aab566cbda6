/*
 * Route path constants, one per module, so callers and targets share one spelling. With ARouter
 * the first segment names the group: "/module_home/view/activity" belongs to module_home.
 */
package com.valmetec.router.RouterCore;

/** 各模块路由路径 */
public class CoreRouterPath {

  public static final String ROUTER_PATH_TO_LOGIN = "/core/view/activity";
  /** 主页 */
  public static final String ROUTER_PATH_TO_MAIN = "/module_home/view/activity";

  /** 公益课路径 */
  public static final String ROUTER_PATH_TO_INTERECT = "/module_pubic_interest/view/activity";

  /** 心情 */
  public static final String ROUTER_PATH_TO_MOOD = "/module_mood/view/activity";
  /** 会员 */
  public static final String ROUTER_PATH_TO_MEMBER = "/module_member/view/activity";
  /** 我的 */
  public static final String ROUTER_PATH_TO_MY = "/module_my/view/activity";

  /** 商城 */
  public static final String ROUTER_PATH_TO_SHOP = "/module_shop/view/activity";

  /**
   * Two segments, not three, here and in the next path; the group is lecturer_system_android.
   */
  public static final String ROUTER_PATH_TOLECTURER_SYSTEM="/lecturer_system_android/activity";

  public static final String ROUTER_PATH_TOSPONSOR_SYSTEM="/sponsor_system_android/activity";

}
