/*
 * Chrome client for the terms screen's WebView. It takes over JavaScript alerts and otherwise only
 * updates two shared static counters on console and progress events.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShowPointCardTermsActivity$1 extends WebChromeClient {
    private static int consoleCounter = 0;
    private static int progressCounter = 1;
    final ShowPointCardTermsActivity activity;
    
    ShowPointCardTermsActivity$1(final ShowPointCardTermsActivity activity) {
        super();
        this.activity = activity;
    }
    
    /**
     * Returning true tells the WebView this client handles the alert, so the default dialog is not
     * shown.
     */
    @Override
    public boolean onJsAlert(final WebView webView, final String s, final String s2, final JsResult jsResult) {
        final int next = ShowPointCardTermsActivity$1.consoleCounter + 17;
        ShowPointCardTermsActivity$1.progressCounter = next % 128;
        return true;
    }
    
    @Override
    public void onConsoleMessage(final String s, final int n, final String s2) {
        // This equals consoleCounter + 3, since (a | b) * 2 - (a ^ b) = a + b. With consoleCounter
        // at 0 it gives 6 - 3 = 3, which is odd, so the method returns.
        final int n2 = ((ShowPointCardTermsActivity$1.consoleCounter | 0x3) << 1) - (ShowPointCardTermsActivity$1.consoleCounter ^ 0x3);
        ShowPointCardTermsActivity$1.progressCounter = n2 % 128;
        if (n2 % 2 != 0) {
            return;
        }
        ((ShowPointCardTermsActivity$1) null).superHashCode();
    }
    
    @Override
    public void onProgressChanged(final WebView webView, final int n) {
        // With the initial progressCounter of 1, next is 100, which is even, so the first call
        // sets consoleCounter to 100 and returns.
        final int next = ShowPointCardTermsActivity$1.progressCounter + 99;
        ShowPointCardTermsActivity$1.consoleCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        final int length = ((Object[]) null).length;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
