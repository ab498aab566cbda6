// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry serves. The app
// subclasses it for plain WebViews, so it is android.webkit.WebViewClient under the library's name.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
