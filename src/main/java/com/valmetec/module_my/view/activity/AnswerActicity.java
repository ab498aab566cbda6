/*
 * Shows a web page inside the ll_web container, choosing the URL and the title bar text from the
 * intent's "type" and "answer" extras. initView builds loadUrl by appending the stored token and
 * query suffixes to the answer extra. initData then creates the AgentWeb instance, starts loading
 * loadUrl, turns on JavaScript and exposes this activity to the page under the name "android". The
 * title bar back arrow and the hardware keys go back through web history before closing the
 * screen, and pause, resume and destroy are forwarded to the web view. The page can call
 * JavaScriptInterface to open the shop screen and close this one.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.router.RouterCore.IShopProvider;

public class AnswerActicity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    /**
     * Null until initData runs; every handler below checks it, so events that arrive earlier are
     * ignored or get the default behaviour.
     */
    private AgentWeb mAgentWeb;
    @BindView(R2.id.ll_web)
    LinearLayout llWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_answer_acticity;
    }
    /**
     * Written in initView and read by initData, so loading relies on initView having run first; it
     * stays null when the type extra is not 1 to 5.
     */
    private String loadUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The value under SP_DEVICES_ID, or an empty string when none is saved, is appended as-is,
        // so with answer "A" and token "T" type 1 gives "AT&client=android&from_type=android".
        String token= (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        // Only type 1 also adds client=android, and types 3 to 5 differ only in their title; a
        // missing type reads as 0, matches no branch and leaves both loadUrl and the title unset.
        if (getIntent().getIntExtra("type", 0)==1){
           loadUrl=getIntent().getStringExtra("answer")+token+"&client=android&from_type=android";
            myTitleBar.setTitle("结业考试");
        }else if (getIntent().getIntExtra("type", 0)==2){
           // The vote link from the "my" tab already ends with the token.
           loadUrl=getIntent().getStringExtra("answer")+"&from_type=android";

            myTitleBar.setTitle("投票活动");
        }else if (getIntent().getIntExtra("type", 0)==3){
           loadUrl=getIntent().getStringExtra("answer")+token+"&from_type=android";
            myTitleBar.setTitle("沙龙班");
        }else if (getIntent().getIntExtra("type", 0)==4){
           loadUrl=getIntent().getStringExtra("answer")+token+"&from_type=android";
            myTitleBar.setTitle("我的积分");
        }else if (getIntent().getIntExtra("type", 0)==5){
           loadUrl=getIntent().getStringExtra("answer")+token+"&from_type=android";
            myTitleBar.setTitle("签到");
        }
        Log.e("loadUrl","initView: "+getIntent().getStringExtra("answer"));

        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before initData has created mAgentWeb, tapping the arrow does nothing.
                if (mAgentWeb != null) {
                    // Steps back through the page history first and closes the activity only when
                    // there is nothing left to go back to.
                    if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                        mAgentWeb.back();
                    } else {
                        finish();
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Loads into ll_web at full width and height with a red progress indicator and a custom
        // error layout for main-frame failures, with other-page opening set to DISALLOW and
        // unknown URLs intercepted.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebView,new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator(getResources().getColor(R.color.icon_red_color),2)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(loadUrl);

        // These settings are applied to the same WebView after go(loadUrl) has already started the
        // load.
        WebSettings webSettings = mAgentWeb.getWebCreator().getWebView().getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js脚本
        webSettings.setUseWideViewPort(true);//将图片调整到适应webView的大小
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setUseWideViewPort(true);//将图片调整到适应webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Exposes the whole activity as the JavaScript object "android"; the page can call only
        // methods marked @JavascriptInterface, here JavaScriptInterface.
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(this,"android");




    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true when AgentWeb consumed the key, for example back with web history left;
        // otherwise the normal Activity handling runs.
        if (mAgentWeb ==null || !mAgentWeb.handleKeyEvent(keyCode,event)){
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onPause() {
        if (mAgentWeb !=null){
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb !=null){
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();

    }

    /**
     * Returns this activity as the context handed to the shop provider from the JavaScript
     * callback.
     */
    private Activity getActivity(){
        return this;
    }

    @JavascriptInterface
    public void JavaScriptInterface(){
        // Looks up the shop module's provider by route path; a null result skips navigation, but
        // the activity is closed in either case.
        IShopProvider mIShopProduct= (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
        if (mIShopProduct!=null){
            mIShopProduct.goGoodsWorkActivity(getActivity());
        }
        finish();

    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb !=null){
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();

    }
}
