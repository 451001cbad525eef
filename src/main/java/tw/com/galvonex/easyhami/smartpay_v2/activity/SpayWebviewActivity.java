/*
 * Shows a smart-pay web page. onCreate binds the views, gives the toolbar a close icon, enables
 * JavaScript, keeps navigation inside the web view and loads the address that findUrl picks from
 * the intent. The back key steps through the page history before it leaves the screen, while
 * onCloseClicked finishes the screen at once.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.SpayWebviewClickListener;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

/**
 * A web page of the smart-pay service (guides, payment pages): the callers put its address in
 * the intent's extras; the toolbar's close icon ends the screen.
 */
public class SpayWebviewActivity extends BaseActivity2 {

    WebView webView;
    AppToolbar toolbar;

    private final ToolbarUtils iconProvider = new ToolbarUtils();

    public static Intent createIntent(Context context) {
        return new Intent(context, SpayWebviewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spay_webview);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(iconProvider.getCloseIconPrimary());
        toolbar.setNavigationOnClickListener(new SpayWebviewClickListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // With no address found, the web view stays empty.
        String url = findUrl(getIntent());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that comes before the view is bound.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** The address: the intent's data, else the first extra that holds a web address. */
    private static String findUrl(Intent intent) {
        // The intent's data wins over any extra.
        if (intent.getDataString() != null) {
            return intent.getDataString();
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Bundle key order is not guaranteed, so when several extras hold web addresses, any
            // one of them may be chosen.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Only String extras starting with "http" count, which lets both http and https
                // addresses pass; a non-String extra is skipped even if it holds an address.
                if (value instanceof String && ((String) value).startsWith("http")) {
                    return (String) value;
                }
            }
        }
        return null;
    }

    public static void onCloseClicked(SpayWebviewActivity activity, View view) {
        activity.finish();
    }
}
