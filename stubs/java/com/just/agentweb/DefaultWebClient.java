// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb), which no registry serves. Own
// code: the client an AgentWeb puts on its WebView. Web pages load in the view; links to other
// apps follow OpenOtherPageWays (DISALLOW: they are not opened); unknown schemes are dropped when
// the builder asked for interceptUnkownUrl; a failed main page shows the error view.
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class DefaultWebClient extends WebViewClient {

    /** How a link to another app (a non-web scheme) is handled. */
    public enum OpenOtherPageWays {
        /** Such links are never handed to other apps. */
        DISALLOW
    }

    private final AgentWeb agentWeb;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(AgentWeb agentWeb, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.openOtherPageWays = ways;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("file") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        if (openOtherPageWays != OpenOtherPageWays.DISALLOW) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                view.getContext().startActivity(intent);
                return true;
            } catch (ActivityNotFoundException ignored) {
                // No app takes it: treated as an unknown scheme below.
            }
        }
        return interceptUnknownUrl || openOtherPageWays == OpenOtherPageWays.DISALLOW;
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        agentWeb.onPageStarted();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (failingUrl != null && failingUrl.equals(view.getUrl())) {
            agentWeb.showErrorView();
        }
    }
}
