/*
 * WebChromeClient for a ShowAppTermsActivity whose callbacks only update two static counters.
 * onJsAlert returns true, reporting the alert as handled by this client.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShowAppTermsActivity$2 extends WebChromeClient {
    private static int stateIndex = 0;
    private static int nextStateIndex = 1;
    final ShowAppTermsActivity this$0;

    ShowAppTermsActivity$2(ShowAppTermsActivity showAppTermsActivity) {
        this.this$0 = showAppTermsActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // (a | 51) * 2 - (a ^ 51) equals a + 51.
        int i3 = (nextStateIndex | 51) << 1;
        int i4 = nextStateIndex ^ 51;
        stateIndex = (i3 - i4) % 128;
    }

    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        int i = stateIndex;
        int i2 = (i + 124) - 1;
        nextStateIndex = i2 % 128;
        int i4 = nextStateIndex;
        stateIndex = ((i4 & 59) + (i4 | 59)) % 128;
        return true;
    }

    @Override
    public void onConsoleMessage(String str, int i, String str2) {
        int i3 = stateIndex + 123;
        nextStateIndex = i3 % 128;
    }
}
