/*
 * On each scroll, checks whether the visible area reaches the end or the top of the page and tells
 * the listener, then forwards the plain scroll event. The nested WebViewClient keeps link
 * navigation inside the view.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that reports when its page is scrolled to the top or to the end.
 */
public class NewWebView extends WebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public NewWebView(Context context) {
        super(context);
    }

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        // Content height in px; a page is at its end when the visible bottom reaches it.
        float contentHeight = getContentHeight() * getScale();
        // A 1 px tolerance absorbs the float rounding, e.g. content 2000.4 px, view 800 and
        // scrollY 1200 count as the end.
        if (contentHeight - (getHeight() + getScrollY()) <= 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        }
        // The plain scroll callback always follows any end or top call.
        mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Keeps links inside the view instead of handing them to a browser.
     */
    public static class MyWebviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Each requested URL loads into the same view, and returning true marks the request as
            // handled here.
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    }
}
