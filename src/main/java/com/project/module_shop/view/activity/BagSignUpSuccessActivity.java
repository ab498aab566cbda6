/*
 * Shows the screen that confirms a sign-up. It has a transparent status bar with dark text and a
 * title bar whose back arrow closes the screen. The layout comes from setLayoutId, the title bar
 * is configured in initView, and initData loads nothing.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.project.module_shop.R2;

public class BagSignUpSuccessActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place while the base class's
        // creation logic runs.
        this.setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // The status bar is styled after super.onCreate, so the window already exists when it is
        // changed.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_signup_success_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //顶部
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("报名成功");
        // The title bar is made immersive to match the transparent status bar set in onCreate.
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
    }

    @Override
    protected void initData() {

    }
}
