package app.core;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {

    // Rolling counters that decide which branch the decoder takes
    static int branchState = 0;
    /**
     * Both counters stay within 0..127 because every update takes the result mod 128; each
     * decodeString call advances them.
     */
    static int branchStep = 1;
    private static long charKey = -6533836448687745379L;
    PointBalanceHeader balanceHeader;
    Context context;
    private Resources resources;
    Handler handler;
    PointCardMainListener listener;

    // Decodes a string from the shared character table
    private static String decodeString(int length, char key, int offset) {
        int pad = 2 % 2;
        int next = branchState + 99;
        branchStep = next % 128;
        // A length of zero skips the loop and returns an empty string.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int step = branchStep + 61;
            branchState = step % 128;
            // The parity of step, not the input, picks the branch, so results depend on earlier
            // calls.
            if (step % 2 != 0) {
                long value = cipherTable[offset + index];
                long position = index;
                chars[index] = (char) (int) (value & position / charKey | key);
                index += 63;
            } else {
                // Each output char is the table entry XORed with index times charKey and with key;
                // the cast keeps only the low 16 bits.
                chars[index] = (char) (int) (cipherTable[offset + index] ^ index * charKey ^ key);
                index++;
            }
            int padEnd = 2 % 2;
        }
        return new String(chars);
    }
}
