/*
 * Shows the donation-success screen with a transparent status bar and an immersive title bar whose
 * back arrow finishes it. The home and history buttons are bound with ButterKnife, but both of
 * their branches take no action.
 */
package com.valmetec.module_public_interest.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_public_interest.R;
import com.valmetec.module_public_interest.R2;

/**
 *项目公益--项目支付成功页
 */
public class InterestPaySuccessActivity extends BaseActivity {


    @BindView(R2.id.my_title_bar)
    TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, like the pay screen, and then the status bar is made
        // transparent.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_interest_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("捐赠成功");
        mTitleBar.setImmersive(true);//设置沉浸式
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Both ids are routed to this one method and told apart by view id.
     */
    @OnClick({R2.id.interest_home, R2.id.look_history})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.interest_home) {

        } else if (id == R.id.look_history) {

        }
    }
}
