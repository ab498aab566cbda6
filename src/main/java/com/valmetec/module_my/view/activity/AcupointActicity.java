/*
 * Shows a web page in one of three ways, chosen by the int extra "type". Types 1 and 2 build a URL
 * from a fixed base (or a passed link) plus a stored token, and load it through AgentWeb inside
 * llWebView. Any other value renders the "url" extra as HTML in the plain webView. Pages loaded
 * through AgentWeb get this activity as their "android" JavaScript object, so page script can open
 * a share dialog after a server lookup or hand a URI to the system viewer. Back presses and the
 * pause, resume and destroy callbacks reach AgentWeb only when it was created, which happens only
 * for types 1 and 2.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.AuthenticationShareBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AcupointActicity extends BaseActivity {

    @BindView(R2.id.ll_web)
    RelativeLayout llWebView;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.web)
    WebView webView;
    /**
     * Created only by loadUrls and stays null on the HTML path, which is why every use below
     * checks for null first.
     */
    private AgentWeb mAgentWeb;
    /**
     * Base URL for type 1; the token is appended directly after "token=", so a token "abc" gives
     * ".../home?token=abc".
     */
    private String loadUrl = "https://app.example/web/#/home?token=";
    private String loadUrl2 = "https://app.example/zc/#/home?token=";
    /**
     * The URL or HTML string chosen in initData and then read by loadUrls or loadData.
     */
    private String load = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_acupoint_acticity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title flag is set before super.onCreate; the layout's myTitleBar serves as the title
        // bar instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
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

                // The back arrow first lets AgentWeb step back through its page history; the
                // activity closes only when there is no history left or AgentWeb was never
                // created.
                if (mAgentWeb == null || !mAgentWeb.back()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing "type" extra defaults to 1, the token page.
        int type = getIntent().getIntExtra("type",1);
        // Read from shared preferences under SP_DEVICES_ID and appended as the token for types 1
        // and 2.
        String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        if (type == 1) {
            load = loadUrl + token;
            myTitleBar.setTitle("穴位图");
            webView.setVisibility(View.GONE);
            llWebView.setVisibility(View.VISIBLE);
            loadUrls();
        }else if (type == 2){
            // An empty link (banners and home entries send "") opens the sign-up home page.
            String link = getIntent().getStringExtra("link");
            // With an empty link and token "abc", load becomes loadUrl2 +
            // "abc&isandroid=android&from_type=android"; the token is appended to a given link
            // with no separator added.
            load = (TextUtils.isEmpty(link) ? loadUrl2 : link) + token + "&isandroid=android&from_type=android";
            myTitleBar.setTitle("认证报名");
            Log.e("loadUrl", "initView: "+getIntent().getStringExtra("link") );
            webView.setVisibility(View.GONE);
            llWebView.setVisibility(View.VISIBLE);
            loadUrls();
        }else {
            // For any other type, the "url" extra is treated as an HTML document rather than an
            // address; a missing extra leaves load null.
            load = getIntent().getStringExtra("url");
            myTitleBar.setTitle("协议");
            webView.setVisibility(View.VISIBLE);
            llWebView.setVisibility(View.GONE);
            loadData();
        }

    }

    private void loadData() {
        // With a null base URL, WebView uses about:blank as the document's address, and no
        // JavaScript interface is attached on this path.
        webView.loadDataWithBaseURL(null,load, "text/html", "utf-8",null);
    }

    private void loadUrls() {
        // Builds AgentWeb inside llWebView filling it (-1 is MATCH_PARENT), with a red progress
        // indicator of height 2, an error layout for main-frame failures and DISALLOW for opening
        // other pages; go(load) starts the load, and the settings below are applied to the same
        // WebView afterward.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebView, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.icon_red_color), 2)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(load);
        mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        // Exposes this activity's @JavascriptInterface methods to page script as window.android.
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(this,"android");
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(this,"android");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // && binds tighter than ||, so AgentWeb gets the key first and super sees it only when
        // AgentWeb is null or did not handle it.
        return mAgentWeb!=null && mAgentWeb.handleKeyEvent(keyCode, event)|| super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // On the HTML path there is no AgentWeb, so only the activity itself pauses.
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

    private Activity getActivity() {
        return this;
    }

    @JavascriptInterface
    public void JavaScriptInterfaceToShare(String[] list, String title,String infor,String price,String id){

        BaseModule.createrRetrofit()
                .getAuthenticationShare(5,Integer.parseInt(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AuthenticationShareBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<AuthenticationShareBean.DataBean> authenticationShareBeanBaseResponse) {
                        // A null response ends here with no dialog.
                        if (authenticationShareBeanBaseResponse == null){
                            return;
                        }
                        ArrayList<String> arrayList = new ArrayList<>();
                        // Bundle.putStringArrayList needs an ArrayList, so the page's array is
                        // copied element by element.
                        for (int i=0;i<list.length;i++){
                            arrayList.add(list[i]);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgs",arrayList);
                        bundle.putString("title_fu",title);
                        bundle.putString("goods_share_price",price);
                        bundle.putString("goods_name",infor);
                        bundle.putInt("share_id",Integer.parseInt(id));
                        bundle.putInt("share_tye",5);
                        AuthenticationShareBean.DataBean shareBean = authenticationShareBeanBaseResponse.getData();
                        // The server data reaches the dialog as a Gson JSON string, next to the
                        // bundle of page-supplied fields.
                        ShareBottomDialoUtils.showShareBottomDialog(AcupointActicity.this,new Gson().toJson(shareBean),bundle);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @JavascriptInterface
    public void JavaScriptInterfaceD (String str) {
        Intent action = new Intent();
        action.setAction(Intent.ACTION_VIEW);
        action.setData(Uri.parse(str));
        startActivity(action);
    }


    @Override
    protected void onDestroy() {
        // Only the AgentWeb path has a web lifecycle to end, and it is destroyed before the
        // activity's own onDestroy.
        if (mAgentWeb != null) {

            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();


    }
}
