/*
 * Holds the backend's relative endpoint paths as string constants, grouped by feature: addresses,
 * payment, account binding, home page, growth log, user center, image creation and meetings.
 * CommonService passes them into Retrofit's HTTP method annotations. Annotation values must be
 * compile-time constants, so each entry has to stay a static final String initialised with a
 * literal.
 */
package com.valmetec.common.api;

public class CommonApi {
    public static final String get_def_address = "/api/usercenter/getUserAddress";      //获取默认地址
    public static final String getAddressList = "/api/pickup/addressList";      //获取自提地址列表
    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root. The two give the same URL only when the base URL
     * ends at the host. getToOrder, program_san_code and member_pu_list follow the same pattern.
     */
    public static final String getProvinceList = "api/pickup/provinceList";      //获取省份数据
    public static final String address_list = "/api/usercenter/adresslist";      //获取地址列表
    public static final String kefu = "/api/common/getClientConf";      //客服信息
    public static final String checkApp = "/api/common/version";        //APP 检查更新
    public static final String coures_pay_j = "/api/Score/getScoreToMoney";        //积分抵扣比例
    public static final String coures_pay_jifen = "/api/payment/scorePay";        //积分抵扣价 支付
    public static final String getToOrder = "api/chinaums/toOrder";        //闪购立即购买


    /*******
     * 支付相关
     *********************************************************************************/
    public static final String pay_order_wxinfor = "/api/payment/payTrade";        //获取微信订单信息
    public static final String pay_order_pay_state = "/api/pay/orderState";        //获取支付订单状态
    public static final String pay_order_request = "/api/pay/payRequest";        //获取支付请求
    public static final String pay_order_confirm = "/api/pay/payConfirm";        //获取支付确认接口调用
    public static final String pay_order_type = "/api/pay/payWay";        //获取支付方式
    /**
     * Although it sits in the payment group, this path is under the goods module; CommonService
     * posts user_id and order_id to it as form fields.
     */
    public static final String pay_order_transport = "/api/litestoregoods/express";        //获取订单配送进度


    /********
     * @ api.pay 相关
     ******************************************************************/

    public static final String pay_get_phone_code = "/api/pay/sendVerificationCode";        //发送验证码
    public static final String pay_bind_phone = "/api/pay/bindPhone";       //绑定手机号
    public static final String pay_real_name_cert = "/api/pay/setRealName";       //实名认证
    public static final String pay_bind_bank_one = "/api/pay/applyBindBankCard";        //绑定银行卡 第一步
    public static final String pay_bind_bank_two = "/api/pay/bindBankCard";        //绑定银行卡 第二步
    public static final String pay_bind_bank_del = "/api/pay/unbindBankCard";        //解绑银行卡


    /*******
     * 其它
     *******************/
    public static final String MAIN_BANNER = "/api/common/banner";        //首页面 Banner获取
    public static final String MAIN_MODEL = "/api/homepage/model";        //首页面 模块获取
    public static final String SELECT_CITY_PHONE = "/api/user/telCode";        //手机号区号
    /**
     * The image and video upload calls in CommonService both send their multipart parts to this
     * one path.
     */
    public static final String IMAGE_UPLOAD = "/addons/qiniu/index/upload";        //图片上传


    /* 成长日志*******************************************************************************************/
    public static final String mood_list = "/api/Experience/list";        //成长日志列表


    //用户相关接口
    public static final String my_user_center = "/api/usercenter/detail";      //获取用户信息
    public static final String member_gift_list = "/api/giftbagroll/rollList";      //用户礼品滚动
    public static final String my_member_banner = "/api/homepage/banner";      //用户banner
    public static final String my_teacher_list = "/api/conference/conferenceCalendarList";      //获取会议日程列表
    public static final String my_service_data = "/api/conference/conferenceCalendar";      //获取会议日期列表


    /**
     * 获取小程序二维码
     ********/
    public static final String program_san_code = "api/userauth/createWeChatQrCodeNew";       //获取扫码

    /**
     * 图片生成
     ********/
    public static final String creat_photo = "/api/jdtpic/create";       //生成图片
    /**
     * Holds the same path as creat_photo; CommonService posts the image form field to this
     * constant through getImageUploadz.
     */
    public static final String IMAGE_WRITE_BG = "/api/jdtpic/create";       //生成图片

    /**
     * 我的会议
     **********/
    public static final String member_pu_list = "api/conference/list";        //会议列表

}
