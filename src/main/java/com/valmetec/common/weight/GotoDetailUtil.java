/*
 * Maps a navigation label, or a list item's path type, to the screen it opens, so banners,
 * home-page items and member entries share one dispatcher. Each public method tests its label
 * against string literals in an if-else chain. Most branches look up a module provider through
 * ARouter by route path and call one of its go methods, passing a numeric id where the target
 * needs one. goAuthBannerNewHome and goAuthBannerMmber first split on path_type into a web view,
 * label routing or a mini-program launch, and hand labels to the three-argument goDetailActivity.
 * The class keeps no state besides its singleton, so calls need no particular order.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.HomeDataNewBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * Holds no mutable state, so the one shared instance can serve callers on any screen that has an
 * Activity to pass in.
 */
public class GotoDetailUtil {
    /**
     * Created when the class loads, so getInstance can return it without a null check or locking.
     */
    private static GotoDetailUtil instance = new GotoDetailUtil();

    /**
     * Private so that the static field holds the only instance.
     */
    private GotoDetailUtil() {

    }

    public static GotoDetailUtil getInstance() {
        return instance;
    }

    /**
     * Routes a banner by its page label. bean must be non-null, since its label and id are read
     * before any branch runs. A null or unmatched label reaches the final else and shows a short
     * toast, unlike the String overload, which ignores unknown labels.
     */
    public void goDetailActivity(Activity mActivity, BannerBean.DataBean bean) {
        String page_label = bean.getPage_label();
        // The id arrives as an int, so no branch here parses text or can throw on a bad id. The
        // list branches read the id but do not use it.
        int pageId = bean.getId();
        // Each test puts the literal on the left, so a null label matches nothing and falls
        // through to the toast instead of throwing.
        if ("work_order_url".equals(page_label)) {
            //工单系统
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                String link = bean.getLink();
                // Reads the value stored under SP_DEVICES_ID, with an empty string as the default.
                // When nothing is stored, the URL ends with the link alone.
                String token = (String) SPUtil.get(mActivity, SPKey.SP_DEVICES_ID, "");
                // Joins the parts by plain concatenation with no separator: a base B, link L and
                // stored value T give BLT. Any query syntax must therefore already be part of
                // link.
                service.goMyRepairOrderActivity(mActivity, BaseApi.getBaseUrl() + link + token);
            }

        } else if ("goods_detail".equals(page_label)) {
            //商品详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                // The banner id goes straight to the shop provider with no conversion.
                service.goGoodsDetailActivity(mActivity, pageId);
            }
        } else if ("giftbag_list".equals(page_label)) {
            //礼包课程
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToCourseUpdateBagActivity(mActivity);
            }
        } else if ("conference_detail".equals(page_label)) {
            //会员论坛
            IMemberProvider service = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (service != null) {
                // conference_detail is served by the member module's provider, the only branch in
                // this method that uses that route.
                service.goMemberDetailActivity(mActivity, pageId);
            }
        } else if ("lecturer_detail".equals(page_label)) {
            //讲师详情
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToTeacherDetailActivity(mActivity, pageId);
            }
        } else if ("course_detail".equals(page_label)) {
            //课程详情
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToCourseDetailActivity(mActivity, pageId);
            }
        } else if ("goods_list".equals(page_label)) {
            //商城首页
            EventBusUtil.sendEvent(new MessageEvent<Integer>("main_position", 1));
        } else if ("giftbag_detail".equals(page_label)) {
            //礼包详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                service.goGiftBagActivity(mActivity, pageId);
            }
        } else if ("conference_list".equals(page_label)) {
            //会员论坛列表：不跳转
        } else if ("lecturer_list".equals(page_label)) {
            //讲师列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToTeacherListActivity(mActivity);
            }
        } else if ("course_list".equals(page_label)) {
            //课程列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {

                // Passes fixed arguments: -1, a fixed title literal and 1, with pageId unused. The
                // home-page overloads instead pass the parsed id, the bean's name and 2.
                service.goToCourseActivity(mActivity, -1, "课程", 1);
            }
        } else if ("business_school_detail".equals(page_label)) {
            //商业学院详情
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                // channel_id is always -1 here, and content_id carries the banner id. For pageId 7
                // the bundle holds channel_id=-1 and content_id=7.
                int channel_id = -1;
                int content_id = pageId;
                Bundle bundle = new Bundle();
                bundle.putInt("channel_id", channel_id);
                bundle.putInt("content_id", content_id);
                service.goSchoolDetailActivity(mActivity, bundle);
            }

        } else if ("business_school_list".equals(page_label)) {
            ///商业学院列表
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goMyShopSchoolActivity(mActivity);
            }
        } else if ("invite_new_people".equals(page_label)) {
            //邀请新人界面
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goToMyInviteActivity(mActivity);
            }

        } else if ("news_detail".equals(page_label)) {
            //资讯详情
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToNoticeDetailActivity(mActivity, pageId);
            }
        } else if ("news_list".equals(page_label)) {
            //资讯列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToNoticeActivity(mActivity);
            }
        } else {
            // Reached for a null label or any label not matched above. conference_list is matched
            // by its empty branch, so it gets no toast.
            ToastUtils.showShort("未获取路径，跳转失败");
        }
    }

    /**
     * Routes from loose strings. page_label picks the branch, page_id is parsed only in the detail
     * branches, and link feeds the work order, video, certificate and final web-page branches.
     * Compared with the banner overload, this one adds vz_vedio, detail, attest_cert_url and
     * mother. It has no else, so an unmatched label does nothing.
     */
    public void goDetailActivity(Activity mActivity, String page_label, String page_id, String link) {


        if ("work_order_url".equals(page_label)) {
            //工单系统
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                // Builds the same URL as the banner overload, but link comes from the argument: B
                // + L + stored value.
                String token = (String) SPUtil.get(mActivity, SPKey.SP_DEVICES_ID, "");
                service.goMyRepairOrderActivity(mActivity, BaseApi.getBaseUrl() + link + token);
            }
        } else if ("goods_detail".equals(page_label)) {
            //商品详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                // page_id must be a decimal integer string. Integer.valueOf turns "12" into 12 but
                // throws NumberFormatException for null or text such as "abc". This precondition
                // holds for every detail branch in this method.
                service.goGoodsDetailActivity(mActivity, Integer.valueOf(page_id));
            }
        } else if ("giftbag_list".equals(page_label)) {
            //礼包课程
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToCourseUpdateBagActivity(mActivity);
            }
        } else if ("conference_detail".equals(page_label)) {
            //会员论坛
            IMemberProvider service = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (service != null) {
                service.goMemberDetailActivity(mActivity, Integer.valueOf(page_id));
            }
        } else if ("lecturer_detail".equals(page_label)) {
            //讲师详情
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToTeacherDetailActivity(mActivity, Integer.valueOf(page_id));
            }
        } else if ("course_detail".equals(page_label)) {
            //课程
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToCourseDetailActivity(mActivity, Integer.valueOf(page_id));
            }
        } else if ("goods_list".equals(page_label)) {
            //商城首页
            EventBusUtil.sendEvent(new MessageEvent<Integer>("main_position", 1));
        } else if ("giftbag_detail".equals(page_label)) {
            //礼包详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                service.goGiftBagActivity(mActivity, Integer.valueOf(page_id));
            }
        } else if ("conference_list".equals(page_label)) {
            //会员论坛列表：不跳转
        } else if ("lecturer_list".equals(page_label)) {
            //讲师列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToTeacherListActivity(mActivity);
            }
        } else if ("course_list".equals(page_label)) {
            //课程列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToCourseActivity(mActivity, -1, "课程", 1);
            }
        } else if ("business_school_detail".equals(page_label)) {
            // 商业学院详情
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {

                int channel_id = -1;
                // The id is parsed before the bundle is created, so a bad page_id throws before
                // any screen is reached.
                int content_id = Integer.valueOf(page_id);
                Bundle bundle = new Bundle();
                bundle.putInt("channel_id", channel_id);
                bundle.putInt("content_id", content_id);
                service.goSchoolDetailActivity(mActivity, bundle);
            }

        } else if ("business_school_list".equals(page_label)) {
            //商业学院列表
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goMyShopSchoolActivity(mActivity);
            }
        } else if ("invite_new_people".equals(page_label)) {
            //邀请新人界面
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goToMyInviteActivity(mActivity);
            }
        } else if ("news_detail".equals(page_label)) {
            //资讯详情
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToNoticeDetailActivity(mActivity, Integer.valueOf(page_id));
            }
        } else if ("news_list".equals(page_label)) {
            //资讯列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToNoticeActivity(mActivity);
            }
        } else if ("vz_vedio".equals(page_label)) {
            //相遇讲
            if ("".equals(SPUtil.get(mActivity, SPKey.SP_DEVICES_ID, ""))) {
                //如果没有登录，则发一个Event通知打开登录界面，然后return
                EventBusUtil.sendEvent(
                        new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                // Returning here skips the provider lookup. The video screen opens only when a
                // non-empty value is stored under SP_DEVICES_ID.
                return;
            }
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                // link is forwarded unchanged as the video screen's argument.
                service.goHomeVideoActivity(mActivity, link);
            }
        } else if ("detail".equals(page_label)) {
            //商品详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                // Only this branch tests page_id for null, and only after the provider lookup
                // succeeds. A non-numeric page_id still throws in Integer.valueOf below.
                if (page_id == null) {
                    ToastUtils.showLong("没有找到商品");
                    return;

                }
                service.goGoodsDetailActivity(mActivity, Integer.valueOf(page_id));
            }
        } else if ("attest_cert_url".equals(page_label)) {
            //证书界面
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {

                // link is forwarded unchanged to the certificate screen.
                service.goAuthenti(mActivity, link);
            }
        } else if ("mother".equals(page_label)) {
            //孝爱文化周活动
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                String name = "孝爱文化周";
                // The suffix is appended directly, so link p?a=1 becomes p?a=1&token= with nothing
                // after the equals sign. The fixed name is passed as the page title.
                service.goHomeWebViewNew(mActivity, link + "&token=", name);
            }
        }


    }

    /**
     * Opens one of four my-module screens chosen by path: exam, info, pay or finish. Any other
     * path, including null, does nothing. Each branch passes a different subset and order of the
     * arguments.
     */
    public void goAuthAllActivity(Activity mActivity, String path, String param, int id, String pirce, String title, String intro1, String bg_img, String info_temp_id) {
        if ("exam".equals(path)) {
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                // exam passes all seven data arguments in declaration order, from param through
                // info_temp_id.
                service.goAuthenticationStudyActicity(mActivity, param, id, pirce, title, intro1, bg_img, info_temp_id);
            }
        } else if ("info".equals(path)) {
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {

                // The info page receives info_temp_id and empty strings for the medal arguments.
                service.goAuthenticationInputInforActicity(mActivity, param, id, pirce, title, intro1, bg_img, info_temp_id, "", "");
            }
        } else if ("pay".equals(path)) {
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                // pay reorders its arguments to title, intro1, bg_img, pirce, param, and then id
                // as a string. Concatenating with an empty string turns id 12 into "12".
                service.goAuthenticationPayActivity(mActivity, title, intro1, bg_img, pirce, param, id + "");

            }
        } else if ("finish".equals(path)) {
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                // finish needs only the id, converted to a string the same way.
                service.goAuthenticationLookActivity(mActivity, id + "");
            }
        }
    }

    /**
     * Dispatches a home-page list item by path_type. Type 1 routes by label or falls back to a web
     * view, type 2 opens path as a web page, and type 3 launches a mini-program at path. Any other
     * value does nothing.
     */
    public void goAuthBannerNewHome(Activity mActivity, HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean bean) {
        int path_type = bean.getPath_type();
        String path = bean.getPath();

        if (path_type == 1) {
            // A null or empty path means the item has no label, so its own url and name feed the
            // web view. Otherwise path is treated as a page label.
            if (path == null || path.equals("")) {
                IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (service != null) {
                    service.goHomeWebViewNew(mActivity, bean.getUrl(), bean.getName());
                }
            } else {
                // The three-argument overload reads its ids from this same bean, so the bean's
                // path params must suit the label, for example a numeric path_params_id for
                // goods_detail.
                goDetailActivity(mActivity, path, bean);
            }
        } else if (path_type == 2) {
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                // For type 2 the path itself is the URL, and getUrl is not read.
                service.goHomeWebViewNew(mActivity, bean.getPath(), bean.getName());
            }

        } else if (path_type == 3) {
            // The mini-program id is a fixed literal. path selects the page inside it, and an
            // empty string and 0 fill the remaining two arguments.
            WxHelper.getInstance().gotoMiniApp("YOUR_MINI_PROGRAM_ID", path, "", 0);
        }
    }


    /**
     * 最新首页的跳转
     */
    public void goDetailActivity(Activity mActivity, String page_label, HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean path_parmarsBean) {
        // Ids arrive as strings on the bean, and each detail branch parses them with
        // Integer.parseInt. path_params_id must therefore be a decimal integer there: 15 opens
        // item 15, while abc throws NumberFormatException. Unmatched labels do nothing. Unlike the
        // String overload, vz_vedio and attest_cert_url pass an empty string, and the study camp
        // labels start activities directly instead of going through a provider.
        if ("goods_detail".equals(page_label)) {
            //商品详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                // Parsing happens only after the provider lookup succeeds, so a bad id throws only
                // when the shop module is present.
                service.goGoodsDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("giftbag_list".equals(page_label)) {
            //礼包课程
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToCourseUpdateBagActivity(mActivity);
            }
        } else if ("conference_detail".equals(page_label)) {
            //会员论坛
            IMemberProvider service = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (service != null) {

                service.goMemberDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("lecturer_detail".equals(page_label)) {
            //讲师详情
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToTeacherDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("course_detail".equals(page_label)) {
            //课程
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToCourseDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("goods_list".equals(page_label)) {
            //商城首页
            EventBusUtil.sendEvent(new MessageEvent<Integer>("main_position", 1));
        } else if ("giftbag_detail".equals(page_label)) {
            //礼包详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                service.goGiftBagActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("conference_list".equals(page_label)) {
            //会员论坛列表：不跳转
        } else if ("lecturer_list".equals(page_label)) {
            //讲师列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToTeacherListActivity(mActivity);
            }
        } else if ("course_list".equals(page_label)) {
            //课程列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {

                // Opens the list for a category: the parsed id, the bean's name as title, and 2.
                // The banner overloads pass -1, a fixed title and 1 instead.
                service.goToCourseActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()), path_parmarsBean.getName(), 2);
            }
        } else if ("business_school_detail".equals(page_label)) {
            //商业学院详情
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {

                int channel_id = -1;
                // Uses the same bundle shape as the banner overload, with content_id parsed from
                // path_params_id. For id 9, channel_id is -1 and content_id is 9.
                int content_id = Integer.parseInt(path_parmarsBean.getPath_params_id());
                Bundle bundle = new Bundle();
                bundle.putInt("channel_id", channel_id);
                bundle.putInt("content_id", content_id);
                service.goSchoolDetailActivity(mActivity, bundle);
            }
        } else if ("business_school_list".equals(page_label)) {
            //商业学院列表
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goMyShopSchoolActivity(mActivity);
            }
        } else if ("invite_new_people".equals(page_label)) {
            //邀请新人界面
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goToMyInviteActivity(mActivity);
            }

        } else if ("news_detail".equals(page_label)) {
            //资讯详情
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToNoticeDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("news_list".equals(page_label)) {
            //资讯列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToNoticeActivity(mActivity);
            }
        } else if ("vz_vedio".equals(page_label)) {
            //相遇讲
            if ("".equals(SPUtil.get(mActivity, SPKey.SP_DEVICES_ID, ""))) {
                //如果没有登录，则发一个Event通知打开登录界面，然后return
                EventBusUtil.sendEvent(
                        new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                return;
            }
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                // Passes an empty string where the String overload passes link.
                service.goHomeVideoActivity(mActivity, "");
            }

        } else if ("detail".equals(page_label)) {
            //商品详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                service.goGoodsDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("attest_cert_url".equals(page_label)) {
            //证书界面
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                // Passes an empty string where the String overload forwards link to the
                // certificate screen.
                service.goAuthenti(mActivity, "");
            }
        } else if ("study_camp".equals(page_label)) {
            //进入我的学习营
            Intent intent = null;
            try {
                // The activity class is looked up by its fully qualified name at run time rather
                // than through a router provider, so this module needs no compile-time reference
                // to it.
                intent = new Intent(mActivity, Class.forName("com.valmetec.module_home.view.activity.MyStudyCampActivity"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // The screen starts with no extras; it needs no id from the bean.
            mActivity.startActivity(intent);
        } else if ("study_camp_deatil".equals(page_label)) {
            // 学习营详情，需要学习营id
            Intent intent = null;
            try {
                intent = new Intent(mActivity, Class.forName("com.valmetec.module_home.view.activity.StudyCampDeatilActicity"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Both extras are parsed from strings on the bean and must be decimal integers. A
            // study id of 3 and a course id of 8 give the extras study_id=3 and course_id=8.
            intent.putExtra("study_id", Integer.parseInt(path_parmarsBean.getPath_params_study_id()));
            intent.putExtra("course_id", Integer.parseInt(path_parmarsBean.getPath_params_course_id()));
            mActivity.startActivity(intent);
        } else if ("course_boutique".equals(page_label)) {
            //课程精品
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                // Opens the course boutique screen and reads nothing from the bean.
                service.goCourseBoutique(mActivity);
            }
        }
    }


    /**
     * This builds a bean from the loose arguments so the label can be routed by goDetailActivity.
     * url is not stored on the bean and is used only for the web-view fallback; the bean's name
     * is path_params_name.
     */
    public void goAuthBannerMmber(Activity mActivity, int path_type, String path, String url, String path_name, String path_params_id, String path_params_name, String path_params_study_id, String path_params_course_id) {
        // Every setter runs before the path_type test, so any branch sees a filled bean. Only the
        // label-routing branch reads the params, though; types 2 and 3 read just path and
        // path_name.
        HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean bean = new HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean();

        bean.setPath_name(path_name);
        bean.setPath(path);
        bean.setPath_type(path_type);
        bean.setPath_params_id(path_params_id);
        bean.setPath_params_course_id(path_params_course_id);
        bean.setPath_params_study_id(path_params_study_id);
        bean.setPath_params_name(path_params_name);
        bean.setName(path_params_name);


        // Uses the same path_type split as goAuthBannerNewHome. Here the type 1 fallback and type
        // 2 take path_name as the title, and the bean's name is used only by label routing.
        if (path_type == 1) {
            if (path == null || path.equals("")) {
                IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (service != null) {
                    service.goHomeWebViewNew(mActivity, url, path_name);
                }
            } else {
                // This reuses the home-page router; its course_list branch reads getName(), the
                // path_params_name set above.
                goDetailActivity(mActivity, path, bean);
            }
        } else if (path_type == 2) {
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                // path serves as the URL and path_name as the title, both read back from the bean
                // set above.
                service.goHomeWebViewNew(mActivity, bean.getPath(), bean.getPath_name());
            }

        } else if (path_type == 3) {
            // Launches the same fixed mini-program as goAuthBannerNewHome, with path as its page
            // and the same two trailing arguments.
            WxHelper.getInstance().gotoMiniApp("YOUR_MINI_PROGRAM_ID", path, "", 0);
        }

    }

    /**
     * Matches the same labels as the three-argument goDetailActivity, with identical branch bodies
     * and parsing rules, so changing one label's target means changing both methods. Unmatched
     * labels do nothing, and goAuthBannerMmber routes through the other overload, not this one.
     */
    public void goDetailActivityMember(Activity mActivity, String page_label, HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean path_parmarsBean) {
        if ("goods_detail".equals(page_label)) {
            //商品详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                service.goGoodsDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("giftbag_list".equals(page_label)) {
            //礼包课程
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToCourseUpdateBagActivity(mActivity);
            }
        } else if ("conference_detail".equals(page_label)) {
            //会员论坛
            IMemberProvider service = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (service != null) {

                // Like every detail branch here, this needs path_params_id to be a decimal
                // integer, or Integer.parseInt throws NumberFormatException.
                service.goMemberDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("lecturer_detail".equals(page_label)) {
            //讲师详情
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToTeacherDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("course_detail".equals(page_label)) {
            //课程
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToCourseDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("goods_list".equals(page_label)) {
            //商城首页
            EventBusUtil.sendEvent(new MessageEvent<Integer>("main_position", 1));
        } else if ("giftbag_detail".equals(page_label)) {
            //礼包详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                service.goGiftBagActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("conference_list".equals(page_label)) {
            //会员论坛列表：不跳转
        } else if ("lecturer_list".equals(page_label)) {
            //讲师列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToTeacherListActivity(mActivity);
            }
        } else if ("course_list".equals(page_label)) {
            //课程列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {

                // Reads the bean's name as the list title. For beans built by goAuthBannerMmber,
                // that name is path_params_name.
                service.goToCourseActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()), path_parmarsBean.getName(), 2);
            }
        } else if ("business_school_detail".equals(page_label)) {
            //商业学院详情
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {

                int channel_id = -1;
                // content_id is parsed from path_params_id, and channel_id is always -1, as in the
                // other overloads.
                int content_id = Integer.parseInt(path_parmarsBean.getPath_params_id());
                Bundle bundle = new Bundle();
                bundle.putInt("channel_id", channel_id);
                bundle.putInt("content_id", content_id);
                service.goSchoolDetailActivity(mActivity, bundle);
            }
        } else if ("business_school_list".equals(page_label)) {
            //商业学院列表
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goMyShopSchoolActivity(mActivity);
            }
        } else if ("invite_new_people".equals(page_label)) {
            //邀请新人界面
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goToMyInviteActivity(mActivity);
            }

        } else if ("news_detail".equals(page_label)) {
            //资讯详情
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToNoticeDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("news_list".equals(page_label)) {
            //资讯列表
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                service.goToNoticeActivity(mActivity);
            }
        } else if ("vz_vedio".equals(page_label)) {
            //相遇讲
            if ("".equals(SPUtil.get(mActivity, SPKey.SP_DEVICES_ID, ""))) {
                //如果没有登录，则发一个Event通知打开登录界面，然后return
                EventBusUtil.sendEvent(
                        new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                // An empty stored value stops here after posting the http_state event, so the
                // provider is never looked up.
                return;
            }
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                // Passes an empty string as the video argument, matching the home-page router.
                service.goHomeVideoActivity(mActivity, "");
            }

        } else if ("detail".equals(page_label)) {
            //商品详情
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                service.goGoodsDetailActivity(mActivity, Integer.parseInt(path_parmarsBean.getPath_params_id()));
            }
        } else if ("attest_cert_url".equals(page_label)) {
            //证书界面
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goAuthenti(mActivity, "");
            }
        } else if ("study_camp".equals(page_label)) {
            //进入我的学习营
            Intent intent = null;
            try {
                // The activity is resolved by name at run time, the same way as in the home-page
                // router.
                intent = new Intent(mActivity, Class.forName("com.valmetec.module_home.view.activity.MyStudyCampActivity"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            mActivity.startActivity(intent);
        } else if ("study_camp_deatil".equals(page_label)) {
            // 学习营详情，需要学习营id
            Intent intent = null;
            try {
                intent = new Intent(mActivity, Class.forName("com.valmetec.module_home.view.activity.StudyCampDeatilActicity"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Both study camp ids must parse as decimal integers before the activity starts. For
            // example, 4 and 11 give the extras study_id=4 and course_id=11.
            intent.putExtra("study_id", Integer.parseInt(path_parmarsBean.getPath_params_study_id()));
            intent.putExtra("course_id", Integer.parseInt(path_parmarsBean.getPath_params_course_id()));
            mActivity.startActivity(intent);
        } else if ("course_boutique".equals(page_label)) {
            //课程精品
            IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (service != null) {
                // Opens the boutique screen with only the Activity. No bean field is read.
                service.goCourseBoutique(mActivity);
            }
        }
    }

}
