/*
 * Hosts a customer-service web chat in a WebView whose address depends on the KFTYPE extra. Type 1
 * uses the stored "SQ" value with a fixed fallback, and other types use fixed addresses. The
 * chrome client grants page permission requests only when the requester's scheme and host match
 * the loaded address. It also routes file-chooser requests to the app's image selector, returning
 * at most one file. `webView` is filled by the generated binding before `initView` runs.
 */
package com.valmetec.module_my.view.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;

import java.io.File;
import java.util.List;

public class MyKeFuActivity extends BaseActivity {
    @BindView(R.id.wb_kefu)
    WebView webView;
    private String url;
    ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before `super.onCreate`, so the flag is set before the base class's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the chat's
        // input field stays on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_ke_fu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra defaults to 1, the stored-or-fallback address.
        int kftype = getIntent().getIntExtra("KFTYPE", 1);
        if (kftype == 1) {
            String def = "https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID_1";
            url = SPUtils.getInstance().getString("SQ", def);
        } else if (kftype == 2) {
            url = " https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID_2";
        } else {
            url = "https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID_3";
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Grant and deny are issued on the UI thread.
                MyKeFuActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isPageOrigin(request.getOrigin())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                });
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true takes ownership of the callback; `openFileChooserImplForAndroid5`
                // answers it once the selector reports back.
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }


    @Override
    protected void initData() {

    }

    /**
     * Returns false on a null origin or null url. The url is trimmed before parsing, so
     * surrounding spaces do not affect the check.
     */
    private boolean isPageOrigin(Uri origin) {
        if (origin == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(url.trim());
        return page.getHost() != null && page.getScheme() != null
                && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getScheme().equalsIgnoreCase(origin.getScheme());
    }


    public final static int FILECHOOSER_RESULTCODE_FOR_ANDORID_5 = 2;
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public static final int FILECHOOSER_RESULTCODE = 1;


    /**
     * Stores the callback, then opens the selector for one image. The first selected path is
     * returned as a file Uri, or an empty array if nothing was chosen. The field is then nulled so
     * the callback is answered only once.
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        ImageSelectUtil.getInstance().getImageListKeFu(this, 1, new ImageSelectUtil.BackUpImageListener() {
            @Override
            public void getImages(List<String> selectList) {
                if (mUploadMessageForAndroid5 == null)
                    return;
                if (selectList.size() > 0) {
                    String result = selectList.get(0);
                    Uri uri = Uri.fromFile(new File(result));

                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{uri});
                    mUploadMessageForAndroid5 = null;
                } else {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                    mUploadMessageForAndroid5 = null;
                }
            }

        });


    }


    /**
     * Message what 0 shows `progressBar` and 1 hides it; other values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 0:
                        progressBar.show();
                        break;
                    case 1:
                        progressBar.hide();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

}
