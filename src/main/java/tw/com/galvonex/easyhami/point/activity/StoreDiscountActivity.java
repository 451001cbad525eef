/*
 * An activity that shows a toolbar above a WebView and loads a URL built when the instance is
 * constructed. onCreate inflates the layout, binds the annotated views, sets the toolbar title and
 * back navigation, enables JavaScript and zoom, then loads the page, and onDestroy dismisses the
 * dialog manager's dialog. The static counters pendingState and altState are shared by every
 * instance and rewritten throughout these methods.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.StringCipher;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class StoreDiscountActivity extends BaseActivity2 {
    @BindView(R.id.toolbarTitleTextView) TextView toolbarTitleTextView;
    @BindView(R.id.pointTextView) TextView pointTextView;
    @BindView(R.id.pointTextName) TextView pointTextName;
    @BindView(R.id.toolbar) AppToolbar toolbar;

    /**
     * Each update stores a sum modulo 128, so for non-negative inputs these stay between 0 and
     * 127.
     */
    private static int pendingState = 0;
    private static int altState = 1;
    /**
     * Passed to StringCipher.decodeChars and also multiplied into every unmasked character in
     * decodeText.
     */
    private static long seed = 393106027926316670L;
    private ToolbarUtils iconProvider;
    private DialogManager helper;
    private String url;

    public StoreDiscountActivity() {
        this.iconProvider = new ToolbarUtils();
        this.helper = new DialogManager();
        // Built here so it is ready before onCreate passes it to loadUrl.
        this.url = decodeText(new char[]{}).intern();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i1 = altState;
        // (i1 & k) + (i1 | k) equals i1 + k: with altState 1 and 0x2d (45), 1 + 45 gives 46.
        int i2 = (i1 & 0x2d) + (i1 | 0x2d);
        pendingState = i2 % 128;
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and setToolbarTitle reads the bound
        // toolbar fields, so it must come after the bind.
        setContentView(R.layout.activity_point_mod_readme);
        ButterKnife.bind(this);
        int i3 = pendingState;
        // (i3 ^ k) + ((i3 & k) << 1) is also i3 + k: 46 and 0x7b give 85 + 84 = 169, stored as 41.
        int i4 = (i3 ^ 0x7b) + ((i3 & 0x7b) << 1);
        altState = i4 % 128;
        setToolbarTitle(getString(R.string.str_point_activity_store_discount));
        // The WebView has no @BindView field and is looked up and cast here.
        View view = findViewById(R.id.itemDoWebView);
        int i5 = pendingState;
        int i6 = (i5 ^ 0x35) + ((i5 & 0x35) << 1);
        altState = i6 % 128;
        WebView webView = (WebView) view;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to another app.
        WebViewClient client = new WebViewClient() {
            private int label = 0;
            private int config = 1;

            @Override
            public void onPageFinished(WebView web, String url) {
                int i = 2 % 2;
                int i1 = config;
                int i2 = (i1 & 0x77) + (i1 | 0x77);
                label = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 96 / 0;
                }
            }
        };
        int i8 = pendingState;
        int i9 = i8 + 88 - 1;
        altState = i9 % 128;
        webView.setWebViewClient(client);
        // The client is attached first so that it also handles this initial load.
        webView.loadUrl(this.url);
        int i11 = altState;
        int i12 = (i11 & 0x17) + (i11 | 0x17);
        pendingState = i12 % 128;
        if (i12 % 2 != 0) {
            ((StoreDiscountActivity) null).hashCode();
        }
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int i1 = altState;
        int i2 = (i1 & 0x39) + (i1 | 0x39);
        pendingState = i2 % 128;
        // The dialog is dismissed before super.onDestroy, while the activity is still alive.
        this.helper.dismissDialog();
        super.onDestroy();
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = altState + 25;
        pendingState = i3 % 128;
    }

    private void setToolbarTitle(String title) {
        int i = 2 % 2;
        int i1 = altState + 87;
        pendingState = i1 % 128;
        // Menu items are cleared so that only the navigation icon and the title remain on the
        // toolbar.
        this.toolbar.getMenu().clear();
        if (i1 % 2 != 0) {
            int i3 = 19 / 0;
        }
        int i2 = pendingState + 88 - 1;
        altState = i2 % 128;
        this.toolbar.setNavigationIcon(this.iconProvider.getBackArrowWhite());
        View.OnClickListener listener = new View.OnClickListener() {
            private int label = 0;
            private int config = 1;

            @Override
            public void onClick(View v) {
                int i = 2 % 2;
                int i1 = label;
                int i2 = (i1 & 0x49) + (i1 | 0x49);
                config = i2 % 128;
                // Tapping the back icon closes this activity.
                StoreDiscountActivity.this.finish();
                int i4 = label;
                // ((i4 | 9) << 1) - (i4 ^ 9) is equal to i4 + 9.
                int i5 = ((i4 | 9) << 1) - (i4 ^ 9);
                config = i5 % 128;
                if (i5 % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }
        };
        int i4 = pendingState + 11;
        altState = i4 % 128;
        this.toolbar.setNavigationOnClickListener(listener);
        this.toolbarTitleTextView.setText(title);
        int i7 = altState;
        int i5 = (i7 & 3) + (i7 | 3);
        pendingState = i5 % 128;
        // The name label is emptied, leaving only the title text.
        this.pointTextName.setText("");
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static String decodeText(char[] input) {
        int i = 2 % 2;
        // decodeChars must return at least four characters, or the String built below gets a
        // negative length and throws.
        char[] key = StringCipher.decodeChars(seed, input);
        // The first four characters are the mask; the text follows them.
        for (int i1 = 4; i1 < key.length; i1++) {
            int i2 = altState + 17;
            pendingState = i2 % 128;
            int i3 = i1 - 4;
            // Each character is XORed with the mask character at index mod 4 and with its position
            // after the mask times seed, then cut to a char: index 6 uses key[2] and 2 * seed.
            key[i1] = (char) (int) (key[i1] ^ key[i1 % 4] ^ i3 * seed);
        }
        String result = new String(key, 4, key.length - 4);
        int i5 = altState + 19;
        pendingState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 11 / 0;
        }
        return result;
    }
}
