/*
 * Shows a work-order web page inside an embedded AgentWeb WebView, loading the URL passed in the
 * intent extra "work_url". The title-bar back button first steps back through the WebView history
 * and closes the screen only when there is none, and the hardware back key is offered to AgentWeb
 * before the default handling. Pause, resume and destroy are forwarded to AgentWeb's web
 * lifecycle, each guarded because mAgentWeb exists only after initData runs. One tab is added and
 * the tab bar is hidden, while workOrderType appends further tabs named from a presenter result.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.WorkOrderBean;
import com.valmetec.module_my.presenter.MyRepairOrderPresenter;

import java.util.List;

@CreatePresenterAnnotation(MyRepairOrderPresenter.class)
public class MyRepairOrderActivity extends BaseMyInfoActivity<MyInfoContract.MyRepairOrderView, MyRepairOrderPresenter> implements  MyInfoContract.MyRepairOrderView {


    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.ll_web_view)
    LinearLayout llWebView;
    private String loadUrl;

    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;


    @Override
    public int setLayoutId() {
        return R.layout.activity_repair_order;
    }

    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the flag is already set when the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        // Transparent status bar with dark icons and text, matching the black title and black back
        // icon set in initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can fire before initData has built mAgentWeb, so a click at that
                // point does nothing.
                if (mAgentWeb == null) return;
                // 回退逻辑示例
                if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                    mAgentWeb.back();
                } else {
                    finish(); // 退出 Activity 或 Fragment
                }
            }
        });
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("工单管理");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);

        // 添加选项卡
        tabLayout.addTab(tabLayout.newTab().setText("全部"));

        tabLayout.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that value is passed unchanged
        // to go().
        loadUrl = getIntent().getStringExtra("work_url");
        Log.i("工单管理dizhi", "initData: "+loadUrl);
        // LayoutParams(-1, -1) is MATCH_PARENT for both sides, so the WebView fills llWebView. It
        // uses a red progress indicator of height 2, strict security checking, a custom main-frame
        // error page, no opening of other pages, and interception of unknown URLs.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.icon_red_color),2)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(loadUrl);


        // JavaScript is turned on, and wide viewport plus overview mode make pages laid out for a
        // wider viewport scale down to the screen width.
        mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true); // 启用 Viewport 支持
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true); // 自动加载图片
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true); // 适应屏幕
    }


    @Override
    public MyRepairOrderActivity getThis() {
        return this;
    }

    @Override
    public void workOrderType(List<WorkOrderBean.DataBean> result) {
        // A null result is ignored, leaving only the initial "全部" tab.
        if (result == null) return;
        // 添加其他选项卡
        for (int i = 0; i < result.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(result.get(i).getName()));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb returns true when it consumed the key, for example going back in web history.
        // Otherwise the activity's default handling runs.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void callAndroid(String message) {
        // message是H5传递过来的参数
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // The web view is paused before the activity's own onPause.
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

    @Override
    protected void onDestroy() {
        // AgentWeb's web lifecycle is destroyed before the activity's own onDestroy runs.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

}
