/*
 * Shows an HTML fragment passed in the intent extra "data" in a WebView under a title bar with a
 * back button. After each page finishes loading, the client injects a script that scales images to
 * the page width. Links clicked inside the page load in the same WebView.
 */
package com.valmetec.module_public_interest.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_public_interest.R;
import com.valmetec.module_public_interest.R2;

/**
 * *公益加载富文本
 */
public class InterestInforWebViewActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.web)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_interest_infor_web_view;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);//是否沉浸状态栏
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("公益介绍");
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
        String data = getIntent().getStringExtra("data");
        WebSettings webSetting = webView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        // With a null base URL and an empty MIME type, the string is treated as page content and
        // decoded as UTF-8.
        webView.loadDataWithBaseURL(null, data, "", "utf-8", null);
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Runs a javascript: URL in the current page that sets each img to max-width 100% and height
     * auto. Wide images shrink to the column and keep their aspect ratio.
     */
    private void imgReset() {
      String img=  "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()";
        webView.loadUrl(img
        );

    }

    /**
     * Hooks page completion to run imgReset and keeps link navigation inside this WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {// 页面加载完成
            super.onPageFinished(view, url);
            // Runs after the super call on every finished page, including pages reached by
            // following links, so their images are scaled too.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the URL in this same view and returns true, telling the WebView the navigation
            // has been handled.
            view.loadUrl(url);
            return true;
        }

    }
}
