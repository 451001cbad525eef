/*
 * Loads a terms page into a web view. onCreate reuses the credit-card terms layout with its accept
 * button hidden, sets an optional title, and posts a ShowTermsTask rather than loading at once;
 * show loads the URL extra, or nothing if it is null.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.ShowTermsClickListener;
import app.core.ShowTermsTask;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

/**
 * Shows terms in a web view: the page at the URL the intent carries, under a toolbar whose back
 * arrow closes the screen.
 */
public class ShowPointCardTermsActivity extends BaseActivity2 {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private final ToolbarUtils iconProvider = new ToolbarUtils();
    private AppToolbar toolbar;
    private WebView webView;

    public static Intent createIntent(Context context, String title, String url) {
        // Either extra may be null: no title keeps the layout's title, and no URL leaves the page
        // blank.
        return new Intent(context, ShowPointCardTermsActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_terms);
        // Found by hand rather than bound with ButterKnife.
        toolbar = (AppToolbar) findViewById(R.id.toolbar);
        webView = (WebView) findViewById(R.id.itemDoWebView);
        // Hidden because this screen only shows the terms; nothing here accepts them.
        findViewById(R.id.acceptButton).setVisibility(View.GONE);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationIcon(iconProvider.getBackArrowPrimary());
        toolbar.setNavigationOnClickListener(new ShowTermsClickListener(this));
        // With a WebViewClient set, links open inside the web view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new ShowPointCardTermsActivity$1(this));
        webView.post(new ShowTermsTask(this));
    }

    /** Loads the terms page. */
    public static void show(ShowPointCardTermsActivity activity) {
        String url = activity.getIntent().getStringExtra(EXTRA_URL);
        // A missing URL leaves the web view empty.
        if (url != null) {
            activity.webView.loadUrl(url);
        }
    }

    /** The toolbar's back arrow. */
    public static void handleClick(ShowPointCardTermsActivity activity, View view) {
        activity.finish();
    }
}
