/*
 * Broadcast receiver owned by a PointFragment. When an intent arrives whose action equals a
 * decoded constant, it builds a new intent whose action and category are also decoded constants,
 * sets a clear-top flag, starts it through the fragment's startActivitySafely and then asks the
 * context to stop a service. decodeString turns int arrays into text with BlockCipher, using a
 * copy of the shared static cipherKey. Both methods rewrite the static stepIndex and savedIndex
 * counters, each kept below 128.
 */
package tw.com.galvonex.easyhami.point.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.BlockCipher;

class PointFragment$2
extends BroadcastReceiver {
    private static int stepIndex;
    private static int savedIndex;
    final PointFragment owner;
    /**
     * Shared key material; decodeString hands BlockCipher a clone of it on every call, so this
     * array keeps its contents whatever crypt does with the key it is given.
     */
    private static int[] cipherKey;

    static {
        savedIndex = 0;
        stepIndex = 1;
        cipherKey = new int[]{};
    }

    PointFragment$2(PointFragment pointFragment) {
        try {
            this.owner = pointFragment;
        }
        catch (ClassCastException classCastException) {
            throw classCastException;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            int n = 2 % 2;
            // An intent without an action skips all the work, and only the counter update at the
            // end runs.
            if (intent.getAction() != null) {
                String action = intent.getAction();
                String expected = decodeString(43, new int[]{});
                int n2 = stepIndex + 17;
                savedIndex = n2 % 128;
                if (n2 % 2 != 0) {}
                // intern returns the canonical instance of the decoded text, and equals compares
                // contents, so a match depends only on the characters.
                if (action.equals(expected.intern())) {
                    Intent actionIntent = new Intent(decodeString(26, new int[]{}).intern());
                    int n3 = savedIndex;
                    int n4 = (n3 & 0x33) + (n3 | 0x33);
                    stepIndex = n4 % 128;
                    if (n4 % 2 == 0) {}
                    actionIntent.addCategory(decodeString(28, new int[]{}).intern());
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If the target activity is
                    // already in the task, the activities above it are closed instead of a new
                    // copy being stacked on top.
                    actionIntent.setFlags(67108864);
                    PointFragment pointFragment = this.owner;
                    pointFragment.startActivitySafely(actionIntent);
                    Intent serviceIntent = new Intent(context, Class.forName(""));
                    int n5 = stepIndex;
                    int n6 = ((n5 | 0x7D) << 1) - (n5 ^ 0x7D);
                    savedIndex = n6 % 128;
                    if (n6 % 2 != 0) {}
                    context.stopService(serviceIntent);
                    try {
                        int n7 = savedIndex;
                        n7 = (n7 ^ 0x21) + ((n7 & 0x21) << 1);
                        stepIndex = n7 % 128;
                        if (n7 % 2 != 0) {
                            n = 2 % 2;
                        }
                    }
                    catch (UnsupportedOperationException unsupportedOperationException) {
                        throw unsupportedOperationException;
                    }
                }
            }
            int n8 = stepIndex + 45;
            savedIndex = n8 % 128;
            if (n8 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Decodes an encrypted string constant and keeps the first "length" characters.
    private static String decodeString(int length, int[] data) {
        int n = 2 % 2;
        int n2 = stepIndex + 75;
        savedIndex = n2 % 128;
        char[] block;
        char[] result;
        int[] key;
        int index;
        // Counter parity picks the buffer sizes. In the else branch the four-char block and a
        // result of twice data.length chars hold one char for each 16-bit half of every int.
        if (n2 % 2 != 0) {
            block = new char[3];
            result = new char[data.length % 1];
            key = cipherKey.clone();
            index = 0;
        } else {
            block = new char[4];
            result = new char[data.length << 1];
            key = cipherKey.clone();
            index = 0;
        }
        // Ints are read two at a time, so data needs an even length. Each pair becomes four chars:
        // the high half, then the low half, of data[index] and then of data[index + 1]. For
        // example, the pair at index 2 fills result[4] to result[7].
        while (index < data.length) {
            int n3 = savedIndex + 59;
            stepIndex = n3 % 128;
            if (n3 % 2 == 0) {}
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            // Transforms the four-char block in place with the cloned key and the false mode flag.
            // The results are then copied into result in the same order.
            BlockCipher.crypt(block, key, false);
            result[index << 1] = block[0];
            result[(index << 1) + 1] = block[1];
            result[(index << 1) + 2] = block[2];
            result[(index << 1) + 3] = block[3];
            index += 2;
            int n4 = 2 % 2;
        }
        // Only the first length chars are kept, so length must not exceed the result size, and any
        // chars after it are dropped.
        return new String(result, 0, length);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
