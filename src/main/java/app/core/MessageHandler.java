/*
 * Binds to the main looper and turns each incoming message's Bundle into one call on a
 * ResultCallback5, onError when a bundle string is empty and onResult otherwise. Bundle keys come
 * from decodeString, which maps index arrays through the static table using an offset and key. The
 * static counters counterA and counterB are rewritten along the way, and their parity picks
 * branches, so earlier calls affect which branch later ones take.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class MessageHandler extends Handler {

    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] table = {};
    private static boolean enableChunking = true;
    private static boolean reverseMode = true;
    private static int key = 18;

    private ResultCallback5 callback = null;

    /**
     * Using context.getMainLooper() means handleMessage runs on the main thread whichever thread
     * sends the message.
     */
    public MessageHandler(Context context, final ResultCallback5 callback) {
        super(context.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle b = msg.getData();

        // The "" prefix turns a missing entry into the text "null", so data is never null when it
        // reaches the callback.
        String data = "" + b.getString(decodeString(127, new byte[]{}, null, null).intern());
        ErrorCode ecode = ErrorCode.DEFAULT;
        try {
            if (b.get(decodeString(127, new byte[]{}, null, null).intern()) != null) {
                int next = counterA + 65;
                counterB = next % 128;
                // The parity of counterA + 65 picks which key the ErrorCode is read under, and a
                // failed cast is caught below, which leaves ecode at DEFAULT.
                ecode = next % 2 == 0 ? ((ErrorCode) b.get(decodeString(1, new byte[]{}, null, null).intern())) : ((ErrorCode) b.get(decodeString(127, new byte[]{}, null, null).intern()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int httpCode = 0;

        try {
            if (b.getString(decodeString(127, new byte[]{}, null, null).intern()) != null) {
                // A missing or non-numeric value leaves httpCode at 0, because the parse exception
                // is caught.
                httpCode = Integer.parseInt("" + b.getString(decodeString(127, new byte[]{}, null, null).intern()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isError = false;
        // Only an empty string marks an error, since the "" prefix makes a missing entry read as
        // "null", and that goes to onResult.
        if (("" + b.getString(decodeString(127, new byte[]{}, null, null).intern())).equalsIgnoreCase("")) {
            counterB = (counterA + 1) % 128;
            isError = true;
        }

        if (isError) {
            this.callback.onError(ecode, data, httpCode);
        } else {
            // The odd branch delivers the result and then fails on purpose
            switch ((counterA = (counterB + 51) % 128) % 2 != 0 ? 'A' : '8') {
                case 'A':
                    this.callback.onResult(data, httpCode);
                    throw new ArithmeticException("/ by zero");
                default:
                    this.callback.onResult(data, httpCode);
                    break;
            }
        }
    }

    /**
     * Builds a string by walking an index array from last to first, reading table at the index
     * plus or minus the offset and subtracting key; for example, byteIndices {3,5} with index 1
     * gives table[6]-18 and then table[4]-18.
     */
    private static String decodeString(int index, byte[] byteIndices, char[] charSequence, int[] charIndices) {
        counterB = (counterA + 9) % 128;

        if (reverseMode) {
            int byteCount = byteIndices.length;
            char[] chars = new char[byteCount];
            int i = 0;
            // byteCount counts down while i counts up, so the output is the input order reversed.
            while (!(byteCount == 0)) {
                byteCount = byteCount - 1;
                chars[i] = (char) ((char) (table[byteIndices[byteCount] + index] - key));
                i = i + 1;
                counterB = (counterA + 27) % 128;
            }
            String str = new String(chars);
            counterA = (counterB + 27) % 128;
            if ((counterB + 27) % 2 != 0) {
                throw new NullPointerException();
            }
            return str;
        }
        if (enableChunking) {
            char[] out = new char[charSequence.length];
            int j = 0;
            int len = out.length;

            while (true) {
                if ((j < len ? '[' : 'Y') == '[') {
                    int next = counterA + 53;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        out[j] = (char) ((char) (table[charSequence[(len / 1) % j] * index] >>> key));
                        j = j + 126;
                    } else {
                        out[j] = (char) ((char) (table[charSequence[(len - 1) - j] - index] - key));
                        j = j + 1;
                    }
                } else {
                    return new String(out);
                }
            }
        } else {
            char[] out = new char[charIndices.length];
            int j = 0;
            int len = out.length;

            while (j < len) {
                // Reads charIndices from the end as well, so this branch also reverses the order.
                out[j] = (char) ((char) (table[charIndices[(len - 1) - j] - index] - key));
                j = j + 1;
            }

            return new String(out);
        }
    }
}
