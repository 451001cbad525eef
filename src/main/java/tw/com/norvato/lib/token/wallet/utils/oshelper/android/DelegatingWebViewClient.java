package tw.com.norvato.lib.token.wallet.utils.oshelper.android;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.URLConnection;

import tw.com.norvato.lib.token.wallet.PackageInfo;

/**
 * Serves a wallet package's page: a resource that the package holds is answered from it, and
 * every other request and page event goes to the app's own client.
 */
final class DelegatingWebViewClient extends WebViewClient {

    private final PackageInfo packageInfo;
    private final WebViewClient delegate;

    DelegatingWebViewClient(PackageInfo packageInfo, WebViewClient delegate) {
        this.packageInfo = packageInfo;
        this.delegate = delegate != null ? delegate : new WebViewClient();
    }

    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (packageInfo != null) {
            String path = Uri.parse(url).getPath();
            if (path != null) {
                String name = path.startsWith("/") ? path.substring(1) : path;
                InputStream stream = name.isEmpty() ? null : packageInfo.openResource(name);
                if (stream != null) {
                    return new WebResourceResponse(URLConnection.guessContentTypeFromName(name), "UTF-8", stream);
                }
            }
        }
        return delegate.shouldInterceptRequest(view, url);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }
}
