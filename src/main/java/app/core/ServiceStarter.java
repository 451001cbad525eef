/*
 * Starts a service in MainApplication from two entry points: a DualFlagListener selection change
 * and an explicit startSyncService call. Each logs a message through CrashLogger, builds an Intent
 * whose target class is resolved by name and whose action comes from decodeString, and calls
 * startService. The static counters counter and phase stay in 0 to 127 by modulo 128, and their
 * parity only chooses between branches. A ClassNotFoundException is rethrown unchecked through
 * sneakyThrow.
 */
package app.core;

import android.content.Intent;

public class ServiceStarter implements DualFlagListener {
    // Parity counters stepped by the obfuscated control flow.
    private static int counter = 0;
    private static int phase = 1;
    private static int decodeKey = 164;

    @Override // app.core.DualFlagListener
    public void onSelectionChanged(boolean firstFlag, boolean secondFlag) {
        try {
            // With counter at its initial 0, i is 3, which is odd, so the first decodeString call
            // supplies the message.
            int i = counter + 3;
            phase = i % 128;
            String message;
            if (i % 2 != 0) {
                message = decodeString(26, true, 33, new char[0], 267);
            } else {
                message = decodeString(92, true, 24, new char[0], 4477);
            }
            CrashLogger.logCrash(message.intern());
            // The target class is looked up at runtime, and a failed lookup throws the
            // ClassNotFoundException handled at the bottom of the method.
            Intent intent = new Intent(MainApplication.getInstance(), Class.forName(""));
            int i2 = counter + 63;
            phase = i2 % 128;
            if (i2 % 2 == 0) {
            }
            char[] encoded = new char[0];
            int i3 = phase;
            // (a & b) + (a | b) equals a + b, so phase 10 gives 121 and counter becomes 121.
            int i4 = (i3 & 111) + (i3 | 111);
            counter = i4 % 128;
            if (i4 % 2 != 0) {
            }
            intent.setAction(decodeString(27, false, 45, encoded, 242).intern());
            MainApplication application = MainApplication.getInstance();
            int i5 = counter;
            // ((a | b) << 1) - (a ^ b) also equals a + b; for counter 3 it yields 128, which wraps
            // phase to 0.
            int i6 = ((i5 | 125) << 1) - (i5 ^ 125);
            phase = i6 % 128;
            if (i6 % 2 == 0) {
            }
            application.startService(intent);
            int i7 = counter;
            int i8 = (i7 ^ 31) + ((i7 & 31) << 1);
            phase = i8 % 128;
            if (i8 % 2 == 0) {
            }
        } catch (ClassNotFoundException e) {
            // sneakyThrow always throws on its own. Writing throw before it lets the compiler
            // treat this catch block as ending the method.
            throw sneakyThrow(e);
        }
    }

    public void startSyncService() {
        try {
            int i = counter;
            // This adds 59 to counter, so counter 0 sets phase to 59.
            int i2 = (i & 59) + (i | 59);
            phase = i2 % 128;
            if (i2 % 2 == 0) {
            }
            String message = decodeString(9, false, 31, new char[0], 263);
            CrashLogger.logCrash(message.intern());
            Intent intent = new Intent(MainApplication.getInstance(), Class.forName(""));
            int i3 = counter;
            int i4 = (i3 & 97) + (i3 | 97);
            phase = i4 % 128;
            String action = decodeString(31, true, 40, new char[0], 242);
            int i5 = phase;
            int i6 = (i5 & 109) + (i5 | 109);
            counter = i6 % 128;
            if (i6 % 2 != 0) {
            }
            intent.setAction(action.intern());
            // The service starts only after the action has been set on the intent, so the action
            // is part of the intent the service receives.
            MainApplication.getInstance().startService(intent);
            int i7 = phase;
            int i8 = (i7 ^ 33) + ((i7 & 33) << 1);
            counter = i8 % 128;
            if (i8 % 2 != 0) {
                int i9 = 86 / 0;
            }
            int i10 = counter;
            int i11 = (i10 & 5) + (i10 | 5);
            phase = i11 % 128;
            if (i11 % 2 == 0) {
            }
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Decodes an encoded string: each char is shifted by offset minus decodeKey,
     * then the result is optionally rotated left by rotation and reversed.
     */
    private static String decodeString(int rotation, boolean reverse, int length, char[] encoded, int offset) {
        int i4 = phase + 103;
        counter = i4 % 128;
        char[] decoded = i4 % 2 != 0 ? new char[length] : new char[length];
        int i5 = i4 % 2 != 0 ? 1 : 0;
        while (i5 < length) {
            decoded[i5] = (char) (encoded[i5] + offset);
            decoded[i5] = (char) (decoded[i5] - decodeKey);
            i5++;
        }
        // This rotates the array left. For length 5 and rotation 2, "abcde" becomes "cdeab". A
        // rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
            int i6 = counter + 63;
            phase = i6 % 128;
            if (i6 % 2 == 0) {
            }
            // The rotation reads from a snapshot, because copying within decoded itself would
            // overwrite characters before they are moved.
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        if (reverse) {
            int i7 = phase + 99;
            counter = i7 % 128;
            if (i7 % 2 != 0) {
            }
            char[] reversed = new char[length];
            int i8 = 0;
            while (i8 < length) {
                int i9 = counter + 109;
                phase = i9 % 128;
                if (i9 % 2 == 0) {
                }
                // This fills the new array back to front, so "cdeab" becomes "baedc".
                reversed[i8] = decoded[(length - i8) - 1];
                i8++;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the unchecked cast to T never fails at runtime. Any Throwable
        // therefore leaves this method unchanged, including checked ones the caller does not
        // declare.
        throw (T) thrown;
    }
}
