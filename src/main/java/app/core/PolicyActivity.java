/*
 * Shows a policy page. The toolbar title and the WebView address both come from decodeString,
 * which rebuilds them from char arrays. The back button gets a BackClickListener, which closes the
 * screen with a slide animation.
 */
package app.core;

import android.support.v7.widget.Toolbar;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import tw.com.quavazo.android.pikitsdk.R;

public class PolicyActivity extends BaseActivity2 {
    /**
     * Every decoded char is XORed with this long. The char cast then keeps only its low 16 bits.
     */
    private static final long DECODE_KEY = 631390867734103798L;
    private WebView webView;
    private Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutpi);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(decodeString(new char[]{}).intern());
        setToolbar(toolbar);
        this.webView = (WebView) findViewById(R.id.wv_policy);
        // Passing true also clears cached files on disk, so the page is fetched again each time
        // this screen is created.
        this.webView.clearCache(true);
        this.webView.loadUrl(decodeString(new char[]{}).intern());
        this.backButton = (Button) findViewById(R.id.bt_back);
        this.backButton.setOnClickListener(new BackClickListener(this));
    }

    // The first char is the per-string key; the rest are XOR-encoded with it and DECODE_KEY.
    private static String decodeString(char[] array) {
        char key = array[0];
        char[] offsetArray = new char[(array.length - 1)];
        int i = 1;
        while (i < array.length) {
            // Each char is XORed with its index times the key and then with DECODE_KEY. For
            // example, at index 2 with key 3 it is XORed with 6 first.
            offsetArray[i - 1] = (char) (array[i] ^ (i * key) ^ DECODE_KEY);
            i++;
        }
        return new String(offsetArray);
    }
}
