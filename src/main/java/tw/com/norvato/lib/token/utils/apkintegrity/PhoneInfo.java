/*
 * Reads two telephony facts, a device ID for a SIM slot and the roaming flag, from the
 * TelephonyManager returned for a service name built by decodeChars. The static block fills
 * charTable and seed before any method runs. When isNetworkRoaming throws, a method named by
 * decodeBytes is invoked on the exception, and any failure of that call is rethrown unchecked.
 */
package tw.com.norvato.lib.token.utils.apkintegrity;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import tw.com.norvato.lib.token.utils.device.ContextHolder;

public final class PhoneInfo {

    private PhoneInfo() {
    }

    public static String deviceIdFor(int simSlot) {
        TelephonyManager telMgr = (TelephonyManager) ((Context) ContextHolder.getContext())
                .getSystemService(decodeChars((char) 0, 0, 5).intern());
        // From API 23 the slot goes to getDeviceId(int); older releases ignore simSlot and return
        // the default device ID.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            return telMgr.getDeviceId(simSlot);
        }
        return telMgr.getDeviceId();
    }

    public static Boolean isRoaming() {
        counterA = (counterB + 85) % 128;
        TelephonyManager telMgr = (TelephonyManager) ((Context) ContextHolder.getContext())
                .getSystemService(decodeChars((char) 0, 0, 5).intern());
        try {
            return telMgr.isNetworkRoaming();
        } catch (Exception err) {
            // Invokes a no-argument Exception method, looked up by name, on the caught exception.
            try {
                Exception.class.getMethod(decodeBytes(0, 0, (byte) 0), (Class<?>[]) null).invoke(err, (Object[]) null);
            } catch (Throwable failure) {
                // An InvocationTargetException wraps what the invoked method threw, so its cause
                // is rethrown; a failure without a cause is rethrown itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }
        }
        // Reached only when isNetworkRoaming threw and the reflective call returned normally, so
        // null means the flag is unknown.
        return null;
    }

    private static char[] charTable;
    private static final byte[] byteTable;
    private static long seed;
    private static int counterA = 0;
    private static int counterB = 1;
    private static int constantValue;

    static {
        initTables();
        byteTable = new byte[]{};
        constantValue = 0xEC;
        counterA = (counterB + 31) % 128;
    }

    private static String decodeChars(char prefix, int start, int length) {
        char[] buffer = new char[length];
        for (int index = 0; index < length; index++) {
            // Each char is the table entry XOR index * seed XOR prefix, computed in long and cut
            // to 16 bits; at index 0 the seed term is zero.
            buffer[index] = (char) (int) (charTable[start + index] ^ index * seed ^ prefix);
        }
        return new String(buffer);
    }

    private static String decodeBytes(int shift, int src, byte adj) {
        // The output has adj * 4 + 15 bytes: the first is shift * 2 + 112, and each later one
        // subtracts the next data byte from offset src * 2 + 4 on, so adj 0 reads data[4] through
        // data[17].
        int accumulator = shift * 2 + 112;
        byte[] data = byteTable;
        int offIdx = 0;
        int dataOff = src * 2 + 4;
        byte[] decoded = new byte[adj * 4 + 15];
        int maxIdx = decoded.length - 1;
        if (data == null) {
            counterB = (counterA + 103) % 128;
            counterA = (counterB + 125) % 128;
            accumulator = dataOff + -maxIdx;
            dataOff++;
        }
        while (true) {
            decoded[offIdx] = (byte) accumulator;
            if (offIdx == maxIdx) {
                // The hibyte constructor maps each byte to a char from 0 to 255.
                return new String(decoded, 0);
            }
            offIdx++;
            accumulator += -data[dataOff];
            dataOff++;
        }
    }

    static void initTables() {
        charTable = new char[]{};
        seed = 7068841733912918343L;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
