/*
 * Drives a WebView for the LogSink calls: it exposes a Java object to page scripts, sets cookies
 * through the shared CookieManager, and loads URLs under an extended user agent. The constructor
 * sets UTF-8 as the default text encoding and installs the given client before any of these calls
 * run.
 */
package app.core;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class WebViewBridge extends AbstractWalletHelper implements LogSink {
    private WebView webView;
    private WebViewClient webViewClient;

    public WebViewBridge(WebView webView, WebViewClient webViewClient) {
        this.webView = webView;
        this.webViewClient = webViewClient;
        webView.getSettings().setDefaultTextEncodingName(StandardCharsets.UTF_8.name());
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void logValue(Object javascriptInterface, String name) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(javascriptInterface, name);
    }

    @Override
    public void logTagged(String url, String name, String value) {
        CookieManager.getInstance().setCookie(url, name + "=" + value);
    }

    @Override
    public void logError(String url) {
        // Starts from the current user agent, so each call appends package name, version and
        // language again after any earlier additions.
        String userAgent = (this.webView.getSettings().getUserAgentString() + " ") + EnvironmentInfo.getPackageName();
        userAgent = (userAgent + " ") + EnvironmentInfo.getVersionString();
        userAgent = (userAgent + " ") + Locale.getDefault().getLanguage();
        this.webView.getSettings().setUserAgentString(userAgent);
        this.webView.loadUrl(url);
    }
}
