package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 讲师后台路由接口 */
public  interface IlecturerSystemProvider extends IProvider {

    /** 主页 路由接口 */
    void   goToMainActivity(Activity context);

}
