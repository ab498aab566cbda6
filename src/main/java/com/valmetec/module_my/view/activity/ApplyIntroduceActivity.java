/*
 * Shows the fixed sponsor application instructions from a string resource on a plain text page.
 * The layout and title-bar setup are the same as the agreement page; only the title and the text
 * differ.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import butterknife.BindView;

/**
 * 申请说明
 * How a user becomes a sponsor: the instructions linked from the sponsor application form (MyApplyMainActivity).
 */
public class ApplyIntroduceActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_page_content)
    TextView tvPageContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to run before super.onCreate, which reads the flag when it builds the window.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_text_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("申请说明");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The text comes from resources only, so this page loads nothing from the network and
        // looks the same on every visit.
        tvPageContent.setText(R.string.apply_introduce_my);
    }
}
