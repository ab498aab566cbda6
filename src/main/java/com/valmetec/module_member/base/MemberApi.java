/*
 * Holds the endpoint paths that MemberService's Retrofit annotations refer to. Each path is
 * resolved against the base URL of the shared Retrofit setup. Paths without a leading slash
 * resolve under the base URL's path. Paths beginning with a slash replace that path and resolve
 * from the host root.
 */
package com.valmetec.module_member.base;

public class MemberApi {

    //首页列表
    public static final  String member_pu_list = "api/conference/list";

    //选择城市
    public static final  String member_city = "api/conference/citylist";

    //根据地址获取城市
    public static final  String member_coordinates = "api/conference/getcityidbygeo";

    //首页搜索
    public static final  String member_address = "api/conference/pcatree";

    //首页详情页
    public static final  String member_pu_detail = "api/conference/detail";

    //活动报名
    public static final  String member_pu_sign= "api/conference/orderplace";

    //组织者详情
    public static final  String member_zhu_detail= "api/conference/sponsordetail";

    //组织者列表
    public static final  String member_zhu_list = "api/conference/sponsorlist";


    //获取活动类型
    public static final  String member_type = "api/conference/classlist";

    //发起活动
    public static final  String member_zhu_add = "api/conference/add";

    public static final  String member_zhu_check= "api/conference/sponsorcheckoff";


    //图纯授权文字内容
    public static final String member_photo_content="/api/cms/detail";
    /**
     * First step of the sponsor application, posted by requestMemberApplyInfor with the name, the
     * mobile number and both ID card images.
     */
    public static final String member_apply_infor="/api/jdtpic/updateUserPicStepOne";

    /**
     * Second step of the application, posted by requestMemberPhotoInfor with the two image fields.
     */
    public static final String member_apply_infor_two="/api/jdtpic/updateUserPicStepTwo";
    //邀请排行榜
    public static final String member_Invite_list="/api/conference/getConferenceInviteRank";
    /**
     * Share endpoint posted by getGoodShareList with an int type and an int value.
     */
    public static final String member_share="/api/user/share";


}
