/*
 * Sends every URL the page navigates to back into the same web view with two extra request
 * headers, and logs page start and page finish through CrashLogger. Header names, header values
 * and log messages come from decodeString, which passes pairs of chars through
 * CipherUtil.decodePair together with the four static key chars. The static branchSeed and
 * branchState ints are shared by every instance and every method, are rewritten on each call, and
 * some of their results are reduced modulo 2 to pick a branch.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import app.core.CipherUtil;
import app.core.CrashLogger;

final class AddCardWebViewClient extends WebViewClient {
    private static int branchSeed = 0;
    private static int branchState = 1;
    /**
     * The four keys always reach decodePair in the order first, second, third, fourth, which
     * differs from their declaration order here.
     */
    private static char secondKey = '\uea4e';
    private static char fourthKey = '\u1501';
    private static char thirdKey = '\uaecc';
    private static char firstKey = '\u0e33';
    final AddCardFragment$4 this$1;

    AddCardWebViewClient(final AddCardFragment$4 this$1) {
        super();
        this.this$1 = this$1;
    }

    /**
     * Returning true tells the WebView that this method handled the navigation, so the loadUrl
     * call with the header map replaces the default load; returning false would let the WebView
     * load the URL again without those headers.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        CrashLogger.logInfo(decodeString(new char[]{}).intern());
        // Capacity 2 fits the two header entries put below.
        final Map<String, String> map = new HashMap<String, String>(2);
        final int seed = AddCardWebViewClient.branchSeed;
        final int n = (seed & 0x9) + (seed | 0x9);
        AddCardWebViewClient.branchState = n % 128;
        final String headerName = decodeString(new char[]{}).intern();
        final String headerValue = decodeString(new char[]{});
        final int n2 = AddCardWebViewClient.branchSeed + 89;
        AddCardWebViewClient.branchState = n2 % 128;
        map.put(headerName, headerValue.intern());
        final String nextHeaderName = decodeString(new char[]{});
        if (n2 % 2 == 0) {
            final int crash = 81 / 0;
        }
        map.put(nextHeaderName.intern(), decodeString(new char[]{}).intern());
        final int state = AddCardWebViewClient.branchState;
        final int n3 = (state & 0x7D) + (state | 0x7D);
        AddCardWebViewClient.branchSeed = n3 % 128;
        // loadUrl(url, map) adds each map entry as an extra HTTP request header for this request.
        webView.loadUrl(s, map);
        return true;
    }

    /**
     * Logs the event, then defers to the default WebViewClient handling.
     */
    @Override
    public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        final int state = AddCardWebViewClient.branchState;
        final int n = (state ^ 0x3) + ((state & 0x3) << 1);
        AddCardWebViewClient.branchSeed = n % 128;
        CrashLogger.logInfo(decodeString(new char[]{}).intern());
        if (n % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
        final int state2 = AddCardWebViewClient.branchState;
        final int n2 = (state2 ^ 0x21) + ((state2 & 0x21) << 1);
        AddCardWebViewClient.branchSeed = n2 % 128;
        super.onPageStarted(webView, s, bitmap);
        if (n2 % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
    }

    /**
     * Logs the event before the default handling and leaves the page as it is.
     */
    @Override
    public void onPageFinished(final WebView webView, final String s) {
        final int state = AddCardWebViewClient.branchState;
        final int n = (state & 0x45) + (state | 0x45);
        AddCardWebViewClient.branchSeed = n % 128;
        CrashLogger.logInfo(decodeString(new char[]{}).intern());
        super.onPageFinished(webView, s);
        final int seed = AddCardWebViewClient.branchSeed;
        final int n2 = (seed ^ 0x73) + ((seed & 0x73) << 1);
        AddCardWebViewClient.branchState = n2 % 128;
        if (n2 % 2 == 0) {
            final int crash = 32 / 0;
        }
    }

    // Decodes an encoded string pair by pair; the first decoded char holds the length.
    private static String decodeString(final char[] array) {
        final int n = AddCardWebViewClient.branchSeed + 5;
        AddCardWebViewClient.branchState = n % 128;
        // The output has the same size as the input, so both the length char and the payload fit
        // in it.
        final char[] array2 = new char[array.length];
        int pos = 0;
        final char[] array3 = new char[2];
        // Each pass reads array[pos] and array[pos + 1], so the input length must be even.
        // decodePair rewrites the two-char buffer in place.
        while (pos < array.length) {
            final int n2 = AddCardWebViewClient.branchSeed + 113;
            AddCardWebViewClient.branchState = n2 % 128;
            array3[0] = array[pos];
            array3[1] = array[pos + 1];
            CipherUtil.decodePair(array3, AddCardWebViewClient.firstKey, AddCardWebViewClient.secondKey, AddCardWebViewClient.thirdKey, AddCardWebViewClient.fourthKey);
            array2[pos] = array3[0];
            array2[pos + 1] = array3[1];
            pos += 2;
        }
        // The text starts at index 1 and runs for array2[0] chars, so that value must not exceed
        // length − 1; a six-char input whose first char decodes to 4 yields chars 1 through 4.
        return new String(array2, 1, array2[0]);
    }
}
