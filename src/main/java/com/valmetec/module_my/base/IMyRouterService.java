/*
 * Routes callers from other modules to this module's screens. Most public methods take the calling
 * Activity and any arguments, build an explicit Intent for one target screen, copy the arguments
 * into extras under fixed string keys, and start that screen from the caller. The class keeps no
 * fields, so each call works only from its own arguments and calls can come in any order. Most
 * routes return quietly when the Activity is null. The add-address route is the one exception to
 * the plain pattern: it asks for runtime permissions first and, on refusal, shows the dialog built
 * by the private showDialog helper.
 */
package com.valmetec.module_my.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.permission.PermissionGo;
import com.welberix.android.libBaseCommon.permission.PermissionUtil;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.module_my.view.activity.AboutMyActivity;
import com.valmetec.module_my.view.activity.AcupointActicity;
import com.valmetec.module_my.view.activity.AddCheckAddressActivity;
import com.valmetec.module_my.view.activity.AddCheckPersonalActivity;
import com.valmetec.module_my.view.activity.AddressAddActivity;
import com.valmetec.module_my.view.activity.AddressEditActivity;
import com.valmetec.module_my.view.activity.AddressListActivity;
import com.valmetec.module_my.view.activity.AgreementActivity;
import com.valmetec.module_my.view.activity.ApplyCompanyActivity;
import com.valmetec.module_my.view.activity.ApplyIntroduceActivity;
import com.valmetec.module_my.view.activity.ApplyPersonalActivity;
import com.valmetec.module_my.view.activity.ApplyRefultActicity;
import com.valmetec.module_my.view.activity.AutenticationInputInforActicity;
import com.valmetec.module_my.view.activity.AuthenticationApplyActivity;
import com.valmetec.module_my.view.activity.AuthenticationDetailActivity;
import com.valmetec.module_my.view.activity.AuthenticationLook;
import com.valmetec.module_my.view.activity.AuthenticationStudyActicity;
import com.valmetec.module_my.view.activity.AuthenticationSuccessAvitvity;
import com.valmetec.module_my.view.activity.AythenticationPayActivity;
import com.valmetec.module_my.view.activity.BankXieYiActivity;
import com.valmetec.module_my.view.activity.BateBulethSetActicity;
import com.valmetec.module_my.view.activity.CheckAddressActivity;
import com.valmetec.module_my.view.activity.CheckAddressEditActivity;
import com.valmetec.module_my.view.activity.CheckAddressSelectActivity;
import com.valmetec.module_my.view.activity.CheckPersonEditActivity;
import com.valmetec.module_my.view.activity.CheckPersonalActivity;
import com.valmetec.module_my.view.activity.CheckPersonalSelectActivity;
import com.valmetec.module_my.view.activity.ConnetBleActivity;
import com.valmetec.module_my.view.activity.CourseApplyDeatilActivity;
import com.valmetec.module_my.view.activity.DeliveryDetailes;
import com.valmetec.module_my.view.activity.GoodsApplyRefundActivity;
import com.valmetec.module_my.view.activity.GoodsEvaluateActivity;
import com.valmetec.module_my.view.activity.GoodsMentionApplyActivity;
import com.valmetec.module_my.view.activity.GoodsOrderDetailActivity;
import com.valmetec.module_my.view.activity.GoodsRefundDetailActivity;
import com.valmetec.module_my.view.activity.GoodsTransportActivity;
import com.valmetec.module_my.view.activity.HelpCenterActivity;
import com.valmetec.module_my.view.activity.InterestUserHistoryActicity;
import com.valmetec.module_my.view.activity.MemberConfirmActivity;
import com.valmetec.module_my.view.activity.MemberLookActivity;
import com.valmetec.module_my.view.activity.MemberManageActivity;
import com.valmetec.module_my.view.activity.MyAccountActivity;
import com.valmetec.module_my.view.activity.MyApplyMainActivity;
import com.valmetec.module_my.view.activity.MyApplyTeacherActivity;
import com.valmetec.module_my.view.activity.MyBateHistoryActivity;
import com.valmetec.module_my.view.activity.MyBindCardActivity;
import com.valmetec.module_my.view.activity.MyCertificateActivity;
import com.valmetec.module_my.view.activity.MyCourseActivity;
import com.valmetec.module_my.view.activity.MyCourseApplyActicity;
import com.valmetec.module_my.view.activity.MyCourseTimeActivity;
import com.valmetec.module_my.view.activity.MyDrawMoneyActivity;
import com.valmetec.module_my.view.activity.MyEarnReportActivity;
import com.valmetec.module_my.view.activity.MyEvaluationActivity;
import com.valmetec.module_my.view.activity.MyHierarchy;
import com.valmetec.module_my.view.activity.MyInfoDataActivity;
import com.valmetec.module_my.view.activity.MyInvitePeopleActivity;
import com.valmetec.module_my.view.activity.MyKeFuActivity;
import com.valmetec.module_my.view.activity.MyLookMadelActivity;
import com.valmetec.module_my.view.activity.MyMadelCertificateActiity;
import com.valmetec.module_my.view.activity.MyMainServiceActivity;
import com.valmetec.module_my.view.activity.MyMemberActivity;
import com.valmetec.module_my.view.activity.MyOrderDataActivity;
import com.valmetec.module_my.view.activity.MyOrderInfoActivity;
import com.valmetec.module_my.view.activity.MyPayBackActicity;
import com.valmetec.module_my.view.activity.MyPlayBackApplyDeatilActivity;
import com.valmetec.module_my.view.activity.MyPlayBackDeatilActicity;
import com.valmetec.module_my.view.activity.MyRepairOrderActivity;
import com.valmetec.module_my.view.activity.MyServiceMangerActivity;
import com.valmetec.module_my.view.activity.MyServiceMangerSearchActivity;
import com.valmetec.module_my.view.activity.MyStudyTimeActivity;
import com.valmetec.module_my.view.activity.MyTeacherServiceActivity;
import com.valmetec.module_my.view.activity.MyTeamFenActivity;
import com.valmetec.module_my.view.activity.MyWifeActivity;
import com.valmetec.module_my.view.activity.PlayBackPayActicity;
import com.valmetec.module_my.view.activity.RankingActivity;
import com.valmetec.module_my.view.activity.ShopSchoolActivity;
import com.valmetec.module_my.view.activity.ShopSchoolDetailActivity;
import com.valmetec.module_my.view.activity.StudentRiguthsActivity;
import com.valmetec.module_my.view.activity.WechatDimensionalCodeActicity;
import com.valmetec.module_my.view.fragment.GdMyLocationActivity;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 * ARouter registers this class under the path below, and callers that look it up by that path get
 * it back as an IMyProvider. Changing the string breaks any lookup that still uses the old path.
 */
@Route(path = "/module_my/view/activity")
public final class IMyRouterService implements IMyProvider {

    /**
     * The setup hook is empty, so creating the provider has no side effects and leaves no state
     * for the routes to depend on.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Opens GdMyLocationActivity with no extras. The null guard turns a call with a null Activity
     * into a no-op instead of a failure when the Intent is built or started.
     */
    @Override
    public void goToMapLocationActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GdMyLocationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts MyOrderInfoActivity without extras. Like most routes here, it needs only a non-null
     * Activity.
     */
    @Override
    public void goToMyOrderInfoActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyOrderInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes the caller's string to MemberConfirmActivity under "qr_code" without checking it, so
     * a null result reaches the target as a null string extra.
     */
    @Override
    public void goMemberCheckActivity(Activity activity, String result) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MemberConfirmActivity.class);
        intent.putExtra("qr_code", result);
        activity.startActivity(intent);
    }

    /**
     * Forwards a caller-built Bundle to ShopSchoolDetailActivity. putExtras merges every key of
     * the bundle into the Intent, so the caller alone decides which keys the target receives.
     */
    @Override
    public void goSchoolDetailActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ShopSchoolDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same pattern as the school detail route, but for AgreementActivity: whatever the target
     * reads must already be in the caller's bundle, because nothing is added here.
     */
    @Override
    public void goAgreemetActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * This starts MyKeFuActivity, not a generic web screen. The int argument travels under
     * "KFTYPE", and the target decides what each value means.
     */
    @Override
    public void goWebViewActivity(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyKeFuActivity.class);
        intent.putExtra("KFTYPE", type);
        activity.startActivity(intent);
    }

    /**
     * Opens BankXieYiActivity with no extras.
     */
    @Override
    public void goBankXieYiActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, BankXieYiActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The image address parameter is stored under "headUrl" rather than its own name, and overTime
     * passes as a raw string. MyHierarchy must read exactly these two keys.
     */
    @Override
    public void goMyHierarchyActivity(Activity activity, String iamgeUrl, String overTime) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyHierarchy.class);
        intent.putExtra("headUrl", iamgeUrl);
        intent.putExtra("overTime", overTime);
        activity.startActivity(intent);
    }

    /**
     * Opens StudentRiguthsActivity with no extras.
     */
    @Override
    public void goStudentRigthsActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, StudentRiguthsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts MemberLookActivity with no extras, the same screen and the same Intent that
     * goMyTicketActivity builds.
     */
    @Override
    public void goMemberLookActivity(Activity activity, MyMemberBean.DataBean.ListBean labea) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MemberLookActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds the refund bundle from an order list item. Prices stay as the strings the bean
     * returns, while the quantity and order id are ints. The spec name and order status are copied
     * under "goods_type" and "type". dataBean and its getGoods() result are used without checks,
     * so both must be non-null once the Activity passes the guard.
     */
    @Override
    public void goGoodsApplyRefultActivity(Activity activity, MyOrderBean.DataBean.ListBean dataBean) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ApplyRefultActicity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pay_price", dataBean.getPay_price());
        bundle.putString("goods_price", dataBean.getTotal_price());
        bundle.putInt("goods_num", dataBean.getGoods().getTotal_num());
        bundle.putString("goods_name", dataBean.getGoods().getGoods_name());
        // getImages() holds a comma-separated list, and only its first entry is kept. For
        // "a.jpg,b.jpg" the split yields ["a.jpg", "b.jpg"], and "a.jpg" is put under "goods_img"
        // as it stands. An empty string skips the block, so the key is then absent rather than
        // empty. A null images value would throw at isEmpty.
        if (!dataBean.getGoods().getImages().isEmpty()) {
            String url = dataBean.getGoods().getImages().split(",")[0];
            String imageUrl = BaseApi.getImageUrl() + url;
            bundle.putString("goods_img", url);
        }
        // The order id is written with putInt, so the target must read "goods_order_id" as an int.
        // The order number is a separate string under "goods_sn".
        bundle.putInt("goods_order_id", dataBean.getOrder_id());
        bundle.putString("goods_sn", dataBean.getOrder_no());
        bundle.putString("goods_type", dataBean.getGoods().getSpec_name());
        bundle.putString("type", dataBean.getOrder_status());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Overload for callers that already built their own bundle. It reaches the same
     * ApplyRefultActicity as the order-based version, but the target finds only the keys this
     * bundle carries.
     */
    @Override
    public void goGoodsApplyRefultActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ApplyRefultActicity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens AuthenticationApplyActivity with no extras.
     */
    @Override
    public void goAuthenticationApply(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AuthenticationApplyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The int argument, named position, is sent under "attest_cert_id".
     * goAuthenticationLookActivity and goAuthenticationPaySuccessActivity write that same key as a
     * String, so each target must read it with the type its own route writes.
     */
    @Override
    public void goAuthenticationDetialActivity(Activity activity, int position) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AuthenticationDetailActivity.class);
        intent.putExtra("attest_cert_id", position);
        activity.startActivity(intent);
    }

    /**
     * Opens AcupointActicity with "type" fixed at 2 and the string argument under "link". The
     * constant 2 is the only type value this route ever sends.
     */
    @Override
    public void goAuthenti(Activity activity, String position) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AcupointActicity.class);
        intent.putExtra("type", 2);
        intent.putExtra("link", position);
        activity.startActivity(intent);
    }

    /**
     * Carries certificate display data to AuthenticationStudyActicity. The first string goes under
     * "param" and attest_cert_id as an int. Price, title, intro1, bg_img and info_temp_id pass as
     * strings under their own names, unchecked.
     */
    @Override
    public void goAuthenticationStudyActicity(Activity activity, String position1, int attest_cert_id, String price, String title, String intro1, String bg_img, String info_temp_id) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AuthenticationStudyActicity.class);
        intent.putExtra("attest_cert_id", attest_cert_id);
        intent.putExtra("param", position1);
        intent.putExtra("price", price);
        intent.putExtra("title", title);
        intent.putExtra("intro1", intro1);
        intent.putExtra("bg_img", bg_img);
        intent.putExtra("info_temp_id", info_temp_id);
        activity.startActivity(intent);
    }

    /**
     * Writes the same seven extras as goAuthenticationStudyActicity, plus "madel_id" and
     * "id_madel". Renaming a shared key in one of these two routes without the other makes their
     * targets disagree on the key.
     */
    @Override
    public void goAuthenticationInputInforActicity(Activity activity, String position1, int attest_cert_id, String price, String title, String intro1, String bg_img, String info_temp_id, String madel_id, String id_madel) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AutenticationInputInforActicity.class);
        intent.putExtra("attest_cert_id", attest_cert_id);
        intent.putExtra("param", position1);
        intent.putExtra("price", price);
        intent.putExtra("title", title);
        intent.putExtra("intro1", intro1);
        intent.putExtra("bg_img", bg_img);
        intent.putExtra("info_temp_id", info_temp_id);
        intent.putExtra("madel_id", madel_id);
        intent.putExtra("id_madel", id_madel);
        activity.startActivity(intent);
    }

    /**
     * Here "attest_cert_id" carries a String, unlike the int written by
     * goAuthenticationDetialActivity.
     */
    @Override
    public void goAuthenticationLookActivity(Activity activity, String position) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AuthenticationLook.class);
        intent.putExtra("attest_cert_id", position);
        activity.startActivity(intent);
    }

    /**
     * Passes order data to AythenticationPayActivity. The price goes under the key "pirce",
     * spelled like the parameter, so a reader looking up "price" would get nothing.
     */
    @Override
    public void goAuthenticationPayActivity(Activity activity, String title, String intro1, String bg_img, String pirce, String order_sn, String id) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AythenticationPayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("intro1", intro1);
        intent.putExtra("bg_img", bg_img);
        intent.putExtra("pirce", pirce);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * The success screen receives the certificate id as a string plus an int type chosen by the
     * caller. Both are passed through unchanged.
     */
    @Override
    public void goAuthenticationPaySuccessActivity(Activity activity, String position, int type) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AuthenticationSuccessAvitvity.class);
        intent.putExtra("attest_cert_id", position);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Opens MyMadelCertificateActiity with no extras.
     */
    @Override
    public void goMadelCertificateActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyMadelCertificateActiity.class);
        activity.startActivity(intent);
    }

    /**
     * Three strings go through under their parameter names. None is checked, so null values reach
     * MyLookMadelActivity as null extras.
     */
    @Override
    public void goMadelLookActivity(Activity activity, String certificate_path, String name, String image) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyLookMadelActivity.class);
        intent.putExtra("certificate_path", certificate_path);
        intent.putExtra("name", name);
        intent.putExtra("image", image);
        activity.startActivity(intent);
    }

    /**
     * Sends the string argument under "id" to MyPlayBackDeatilActicity.
     */
    @Override
    public void goPlayBackDeatilActivity(Activity activity, String position) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyPlayBackDeatilActicity.class);
        intent.putExtra("id", position);
        activity.startActivity(intent);
    }

    /**
     * Forwards the caller's bundle unchanged to PlayBackPayActicity.
     */
    @Override
    public void goPlayBackPayActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PlayBackPayActicity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * This opens MyPayBackActicity with no extras.
     */
    @Override
    public void goPlayBackPayApplyActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyPayBackActicity.class);
        activity.startActivity(intent);
    }

    /**
     * Sends the id under "id" to MyPlayBackApplyDeatilActivity. The detail and apply-detail routes
     * share this key but start different screens.
     */
    @Override
    public void goPlayBackPayApplyDeatilActivity(Activity activity, String position) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyPlayBackApplyDeatilActivity.class);
        intent.putExtra("id", position);
        activity.startActivity(intent);
    }

    /**
     * Opens MyCourseApplyActicity with no extras.
     */
    @Override
    public void goCourseApplyActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyCourseApplyActicity.class);
        activity.startActivity(intent);
    }

    /**
     * The service manager list and its search screen, below, are separate routes, and neither
     * passes extras.
     */
    @Override
    public void goServiceMangerActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyServiceMangerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goServiceMangerSearchActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyServiceMangerSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens InterestUserHistoryActicity with no extras.
     */
    @Override
    public void goMyInterestHistoryActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, InterestUserHistoryActicity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goMyBateHistoryActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyBateHistoryActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts ConnetBleActivity with no extras. Any state it needs must come from somewhere other
     * than this Intent.
     */
    @Override
    public void goConnectBleActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ConnetBleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goBateBuleSetActicity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, BateBulethSetActicity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens RankingActivity with no extras.
     */
    @Override
    public void goMyRankingActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RankingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens WechatDimensionalCodeActicity with no extras.
     */
    @Override
    public void goWxContentCodeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WechatDimensionalCodeActicity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens MyInfoDataActivity with no extras.
     */
    @Override
    public void goToMyInfoActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyInfoDataActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goToMyInviteActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyInvitePeopleActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Overload of goToMyInviteActivity that forwards a caller's bundle. Both forms reach
     * MyInvitePeopleActivity, so that screen gets no extras when the one-argument form is used.
     */
    @Override
    public void goToMyInviteActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyInvitePeopleActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens MyTeamFenActivity with no extras.
     */
    @Override
    public void goToMyTeamFenActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyTeamFenActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens MyEarnReportActivity with no extras.
     */
    @Override
    public void goToMyReportActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyEarnReportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goToMyAccountActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyAccountActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens MyDrawMoneyActivity with no extras.
     */
    @Override
    public void goMyDrawMoneyActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyDrawMoneyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The class route starts MyCourseActivity, not a class-named screen.
     */
    @Override
    public void goMyClassActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyCourseActivity.class);
        activity.startActivity(intent);
    }

    /**
     * avatar and nickname go under their own names. The teacher and main service routes below send
     * the same two keys to their own screens.
     */
    @Override
    public void goMyStudyTimeActivity(Activity activity, String avatar, String nickname) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyStudyTimeActivity.class);
        intent.putExtra("avatar", avatar);
        intent.putExtra("nickname", nickname);
        activity.startActivity(intent);
    }

    @Override
    public void goMyApplyTeacherActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyApplyTeacherActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens MyBindCardActivity with no extras.
     */
    @Override
    public void goToMyBindCardActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyBindCardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void gotoMyEvaluationActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyEvaluationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The course order id travels as an int under "course_order_id". This route builds and starts
     * the Intent directly, so the caller must pass a live Activity.
     */
    @Override
    public void goCourseApplyDeatilActivity(Activity activity, int course_order_id) {
        Intent intent = new Intent(activity, CourseApplyDeatilActivity.class);
        intent.putExtra("course_order_id", course_order_id);
        activity.startActivity(intent);
    }

    /**
     * isTeacher is an int flag, passed as given alongside avatar and nickname.
     */
    @Override
    public void goMyTeacherServiceActivity(Activity activity, String avatar, String nickname, int isTeacher) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyTeacherServiceActivity.class);
        intent.putExtra("avatar", avatar);
        intent.putExtra("nickname", nickname);
        intent.putExtra("isTeacher", isTeacher);
        activity.startActivity(intent);
    }

    /**
     * The int argument is put under "member_position". MyMemberActivity decides how it is used.
     */
    @Override
    public void goMyMemberActivity(Activity activity, int member_position) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyMemberActivity.class);
        intent.putExtra("member_position", member_position);
        activity.startActivity(intent);
    }

    /**
     * Same layout as the teacher route, but the third value is the int "isSponsor" for
     * MyMainServiceActivity.
     */
    @Override
    public void goMyMainServiceActivity(Activity activity, String avatar, String nickname, int isSponsor) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyMainServiceActivity.class);
        intent.putExtra("avatar", avatar);
        intent.putExtra("nickname", nickname);
        intent.putExtra("isSponsor", isSponsor);
        activity.startActivity(intent);
    }

    /**
     * This route starts MyApplyMainActivity. The personal, company and introduction application
     * screens below each have their own no-extra route.
     */
    @Override
    public void goMyApplyZhuActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyApplyMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goMyApplyPersonalActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ApplyPersonalActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goMyApplyCompanyActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ApplyCompanyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goMyApplyIntroduceActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ApplyIntroduceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens HelpCenterActivity with no extras.
     */
    @Override
    public void gotoHelpActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, HelpCenterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The check address and check personal screens, their select variants and the member manager
     * are reached through separate no-extra routes from here to gotoAddCheckManActivity.
     */
    @Override
    public void gotoCheckAddressActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CheckAddressActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void gotoCheckAddressSelectActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CheckAddressSelectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The check-man list route starts CheckPersonalSelectActivity.
     */
    @Override
    public void gotoCheckManListActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CheckPersonalSelectActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void gotoCheckPersonalActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CheckPersonalActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void gotoManageActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MemberManageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void gotoAddCheckManActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AddCheckPersonalActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Unlike the other routes, this one launches only after a runtime permission request.
     * PermissionUtil asks for PermissionUtil.requestPermissions and reports back through one of
     * three callbacks. The Activity is cast to FragmentActivity before anything else, so callers
     * must pass a FragmentActivity.
     */
    @Override
    public void gotoAddCheckAddressActivity(Activity activity) {
        new PermissionUtil((FragmentActivity) activity).requestRxPermissions(PermissionUtil.requestPermissions, activity, new PermissionUtil.rxPermissionsListener() {
            @Override
            public void permissionSuccess() {
                // This null check sits inside the success callback, so it guards only the launch,
                // not the cast and the request above it.
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, AddCheckAddressActivity.class);
                activity.startActivity(intent);
            }

            // A failed request ends the flow quietly: no screen opens and no message is shown.
            @Override
            public void permissionFailed() {

            }

            // A refusal shows the settings prompt from showDialog instead of the address screen.
            // Nothing here retries the launch afterwards.
            @Override
            public void permissionRefused() {
                showDialog(activity);
            }
        });
    }

    /**
     * Opens AddressAddActivity directly. It is a separate screen from the permission-gated
     * AddCheckAddressActivity route above.
     */
    @Override
    public void goMyAddressAddActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AddressAddActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The boolean is passed under "is_click_address" exactly as the caller gives it.
     */
    @Override
    public void goMyAddressListActivity(Activity activity, boolean isClick) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("is_click_address", isClick);
        activity.startActivity(intent);
    }

    /**
     * Opens AddressEditActivity with no extras. The caller puts no address data in this Intent.
     */
    @Override
    public void goMyAddressEditActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AddressEditActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens AboutMyActivity with no extras.
     */
    @Override
    public void goAboutMyActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AboutMyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens MyWifeActivity with no extras.
     */
    @Override
    public void goMyWifeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyWifeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens ShopSchoolActivity with no extras. The detail screen for one school uses the bundle
     * route goSchoolDetailActivity instead.
     */
    @Override
    public void goMyShopSchoolActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ShopSchoolActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens MyCertificateActivity with no extras.
     */
    @Override
    public void goMyCertificateActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyCertificateActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The string argument is stored under "work_url" as given, with no check for null or empty.
     */
    @Override
    public void goMyRepairOrderActivity(Activity activity, String position) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyRepairOrderActivity.class);
        intent.putExtra("work_url", position);
        activity.startActivity(intent);
    }

    /**
     * The int under "order_type_point" is passed through unchanged to MyOrderDataActivity.
     */
    @Override
    public void goToMyOrderDataActivity(Activity activity, int order_type_point) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyOrderDataActivity.class);
        intent.putExtra("order_type_point", order_type_point);
        activity.startActivity(intent);
    }

    /**
     * Forwards the caller's bundle to GoodsOrderDetailActivity. The order id and anything else the
     * screen shows must already be inside it.
     */
    @Override
    public void goGoodsOrderDetailActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GoodsOrderDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Adds three keys to the caller's bundle before forwarding it. putInt and putString write into
     * that same Bundle object, so the caller's bundle keeps these changes after the call returns.
     */
    @Override
    public void goDeliveryDetailes(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DeliveryDetailes.class);
        // "pageTape" is always 1 on this route.
        bundle.putInt("pageTape", 1);
        // Reads "order_id" back and writes it again with putInt. The cast unboxes the stored
        // value, so the bundle must already hold an Integer under that key. A missing key makes
        // get return null and unboxing throws; a value of another type throws ClassCastException.
        // With 57 stored, 57 is written back.
        bundle.putInt("order_id", (int) bundle.get("order_id"));

        // "order_status" is forced to the string "40", replacing any value the caller put there.
        bundle.putString("order_status", "40");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Forwards the caller's bundle unchanged to GoodsApplyRefundActivity.
     */
    @Override
    public void goOrderApplyRefundActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GoodsApplyRefundActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Forwards the caller's bundle unchanged to GoodsMentionApplyActivity.
     */
    @Override
    public void goGoodsMentionApplyActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GoodsMentionApplyActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Unlike the bundle routes, the order id and order number are separate arguments here, stored
     * as the int "order_id" and the string "order_no".
     */
    @Override
    public void goOrderRefundDetailActivity(Activity activity, int order_id, String order_no) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GoodsRefundDetailActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_no", order_no);
        activity.startActivity(intent);
    }

    /**
     * Forwards the caller's bundle unchanged to GoodsTransportActivity.
     */
    @Override
    public void goGoodsTransportActivity(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GoodsTransportActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens GoodsEvaluateActivity with no extras.
     */
    @Override
    public void goGoodsEvaluateActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GoodsEvaluateActivity.class);
        activity.startActivity(intent);
    }

    /**
     * This opens MemberLookActivity with no extras, exactly like goMemberLookActivity.
     */
    @Override
    public void goMyTicketActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MemberLookActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens MyCourseTimeActivity with no extras.
     */
    @Override
    public void goToMyCourseTimeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyCourseTimeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens CheckPersonEditActivity with no extras. The edit screens for check people and check
     * addresses receive no record data through the Intent.
     */
    @Override
    public void gotCheckManEditActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CheckPersonEditActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goCheckAddressEditActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CheckAddressEditActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Shows the prompt used after a permission refusal. Its message asks whether to go to settings
     * for the location permission. The dialog is not cancelable, so back presses and outside
     * touches cannot close it, and the user must pick one of the two buttons.
     */
    private void showDialog(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("APP需要位置权限，是否去设置？").setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before PermissionGo.gotoPermission receives the
                // Activity, so it is not left showing on that Activity.
                dialog.dismiss();
                PermissionGo.gotoPermission(activity);
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The negative button only closes the dialog. The address screen stays unopened,
                // and no new permission request is made.
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }
}
