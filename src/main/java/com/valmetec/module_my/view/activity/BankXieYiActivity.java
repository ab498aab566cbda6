/*
 * Shows the card-binding agreement text in a shared text-page layout that has an agree button.
 * Tapping agree stores the acceptance in SPUtils and looks up the "my" module provider through
 * ARouter. It opens the card-binding screen through that provider and then closes itself, so the
 * agreement never stays on the back stack.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 银行卡绑定协议
 * Agreement shown before the first card binding. Agreeing stores "bank_xieyi_show", which
 * MyDrawMoneyActivity reads to go straight to the binding screen next time, and opens that
 * screen now.
 */
public class BankXieYiActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_page_content)
    TextView tvPageContent;
    @BindView(R2.id.btn_page_agree)
    TextView btnPageAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs; this screen draws its own TitleBar instead.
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
        myTitleBar.setTitle("绑卡协议");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The agree button is made visible here because onViewClicked on it is the only way
        // forward from this screen.
        btnPageAgree.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        tvPageContent.setText(R.string.bank_agreement_my);
    }

    @OnClick({R2.id.btn_page_agree})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_page_agree) {
            // Stored before navigating, so the acceptance is kept even when the provider lookup
            // below returns null and no binding screen opens.
            SPUtils.getInstance().put("bank_xieyi_show", true);
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyBindCardActivity(this);
            }
            // Runs whether or not navigation happened, so going back from the binding screen skips
            // the agreement.
            finish();
        }
    }
}
