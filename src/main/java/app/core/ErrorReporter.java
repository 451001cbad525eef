/*
 * Holds three roles in one class. As a Runnable built by the relay, it logs a debug line and then
 * forwards a key-generation error to the wrapped callback. As a tag-and-payload report, it is
 * posted through Dispatcher2. Its static methods write error, warning or info lines to the Android
 * log under one fixed tag.
 */
package app.core;

import android.util.Log;

import tw.com.galvonex.guardians.KeyGenerateException;

public class ErrorReporter implements Runnable {
    private static int roundCounter = 1;
    private static int seedCounter = 0;

    final CallbackRelay callbackRelay;
    final KeyGenerateException error;

    ErrorReporter(CallbackRelay aSecurity, KeyGenerateException ex) {
        callbackRelay = aSecurity;
        error = ex;
    }

    // A report that the screens send: a tag and, where given, the text that goes with it.
    private String tag;
    private String payload;

    /**
     * The relay and error stay null here, so such an instance carries only its tag and any payload
     * set later.
     */
    public ErrorReporter(String tag) {
        this(null, null);
        this.tag = tag;
    }

    /**
     * Returns this so a payload can be chained between construction and send().
     */
    public ErrorReporter setPayload(String payload) {
        this.payload = payload;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public String getPayload() {
        return payload;
    }

    /** Posts the report to the app's listeners. */
    public void send() {
        Dispatcher2.getInstance().post(this);
    }

    @Override
    public void run() {
        // Both branches pass the same error to the wrapped callback and differ only in the debug
        // text logged first.
        int i = seedCounter + 89;
        roundCounter = i % 128;
        if ((i % 2 == 0)) {
            Platform.Logger.debug(decodeChars(15, '\uce55', 1).intern(), decodeChars(38, '\u6723', 73).intern());
            callbackRelay.callback.onError(error);
        } else {
            Platform.Logger.debug(decodeChars(12, '\uce55', 0).intern(), decodeChars(34, '\u6723', 12).intern());
            callbackRelay.callback.onError(error);
        }
        int i3 = roundCounter + 101;
        seedCounter = i3 % 128;
    }

    private static String decodeChars(int length, char c, int offset) {
        int ii = 2 % 2;
        int i0 = roundCounter + 37;
        seedCounter = i0 % 128;

        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int i2 = roundCounter + 37;
            seedCounter = i2 % 128;
            // Each char is the table entry XOR (i times multiplier) XOR c. The product is a long,
            // and the cast keeps its low 16 bits. Offset picks where in the shared table the
            // string starts.
            chars[i] = (char) (encodedChars[i + offset] ^ i * multiplier ^ c);
        }
        return new String(chars);
    }

    private static long multiplier = 964429390701745461L;
    private static char[] encodedChars = {};

    // The app's log: each call writes one line under this tag.
    private static final String TAG = "ErrorReporter";

    public static void log(String tag, String code, String message) {
        Log.e(TAG, tag + " [" + code + "] " + message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logValue(String name, String value) {
        Log.i(TAG, name + "=" + value);
    }

    public static void logValue(String name, boolean value) {
        Log.i(TAG, name + "=" + value);
    }

    public static void logException(Throwable error) {
        // String.valueOf turns a null message into the text "null" rather than failing.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logException(String tag, String action, String message, Exception error) {
        Log.e(TAG, tag + " " + action + ": " + message, error);
    }

    /** Writes the parts, separated by spaces, as one warning. */
    public static void report(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            // A space goes before every part but the first, so three parts give "a b c" with no
            // trailing space.
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(part);
        }
        Log.w(TAG, line.toString());
    }

    public static void handleCardError(ApiError.ErrorDetail error, String message) {
        // Without a detail only the message is logged; with one, the message is prefixed with its
        // source and action.
        if (error == null) {
            Log.e(TAG, message);
        } else {
            Log.e(TAG, error.getSource() + " " + error.getAction() + ": " + message);
        }
    }
}
