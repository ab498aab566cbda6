/*
 * Holds the relative URL paths that the MainService annotations use for user, login and version
 * requests.
 */
package com.valmetec.core.module;

public class MainApi {
    public static final String user_login = "/api/user/login";
    public static final String check_invite_code = "/api/user/checkInviteCode";
    public static final String chech_app_update = "api/common/version"; // 检验版本升级号
    public static final String send_message = "/api/user/sendMessage";   // 发送短信验证码
    public static final String mobile_login = "/api/user/mobilelogin";          // 手机登录
    public static final String login_wx = "/api/user/appThird";            // wx登录
    public static final String login_wx_binding_phone = "/api/user/bingAppThirdToUser";  // wx 绑定手机号登录
    /**
     * Same path string as mobile_login, so fast login and phone login post to one endpoint.
     */
    public static final String login_fase_1 = "/api/user/mobilelogin" ; //一键登录
    public static final String login_fase_2 = "/api/user/mobileLogin"; // 一键登录 传Flag
}
