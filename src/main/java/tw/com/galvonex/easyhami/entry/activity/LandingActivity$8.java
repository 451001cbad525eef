/*
 * A timer task that posts a LandingMenuTask built around itself to the UI thread when it fires.
 * The timeout path, reached through the static dispatchTimeout, logs a crash message decoded from
 * an int array and then calls back into the activity. decode rebuilds the text at run time by
 * feeding pairs of ints through BlockCipher with a copy of the static key.
 */
package tw.com.galvonex.easyhami.entry.activity;

import java.util.TimerTask;

import app.core.BlockCipher;
import app.core.CrashLogger;
import app.core.LandingMenuTask;

public class LandingActivity$8 extends TimerTask {
    // Guard counters for the tamper traps
    private static int guardIndex = 0;
    private static int guardSeed = 1;
    // Cipher key (placeholder values)
    private static int[] key = new int[18];
    final LandingActivity this$0;

    LandingActivity$8(LandingActivity landingActivity) {
        this.this$0 = landingActivity;
    }

    /**
     * A static entry point that lets code outside the class reach the private onTimeout.
     */
    public static void dispatchTimeout(LandingActivity$8 landingActivity$8) {
        guardSeed = (guardIndex + 43) % 128;
        landingActivity$8.onTimeout();
        guardIndex = (guardSeed + 89) % 128;
    }

    @Override
    public void run() {
        this.this$0.runOnUiThread(new LandingMenuTask(this));
        guardIndex = (((guardSeed | 0x43) << 1) - (guardSeed ^ 0x43)) % 128;
    }

    private void onTimeout() {
        // The parity of guardIndex + 57 selects only the length argument passed to decode; both
        // branches pass the same array.
        int step = (guardIndex ^ 0x39) + ((guardIndex & 0x39) << 1);
        guardSeed = step % 128;
        if (step % 2 == 0) {
            CrashLogger.logCrash(decode(92, new int[]{1645563756, 2051971863, 784859511, 1749601498, 762164826, -718136767, 478378076, -864437360, 269610287, -608185315, 269209252, 23784494, -521389337, -1774186688}).intern());
        } else {
            CrashLogger.logCrash(decode(25, new int[]{1645563756, 2051971863, 784859511, 1749601498, 762164826, -718136767, 478378076, -864437360, 269610287, -608185315, 269209252, 23784494, -521389337, -1774186688}).intern());
        }
        guardIndex = (guardSeed + 107) % 128;
        LandingActivity.access$3300(this.this$0);
        guardIndex = (guardSeed + 27) % 128;
    }

    /**
     * Each pass splits two ints into their high and low 16 bits, which gives four chars.
     * BlockCipher.transform processes them, and they are then stored from index i2 * 2, so i2 = 2
     * fills slots 4 to 7. The input length must be even because iArr[i2 + 1] is read, and the
     * result is the first i chars of the output buffer.
     */
    private static String decode(int i, int[] iArr) {
        int step = guardIndex + 13;
        guardSeed = step % 128;
        char[] cArr;
        char[] cArr2;
        if (step % 2 != 0) {
            cArr = new char[4];
            cArr2 = new char[iArr.length << 1];
        } else {
            cArr = new char[5];
            cArr2 = new char[iArr.length / 1];
        }
        // transform receives a clone, so the static key array itself is never handed over.
        int[] iArr2 = (int[]) key.clone();
        int i2 = 0;
        while (i2 < iArr.length) {
            guardIndex = (guardSeed + 109) % 128;
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            cArr[2] = (char) (iArr[i2 + 1] >> 16);
            cArr[3] = (char) iArr[i2 + 1];
            BlockCipher.transform(cArr, iArr2, false);
            cArr2[i2 << 1] = cArr[0];
            cArr2[(i2 << 1) + 1] = cArr[1];
            cArr2[(i2 << 1) + 2] = cArr[2];
            cArr2[(i2 << 1) + 3] = cArr[3];
            i2 += 2;
        }
        return new String(cArr2, 0, i);
    }
}
