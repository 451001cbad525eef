/*
 * Shows a web page in a WebView, with the page address and the toolbar title both read from the
 * launching Intent's extras. onCreate inflates the layout, binds views, sets up the toolbar
 * through setToolbarTitle, configures the WebView and loads the address. The extra keys come from
 * decryptString. onDestroy dismisses any dialog before the superclass teardown.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class RedeemHamiVideoReadmeActivity extends BaseActivity2 {
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.toolbarTitleTextView)
    TextView toolbarTitleTextView;
    @BindView(R.id.pointTextView)
    TextView pointTextView;
    @BindView(R.id.pointTextName)
    TextView pointTextName;
    private ToolbarUtils iconProvider = new ToolbarUtils();
    /**
     * Used only to dismiss its dialog in onDestroy.
     */
    private DialogManager presenter = new DialogManager();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_mod_readme);
        // Binding must follow setContentView so the @BindView fields resolve, and setToolbarTitle
        // below relies on those fields.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        // The extra key is built by decryptString, and intern returns the canonical String
        // instance for it.
        String url = extras.getString(decryptString(127,new byte[]{},null,null).intern());

        setToolbarTitle(extras.getString(decryptString(127,new byte[]{},null,null).intern()));
        WebView webView = (WebView)findViewById(R.id.itemDoWebView);
        // JavaScript is enabled so that scripted pages run.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setSupportZoom(true);
        // Built-in zoom controls only take effect because zoom support is switched on just above.
        webView.getSettings().setBuiltInZoomControls(true);

        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Nothing to do once the page has loaded.
            }
        };
        // Setting a client keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(mWebViewClient);

        webView.loadUrl(url);

    }

    @Override
    public void onDestroy(){
        // Dismissing first keeps the dialog from outliving the activity's window.
        presenter.dismissDialog();
        super.onDestroy();
    }

    private void setToolbarTitle(String title) {

        toolbar.getMenu().clear();
        // Clearing the menu leaves the back arrow as the only toolbar control, and it finishes the
        // activity.
        toolbar.setNavigationIcon(iconProvider.getBackArrowWhite());

        android.view.View.OnClickListener onNav = (view) -> finish();


        toolbar.setNavigationOnClickListener(onNav);
        toolbarTitleTextView.setText(title);
        pointTextName.setText("");


    }

    
    /**
     * Because this flag is set, the byte branch runs and the other two branches are never reached.
     */
    private static boolean useByteIndex = true;

    
    private static boolean useCharIndex = true;

    private static char[] cipherAlphabet = {};

    
    private static int cipherOffset = 69;

    
    // Decodes an obfuscated string by reading the given indices in reverse order from the cipher alphabet.
    private static String decryptString(int start, byte[] src, char[] alphabet, int[] otherAlphabet) {
        char[] chars; int i;

        if (useByteIndex) {
            char[] arrayOfChar = new char[(src = src).length];
            for (i = 0; i < arrayOfChar.length; i++) {
                // Indices are read back to front and offset by start. For example, src {5, 9} with
                // start 127 gives cipherAlphabet[136] - 69 first, then cipherAlphabet[132] - 69.
                arrayOfChar[i] = (char)(cipherAlphabet[(src[src.length - 1 - i]) + start] - cipherOffset);
            }
            return new String(arrayOfChar);
        }
        if (useCharIndex) {
            char[] arrayOfChar = new char[(alphabet = alphabet).length];
            for (i = 0; i < arrayOfChar.length; i++) {
                // This branch subtracts start from each index instead of adding it.
                arrayOfChar[i] = (char)(cipherAlphabet[(alphabet[alphabet.length - 1 - i]) - start] - cipherOffset);
            }
            return new String(arrayOfChar);
        }
        chars = new char[(otherAlphabet = otherAlphabet).length];
        for (i = 0; i < chars.length; i++) {
            chars[i] = (char)(cipherAlphabet[otherAlphabet[otherAlphabet.length - 1 - i] - start] - cipherOffset);
        }
        return new String(chars);
    }

}
