// Stand-in for AgentWeb (com.just.agentweb), which no registry serves. Own code written from the
// app's calls; it hands on to android.webkit.WebView: the builder puts a WebView with a thin
// progress line into the given parent, loads the url, shows the given error layout when the main
// page fails (a click on it reloads), and passes back keys and lifecycle calls to the WebView.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Offers only the WebView, progress line, error view, back handling and lifecycle. The library's
 * AgentWeb also exposes a JavaScript interface holder and a url loader, which do not exist here.
 */
public class AgentWeb {

    /** How strictly the page's JavaScript bridges are checked; recorded, the WebView does the rest. */
    public enum SecurityType {
        STRICT_CHECK
    }

    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final int errorLayout;
    private final int errorClickId;
    private View errorView;

    private AgentWeb(AgentBuilder b) {
        activity = b.activity;
        parent = b.parent;
        layoutParams = b.layoutParams;
        errorLayout = b.errorLayout;
        errorClickId = b.errorClickId;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new DefaultWebClient(this, b.openOtherPageWays, b.interceptUnknownUrl));
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (b.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            ClipDrawable line = new ClipDrawable(new ColorDrawable(b.indicatorColor), Gravity.START, ClipDrawable.HORIZONTAL);
            indicator.setProgressDrawable(line);
            indicator.setBackground(null);
            int height = b.indicatorHeightDp <= 0 ? 2 : b.indicatorHeightDp;
            int px = (int) (height * activity.getResources().getDisplayMetrics().density + 0.5f);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, px, Gravity.TOP));
            indicator.setVisibility(View.GONE);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            indicator = null;
            webView.setWebChromeClient(new WebChromeClient());
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (frame.getParent() instanceof ViewGroup) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                frame.removeAllViews();
                webView.destroy();
            }
        };
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (errorView != null && errorView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            errorView.setVisibility(View.GONE);
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The back key goes back in the page history; true when it was used for that. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    void attach() {
        if (frame.getParent() == null) {
            if (layoutParams != null) {
                parent.addView(frame, layoutParams);
            } else {
                parent.addView(frame);
            }
        }
    }

    void load(String url) {
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    void onPageStarted() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    void showErrorView() {
        if (errorLayout == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View clickable = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (clickable == null) {
                clickable = errorView;
            }
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                }
            });
            frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** Collects the settings; createAgentWeb() builds the AgentWeb. */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private int indicatorColor;
        private int indicatorHeightDp;
        private SecurityType securityType;
        private int errorLayout;
        private int errorClickId = -1;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress line of the colour and height (dp) above the page while it loads. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            useIndicator = true;
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            // The value is stored and never read: no JavaScript interface is added or checked
            // here, so STRICT_CHECK changes nothing.
            securityType = type;
            return this;
        }

        /** Layout shown when the main page fails to load; a click on clickViewId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links with schemes that no app takes are dropped instead of loaded. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new NullPointerException("setAgentWebParent must be called before createAgentWeb");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
