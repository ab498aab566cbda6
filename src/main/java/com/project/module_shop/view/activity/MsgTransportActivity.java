/*
 * Shows the logistics message screen. It only sets a transparent status bar and an immersive title
 * bar titled 物流消息; initData loads nothing.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.project.module_shop.R2;

public class MsgTransportActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @Override
    public int setLayoutId() {
        return R.layout.activity_msg_transport;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place when BaseActivity's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("物流消息");
        mTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
    }
}
