/*
 * Shows one of two fixed legal texts from string resources on a plain text page with a back-arrow
 * title bar. The title and the text are chosen together in initData from the launch extra.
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
 * 协议
 * Shows the user agreement ("xie_yi_type" 1) or the privacy policy (2). Callers are the about
 * screen, the splash dialog and the login screens.
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_page_content)
    TextView tvPageContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which reads it when it sets up the window.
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
        // Any value other than 2 shows the user agreement.
        int type = getIntent().getIntExtra("xie_yi_type", 1);
        // For example an extra of 2 shows the privacy text, while 1, 3 or a missing extra all show
        // the user agreement.
        if (type == 2) {
            myTitleBar.setTitle("隐私协议");
            tvPageContent.setText(R.string.agreement_privacy_my);
        } else {
            myTitleBar.setTitle("用户协议");
            tvPageContent.setText(R.string.agreement_user_my);
        }
    }
}
