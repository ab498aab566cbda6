/*
 * Gathers the string keys that label event-bus messages and values passed between screens, one
 * constant per purpose, with no state. MyFragment posts a MessageEvent keyed by EXTRA_HTTP_STATE
 * carrying BaseApi.BE_OVERDUE on logout, so a receiver matches the key and then reads the code.
 * Keys sent over the same channel must have distinct values, or two kinds of message could not be
 * told apart.
 */
package com.example.sponsor_system_android.net;

/**
 * 所有event请写到这里
 */

public class EventParameter {

    /**
     * 退出登录的标志
     */
    public static final String EXTRA_HTTP_STATE = "http_state";
    /**
     * 核销的扫码
     */
    public static final String EXTRA_SCAN_CODE = "scan_code";


    /**
     * As public static final Strings these are compile-time constants, so their values are copied
     * into each class that uses them.
     */
    public static final String EXTRA_FROM = "from";

    public static final String DISCONTINUE_SERVICE = "discontinue_service";

    public static final String EXTRA_FROM_HOME = "home";

    public static final String EXTRA_FROM_HTML = "html";

    /**
     * 公开课需要校验主办方 获取主办方id
     */
    public static final String EXTRA_CHECK_MAN = "check_man_data";
    /**
     * 课程详情-主要是把主办方选择好带回
     */
    public static final String EXTRA_MAIN_POSITION = "main_position";
    /**
     * 公开课 课程详情中的讲师     数据回调就传过来
     */
    public static final String EXTRA_SELECT_TEACHER = "select_teacher";
    /**
     * 地址信息-获取地址信息----【列表选择区域】
     */
    public static final String EXTRA_CHECK_ADDRESS = "check_address_dara";
    /**
     * 地图-通过经纬度回去结构化对象
     */
    public static final String EXTRA_MAP_LOCATION = "map_location";
    /**
     * 会员课程列表
     */
    public static final String EXTRA_GOOD_DETAIL = "good_detail";
    /**
     * 会员课程列表的详情购买课程
     */
    public static final String EXTRA_COURSE_DETAIL = "course_detail";
    /**
     * 选择国家带回国家id和手机区号
     */
    public static final String EXTRA_COUNTRY_CITY = "country_city";
    /**
     * 地址选择带回3级联动选择地址信息
     */
    public static final String EXTRA_ADDRESS_DETAIL = "address_detail";
    /**
     * 地址选择点的标签，逻辑处理带回
     */
    public static final String EXTRA_MAP_MEMBER_SEARCH = "map_member_search";
    /**
     * 订单待会员订单详情按钮状态区分
     */
    public static final String EXTRA_MEMBER_ORDER_DETAIL = "member_order_detail";

    /**
     * 会员课程详情
     */
    public static final String EXTRA_GOOD_ORDER_DETAIL = "good_order_detail";

    /**
     * 会员课程订单直播码到期和立即使用
     */
    public static final String EXTRA_MEMBER_ORDER_MY = "member_order_my";

    /**
     * 会员课程立即使用
     */
    public static final String EXTRA_MEMBER_TICKET = "member_ticket";
}
