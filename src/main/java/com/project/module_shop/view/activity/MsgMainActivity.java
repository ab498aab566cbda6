/*
 * Shows the message centre screen: a transparent status bar, an immersive title bar titled 消息
 * whose left button closes the screen, and two entries that open other screens through ARouter
 * providers. The rl_btn_sys entry asks the home module's provider to open its notice screen, and
 * the rl_btn_wu entry asks the shop module's provider to open the transport message screen.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * 消息中心
 */
public class MsgMainActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @Override
    public int setLayoutId() {
        return R.layout.activity_msg_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("消息");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place when BaseActivity's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R2.id.rl_btn_sys, R2.id.rl_btn_wu})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_btn_sys) {
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            // The provider is used only when ARouter returned one; a null result skips navigation
            // without any message.
            if (homeProvider!=null)
                homeProvider.goToNoticeActivity(this);
        } else if (view.getId() == R.id.rl_btn_wu) {
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null)
                shopProvider.goMsgTransportActivity(this);
        }
    }
}
