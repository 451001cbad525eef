/*
 * Passes each chunk that the stream reader delivers to the held Signature through a reflective
 * call, and turns a SignatureException from that call into a different throwable that is raised
 * without a throws clause. Class and method names come from decodeString reading the static byte
 * table. The signature field must be set before any chunk arrives, because onChunk reads it on
 * every call. The static counters are shared by all instances and change on each call, but both
 * branches that test them end the same way.
 */
package tw.com.norvato.lib.token.utils.signature;

import java.security.Signature;
import java.security.SignatureException;

import tw.com.norvato.lib.token.utils.streams.StreamUtils;

/**
 * Package-private, so only code in this package can create it and hand it to StreamUtils.
 */
final class SignatureUpdater implements StreamUtils.ChunkListener {
    /**
     * decodeString reads these entries as running deltas, and onChunk also uses single entries as
     * decodeString arguments.
     */
    private static final byte[] encodedData = {83, 102, -30, 47, -2, -9, 0, 22, -12, 5, -6, 8, 9, -30, 36, -16, 5, 11, -20, 33, -14, 5, 5, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 40, 25, 1, 10, -10, 22, 4, 0, -10, -29, 54, -18, 5, 14, 7, -8, 9, 2, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 40, 25, 1, 10, -10, 22, 4, 0, -10, -6, 24, -18, -48, 62, 9, -62, 30, 9, -7, 54, -18, 5, 14, 7, -8, 9, 2};
    // Counters only used for parity checks.
    private static int counterA;
    private static int counterB;
    /**
     * Masked with constants to give decodeString its length argument.
     */
    private static int seed;
    /**
     * Read once at the start of each onChunk call.
     */
    Signature signature;

    static {
        SignatureUpdater.counterA = 1;
        SignatureUpdater.counterB = 0;
        SignatureUpdater.seed = 187;
    }

    @Override
    public void onChunk(byte[] data, int length) {
        // The outer catch sends every throwable, checked or not, through sneakyThrow, so the void
        // listener method can fail with it.
        try {
            SignatureException failure;
            // The normal path returns from inside this block. Only a SignatureException from the
            // reflective call breaks out to the handling code after it.
            failed: {
                Signature target = signature;
                int next = counterB + 21;
                counterA = next % 128;
                if (next % 2 == 0) {}
                int step = counterA + 37;
                counterB = step % 128;
                if (step % 2 != 0) {}
                try {
                    Object[] args = {data, 0, length};
                    // Invokes a decoded method taking (byte[], int, int) on the signature, with
                    // arguments data, 0 and length.
                    Class.forName(decodeString(encodedData[12], encodedData[7], encodedData[6]))
                            .getMethod(decodeString((byte) (seed & 0x5e), encodedData[27], encodedData[17]), byte[].class, int.class,
                            int.class).invoke(target, args);
                } catch (Throwable error) {
                    // Reflection wraps a target's exception in InvocationTargetException, so
                    // getCause recovers the real one. A lookup failure has no cause and is
                    // rethrown as it is.
                    try {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    } catch (SignatureException exception) {
                        failure = exception;
                        break failed;
                    }
                }
                int done = counterB + 63;
                counterA = done % 128;
                // Both cases return, so the parity never changes the outcome.
                switch (done % 2 == 0 ? 1 : 0) {
                    case 0:
                        return;
                    default:
                        return;
                }
            }
            // On failure, first calls a decoded no-argument method on the caught exception.
            try {
                byte start = encodedData[6];
                Class.forName(decodeString(start, (byte) (start | 0x35), encodedData[6]))
                        .getMethod(decodeString((byte) (seed & 0x55), 67, (byte) -encodedData[10]), (Class<?>[]) null)
                        .invoke(failure, (Object[]) null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int next = counterB + 119;
            counterA = next % 128;
            if (next % 2 == 0) {}
            try {
                Object[] args = {""};
                byte size = (byte) (encodedData[33] - 1);
                byte start = encodedData[6];
                // Builds a throwable of a decoded class through its String constructor with an
                // empty message and throws it. The catch below finds no cause and rethrows it, so
                // the caller sees this throwable instead of the SignatureException.
                throw (Throwable) Class.forName(decodeString(size, start, start)).getDeclaredConstructor(String.class)
                        .newInstance(args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds an obfuscated string from the byte table.
    private static String decodeString(int length, int offset, short start) {
        // Output length is 32 - length. The first byte is start + 106, and each later byte adds
        // table[index] - 3, with index starting at 76 - offset. For example, length 30 yields two
        // bytes.
        int index = 76 - offset;
        byte[] table = encodedData;
        int value = start + 106;
        byte[] decoded = new byte[32 - length];
        int last = decoded.length - 1;
        int position = -1;
        if(table == null) {
            value = value + last - 3;
            ++index;
        }

        while(true) {
            // The cast keeps only the low 8 bits, so the running sum may leave the byte range
            // without error.
            decoded[++position] = ((byte)value);
            if(position == last) {
                break;
            }

            value = value + table[index] - 3;
            ++index;
        }

        // The high-byte constructor with 0 makes each char equal the unsigned byte value, from 0
        // to 255.
        return new String(decoded, 0);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and T is inferred as an unchecked type, so a checked throwable passes
        // undeclared. Callers write "throw sneakyThrow(...)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
