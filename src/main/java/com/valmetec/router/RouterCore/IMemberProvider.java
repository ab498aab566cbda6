/*
 * ARouter service contract for member-module navigation, with each void method launching from the
 * passed Activity.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMemberProvider extends IProvider {

    void goMemberDetailActivity(Activity context, int uid);

    void goMemberReportActivity(Activity context, int memberId, String memberPhoto);

    /**
     * Takes the member id as a String, unlike the int memberId of goMemberReportActivity above.
     */
    void goReportSuccessActivity(Activity context, String membeId);

    void goToMemberAddActivity(Activity context);

    void   goToMemberApplyInfor(Activity context);

    void goCommitPhotoActivity(Activity mContext, String isFromMaster);

    void goToMemberInviteNums(Activity mContext ,int page);

    /**
     * Arguments arrive in a Bundle whose keys the implementation defines.
     */
    void goToMemberSearchActivity(Activity activity, Bundle bundle);

    void   goToCityActivity(Activity context);



}
