/*
 * Holds request paths and status codes as compile-time constants: every field in an interface is
 * implicitly public static final, so callers write BaseApi.X and the values are inlined into them.
 * Most paths start with "/api/" and are grouped by their second segment, such as course_lecturer,
 * course_arrange, course_sponsor, wgkconference and user. A few, such as IMAGE_UPLOAD and the two
 * map entries, follow other patterns. Because the values are inlined, changing one requires
 * recompiling every class that reads it.
 */
package com.example.lecturer_system_android.net;

public interface BaseApi {
    /**
     * The upload path sits under /addons/ rather than the /api/ group.
     */
    String IMAGE_UPLOAD = "/addons/qiniu/index/upload";

    String DETAIL =
            "/api/course_lecturer/detail";
    String GET_LECTURER_INFO =
            "/api/course_lecturer/lecturerInfo";

    String RANDOM_LECTURER =
            "/api/course_arrange/randomLecturer";

    /**
     * LECTURER_LIST and lecturerList carry the same trailing comment but point to different path
     * groups, so choose by path rather than by the comment.
     */
    String LECTURER_LIST = "/api/course_arrange/lecturerList";//讲师列表


    String lecturerList = "/api/wgkconference/lecturerList";//讲师列表

    String CONFERENCE_COUNT =
            "/api/course_lecturer_arrange/conferenceCountData";
    String COURSE_CALENDAR =
            "/api/course_lecturer_arrange/courseCalendar";
    String TEACHERING_STATUS =
            "/api/course_lecturer/teachingStatus";

    String SEND_MESSAGE =
            "/api/user/sendMessage";

    String HOME_MAIN =
            "/api/course_lecturer_arrange/main";
    /**
     * 手机号登录
     */
    String MOBILE_LOGIN =
            "/api/user/mobilelogin";
    /**
     * 选择地区手机号
     */

    String SELECT_CITY_PHONE =
            "/api/user/telCode";
    /**
     * 审核数据
     */
    String GET_COURSE_COUNT =
            "/api/course_lecturer/getCourseCount";
    /**
     * Unlike the other paths, these two have no leading slash and end with the query separator
     * "?".
     */
    String MAP_INPUT = "assistant/inputtips?";
    String MAP_GEO = "geocode/geo?";
    String CHECK_APP = "/api/common/version";
    String LOGOUT = "/api/user/logout";
    //会员推广信息
    String member_share = "/api/user/share";

    String member_pu_detail = "/api/conference/detail";
    String program_san_code = "/api/userauth/createWeChatQrCodeNew";
    String USER_CENTER = "/api/usercenter/detail";


    /*OCR办会*/
    String OCR_SPONSOR_CHECK = "/api/conference/sponsorcheckoff";//弹窗检测
    String OCR_SPONSOR_DETAIL = "/api/conference/sponsordetailbycode";//OCR


    //审核详情接口(授课)
    String APPLY_RECORD_DETAIL = "/api/course_lecturer/applyRecordDetail";
    //审核列表接口(授课)
    String APPLY_RECORD_LIST = "/api/course_lecturer/applyRecordList";
    String CONFERENCE_TYPE_LIST = "/api/course_lecturer/conferenceTypeList";
    String CONFERENCE_LIST = "/api/course_lecturer/conferenceList";
    String teachingAreaDetail = " /api/course_lecturer/teachingAreaDetail";
    String teachingAreaApply = "/api/course_lecturer/teachingAreaApply";
    //讲师编辑
    String lecturerEdit = "api/course_lecturer/lecturerEdit";


    //讲师申请-转为主办方
    String REAL_NAME_APPLY = "/api/course_sponsor/realNameApply";//实名认证申请
    String REAL_NAME_DETAIL = "/api/course_sponsor/realNameDetail";//实名认证详情
    String SPONSOR_EDIT = "/api/course_sponsor/sponsorEdit";//主办方实名主体编辑
    String SPONSOR_INFO = "/api/course_sponsor/sponsorInfo";//主办方信息

    /**
     * sponsorDetail sits among the course_sponsor entries but its path is under course_arrange.
     */
    String sponsorDetail = "/api/course_arrange/sponsorDetail";//获取认证详情

    //授课相关接口
    String CONFERENCE_APPLY = "/api/course_arrange/conferenceApply";//主办方申请授课
    String conferenceLecturerAudit = "/api/course_arrange/conferenceLecturerAudit";//主办方-授课结果审核
    String CONFERENCE_CANCEL = "/api/course_arrange/conferenceCancel";//主办方-删除线下授课
    String CONFERENCE_RECALL = "/api/course_arrange/conferenceRecall";//主办方-撤销线下授课
    String CONFERENCE_UP = "/api/course_arrange/conferenceUp";//主办方-重新上架线下授课

    String CONFERENCE_MELT_LIST = "/api/course_sponsor/conferenceMeltList";//主办方-批量查询授课价格
    String CONFERENCE_SEARCH_MELT_LIST = "/api/course_sponsor/conferenceSearchMeltList";
    String CONFERENCE_ADD = "/api/course_sponsor/conferenceMeltAdd";//主办方-添加授课城市，费用
    String CONFERENCE_DEL = "/api/course_sponsor/conferenceMeltDel";//主办方-删除授课城市，费用

    String CONFERENCE_APPLY_CANCEL = "/api/course_arrange/conferenceApplyCancel";


    String CONFERENCE_APPLY_LIST = "/api/course_arrange/conferenceApplyList";//主办方-授课报名列表（待审核）
    String CONFERENCE_APPLY_DETAIL = "/api/course_arrange/conferenceApplyDetail";//主办方-授课报名内容审核

    String VIOLATIONS_TYPE = "/api/course_arrange/violationsType";//主办方-违规类型获取
    String VIOLATIONS_STATUS = "/api/course_arrange/violationsStatus";//主办方-授课报名内容审核状态获取

    String TO_APPLY = "/api/wgkconference/toApply";
    String APPLY_RECORD_REASON = "/api/course_arrange/applyRecordReason";   //打回原因

    String DO_APPLY_SPONSOR = "/api/wgkconference/doApplySponsor";   //申请成为主办

    String checkSelfLicense = "/api/wgkconference/checkSelfLicense";   //实名认证校验

    String VIOLATIONS_RECORD_LIST = "/api/course_arrange/violationsRecordList";   //主办方-违规记录列表
    String VIOLATIONS_RECORD_DETAIL = "/api/course_arrange/violationsRecordDetail";   //主办方-违规记录详情（申诉前置接口）
    String VIOLATIONS_APPEAL = "/api/course_arrange/violationsAppeal";   //主办方-违规申诉提交
    String LICENSE_CERT = "/api/wgkconference/licenseCert";   //营业执照认证


    //状态码
    int BE_OVERDUE = 401;//接口过期
    /**
     * The int codes share the interface with the paths; in the shown code only BE_OVERDUE is used,
     * as the value MyFragment posts after logout.
     */
    int STOP_TAKING = 2001;//暂停授课
    int SUCCESS = 1;
}
