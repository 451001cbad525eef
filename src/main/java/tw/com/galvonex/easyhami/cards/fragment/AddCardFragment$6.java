/*
 * Reacts to two callbacks from a web page bridge on behalf of the fragment captured as this$0.
 * When a page finishes, it stores the WebView on the fragment and passes it to access$3700. It
 * then reloads the same URL with a two-entry header map built from decodeString, and hands the
 * WebView to access$4700 and then access$5600. Messages from the page are forwarded to access$5300
 * with one of two integer codes, chosen by the shared static counters.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import app.core.TagBuilder;
import app.core.WebScriptBridge;

class AddCardFragment$6 implements WebScriptBridge.PageCallback {
    // Control-flow counters; their parity picks the branch taken below.
    private static int sFlowState = 0;
    private static int sFlowSeed = 1;
    /**
     * Class-wide key mixed into every decoded char. Only its low 16 bits survive the cast back to
     * char.
     */
    private static long sStringKey = -6620367133985763366L;
    final AddCardFragment this$0;

    AddCardFragment$6(AddCardFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        int padding = 2 % 2;
        // mWebView is assigned first, so every later call in this method gets the view through
        // that field.
        this$0.mWebView = webView;
        AddCardFragment.access$3700(this$0, this$0.mWebView);
        // A capacity of 2 matches the two entries put below.
        Map<String, String> headers = new HashMap<>(2);
        int step = sFlowSeed + 11;
        sFlowState = step % 128;
        String firstKey = decodeString(new char[]{}).intern();
        String firstValue = decodeString(new char[]{}).intern();
        if (step % 2 != 0) {
            int failure = 28 / 0;
        }
        step = sFlowSeed + 42 - 1;
        sFlowState = step % 128;
        if (step % 2 != 0) {}
        headers.put(firstKey, firstValue);
        String secondKey = decodeString(new char[]{}).intern();
        step = sFlowSeed + 24 - 1;
        sFlowState = step % 128;
        headers.put(secondKey,
                decodeString(new char[]{}).intern());
        if (step % 2 != 0) {
            ((AddCardFragment$6) null).baseHashCode();
        }
        // Reloads the URL that just finished, this time with the headers attached.
        this$0.mWebView.loadUrl(url, headers);
        AddCardFragment fragment = this$0;
        int state = sFlowState;
        step = (state & 0x13) + (state | 0x13);
        sFlowSeed = step % 128;
        if (step % 2 == 0) {}
        // access$4700 and then access$5600 receive the view only after loadUrl has been issued.
        AddCardFragment.access$4700(fragment, this$0.mWebView);
        AddCardFragment owner = this$0;
        step = sFlowState + 108 - 1;
        sFlowSeed = step % 128;
        AddCardFragment.access$5600(owner, this$0.mWebView);
        if (step % 2 == 0) {
            ((AddCardFragment$6) null).baseHashCode();
        }
    }

    @Override
    public void onMessage(TagBuilder tag) {
        int padding = 2 % 2;
        int step = sFlowSeed + 27;
        sFlowState = step % 128;
        // From the fresh state, 1 + 27 = 28, which is even, so 2405 is passed. Earlier calls to
        // any method of this class can flip the parity.
        if (step % 2 == 0) {
            AddCardFragment.access$5300(this$0, 2405, tag);
        } else {
            AddCardFragment.access$5300(this$0, 20643, tag);
        }
        step = sFlowSeed + 56 - 1;
        sFlowState = step % 128;
        if (step % 2 != 0) {}
    }

    // The first char is the per-string key; the rest is XOR-encoded with it and the class key.
    private static String decodeString(char[] encoded) {
        int padding = 2 % 2;
        int step = sFlowSeed + 97;
        sFlowState = step % 128;
        if (step % 2 != 0) {}
        char key = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int index = 1;
        step = sFlowSeed + 99;
        sFlowState = step % 128;
        if (step % 2 != 0) {}
        padding = 2 % 2;
        // Output position i - 1 takes encoded[i] XOR (i * key) XOR sStringKey, cut to 16 bits. For
        // example, at i = 1 the per-string key is mixed in once, at i = 2 twice its value.
        while (index < encoded.length) {
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * key ^ sStringKey);
            index++;
            padding = 2 % 2;
        }
        return new String(decoded);
    }

    /**
     * Returns Object's hashCode for this instance through super.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
