/*
 * Shows an electronic contract page from the sign_url extra in an embedded web view, and lets the
 * user go on only after ticking the agreement box. The box toggles both the enabled state and the
 * background of the continue button, which starts disabled. Continuing routes to the real-name
 * screen through the shop provider and closes this one. Pause, resume and destroy are forwarded to
 * the web view's lifecycle.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * 合同签约
 */
public class PaySignContractActivity extends BaseActivity {
    @BindView(R.id.myTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_web)
    LinearLayout llWebView;
    @BindView(R.id.cb_apply_agree)
    CheckBox cbApplyAgree;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;

    /**
     * Created in initData and null before that, which is why the lifecycle methods check it first.
     */
    private AgentWeb mAgentWeb; // 网页控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_sign;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("签约电子合同");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySignContractActivity.this.finish();
            }
        });
        // Starts disabled to match the unticked agreement box.
        tvBtnPay.setEnabled(false);
        cbApplyAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The enabled state and the background change together, so the button's look
                // always matches whether it accepts clicks.
                if (isChecked) {
                    tvBtnPay.setBackground(getResources().getDrawable(R.drawable.share_text_bg_red));
                    tvBtnPay.setEnabled(true);
                } else {
                    tvBtnPay.setEnabled(false);
                    tvBtnPay.setBackground(getResources().getDrawable(R.drawable.share_text_bg));
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The page URL comes only from the launching intent's sign_url extra.
        String signUrl = getIntent().getStringExtra("sign_url");
        // The page fills llWebView, where -1 means match_parent for both width and height. Links
        // that would open another page are refused, and unknown URL schemes are intercepted.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.icon_red_color), 2)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(signUrl);
        // These settings are applied after go has started the load. JavaScript is enabled, and the
        // wide viewport with overview mode lets the page scale to the screen width.
        mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    protected void onDestroy() {
        // Forwarded before super, so the web view is torn down while the activity is still intact.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Each lifecycle hook forwards to the web view first. It is guarded because initData may
        // not have created it yet.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }


    @OnClick(R.id.tv_btn_pay)
    public void onViewClicked(View view) {
        // The box gates the button, so reaching here means the user agreed. The screen closes only
        // when the provider is found.
        if (view.getId() == R.id.tv_btn_pay) {
            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goPayRealNameActivity(PaySignContractActivity.this);
                finish();
            }

        }
    }


}
