/*
 * Shows a fixed help screen with a title bar. onCreate turns off the base class's own title and
 * makes the status bar transparent, initView sets the title and makes the back button close the
 * screen, and initData loads nothing.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_help_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button only finishes this activity.
                finish();
            }
        });
        myTitleBar.setTitle("帮助中心");
        myTitleBar.setImmersive(true);

    }

    @Override
    protected void initData() {

    }
}
