/*
 * Shows the view-logistics screen titled 查看物流 with a transparent status bar and an immersive title
 * bar. The title bar id is taken from the common module's R2 class rather than this module's, and
 * initData does nothing.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.valmetec.common.R2;

public class MsgTruckDetailActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @Override
    public int setLayoutId() {
        return R.layout.activity_transport_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is in place when BaseActivity's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("查看物流");
        mTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
    }
}
