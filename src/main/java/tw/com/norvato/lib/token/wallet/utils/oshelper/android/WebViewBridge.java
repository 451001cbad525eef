/*
 * Adapts an Android WebView to the wallet's container and listener contract. The constructor fixes
 * UTF-8 as the default text encoding and installs the caller's client. The overridden methods then
 * bind JavaScript handlers, load HTML under a base URL, write cookies, and rewrite the user agent
 * before loading a URL. HTML loading wraps the stored client in a DelegatingWebViewClient along
 * with the package info, so setPackageInfo should run first or null is handed over. Two static
 * helpers build strings by character arithmetic, one drawing from the shared charTable and both
 * using charOffset.
 */
package tw.com.norvato.lib.token.wallet.utils.oshelper.android;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.WalletListener;
import tw.com.norvato.lib.token.wallet.WebViewContainer;

@PublicAPI
public final class WebViewBridge extends WebViewContainer implements WalletListener {

    /**
     * Subtracted from every character deriveString produces; set to 13 by the static block.
     */
    private static int charOffset;
    /**
     * Source that decodeString copies characters from, at the offset and length given in its
     * params.
     */
    private static char[] charTable;

    /**
     * Handed to each DelegatingWebViewClient built in loadHtmlData; null until setPackageInfo is
     * called.
     */
    private PackageInfo packageInfo;
    private WebView webView;
    /**
     * Kept so that each HTML load wraps the caller's original client rather than a wrapper
     * installed by an earlier load.
     */
    private WebViewClient webViewClient;

    static {
        // Must run before any deriveString call; otherwise charOffset stays 0 and every produced
        // char comes out 13 higher.
        initCharOffset();
        charTable = new char[]{};
    }

    /**
     * webView must be non-null because its settings are used at once; the client is installed
     * immediately as well as stored.
     */
    public WebViewBridge(WebView webView, WebViewClient webViewClient) {
        this.webView = webView;
        this.webViewClient = webViewClient;
        this.webView.getSettings().setDefaultTextEncodingName(StandardCharsets.UTF_8.name());
        this.webView.setWebViewClient(webViewClient);
    }


    @Override
    public void bindJsInterface(final Object handler, final String handleName) {
        WebSettings webSettings = this.webView.getSettings();
        // JavaScript is switched on together with the binding, since page scripts are what call
        // the added interface object.
        webSettings.setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(handler, handleName);
    }


        @Override
        public void loadHtmlData(final String domain, final String valSet, final String charSet) {
            // A fresh wrapper around the stored original client is installed on every load, so
            // wrappers never nest and the current package info is used.
            this.webView.setWebViewClient(new DelegatingWebViewClient(this.packageInfo, this.webViewClient));
            // domain serves as the base URL for resolving relative links; MIME type and history
            // URL are passed as null.
            this.webView.loadDataWithBaseURL(domain, valSet, null, charSet, null);
        }

        @Override
        public void setCookieValue(String cookieKey, String cookieValue, String domain) {
            // Cookie text is cookieValue, then a derived separator, then domain, stored with
            // cookieKey as the URL argument.
            StringBuilder sb = new StringBuilder();
            sb.append(cookieValue);
            int[] params = new int[0];
            String street = deriveString(1, false, 1, new char[0], 14).intern();
            sb.append(decodeString(street, params, true).intern());
            sb.append(domain);
            CookieManager.getInstance().setCookie(cookieKey, sb.toString());
        }

        @Override public void loadUrlWithAgent(final String url) {
            // The new agent is the current agent, mode, payload and language code joined by the
            // same derived separator; for an en-US locale the last part is "en". It is set before
            // loadUrl so the request carries it.
            String street = this.webView.getSettings().getUserAgentString();
            StringBuilder sb = new StringBuilder();
            sb.append(street);
            int[] params = new int[0];
            String street2 = deriveString(1, false, 1, new char[0], 14).intern();
            sb.append(decodeString(street2, params, true).intern());
            sb.append(ContextHolder.getMode());
            String street3 = deriveString(1, false, 1, new char[0], 14).intern();
            sb.append(decodeString(street3, params, true).intern());
            sb.append(ContextHolder.getPayload());
            String street4 = deriveString(1, false, 1, new char[0], 14).intern();
            sb.append(decodeString(street4, params, true).intern());
            sb.append(Locale.getDefault().getLanguage());
            String sb2 = sb.toString();
            decodeString(deriveString(7, false, 13, new char[0], 13).intern(), params, true).intern();
            Object[] objArr = new Object[1];
            objArr[0] = sb2;
            this.webView.getSettings().setUserAgentString(sb2);
            this.webView.loadUrl(url);
        }

        public void setPackageInfo(final PackageInfo packageInfo) {
            this.packageInfo = packageInfo;
        }

    /**
     * Decodes an obfuscated string from the shared character table, optionally
     * mixed with the bytes of {@code mask}.
     */
    private static String decodeString(String mask, int[] params, boolean reverse) {
        byte[] maskBytes = null;
        if (mask != null) {
            try {
                maskBytes = mask.getBytes(deriveString(10, false, 10, new char[]{}, 72).intern());
            } catch (UnsupportedEncodingException e) {
                throw throwAlwaysException(e);
            }
        }
        // params needs at least four ints (start in charTable, length, downward shift, left
        // rotation); maskBytes needs at least length bytes.
        int offset = params[0];
        int length = params[1];
        int delta = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(charTable, offset, chars, 0, length);
        if (maskBytes != null) {
            char[] mixed = new char[length];
            char previous = '\0';
            // Each output is twice the input char, plus one where the mask byte is 1, minus the
            // previous output: chars 3,5 with mask 1,0 give 7, then 10-7=3.
            for (int i = 0; i < length; i++) {
                if (maskBytes[i] == 1) {
                    mixed[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    mixed[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = mixed[i];
            }
            chars = mixed;
        }
        // Steps run in the order mix, rotate, reverse, shift, and changing that order changes the
        // result.
        if (rotation > 0) {
            // rotate left by the given amount
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // The first rotation chars move to the end; length 4 with rotation 1 turns abcd into
            // bcda.
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (delta > 0) {
            for (int i = 0; i < length; i++) {
                // The compound assignment narrows to char, so shifting below zero wraps within 16
                // bits.
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }

    /**
     * Decodes an obfuscated string by shifting, rotating and optionally reversing {@code data}.
     */
    private static String deriveString(int rotation, boolean reverse, int length, char[] data, int base) {
        // Each char is base plus data[i] minus charOffset, so base 14 with data 65 gives 66; data
        // must hold at least length entries.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (base + data[i]);
            chars[i] -= charOffset;
        }
        if (rotation > 0) {
            // rotate left by the given amount
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Reversal comes after rotation, so length 4 with rotation 1 and reverse turns abcd into
        // adcb.
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }

    static void initCharOffset() {
        charOffset = 13;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwAlwaysException(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
