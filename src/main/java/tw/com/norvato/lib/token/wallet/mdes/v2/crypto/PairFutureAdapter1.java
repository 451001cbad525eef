/*
 * Adapts two Futures to the A0101001.A0111101 interface, one Future per getter, and each getter
 * blocks on its Future and casts the result to byte[]. If the wait is interrupted or the task
 * failed, the getter reflectively invokes a method on the caught exception. It then reports an
 * event, labelled by decryptString, with the stack trace and returns null. If the reflective call
 * fails, that failure escapes unchecked through rethrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A0101001;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import tw.com.norvato.lib.token.utils.ReportUtils;

class PairFutureAdapter1 implements A0101001.A0111101 {


    final SecureSession2 owner;
    /**
     * The raw Future type means the byte[] cast happens on each read, and a result of any other
     * type throws an uncaught ClassCastException.
     */
    final Future privateKeyFuture;
    final Future publicKeyFuture;

    PairFutureAdapter1(SecureSession2 owner, Future privateKey, Future publicKey){
        this.owner = owner;
        privateKeyFuture = privateKey;
        publicKeyFuture = publicKey;
    }

    @Override
    public byte[] A1110011() {
        try {
            return ((byte[]) privateKeyFuture.get());
        } catch (InterruptedException | ExecutionException e) {
            // Invokes a no-argument method of the exception whose name is stored encoded
            try {
                Exception.class.getMethod(buildKey((byte) 0, (byte) -1, 0)).invoke(e);
            } catch (Throwable failure) {
                // InvocationTargetException wraps what the invoked method threw, so its cause is
                // rethrown, while a failure with no cause, such as NoSuchMethodException, is
                // rethrown as it is.
                Throwable cause = failure.getCause();
                throw rethrow(cause != null ? cause : failure);
            }
            ReportUtils.reportEvent(decryptString((byte) 127, -123, (short) 0, 109094624, 312537815).intern(), Log.getStackTraceString(e));
            return null;
        }
    }

    @Override
    public byte[] A1001011() {
        try {
            return ((byte[]) publicKeyFuture.get());
        } catch (InterruptedException | ExecutionException e) {
            // Invokes a no-argument method of the exception whose name is stored encoded
            try {
                Exception.class.getMethod(buildKey((byte) 0, (byte) -1, 0)).invoke(e);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                throw rethrow(cause != null ? cause : failure);
            }
            ReportUtils.reportEvent(decryptString((byte) 127, -123, (short) 0, 109094624, 312537815).intern(), Log.getStackTraceString(e));
            return null;
        }
    }

    // Decodes a string from the static tables; the length comes from the table when offset yields -1
    private static String decryptString(byte key, int offset, short shift, int charOffset, int start) {
        StringBuilder sb = new StringBuilder();
        int length;
        // Here shiftValue 122 plus offset -123 gives -1, which selects the length stored in the
        // table.
        boolean isNull = (length = shiftValue + offset) == -1;

        if (isNull) {
            if (byteTable != null) {
                length = (byte) (byteTable[baseOffset + start]
                        + shiftValue);
            } else {
                length = (short) (shortTable[baseOffset + start]
                        + shiftValue);
            }
        }
        if (length > 0) {
            char c = (char) (charBase + charOffset);
            // The stored length sits at start + baseOffset, so the characters are read backward
            // down to the entry just above it. For a length of 3 that means indices
            // start+baseOffset+2 and then +1.
            int last = start + length - 2 + baseOffset + (isNull ? 1 : 0);
            sb.append(c);
            for (int i = 1; i < length; i++) {
                if (byteTable != null) {
                    // Each char is the previous char plus the shifted byte, truncated and then
                    // XORed with key, and char addition wraps modulo 65536.
                    c += (char) ((byte) (byteTable[last--] + shift) ^ key);
                } else {
                    c += (char) ((short) (shortTable[last--] + shift) ^ key);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static final byte[] keyBytes = new byte[]{29, -8, 31, 93, -
            2, 9, -5, -6, 33, -33, 19, -2, -8, 23, -30, 17, -2, -2};

    private static short[] shortTable;

    private static int baseOffset = -312537815;;
        private static int charBase = -109094570;

    static {
        initTables();

    }
    private static int shiftValue = 122;;
        private static byte[] byteTable = new byte[]{-119, 125, -123}
;

    // Decodes a string from keyBytes by subtracting successive bytes from a running value
    private static String buildKey(byte b, byte i, int n) {
        byte[] bytes = keyBytes;
        int initial = n * 2
                + 112;
        // With b 0 and i -1 this builds 15 bytes and reads keyBytes[4] through keyBytes[17], which
        // is the last of its 18 entries.
        int length = 15 - b
                * 2;
        int offset = i
                + 4;
        int index = 0;
        byte[] tmp = new byte[length];
        int last = length - 1;

        while (true) {
            offset++;
            tmp[index] = (byte) initial;
            if (index == last) {
                // The hibyte constructor maps each byte to a char from 0 to 255 without using a
                // charset.
                return new String(tmp, 0);
            }
            index++;
            initial += -bytes[offset];
        }
    }

    static void initTables() {
        baseOffset = -312537815;
        charBase = -109094570;
        shiftValue = 122;
        byteTable = new byte[]{-119, 125, -123};
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
