/*
 * Shows the activity_one layout under a transparent status bar, with a title bar whose back arrow
 * finishes the screen; it loads no data.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;

/**
 * The page behind the old home page's tv_btn_1 (HomeFragment), started with no extras. Nothing
 * in the code says what it shows, so it is an empty page with a title bar that goes back.
 */
public class OneActivity extends BaseActivity {

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, the order every screen here uses.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Left empty because the screen fetches nothing.
     */
    @Override
    protected void initData() {

    }
}
