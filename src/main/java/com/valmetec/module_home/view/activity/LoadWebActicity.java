/*
 * Shows an HTML string, passed in the data extra, inside a WebView, and the type extra picks the
 * look. Type 1 gives a red title bar with a white title and back icon, light status bar text and
 * the title 连接说明. Any other value, including a missing extra, gives a black title and icon, dark
 * status bar text and the title 学习营. Links tapped in the page load in the same WebView. After each
 * page finishes, a script shrinks its images to the view width.
 */
package com.valmetec.module_home.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;

public class LoadWebActicity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.web)
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate because it decides the status bar text colour set just after
        // it.
        int type = getIntent().getIntExtra("type", 0);
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        // Type 1 keeps the light status bar text to match the red title bar.
        if (type != 1) {
            StatusBar.setTextDark(this, true);
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_load_web_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 0);
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        if (type == 1) {
            myTitleBar.setBackgroundColor(Color.parseColor("#FFCC331F"));
            myTitleBar.setTitleColor(getResources().getColor(R.color.white));
            myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        } else {
            myTitleBar.setTitleColor(getResources().getColor(R.color.black));
            myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        }

        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent().getIntExtra("type",0) == 1){
           myTitleBar.setTitle("连接说明");
        }else{
            myTitleBar.setTitle("学习营");
        }

        String data = getIntent().getStringExtra("data");
        WebSettings webSetting = webView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript must be on for the image script that onPageFinished runs.
        webSetting.setJavaScriptEnabled(true);
        // The base URL is null and the MIME type is empty. The raw string from the extra is loaded
        // with UTF-8 encoding.
        webView.loadDataWithBaseURL(null, data, "", "utf-8", null);
        webView.setWebViewClient(new MyWebViewClient());
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the tapped URL into this same view. Returning true tells WebView this method
            // has handled the link.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including pages reached through links, so each
            // page's images get resized.
            imgReset();

        }
    }


    private void imgReset() {
        // Caps each img at the page width and sets its height to auto so it keeps its aspect
        // ratio. For example, a 1200-wide image in a 360-wide page is drawn 360 wide with its
        // height scaled to match.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }
}
