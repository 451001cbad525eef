/*
 * Captures a bridge, a string, a page callback and a WebView at construction, so that a later run
 * hands all four to WebScriptBridge's static access$3700 in one call.
 */
package app.core;

import android.webkit.WebView;

class WebViewLoadRunnable implements Runnable {
    private final WebScriptBridge owner;
    private final String url;
    private final WebScriptBridge.PageCallback listener;
    private final WebView webView;

    /**
     * No argument is checked here; whatever is passed, including null, reaches access$3700
     * unchanged.
     */
    public WebViewLoadRunnable(WebScriptBridge bridge,
                               String str,
                               WebScriptBridge.PageCallback callback,
                               WebView value) {
        owner = bridge;
        url = str;
        listener = callback;
        webView = value;
    }

    @Override
    public void run() {
        WebScriptBridge.access$3700(owner, url, listener, webView);
    }
}
