/*
 * Defines the login-related endpoint paths as constants: account login, mini-program authorisation
 * and phone-number login.
 */
package com.valmetec.common.api;

public class CoreApi {

    /***************** 登录 */
    public static final String CORE_LOGIN = "/api/user/login";      //登录
    public static final String CORE_APPLY_PROGRAM = "/api/userauth/appletsauth";      //小程序授权
    public static final String CORE_PHONE_LOGIN = "/api/user/mobilelogin";      //手机号登录
}
