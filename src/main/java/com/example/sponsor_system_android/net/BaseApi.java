package com.example.sponsor_system_android.net;

/**
 * 接口地址
 */

public interface BaseApi {


    /**
     * 地址配置
     */

                String BASE_URL = System.getProperty("study.base_url", "https://test.sponsor-api.example");//测试服

    //成功
    int SUCCESS = 1;
    /**
     * Response codes compared against the server's code field; SUCCESS is 1, not the HTTP 200.
     */
    int STOP_TAKING = 2001;
    /**
     * 401 here is the same value the logout path posts as the http_state event.
     */
    int BE_OVERDUE = 401;

    /**
     * Paths are joined onto BASE_URL, which has no trailing slash, so each path starts with "/".
     */
    String IMAGE_UPLOAD = "/addons/qiniu/index/upload";//图片上传
    String SPONSOR_EDIT = "/api/course_sponsor/sponsorEdit";//修改主办方信息
    String SPONSOR_INFO = "/api/course_sponsor/sponsorInfo";//查看主办方信息
    String SEND_MESSAGE = "/api/user/sendMessage";//发送验证码
    String MOBILE_LOGIN = "/api/user/mobilelogin";//手机号登录
    String DETAIL = "/api/course_sponsor/detail";//我的主页接口
    String USER_CENTER = "/api/usercenter/detail";//用户中心接口
    String SELECT_CITY_PHONE = "/api/user/telCode";//查询当前所有地区和国家的手机区号
    String LOGOUT = "/api/user/logout";//退出登录
    String CHECK_APP = "/api/common/version";//检测app更新
    String REAL_NAME_DETAIL = "/api/course_sponsor/realNameDetail";//获取基础信息
    String REAL_NAME_APPLY = "/api/course_sponsor/realNameApply";//实名认证申请提交
    String CONFERENCE_LIST = "/api/course_sponsor/conferenceList";//系列课列表接口
    String CONFERENCE_SEARCH_MELT_LIST = "/api/course_sponsor/conferenceSearchMeltList";//搜索系列课下的课程
    String CONFERENCE_MELT_LIST = "/api/course_sponsor/conferenceMeltList";//系列课下课程列表接口
    String CONFERENCE_TYPE_LIST = "/api/course_sponsor/conferenceTypeList";//专业领域课程id
    String CONFERENCE_ADD= "/api/course_sponsor/conferenceMeltAdd";//系列课添加课程id接口
    String CONFERENCE_DEL= "/api/course_sponsor/conferenceMeltDel";//系列课下删除课程
    String CONFERENCE_APPLY_DETAIL = "/api/course_arrange/conferenceApplyDetail";//课程详情
    String CONFERENCE_APPLY = "/api/course_arrange/conferenceApply";//课程申请
    String RANDOM_LECTURER = "/api/course_arrange/randomLecturer";//随机讲师
    String LECTURER_LIST = "/api/course_arrange/lecturerList";//讲师搜索
    String CONFERENCE_APPLY_CANCEL = "/api/course_arrange/conferenceApplyCancel";//取消课程申请
    String CONFERENCE_COUNT = "/api/course_arrange/conferenceCountData";//课程统计数据
    /**
     * Starts with "/" like its neighbours, so it joins onto BASE_URL the same way.
     */
    String conferenceEdit = "/api/course_arrange/conferenceEdit";//编辑课程
    String CONFERENCE_RECALL = "/api/course_arrange/conferenceRecall";//申请记录 - 撤回审核
    String CONFERENCE_APPLY_LIST = "/api/course_arrange/conferenceApplyList";//课程领域内的列表
    String CONFERENCE_CANCEL = "/api/course_arrange/conferenceCancel";//申请记录-课程列表-撤销课程
    String CONFERENCE_UP = "/api/course_arrange/conferenceUp";//申请记录介绍 - 重新上架
    String member_share = "/api/user/share";//分享列表
    String APPLY_RECORD_LIST = "/api/course_arrange/applyRecordList";//申请记录列表接口
    String APPLY_RECORD_DETAIL = "/api/course_arrange/applyRecordDetail";//申请记录详情接口
    String APPLY_RECORD_REASON = "/api/course_arrange/applyRecordReason";//申请记录 - 撤回审核接口
    String member_pu_detail = "/api/conference/detail";//公开课优秀推荐接口
    String VIOLATIONS_RECORD_DETAIL = "/api/course_arrange/violationsRecordDetail";//违规信息关联历史申请记录接口
    String VIOLATIONS_RECORD_LIST = "/api/course_arrange/violationsRecordList";//违规信息列表接口
    String VIOLATIONS_APPEAL = "/api/course_arrange/violationsAppeal";//违规信息申诉接口
    String VIOLATIONS_STATUS = "/api/course_arrange/violationsStatus";//开课权限变更查询接口
    String VIOLATIONS_TYPE = "/api/course_arrange/violationsType";//违规信息权限统计数据
    String HOME_MAIN = "/api/course_arrange/main";//首页
    String COURSE_NUM = "/api/course_arrange/courseNum";//所有领域课程数量
    String TO_APPLY = "/api/wgkconference/toApply";//课件查询
    /**
     * The value begins with "/", like the other paths joined to the base URL.
     */
    String lecturerList = "/api/wgkconference/lecturerList";//列表
    String DO_APPLY_SPONSOR = "/api/wgkconference/doApplySponsor";//申请开课
    String checkSelfLicense = "/api/wgkconference/checkSelfLicense";//课件核销扫码
    String LICENSE_CERT = "/api/wgkconference/licenseCert";//课件核销状态
    String OCR_SPONSOR_DETAIL = "/api/conference/sponsordetailbycode";//根据核销码查询用户中心
    String OCR_SPONSOR_CHECK  = "/api/conference/sponsorcheckoff";//申请和验证核销码

    String program_san_code = "/api/userauth/createWeChatQrCodeNew";//小程序报名码二维码



    /**
     * 地图
     */
    String MAP_API = System.getProperty("study.map_url", "https://restapi.amap.com/v3/");
    /**
     * Map paths end in "?" so query parameters can be appended directly after joining them to
     * MAP_API, which ends in "/".
     */
    String MAP_GEO = "geocode/geo?";               //地址转换经纬度
    String MAP_INPUT = "assistant/inputtips?";     //搜索地址



}
