/*
 * ARouter contract for mood-module navigation; one method passes a Bundle, the other an int id.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMoodProvider extends IProvider {
    void goMoodDeatilActivity(Activity context,Bundle bundle);
    void goAddMoodActivity(Activity context,int id);

}
