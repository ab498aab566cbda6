/*
 * Shows a conference's live page in a WebView built in code. initView sets up the title bar and a
 * WebView that allows JavaScript, DOM storage and playback without a tap. initData loads the
 * live_url extra when it is non-empty. The back key steps back through the page's history before
 * it leaves. onPause and onResume are passed on to the WebView, and onDestroy detaches the WebView
 * and destroys it.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;

/**
 * Live stream of a conference, shown as the web page of its "live_url" extra (goHomeLiveSteamActivity,
 * from the conference detail and the user's conferences).
 */
public class MyLiveSteamActivity extends BaseActivity {

    @BindView(R2.id.ll_web)
    LinearLayout llWebView;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_live_steam;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("直播");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar arrow finishes at once, unlike the back key, which first steps
                // back through the page's history.
                finish();
            }
        });

        webView = new WebView(this);
        llWebView.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The stream starts without a second tap on the player.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        // A default WebChromeClient is set in addition to the WebViewClient, so the page's
        // browser-side callbacks have a handler.
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void initData() {
        String liveUrl = getIntent().getStringExtra("live_url");
        // A missing or empty extra loads nothing, leaving a blank page under the title.
        if (!TextUtils.isEmpty(liveUrl)) {
            webView.loadUrl(liveUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while there is history to go back to; otherwise the default
        // handling finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            // Pauses what the WebView can pause while the screen is hidden, and runs before
            // super.onPause.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView after super.onResume, mirroring the order used in onPause.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached before destroy and the field is nulled, so the null checks
            // in the key and lifecycle methods skip it afterwards.
            llWebView.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
