/*
 * Loads a given link in a WebView that is built in code, and handles back navigation within the
 * page. initView reads the discontinue flag and sets up the title bar and the WebView. initData
 * reads the link, appends the value stored under SPKey.SP_DEVICES_ID when the link ends in
 * "token=", and loads it. The back key and the title-bar arrow both go through goBack, so they
 * behave the same. onDestroy detaches the WebView and destroys it.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;

/**
 * In-app web page opened by goHomeWebViewNew: extras "link" (the address), "titleName" (the title)
 * and "isDiscontinueService". The callers end the link with "token=", so the page appends the
 * user's stored token there. For the service-discontinued notice (isDiscontinueService true)
 * there is nothing to go back to, so leaving the page closes the app.
 */
public class HomeWebViewActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.ll_web)
    LinearLayout llWebView;

    private WebView webView;
    /**
     * Read once in initView; it is false when the extra is missing, which makes leaving the page
     * an ordinary finish.
     */
    private boolean isDiscontinueService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isDiscontinueService = getIntent().getBooleanExtra("isDiscontinueService", false);
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle(getIntent().getStringExtra("titleName"));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Built in code and added to llWebView, so onDestroy can detach it from that container
        // before destroying it.
        webView = new WebView(this);
        llWebView.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the screen's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links of the page stay in this page.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String link = getIntent().getStringExtra("link");
        // A null or empty link loads nothing, so the page stays blank.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // Only a link that ends exactly in "token=" gets the value; for example, "…?token=abc" is
        // loaded unchanged, while "…?token=" becomes "…?token=" followed by the stored value, or
        // stays as it is when nothing is stored and the default "" is used.
        if (link.endsWith("token=")) {
            link = link + SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        }
        webView.loadUrl(link);
    }

    /**
     * Back goes back inside the page first; then it leaves the page (or the app, when the service
     * is discontinued).
     */
    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (isDiscontinueService) {
            // finishAffinity finishes this activity and the ones below it in the task that share
            // its affinity, not only this page.
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the system does not also finish the activity after
        // goBack has chosen what to do.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached before it is destroyed, and the field is nulled so a late
            // goBack call sees null and skips the WebView.
            llWebView.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
