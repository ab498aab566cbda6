/*
 * Server paths that the Retrofit interface in this package puts in its GET and POST annotations,
 * grouped by screen area. They are static final String constants because annotation values must be
 * compile-time constants, so editing a path here changes every request method that names it.
 */
package com.valmetec.module_home.module;

public class HomeApi {
    public static final String course_tab="/api/course/tag"; //课程分类

    /**
     * The same path as shop_video_share. The two service methods that use them post identical int
     * type and value fields and differ only in the response bean they parse.
     */
    public static final String authentication_share = "/api/user/share";//名师认证分享
    //首页
    public static final String home_banner = "/api/homepage/banner";//读取首页banner
    public static final String home_model = "/api/homepage/model";//读取首页楼层
    /**
     * Unlike the other home paths, this one lies outside /api, under /addons. It is read by
     * getHomeData.
     */
    public static final String home_data_new ="/addons/shopro/Index/template";//读取首页新数据

    /**
     * Serves both the paged lecturer list and the lecturer search, which send different query
     * parameters to this one path.
     */
    public static final String home_teacher_list ="/api/lecturer/lists";//老师列表
    public static final String home_teacher_detail ="/api/lecturer/detail";//老师详情

    public static final String home_notice_list ="/api/cms/noticelist";
    public static final String home_notice_detail ="/api/cms/notice";

    public static final String update_course_bag ="/api/giftbag/list";//更新课更信息
    public static final String update_bag_detail ="/api/Giftbag/detail";//更新课更详情
    public static final String update_bag_order ="/api/giftbag/orderplace";//更详课支付

    public static final String home_vieo_top ="/api/Conferencelive/getConferenceLiveTop";//获取top
    public static final String home_vieo_live_list ="/api/Conferencelive/getConferenceLiveList";//获取列表
    public static final String home_vieo_search ="/api/Conferencelive/searchConferenceLive";//视频搜索
    public static final String shop_video_share ="/api/user/share";//视频分享




    //课更
    public static final String teacher_course_list ="/api/course/lecture_course";//老师课更
    public static final String update_study_time ="/api/course/study_time";//学习时长上报

    //课程接口
    public static final String course_lock_list = "/api/new_study/lessonList";//锁章列表
    public static final String course_order = "/api/new_study/placeOrder";//订单
    public static final String course_list ="/api/course/lists";//课程列表

    public static final String course_detail ="/api/course/detail";//课程详情
    public static final String my_course_add ="/api/course/add_course";//课程加入的


    public static final String home_dialog ="/api/pageconf/lists";//对话弹窗数据



    //回放答题
    public static final String play_creat_lession_ordersn = "api/course/create_order";//创建 回放集订单


    //回放做题
    public static final String play_back_aswer = "api/practice/practiceList"; //回放做题数据
    public static final String play_back_aswer_ti = "api/practice/getExams"; //回放做题数据
    public static final String play_back_aswer_recod = "api/practice/practiceLogList"; //回放做题记录

    public static final String play_back_aswer_commit ="/api/practice/submit_answer"; //回放练习提交
    /**
     * Shared by the practice report call and the wrong-answer call, both keyed by practice_log_id.
     */
    public static final String play_back_aswer_report ="/api/practice/get_question_parse"; //回放练习报告


    //学习馆
    public static final String study_deatil ="/api/new_study/detail"; //学习馆详情
    public static final String study_camp_list ="/api/new_study/lists"; ///学习馆列表
    public static final String study_introduce ="/api/new_study/studyIntroduce"; ///学习 简介
    /**
     * Used by two calls that both send study_id, course_id and type; only the application list
     * call adds page and pagesize.
     */
    public static final String study_deatil_apply_lock ="/api/new_study/detailChild"; ///申请书写等
    public static final String study_course_video ="/api/new_study/lessondetail"; ///学习视频详情


}
