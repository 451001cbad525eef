/*
 * Handles the outcome of an asynchronous call on behalf of PointSerialNoActivity. When the call
 * fails and was not cancelled, it shows a dialog through the activity. That dialog uses the
 * captcha-image failure title and content string resources, plus a string from decryptChars. A
 * cancelled failure goes to a different activity accessor, and a response is always handed to the
 * activity. The static cursor and phase counters are stepped on every path, and they only decide
 * branches inside this class.
 */
package tw.com.galvonex.easyhami.point.activity;

import java.io.IOException;

import app.core.Callback;
import app.core.Call;
import app.core.Response;

import tw.com.galvonex.easyhami.R;

class PointSerialNoActivity$7
        implements Callback {
    /**
     * Shared by every method of this class. Each update is reduced modulo 128 from non-negative
     * sums, so both counters stay in 0..127.
     */
    private static int cursor = 0;
    private static int phase = 1;
    /**
     * Mixed into every decoded character in decryptChars.
     */
    private static long xorKey = -4691409675649089346L;
    /**
     * Enclosing activity; all results and errors are delivered through its accessors.
     */
    final PointSerialNoActivity this$0;

    PointSerialNoActivity$7(PointSerialNoActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        int guard = 2 % 2;
        int current = cursor;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is cursor + 23; cursor 0 gives phase 23.
        int next = (current ^ 0x17) + ((current & 0x17) << 1);
        phase = next % 128;
        // Only a failure that was not cancelled shows the error dialog. A cancelled call skips it
        // and goes to access$4300 below.
        if (!call.isCanceled()) {
            PointSerialNoActivity activity = this$0;
            String title = activity.getString(R.string.str_point_serial_no_captcha_img_failure);
            int step = cursor;
            // (a & b) + (a | b) also equals a + b, so stepNext is cursor + 115.
            int stepNext = (step & 0x73) + (step | 0x73);
            phase = stepNext % 128;
            PointSerialNoActivity.access$3900(activity,
                    title,
                    activity.getString(R.string.str_point_serial_no_captcha_img_failure_content),
                    decryptChars(new char[]{}).intern());
            int after = cursor + 72 - 1;
            phase = after % 128;
            int parity = after % 2;
            int tailGuard = 2 % 2;
            return;
        }
        int step = cursor + 75;
        phase = step % 128;
        int parity = step % 2;
        // Reached only when the failed call had been cancelled.
        PointSerialNoActivity.access$4300(this$0);
        int latest = phase;
        // ((a | b) << 1) - (a ^ b) equals a + b, so cursor becomes phase + 7 modulo 128; phase 75
        // gives 82.
        int after = ((latest | 7) << 1) - (latest ^ 7);
        cursor = after % 128;
        int afterParity = after % 2;
        int tailGuard = 2 % 2;
    }

    @Override
    public void onResponse(Call call, Response response) {
        int guard = 2 % 2;
        int current = cursor;
        int next = current + 15;
        phase = next % 128;
        // The parity of cursor + 15 picks the branch, and both branches pass the response to
        // access$4700 first.
        switch (next % 2 == 0 ? 1 : 0) {
            case 1:
                PointSerialNoActivity.access$4700(this$0, response);
                // Always throws ArithmeticException
                int quotient = 47 / 0;
                return;
            default:
                PointSerialNoActivity.access$4700(this$0, response);
                return;
        }
    }

    // Decodes an obfuscated character array into a string.
    private static String decryptChars(char[] encoded) {
        try {
            int guard = 2 % 2;
            int next = phase + 79;
            cursor = next % 128;
            // An odd phase + 79 selects mode 75, which starts at index 0 with an output as long as
            // the input. An even value takes the default path, which uses the first char only as
            // the key, starts at index 1 and produces one char fewer.
            int mode = next % 2 != 0 ? 75 : 97;
            char key;
            char[] decoded;
            int index;
            switch (mode) {
                case 75:
                    key = encoded[0];
                    decoded = new char[encoded.length >> 0];
                    index = 0;
                    break;
                default:
                    key = encoded[0];
                    decoded = new char[encoded.length - 1];
                    index = 1;
                    break;
            }
            int loopGuard = 2 % 2;
            for (; ; ) {
                // The loop ends once index passes the input length and returns the characters
                // filled so far.
                if (index >= encoded.length) {
                    return new String(decoded);
                }
                int step = cursor + 111;
                phase = step % 128;
                // Each iteration picks its formula by the parity of cursor + 111 and advances
                // phase.
                switch (step % 2 == 0 ? 7 : 87) {
                    case 7:
                        int slot = index * 0;
                        long mixed = encoded[index] | index >>> key;
                        decoded[slot] = ((char) (int) (mixed % xorKey));
                        index += 12;
                        break;
                    default:
                        // In the default path, output position index - 1 gets (index * key ^
                        // encoded[index]) ^ xorKey, cut to 16 bits.
                        int m = index * key ^ encoded[index];
                        decoded[(index - 1)] = ((char) (int) (m ^ xorKey));
                        index += 1;
                        break;
                }
                int stepGuard = 2 % 2;
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
