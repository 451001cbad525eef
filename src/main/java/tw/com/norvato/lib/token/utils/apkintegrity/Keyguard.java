/*
 * Reports whether the device is locked or secured, and builds an intent that asks the user to
 * confirm the device credential. Each method uses the KeyguardManager from the context that
 * ContextHolder provides. The service name comes from decodeString, which runs packed ints through
 * BlockCipher with a copy of keyTable.
 */
package tw.com.norvato.lib.token.utils.apkintegrity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core.BlockCipher;
import tw.com.norvato.lib.token.utils.device.ContextHolder;

public final class Keyguard {

        private Keyguard() {
        }

        /**
         * Returns true as soon as isDeviceLocked reports locked on API 22 or later; otherwise, and
         * on older releases, isKeyguardLocked decides.
         */
        public static boolean isLocked() {
            KeyguardManager keyguardManager = (KeyguardManager) ((Context) ContextHolder.getContext())
                    .getSystemService(decodeString(new int[]{}, 8).intern());
            if (Build.VERSION_CODES.LOLLIPOP_MR1 <= Build.VERSION.SDK_INT && keyguardManager.isDeviceLocked()) {
                return true;
            }
            return keyguardManager.isKeyguardLocked();
        }

        public static boolean isSecure() {
            KeyguardManager keyguardManager = (KeyguardManager) ((Context) ContextHolder.getContext())
                    .getSystemService(decodeString(new int[]{}, 8).intern());
            // isDeviceSecure is consulted only from API 23, and isKeyguardSecure decides every
            // other case.
            if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT && keyguardManager.isDeviceSecure()) {
                return true;
            }
            return keyguardManager.isKeyguardSecure();
        }

        public static Intent createCredentialIntent(String title, String description) {
            KeyguardManager keyguardManager = (KeyguardManager) ((Context) ContextHolder.getContext())
                    .getSystemService(decodeString(new int[]{}, 8).intern());
            // The ternary yields 'R' (82) on API 21 or later and 24 below it, so null is returned
            // only on releases before Lollipop.
            if ((Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT ? 'R' : (char) 24) == 24) return null;
            return keyguardManager.createConfirmDeviceCredentialIntent(title, description);
        }

    private static int[] keyTable = {};
    private static int counterA = 0;
    private static int counterB = 1;

    // Unpacks two ints into four chars per step and runs them through the cipher.
    private static String decodeString(int[] obfuscated, int initialPosition) {
        counterA = (counterB + 27) % 128;
        char[] segment = new char[4];
        // Each int gives two chars, so out is twice the input length. The input length must be
        // even because every step reads two ints, and only the first initialPosition chars are
        // returned.
        char[] out = new char[obfuscated.length << 1];
        int[] decodeKeys = keyTable.clone();
        for (int i = 0; i < obfuscated.length; i += 2) {
            // Shifting by 16 takes the high half and the char cast keeps the low 16 bits, so
            // 0x12345678 becomes 0x1234, then 0x5678.
            segment[0] = (char) (obfuscated[i] >> 16);
            segment[1] = (char) obfuscated[i];
            segment[2] = (char) (obfuscated[i + 1] >> 16);
            segment[3] = (char) obfuscated[i + 1];
            BlockCipher.process(segment, decodeKeys, false);
            out[i << 1] = segment[0];
            out[(i << 1) + 1] = segment[1];
            out[(i << 1) + 2] = segment[2];
            out[(i << 1) + 3] = segment[3];
            counterA = (counterB + 79) % 128;
        }
        return new String(out, 0, initialPosition);
    }

}
