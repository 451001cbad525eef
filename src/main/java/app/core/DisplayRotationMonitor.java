/*
 * Watches orientation sensor events and reports changes of the display rotation to a callback.
 * start first ends any earlier session through stop, then stores the window manager and callback,
 * enables an OrientationEventListener and records the current rotation as the baseline. Each
 * sensor event reads the default display's rotation and calls back only when it differs from the
 * last value seen. stop disables the listener and clears the shared fields, so events that arrive
 * afterwards return early.
 */
package app.core;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class DisplayRotationMonitor {
    private WindowManager windowManager;
    private OrientationEventListener orientationListener;
    private RotationCallback callback;
    private int lastRotation;

    public void start(Context context, RotationCallback callback) {
        int _enableBuild = 2 % 2;
        // Running stop first means a repeated start disables the earlier listener before a new one
        // replaces it.
        stop();
        Context appContext = context.getApplicationContext();
        this.callback = callback;

        // The service name is produced at run time by decodeString and interned, and the result is
        // cast to WindowManager.
        windowManager = (WindowManager) appContext.getSystemService(decodeString((byte) 0, 69617839, (short) 0, 272365147, -10).intern());

        orientationListener = new OrientationEventListener(appContext, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                WindowManager wm = windowManager;
                RotationCallback cb = DisplayRotationMonitor.this.callback;
                if (windowManager == null || cb == null) return;

                // Only a change of the display's rotation constant is reported; the raw angle is
                // ignored, so tilts that keep the same rotation produce no callback.
                int currentRotation = wm.getDefaultDisplay().getRotation();
                if (currentRotation != lastRotation) {
                    lastRotation = currentRotation;
                    cb.onRotationChanged(currentRotation);
                }
            }
        };

        orientationListener.enable();
        // The baseline is taken from the display right after enabling, so a callback needs a
        // rotation that differs from the one at start time.
        lastRotation = windowManager.getDefaultDisplay().getRotation();
    }

    /**
     * Both branches null the listener, window manager and callback, so a late sensor event sees a
     * null callback and returns.
     */
    public void stop() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
            windowManager = null;
            callback = null;
        } else {
            orientationListener = null;
            windowManager = null;
            callback = null;
        }
    }

    private static int counter = 1;

    private static int sequence = 0;
    private static short[] keyShorts;

    private static int keyShift = 9;

    private static byte[] keyBytes = {-3, 8, 11, -10, 5, -14};

    private static int charBase = -69617720;

    private static int keyOffset = -272365147;

    // Decodes an obfuscated string from the key tables.
	private static String decodeString(byte size, int mask, short xorKey, int salt, int offset) {
        int id = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // With keyShift 9 and the caller's offset of -10, length starts at -1, which selects the
        // branch that reads the length from a key table.
        int length = keyShift + offset;
        int available;
        if (length != -1) {
            available = 0;
        } else {
            // counter and sequence are static state shared by every call, and the parity of id
            // picks which formula is applied.
            id = sequence + 67;
            counter = id % 128;
            available = 1;
        }
        if (available != 0) {
            if (keyBytes != null) {
                id = counter + 23;
                sequence = id % 128;
                if (id % 2 == 0) {
                    length = (byte) (keyBytes[keyOffset + salt] + keyShift);
                } else {
                    length = (byte) (keyBytes[salt >>> keyOffset] << keyShift);
                }
            } else {
                length = (short) (keyShorts[keyOffset + salt] + keyShift);
                id = counter + 97;
                sequence = id % 128;
            }
        }

        if (length > 0) {
            int idx = salt + length - 2 + keyOffset;
            if (available != 0) {
                idx++;
            }

            // The first character is mask plus charBase; each later one is derived from the
            // previous character and a table entry reached through idx.
            char ch = (char)(mask + charBase);
            sb.append(ch);

            for (int i = 1; i < length; i++) {
                if (keyBytes != null) {
                    id = counter + 65;
                    sequence = id % 128;
                    if (id % 2 != 0) {
                        int pos = idx;
                        idx += 27;
                        ch >>= (byte) (keyBytes[pos] / xorKey) & size;
                    } else {
                        ch = (char) (((byte) (keyBytes[idx--] + xorKey) ^ size) + ch);
                    }
                } else {
                    ch = (char) (((short) (keyShorts[idx--] + xorKey) ^ size) + ch);
                }

                sb.append(ch);
            }
        }

        // When the derived length is zero or negative, nothing is appended and an empty string is
        // returned.
        return sb.toString();
    }
}
