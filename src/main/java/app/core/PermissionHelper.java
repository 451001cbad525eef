/*
 * Starts runtime permission requests through the permission library. Each public entry point gets
 * a permission list, either from the caller or built by decodeString from the shared cipherTable,
 * and hands it to requestWithCallbacks. That helper adds a rationale dialog and a
 * PermissionCallback that wraps the caller's callbacks, then starts the request.
 */
package app.core;

import com.blankj.utilcode.util.PermissionUtils;

public class PermissionHelper {

    /**
     * Each decodeString call reads the slice given by its start and length, so every slice must
     * stay within the table's 64 entries.
     */
    private static char[] cipherTable = {22, 74, 108, 112, 114, 114, 79, 56, 66, 71, 73, 75, 73, 81, 103,
    105, 107, 112, 108, 102, 73, 79, 106, 107, 111, 107, 110, 115, 110, 108, 110, 123,
    253, 255, 257, 262, 258, 252, 223, 229, 256, 257, 261, 257, 260, 265, 260, 258,
    260, 227, 224, 258, 262, 264, 264, 229, 206, 223, 228, 231, 224, 216, 225, 233};

    public static void requestPermissions(GrantedCallback granted, DeniedCallback denied, String... permissions) {
        requestWithCallbacks(granted, denied, permissions);
    }

    public static void requestDefaultPermission(GrantedCallback granted, DeniedCallback denied) {
        // Reads cipherTable entries 0 to 30 with no shift and a rotation of 13; intern returns the
        // pooled copy of the result.
        String[] keys = new String[] {
                decodeString(false, new byte[] {1, 0, 1, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1}, new int[] {0, 31, 0, 13}).intern()
        };
        requestWithCallbacks(granted, denied, keys);
    }

    public static void requestEncodedPermission(GrantedCallback granted, DeniedCallback denied) {
        // Reads the remaining 33 entries from position 31, with a shift of 150 and no rotation.
        String[] permissions = new String[] {
                decodeString(false, new byte[] {1, 1, 0, 0, 1, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1}, new int[] {31, 33, 150, 0}).intern()
        };
        requestWithCallbacks(granted, denied, permissions);
    }

    private static void requestWithCallbacks(GrantedCallback granted, DeniedCallback denied, String... permissions) {
        // The rationale hook lets DialogManager explain the request before the library asks again.
        PermissionUtils utils = PermissionUtils.permission(permissions).rationale(PermissionHelper::showRationale);
        PermissionCallback callback = new PermissionCallback(granted, denied);
        // The callback is attached before request() starts the flow, so every result reaches it.
        utils.callback(callback).request();
    }

    private static void showRationale(PermissionUtils.OnRationaleListener.ShouldRequest request) {
        DialogManager dialog = new DialogManager();
        dialog.showPermissionRationale(request);
    }

    // Decodes a slice of the cipher table: bit-driven differential step, rotation, optional reversal, then shift.
    private static String decodeString(boolean reverse, byte[] encodedBits, int[] info) {
        // info holds start, length, shift and rotation offset in that order, and encodedBits needs
        // at least len entries.
        int start = info[0];
        int len = info[1];
        int shift = info[2];
        int offset = info[3];
        char[] subarray = new char[len];
        System.arraycopy(cipherTable, start, subarray, 0, len);
        if (encodedBits != null) {
            char[] decoded = new char[len];
            // Each output char is twice its table value plus its bit, minus the previous output.
            // With table value 10, bit 1 and previous output 5, the result is 20 + 1 - 5 = 16.
            // Output must therefore be built strictly from left to right.
            char previous = 0;
            for (int i = 0; i < len; i++) {
                if (encodedBits[i] == 1) {
                    decoded[i] = (char) ((subarray[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((subarray[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            subarray = decoded;
        }
        // Rotates left by offset. With len 5 and offset 2, ABCDE becomes CDEAB.
        if (offset > 0) {
            char[] copy = new char[len];
            System.arraycopy(subarray, 0, copy, 0, len);
            System.arraycopy(copy, 0, subarray, len - offset, offset);
            System.arraycopy(copy, offset, subarray, 0, len - offset);
        }
        // Reversal runs after the rotation, and both callers pass false.
        if (reverse) {
            char[] reversed = new char[len];
            for (int i = 0; i < len; i++) {
                reversed[i] = subarray[len - i - 1];
            }
            subarray = reversed;
        }
        // The shift is subtracted in char arithmetic, so a value smaller than the shift wraps
        // around modulo 65536.
        if (shift > 0) {
            for (int i = 0; i < len; i++) {
                subarray[i] -= shift;
            }
        }
        return new String(subarray);
    }

    public interface DeniedCallback {
        void onDenied();
    }

    public interface GrantedCallback {
        void onGranted();
    }
}
