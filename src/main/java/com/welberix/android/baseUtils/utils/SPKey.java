/*
 * Gathers the key strings for stored values such as the token time, user id, login state and shop
 * id. Each field is public static but not final, so any code can reassign a key, and every later
 * read sees the new text.
 */
package com.welberix.android.baseUtils.utils;

/**
 * SP--存储键
 */

public class SPKey {

    /**
     * Only the two order keys carry the sp_ prefix in their text, so a key's text cannot be
     * inferred from its field name.
     */
    public static String SP_ORDER_TYPE = "sp_order_type";

    public static String SP_ORDER_ID = "sp_order_id";

    public static String SP_TOKEN_TIME = "token_time";

    public static String SP_IS_CERTIFICATION = "is_certification";
    public static String SP_SPONSOR_ID = "sponsor_id";
    public static String SP_IS_LECTURER = "is_lecturer";
    public static String SP_IS_SPONSOR = "is_sponsor";
    /**
     * This value is camelCase, unlike the snake_case text of the other keys.
     */
    public static String ISPIUCKUP = "isPickUp";
    public static String SP_PERSONAL_INFO = "personal_info";
    public static String SP_DEVICES_ID = "device_id";
    public static String SP_SHOP_ID = "shop_id";
    public static String SP_LOGIN_USER_INFO = "login_user_info";
    public static String SP_USER_ID = "user_id";
    public static String SP_LOGIN_STATE = "login_state";
    public static String SP_LECTURER_LEVEL = "personal_level";
    public static String UERR_BANK_INFOR = "bank_infor";
    public static String UERR_GROUP_ID = "group_id";
    public static String MEMBER_DIALOG_ISSHOW = "member_isshow";
    public static String HOME_DIALOG = "home_doalig_list";
    public static String SHOP_SEARCH = "shop_search";
    public static String USET_ICON = "user_icon";
    public static String USET_NIC_NAME = "user_nic_name";
    public static String PERSION_DIALOG = "persionDialog";


}
