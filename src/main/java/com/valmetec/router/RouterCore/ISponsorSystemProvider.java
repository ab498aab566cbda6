/*
 * ARouter service contract holding a single void method that takes the starting Activity.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISponsorSystemProvider extends IProvider{
    void  goToMainActivity(Activity context);

}
