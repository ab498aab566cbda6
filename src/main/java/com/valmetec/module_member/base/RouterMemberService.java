/*
 * Implements the router's member provider so other modules can open this module's screens through
 * ARouter without referencing the activity classes. Each method builds an explicit Intent for one
 * activity, attaches the ids or codes as extras, and starts it from the caller's activity. The
 * extra keys differ per screen (member_id, qr_code, id, number), and each receiving screen must
 * read the key used here.
 */
package com.valmetec.module_member.base;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.router.RouterCore.CoreRouterPath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valmetec.module_member.view.activity.CommitSuccefulActivity;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.module_member.view.activity.MemberApplyInforActiivity;
import com.valmetec.module_member.view.activity.MemberCityActivity;
import com.valmetec.module_member.view.activity.MemberDetailActivity;
import com.valmetec.module_member.view.activity.MemberInviteListActicity;
import com.valmetec.module_member.view.activity.MemberReportActivity;
import com.valmetec.module_member.view.activity.MemberSearchActivity;
import com.valmetec.module_member.view.activity.MemberSuccessActivity;
import com.valmetec.router.RouterCore.IMemberProvider;

/**
 * ARouter maps this path to the class, so callers look up the provider by path and call it through
 * IMemberProvider.
 */
@Route(path = CoreRouterPath.ROUTER_PATH_TO_MEMBER)
public class RouterMemberService implements IMemberProvider {
    /**
     * There is nothing to initialize, because the provider keeps no state.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void goMemberDetailActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, MemberDetailActivity.class);
        // The id is sent as an int extra under member_id; the report screen below uses the same
        // key.
        intent.putExtra("member_id", id);
        activity.startActivity(intent);
    }

    @Override
    public void goMemberReportActivity(Activity activity, int memberId, String code) {
        Intent intent = new Intent(activity, MemberReportActivity.class);
        intent.putExtra("member_id", memberId);
        // The report screen receives both the id and the code string, the code under qr_code.
        intent.putExtra("qr_code", code);
        activity.startActivity(intent);
    }

    @Override
    public void goReportSuccessActivity(Activity activity,String code) {
        Intent intent=new Intent(activity, MemberSuccessActivity.class);
        intent.putExtra("qr_code",code);
        activity.startActivity(intent);
    }

    @Override
    public void goToCityActivity(Activity activity) {
        Intent intent=new Intent(activity, MemberCityActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goToMemberAddActivity(Activity activity) {
        Intent intent=new Intent(activity, MemberAddActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goToMemberSearchActivity(Activity activity, Bundle bundle) {

        Intent intent=new Intent(activity, MemberSearchActivity.class);
        // Copies every entry of the caller's bundle into the intent, so the search screen gets
        // whatever keys the caller chose.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void goToMemberApplyInfor(Activity activity) {
        Intent intent=new Intent(activity, MemberApplyInforActiivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goToMemberInviteNums(Activity activity, int id) {
        Intent intent=new Intent(activity, MemberInviteListActicity.class);
        // The id goes under the plain key id, unlike the member_id key used by the detail and
        // report screens.
        intent.putExtra("id",id);
        activity.startActivity(intent);


    }

    @Override
    public void goCommitPhotoActivity(Activity activity, String code) {
          Intent intent=new Intent(activity, CommitSuccefulActivity.class);
        // The code argument is stored under number, not qr_code.
        intent.putExtra("number",code);
              activity.startActivity(intent);
    }


}
