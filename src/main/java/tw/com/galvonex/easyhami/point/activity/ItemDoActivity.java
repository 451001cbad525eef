/*
 * Shows a web page inside the app: onCreate reads a URL from the launching intent's extras, logs
 * it through CrashLogger, sets up the toolbar and loads the URL into a JavaScript-enabled WebView.
 * An indeterminate progress dialog stays up until the page reports it has finished. The extras key
 * and the log prefix come from decodeString, which reads the static cache table and config key.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CharCipher;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

/**
 * Screen launched with a URL extra; pressing the toolbar back arrow finishes it.
 */
public class ItemDoActivity extends BaseActivity2 {
    private DialogManager dialogManager = new DialogManager();

    @BindView(R.id.toolbar) AppToolbar toolbar;
    @BindView(R.id.text_view_toolbar_title) TextView toolbarTitleTextView;
    @BindView(R.id.tv_poi_item_name) TextView pointTextName;
    @BindView(R.id.tv_poi_item_point) TextView pointTextView;

    ProgressDialog progressDialog;

    private ToolbarUtils toolbarUtils = new ToolbarUtils();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_itemdo);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // The extras key is decoded at runtime, and its length depends on the package name's
        // length, so renaming the package changes which key is read.
        String url = extras.getString(decodeString((byte) 58, getPackageName().length() - 12, new char[]{}).intern());
        StringBuilder logBuilder = new StringBuilder();
        String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
        // substring(0, 11) throws if the spacebar string is shorter than 11 characters; otherwise
        // prefixLength is 11 + 3 = 14.
        int prefixLength = spacebarText.substring(0, 11).length() + 3;
        // The decoded prefix and the raw URL are joined into one message for CrashLogger.
        CrashLogger.logCrashWithIds(logBuilder.append(decodeString((byte) 58, prefixLength, new char[]{}).intern()).append(url).toString());
        // The title argument is not read; the title comes from a string resource inside
        // setupToolbar.
        setupToolbar("");
        String loadingMessage = getResources().getString(R.string.str_point_activity_loading_msg);
        // Created before loadUrl so it is already showing when loading starts; the WebViewClient
        // below dismisses it.
        progressDialog = ProgressDialog.show(ItemDoActivity.this, "", loadingMessage, true);
        WebView webView = (WebView) findViewById(R.id.itemDoWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for example on redirects, so the dialog
                // is dismissed only while it is still showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        // The client must be set before loadUrl so the first page load reaches onPageFinished.
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the DialogManager's dialog is closed while the activity
        // still exists.
        dialogManager.dismissDialog();
        super.onDestroy();
    }

    private void setupToolbar(String title) {
        toolbar.getMenu().clear();
        // The navigation icon is the white back arrow from ToolbarUtils.
        toolbar.setNavigationIcon(toolbarUtils.getBackArrowWhite());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitleTextView.setText(R.string.str_point_activity_item_do_title);
        pointTextName.setText("");
    }

    /**
     * cache is the lookup table and config is the key that decodeString uses for every pair.
     */
    private static char[] cache = {};
    private static char config = 4;

    // Decodes an obfuscated string constant, two characters at a time, using the character table.
    private static String decodeString(byte offset, int extractLength, char[] input) {
        char[] table = cache;
        char key = config;
        char[] output = new char[extractLength];
        // With an odd length, the last character is handled alone by subtracting offset, and only
        // the even-length prefix goes through the pair loop.
        if (extractLength % 2 != 0) {
            extractLength--;
            output[extractLength] = (char) (input[extractLength] - offset);
        }
        if (extractLength > 1) {
            for (int index = 0; index < extractLength; index += 2) {
                char first = input[index];
                char second = input[index + 1];
                // Equal characters in a pair are each just shifted down by offset.
                if (first == second) {
                    output[index] = (char) (first - offset);
                    output[index + 1] = (char) (second - offset);
                } else {
                    int firstRow = CharCipher.rowOf(first, key);
                    int firstCol = CharCipher.colOf(first, key);
                    int secondRow = CharCipher.rowOf(second, key);
                    int secondCol = CharCipher.colOf(second, key);
                    // Pairs in the same column have their rows flipped, and pairs in the same row
                    // have their columns flipped.
                    if (firstCol == secondCol) {
                        firstRow = CharCipher.flip(firstRow, key);
                        secondRow = CharCipher.flip(secondRow, key);
                        int firstIndex = CharCipher.combine(firstRow, firstCol, key);
                        int secondIndex = CharCipher.combine(secondRow, secondCol, key);
                        output[index] = table[firstIndex];
                        output[index + 1] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        firstCol = CharCipher.flip(firstCol, key);
                        secondCol = CharCipher.flip(secondCol, key);
                        int firstIndex = CharCipher.combine(firstRow, firstCol, key);
                        int secondIndex = CharCipher.combine(secondRow, secondCol, key);
                        output[index] = table[firstIndex];
                        output[index + 1] = table[secondIndex];
                    } else {
                        // Pairs in different rows and columns swap columns, so each output
                        // character takes its own row and the other character's column.
                        int firstIndex = CharCipher.combine(firstRow, secondCol, key);
                        int secondIndex = CharCipher.combine(secondRow, firstCol, key);
                        output[index] = table[firstIndex];
                        output[index + 1] = table[secondIndex];
                    }
                }
            }
        }
        return new String(output);
    }
}
