/*
 * String keys that label messages posted on the event bus, each paired with a payload in a
 * MessageEvent; the HTTP converter, for one, posts DISCONTINUE_SERVICE with the response data when
 * the server reports a stopped service.
 */
package com.welberix.android.libBaseCommon.eventbus;

/**
 * 消息事件的的标志的key
 */
public class EventParameter {
    /**
     * The stored value differs from the constant's name, so listeners must compare against this
     * constant rather than a literal built from the name.
     */
    public static final String EXTRA_BLE_DISCON = "ble_dis_discon";      //连接状态
    public static final String EXTRA_BLE_CONN = "ble_conn";      //ble连接状态要处理的事件
    public static final String EXTRA_SCAN_CODE = "scan_code";

    public static final String EXTRA_MEMBER_ORDER_MY = "member_order_my";
    public static final String EXTRA_MEMBER_TICKET = "member_ticket";

    public static final String EXTRA_MAP_LOCATION = "map_location";      // 带位置的地图
    public static final String EXTRA_MAP_MEMBER_SEARCH = "map_member_search";    // 搜索查询

    public static final String EXTRA_MEMBER_ORDER_DETAIL = "member_order_detail";    // 订单详情
    public static final String EXTRA_GOOD_ORDER_DETAIL = "good_order_detail";    // 订单详情
    public static final String EXTRA_GOOD_DETAIL = "good_detail";    // 商品详情

    public static final String EXTRA_ADDRESS_DETAIL = "address_detail";    // 地址详情
    public static final String EXTRA_CHECK_MAN = "check_man_data";
    /**
     * The stored text is matched exactly as spelled, so senders and receivers should both refer to
     * the constant instead of retyping the string.
     */
    public static final String EXTRA_CHECK_ADDRESS = "check_address_dara";

    // 课程详情
    public static final String EXTRA_COURSE_DETAIL = "course_detail";

    // 选择老师
    public static final String EXTRA_SELECT_TEACHER = "select_teacher";

    // 选择外国城市
    public static final String EXTRA_COUNTRY_CITY = "country_city";

    // 中止当前的服务
    public static final String DISCONTINUE_SERVICE = "discontinue_service";

    // 要处理的 http返回码的数据
    public static final String EXTRA_HTTP_STATE = "http_state";


    // 进入主页第几项
    public static final String EXTRA_MAIN_POSITION = "main_position";

    // 跳介绍
    public static final String EXTRA_FROM = "from";
    /**
     * Plain one-word values, unlike the snake_case keys around them; change either only together
     * with the code that compares against it.
     */
    public static final String EXTRA_FROM_HTML = "html";
    public static final String EXTRA_FROM_HOME = "home";

    public static final String EXTRA_BATE_BULE = "bate_number";


}
