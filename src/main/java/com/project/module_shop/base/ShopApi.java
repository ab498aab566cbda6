/*
 * Holds the server endpoint paths for goods, gift bags, tickets, agreements and practice exams as
 * string constants. Each one is a compile-time constant, so ShopService can name it inside its
 * Retrofit @GET and @POST annotations, which accept only constant expressions. Retrofit then
 * resolves each path against the base URL of the instance that RetrofitManager supplies.
 */
package com.project.module_shop.base;

/**
 * ShopService also writes several of these paths as literals: order delete, order accept, cert,
 * order detail, cert order, pickup checkNum and order cancel. Editing a constant here therefore
 * does not move those calls.
 */
public class ShopApi {


    /**
     * getGoodList pages this path with category_id, page and pagesize. reqShopSearch uses the same
     * path but sends search, page and limit instead.
     */
    public static final String shop_goods_list="/api/litestoregoods/lists";

    public static final String shop_goods_type="/api/litestoregoods/category";


    public static final String shop_goods_detail="/api/litestoregoods/detail";

    /**
     * Same path as shop_goods_list. reqShopSearch references shop_goods_list, not this constant,
     * so changing only this value alters no request in ShopService.
     */
    public static final String shop_search="/api/litestoregoods/lists";

    /**
     * 礼包相关接口
     */


    public static final String shop_gift_bag_detail="/api/Giftbag/detail";

    public static final String shop_gift_bag_order="/api/giftbag/orderplace";


    /**
     * 课程相关接口
     */

    public static final String shop_certificate_type="/api/pay/certificateType";

    /**
     * 精品推荐
     */

    public static final String shop_banner_recommed="/api/goods/shopPage";


    /**
     * 赠送选票相关接口
     */

    public static final String ticket_send_sou="/api/Giftbagroll/searchGivingUser";

    public static final String ticket_send_commit="/api/Giftbagroll/confirmGivingRoll";

    public static final String ticket_send_and_get="/api/Giftbagroll/getGivingRollLog";

        /**
         * Posted by sendCommitPhone with only giftbag_roll_id. The path is sent exactly as
         * written, case included.
         */
        public static final String ticket_send_commit_phone="/api/giftbagroll/rollUse";//线下使用验证码核销


    /**
     * 人脸验证拍照上传
     */
    public static final String jdtpic_send_commit="/api/jdtpic/create";


    /**
     * 评论列表
     */
    public static final String shop_commed="/api/litestoregoods/comment_list";
    /**
     * 订单取消接口
     */
    public static final String  shop_gift_bag_order_cancel="/api/giftbag/ordercannel";


    /**
     * 防伪码验证
     */
    public static final String shop_goods_cert="/api/litestoregoods/cert";

    /**
     * 防伪码 订单详情
     */
    public static final String shop_goods_cert_detail="/api/litestoregoods/order_detail";

    /**
     * 防伪码 下单
     */
    public static final String shop_goods_cert_order="/api/litestoregoods/submitCertOrder";

    /**
     * 赋能卷列表
     */
    public static final String shop_ticket_list="/api/giftbagroll/applyListNew";

    /**
     * 赋能券下单
     */
    public static final String shop_ticket_order="/api/giftbagroll/orderplace";
    /**
     * 赋能券审核 老接口
     */
    public static final String shop_ticket_check="/api/giftbagroll/reviewed";
    /**
     * 赋能券审核 新接口 带短信验证
     */
    public static final String shop_ticket_check_new="/api/giftbagroll/reviewedNew";

    /**
     * 赋能券使用
     */
    public static final String shop_ticket_verify="/api/Giftbagroll/applyverify";

    /**
     * 赋能券申请详情
     */
    public static final String shop_ticket_apply_detail="/api/giftbagroll/applypage";

    /**
     * 赋能券申请提交
     */
    public static final String shop_ticket_apply_submit="/api/giftbagroll/applysubmit";

    /**
     *
     * 赋能券分享
     */
    public static final String shop_ticket_share="/api/giftbagroll/share";


    /**
     * 分享接口
     */
    public static final String shop_goods_share="/api/user/share";

    /**
     * 获取运费
     */
    public static final String shop_goods_freight="/api/litestoregoods/freight";

    /**
     * 提交订单
     */
    public static final String  shop_goods_order="/api/litestoregoods/submit";

    /**
     * 删除订单
     */
    public static final String  goods_order_delete="/api/litestoregoods/order_delete";

    /**
     * 确认收货
     */
    public static final String  goods_order_accept="/api/litestoregoods/order_accept";
    /**
     * 签约接口
     */

    public static final String signAreaAgreement = "/api/payarea/signAreaAgreement";

    /**
     * 签约协议通知书获取
     */

    public static final String getAreaAgreement = "/api/payarea/getAreaAgreement";


    //线下核销
    public static final String checkNum = "/api/pickup/checkNum";



    /**
     * 剧场
     */
    public static final String goods_order_cancel = "/api/giftbag/ordercannel";//剧场滚动赋能卷订单取消

    /**
     * This path and the ones below it have no leading slash, so Retrofit resolves them under the
     * base URL's own path, while paths that start with a slash resolve from the host root. With a
     * base of host/v1/, answerRankList maps to host/v1/api/practice/answerRankList, but
     * shop_goods_list maps to host/api/litestoregoods/lists.
     */
    public static final String answerRankList = "api/practice/answerRankList";//答题排行
    public static final String answerRecord = "api/practice/answerRecord";//答题记录
    /**
     * Used by both requestCertificateDetail overloads: one posts with no form fields, and the
     * other posts lesson_id.
     */
    public static final String certificateDetail = "api/course/certificateDetail";//证书详情页

    /**
     * 练习题
     */
    public static final String subMitstudyTime = "api/course/study_time";
    public static final String practiceEetExams = "api/practice/getExams";//获取在线练习题
    public static final String submitAnswer = "api/practice/submit_answer";//提交答案
    /**
     * getQuestionParse sends its argument under the field name practice_log_id.
     */
    public final static String getQuestionParse = "api/practice/get_question_parse";//解析
}
