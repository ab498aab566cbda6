/*
 * Holds string keys, one per stored item, such as login state, user and lecturer IDs, token time,
 * bank info and images. The fields are public static and not final, so any code can reassign a
 * key.
 */
package com.example.lecturer_system_android.uitls;

/**
 * Each key's doc comment names the item it stands for. All thirteen values are distinct, so no two
 * items share a key.
 */
public class SPKey {
    /**
     * 个人中心
     */
    public static String SP_PERSONAL_INFO = "personal_info";
    /**
     * 设备ID
     */
    public static String SP_DEVICES_ID = "device_id";
    /**
     * 人员信息
     */
    public static String SP_LOGIN_USER_INFO = "login_user_info";
    /**
     * 用户Id
     */
    public static String SP_USER_ID = "user_id";
    /**
     * 登录状态
     */
    public static String SP_LOGIN_STATE = "login_state";
    /**
     * 用户级别
     */
    public static String SP_LECTURER_LEVEL = "personal_level";
    /**
     * 银行卡信息
     */
    public static String UERR_BANK_INFOR = "bank_infor";
    /**
     * 讲师ID
     */
    public static String SP_LECTURER_ID = "lecturer_id";
    /**
     * 用户token--时间
     */
    public static String SP_TOKEN_TIME = "token_time";
    /**
     * 门店CODE码
     */
    public static String SP_SHOP_ID = "shop_token";
    /**
     * 讲师图片
     */
    public static String SP_LECTURER_IMG = "lecturer_img";
    /**
     * 用户头像图片
     */
    public static String SP_USER_IMG = "user_img";
    /**
     * 会员开卡弹窗
     */
    public static String MEMBER_DIALOG_ISSHOW = "member_isshow";
}
