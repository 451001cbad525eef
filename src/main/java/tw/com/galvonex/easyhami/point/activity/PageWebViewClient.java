package tw.com.galvonex.easyhami.point.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.CharMixer;
import app.core.CrashLogger;

class PageWebViewClient extends WebViewClient {

    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private static char charKey = '\ucd4a';
    private static long longKey = 0L;
    private static int intKey = 0;
    final RedeemModReadmeActivity activity;

    PageWebViewClient(RedeemModReadmeActivity activity) {
        try {
            this.activity = activity;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        oddCounter = (evenCounter + 23) % 128;
        String message = decode(0, new char[]{}, '\u0000', new char[]{}, new char[]{}).intern();
        evenCounter = (oddCounter + 19) % 128;
        CrashLogger.logCrashWithIds(message);
    }

    // Decodes input using a key copy that CharMixer updates per character
    private static String decode(int shift, char[] state, char mask, char[] input, char[] key) {
        oddCounter = (evenCounter + 49) % 128;
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        keyCopy[0] ^= mask;
        stateCopy[2] += (char) shift;
        int length = input.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            evenCounter = (oddCounter + 25) % 128;
            CharMixer.mix(keyCopy, stateCopy, i);
            result[i] = (char) (int) (input[i] ^ keyCopy[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
        }
        return new String(result);
    }
}
