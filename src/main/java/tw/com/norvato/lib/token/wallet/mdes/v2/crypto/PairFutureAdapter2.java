/*
 * Wraps two Futures behind the A0101001.A0111101 getters, and each getter waits on its Future and
 * returns the byte[] result. On InterruptedException or ExecutionException it calls a no-argument
 * method on the exception by reflection. It then reports an event, whose label decryptString
 * decodes, together with the stack trace, and yields null. A failing reflective call is rethrown
 * unchecked, unwrapped to its cause when there is one. The static fields get their values from
 * their declarations in textual order.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A0101001;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import tw.com.norvato.lib.token.utils.ReportUtils;

class PairFutureAdapter2 implements A0101001.A0111101 {


    final SecureSession2 owner;
    /**
     * The result is only cast to byte[] when read, so a Future holding another type makes the
     * getter throw an uncaught ClassCastException.
     */
    final Future privateKeyFuture;
    final Future publicKeyFuture;

    PairFutureAdapter2(SecureSession2 owner, Future privateKey, Future publicKey){
        this.owner = owner;
        privateKeyFuture = privateKey;
        publicKeyFuture = publicKey;
    }

    @Override
    public byte[] A1110011() {
        try {
            // Future.get blocks until completion, and a completed Future returns the same value on
            // later calls.
            return ((byte[]) privateKeyFuture.get());
        } catch (InterruptedException | ExecutionException e) {
            // Invokes a no-argument method of the exception whose name is stored encoded
            try {
                Exception.class.getMethod(buildKey((byte) -1, 0, 0)).invoke(e);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                // Unwrapping means the caller sees what the invoked method itself threw rather
                // than InvocationTargetException.
                throw rethrow(cause != null ? cause : failure);
            }
            ReportUtils.reportEvent(decryptString((byte) 0, -82, (short) -58, 173164684, 2076268809).intern(), Log.getStackTraceString(e));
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
                Exception.class.getMethod(buildKey((byte) -1, 0, 0)).invoke(e);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                throw rethrow(cause != null ? cause : failure);
            }
            ReportUtils.reportEvent(decryptString((byte) 0, -82, (short) -58, 173164684, 2076268809).intern(), Log.getStackTraceString(e));
            return null;
        }
    }

    // Decodes a string from the static tables; the length comes from the table when offset yields -1
    private static String decryptString(byte key, int offset, short shift, int charOffset, int start) {
        StringBuilder sb = new StringBuilder();
        int length;
        // With shiftValue 81 and offset -82 the sum is -1, so the length is taken from the table
        // entry at offsetBase + start.
        boolean isNull = (length = shiftValue + offset) == -1;

        if (isNull) {
            if (byteTable != null) {
                length = (byte) (byteTable[offsetBase + start]
                        + shiftValue);
            } else {
                length = (short) (shortTable[offsetBase + start]
                        + shiftValue);
            }
        }
        if (length > 0) {
            char c = (char) (charBase + charOffset);
            // When the length came from the table, the extra 1 skips that entry, so reading walks
            // backward and stops just above it.
            int last = start + length - 2 + offsetBase + (isNull ? 1 : 0);
            sb.append(c);
            for (int i = 1; i < length; i++) {
                if (byteTable != null) {
                    c += (char) ((byte) (byteTable[last--] + shift) ^ key);
                } else {
                    // shortTable is never assigned here, so this branch is reached only if
                    // byteTable is null.
                    c += (char) ((short) (shortTable[last--] + shift) ^ key);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static final byte[] keyBytes = new byte[]{22, 71, 32, -
            14, 2, -9, 5, 6, -33, 33, -19, 2, 8, -23, 30, -17, 2, 2};

    private static short[] shortTable;


    /**
     * offsetBase plus the start argument used by the callers is 0, so table lookups begin at
     * byteTable[0].
     */
    private static int offsetBase = -2076268809;

    private static int charBase = -173164630;

    private static int shiftValue = 81;

    private static byte[] byteTable = new byte[]{-78, 60, 52}
;
    // Decodes a string from keyBytes by adding successive bytes to a running value
    private static String buildKey(byte b, int i, int n) {
        byte[] bytes = keyBytes;
        int initial = i * 3
                + 112;
        // Here n sets the length, i sets the first byte and b sets the offset, in a different
        // order from the parameter names' positions in the sibling class.
        int length = 15 - n
                * 3;
        // b -1 puts offset at 3, and the increment before each read makes the first byte read
        // keyBytes[4]. With 15 bytes the reads end at keyBytes[17].
        int offset = b + 4;
        int index = 0;
        byte[] tmp = new byte[length];
        int last = length - 1;
        while (true) {
            offset++;
            tmp[index] = (byte) initial;
            if (index == last) {
                return new String(tmp, 0);
            }
            initial += bytes[offset];
            index++;
        }
    }

    /**
     * This method reassigns the same values the field declarations already set.
     */
    static void initTables() {
        offsetBase = -2076268809;
        charBase = -173164630;
        shiftValue = 81;
        byteTable = new byte[]{-78, 60, 52};
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
