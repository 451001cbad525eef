/*
 * Drives the on-screen countdown for the owning activity. Each tick turns the remaining
 * milliseconds into a count, splits it into a per-minute part and a remainder through the
 * activity's accessor methods, and writes the formatted pair into the activity's timerCountDown
 * view. When the timer finishes, that view gets a fixed text decoded from a slice of the shared
 * character table. Every method, decode included, advances the two static counters, and the parity
 * of each new value chooses between arithmetic or length variants.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

class BarQRCodeActivity$3$1 extends CountDownTimer {
    // Rolling counters; their parity picks which branch runs, some branches throw on purpose
    private static int dispatchCounter = 0;
    private static int dispatchSeed = 1;
    /**
     * Multiplied by each character's position inside a slice and XORed into the table entry by
     * decode.
     */
    private static long decodeKey = -1331610094912626943L;
    /**
     * Shared table read by decode: onTick takes one-character slices at offsets 0 and 1, and
     * onFinish takes 3 or 5 characters starting at offset 2, which stays within the 7 entries.
     */
    private static char[] encodedChars = {'0', '\uc41c', '0', '\u9f31', '\u3e38', '\udd33', '\u7c34'};
    /**
     * Enclosing runnable; the activity is reached through its this$0 field.
     */
    final BarQRCodeActivity$3 this$1;

    /**
     * The durations go to CountDownTimer unchanged; this class keeps no copy of them.
     */
    BarQRCodeActivity$3$1(BarQRCodeActivity$3 runnable, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.this$1 = runnable;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int i = 2 % 2;
        int next = dispatchSeed + 103;
        dispatchCounter = next % 128;
        BarQRCodeActivity activity = this$1.this$0;
        long remaining;
        // An even sum picks case 95 and adds a second, and an odd one subtracts it. For example,
        // with dispatchSeed 1 the sum is 104, so 59,400 ms becomes 60,400.
        switch (next % 2 != 0 ? 11 : 95) {
            case 95:
                remaining = 1000L + millisUntilFinished;
                break;
            default:
                remaining = millisUntilFinished - 1000L;
                break;
        }
        // (a ^ b) + ((a & b) << 1) equals a + b, so this is dispatchCounter + 11; the same
        // identity appears in the other mixing lines.
        next = (dispatchCounter ^ 11) + ((dispatchCounter & 11) << 1);
        dispatchSeed = next % 128;
        // An odd sum divides, so 60,400 ms becomes 60. An even sum ORs in 1000 instead of
        // dividing.
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                BarQRCodeActivity.access$3500(activity, remaining | 1000L);
                break;
            default:
                BarQRCodeActivity.access$3500(activity, remaining / 1000L);
                break;
        }
        // Passes the access$3400 value divided by 60 to access$4200; 125 gives 2.
        BarQRCodeActivity.access$4200(this$1.this$0, BarQRCodeActivity.access$3400(this$1.this$0) / 60L);
        next = dispatchCounter + 23;
        dispatchSeed = next % 128;
        BarQRCodeActivity target = this$1.this$0;
        long totalSeconds = BarQRCodeActivity.access$3400(this$1.this$0);
        if (next % 2 == 0) {
            int trap = 41 / 0;
        }
        // The remainder of the same value modulo 60 goes to access$3800; 125 gives 5.
        BarQRCodeActivity.access$3800(target, totalSeconds % 60L);
        TextView timerCountDown = this$1.this$0.timerCountDown;
        StringBuilder builder = new StringBuilder().append("");
        next = dispatchCounter + 50 - 1;
        dispatchSeed = next % 128;
        long minutes = BarQRCodeActivity.access$4000(this$1.this$0);
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        Object minutesText;
        // Values below 10 get the one-character slice at offset 0 prepended. Larger values are
        // appended as the boxed long, with no prefix.
        if (minutes < 10L) {
            StringBuilder minutesBuilder = new StringBuilder();
            next = (dispatchSeed & 39) + (dispatchSeed | 39);
            dispatchCounter = next % 128;
            minutesBuilder = minutesBuilder.append(decode(1, '\0', 0).intern());
            next = (dispatchSeed ^ 31) + ((dispatchSeed & 31) << 1);
            dispatchCounter = next % 128;
            minutesText = minutesBuilder.append(BarQRCodeActivity.access$4000(this$1.this$0)).toString();
            if (next % 2 != 0) {
                int trap = 93 / 0;
            }
        } else {
            minutesText = BarQRCodeActivity.access$4000(this$1.this$0);
            next = dispatchCounter + 97;
            dispatchSeed = next % 128;
        }
        StringBuilder text = builder.append(minutesText);
        // Separator placed between the two parts, decoded from offset 1 with its own key.
        String decoded = decode(1, '\uc426', 1).intern();
        next = dispatchCounter + 103;
        dispatchSeed = next % 128;
        text = text.append(decoded);
        Object secondsText;
        // The same padding rule applies to the access$3700 value.
        if (BarQRCodeActivity.access$3700(this$1.this$0) < 10L) {
            StringBuilder secondsBuilder = new StringBuilder().append(decode(1, '\0', 0).intern());
            BarQRCodeActivity owner = this$1.this$0;
            next = dispatchSeed + 2 - 1;
            dispatchCounter = next % 128;
            secondsText = secondsBuilder.append(BarQRCodeActivity.access$3700(owner)).toString();
            next = ((dispatchCounter | 79) << 1) - (dispatchCounter ^ 79);
            dispatchSeed = next % 128;
        } else {
            secondsText = BarQRCodeActivity.access$3700(this$1.this$0);
        }
        // Text order is the minute part, then the separator, then the second part.
        timerCountDown.setText(text.append(secondsText).toString());
        next = (dispatchCounter ^ 65) + ((dispatchCounter & 65) << 1);
        dispatchSeed = next % 128;
    }

    @Override
    public void onFinish() {
        int i = 2 % 2;
        int next = dispatchSeed + 44 - 1;
        dispatchCounter = next % 128;
        TextView timerCountDown = this$1.this$0.timerCountDown;
        int length;
        // An even sum selects case 61 and a 5-character text; an odd sum selects 3 characters.
        switch (next % 2 != 0 ? 50 : 61) {
            case 61:
                length = 5;
                break;
            default:
                length = 3;
                break;
        }
        next = (dispatchSeed ^ 31) + ((dispatchSeed & 31) << 1);
        dispatchCounter = next % 128;
        timerCountDown.setText(decode(length, '\0', 2).intern());
        next = dispatchSeed + 39;
        dispatchCounter = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    // Decodes a slice of the packed character table
    private static String decode(int length, char key, int offset) {
        int i = 2 % 2;
        int next = dispatchCounter + 113;
        dispatchSeed = next % 128;
        // Each output character is the table entry at offset + index, XOR index * decodeKey, XOR
        // key. At index 0 the product is zero, so only key is applied.
        char[] chars = new char[length];
        int index = 0;
        next = dispatchCounter + 29;
        dispatchSeed = next % 128;
        while (index < length) {
            next = dispatchSeed + 9;
            dispatchCounter = next % 128;
            long value = encodedChars[offset + index];
            long position = index;
            // The long result is cut to its low 16 bits by the int and char casts.
            chars[index] = (char) (int) (value ^ position * decodeKey ^ key);
            index++;
        }
        return new String(chars);
    }
}
