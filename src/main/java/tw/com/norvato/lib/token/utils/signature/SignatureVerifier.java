/*
 * Provides static helpers for hashing byte arrays with BlockDigest or RangeDigest, and for
 * checking a signature over a stream. Verification passes the key to the Signature, streams the
 * input into it chunk by chunk through an anonymous listener, then checks the expected bytes.
 * verifyWithKey first tests the key's type, then hands off to RsaVerifier. Reflective calls take
 * class and method names from decodeString variants over static byte tables. Throwables raised by
 * a target are unwrapped from reflection wrappers and rethrown unchecked through sneakyThrow. The
 * static counters are shared by all callers with no synchronisation.
 */
package tw.com.norvato.lib.token.utils.signature;

import java.io.InputStream;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;

import app.core.BlockDigest;
import app.core.RangeDigest;
import tw.com.norvato.lib.token.utils.streams.StreamUtils;

/**
 * Holds only static methods; the private constructor prevents instances.
 */
public final class SignatureVerifier {
    /**
     * Read by decodeString as running deltas, and single entries also serve as decodeString
     * arguments.
     */
    private static final byte[] encodedData
            = {86, -21, 7, 37, 6, -22, 1, 47, -58, 2, 12, -17, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1, -8, 2, -14, 27, -18, -16, 6, 0, -22, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -62, -8, -9, 12, -16, 9, 2, -5, -5, -17, 66, -39, -4, 15, -18, -40, 16, -13, 0, 3, 21, -29, -23, 14, -16, 6, 0, -22, -5, 6, -8, -9, 30, -36, 16, -5, -11, 20, -33, 14, -5, -5, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -25, -1, -10, 10, -22, -4, 0, 10, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -37, -40, 16, -13, 0, 3, 21, -29, -23};
    // Counters only used for parity checks.
    private static int counterA;
    private static int counterB;
    private static int seed;

    /**
     * The result array is sized by getDigestSize, and the whole input is digested into it at
     * offset 0. A null input throws NullPointerException at data.length.
     */
    public static byte[] transformBlock(byte[] data) {
        BlockDigest digest = new BlockDigest();
        byte[] result = new byte[digest.getDigestSize()];
        digest.update(data, 0, data.length);
        digest.doFinal(result, 0);
        int next = counterA + 1;
        counterB = next % 128;
        if (next % 2 != 0) {}
        return result;
    }

    /**
     * Allocates the buffer first, so a negative size throws NegativeArraySizeException before any
     * reflection. Then it creates an instance of a decoded class through its no-argument
     * constructor.
     */
    public static byte[] loadBuffer(int size) {
        try {
            byte[] buffer = new byte[size];
            int next = counterB + 57;
            counterA = next % 128;
            // The only label is default, so this block runs whatever the parity.
            switch (next % 2 == 0 ? 0 : 1) {
                default:
                    {
                        Object instance;
                        try {
                            byte start = encodedData[17];
                            instance = Class.forName(decodeString(start, (byte) (start | 0x64), encodedData[10]))
                                    .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // A one-element scratch array is passed to the same method first; its
                        // result is discarded.
                        byte[] single = new byte[1];
                        try {
                            Object[] args = {single};
                            byte start = encodedData[17];
                            // Calls a decoded one-argument byte[] method on the instance.
                            Class.forName(decodeString(start, (byte) (start | 0x64), encodedData[10]))
                                    .getMethod(decodeString((byte) (encodedData[40] + 1), (byte) 119, (byte) -encodedData[23]), byte[].class)
                                    .invoke(instance, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        int step = counterA + 77;
                        counterB = step % 128;
                        if (step % 2 != 0) {}
                        try {
                            Object[] args = {buffer};
                            byte start = encodedData[17];
                            Class.forName(decodeString(start, (byte) (start | 0x64), encodedData[10]))
                                    .getMethod(decodeString((byte) (encodedData[40] + 1), (byte) 119, (byte) -encodedData[23]), byte[].class)
                                    .invoke(instance, args);
                            // Returns the same array given to the call, so any change that call
                            // made to it is what the caller gets.
                            return buffer;
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Digests only data[offset, offset + length). A range outside the array is left to RangeDigest
     * to reject.
     */
    public static byte[] transformRange(byte[] data, int offset, int length) {
        RangeDigest digest = new RangeDigest();
        byte[] result = new byte[digest.getDigestSize()];
        digest.update(data, offset, length);
        digest.doFinal(result, 0);
        int next = counterB + 25;
        counterA = next % 128;
        if (next % 2 == 0) {}
        return result;
    }

    public static byte[] transformAll(byte[] data) {
        int next = counterB + 69;
        counterA = next % 128;
        if (next % 2 == 0) {}
        // Covers the whole array, from 0 to data.length.
        byte[] result = transformRange(data, 0, data.length);
        int step = counterA + 111;
        counterB = step % 128;
        switch (step % 2 != 0 ? 84 : 37) {
            case 84:
                ((SignatureVerifier) null).baseHashCode();
                return result;
            default:
                return result;
        }
    }

    /**
     * Returns the check result when every step completes. An Exception from passing the key, from
     * streaming, or from the final check instead leads to a no-argument call on that exception and
     * a false return. Errors, and throwables raised in the failure path, propagate unchecked.
     */
    public static boolean verifySignature(Signature signature, PublicKey key, byte[] expected, InputStream stream) {
        try {
            int next = counterB + 35;
            counterA = next % 128;
            if (next % 2 == 0) {}
            Exception failure;
            // The success path returns from inside this block. break failed hands the caught
            // Exception to the code after it.
            failed: {
                try {
                    Object[] args = {key};
                    // Passes the key to a decoded method on the signature. The method's parameter
                    // type is a second decoded class name.
                    Class.forName(decodeString(encodedData[82], (byte) -encodedData[5], encodedData[10]))
                            .getMethod(decodeString(encodedData[40], encodedData[0], (byte) -encodedData[76]),
                            Class.forName(decodeString(encodedData[82], encodedData[20], encodedData[10]))).invoke(signature, args);
                } catch (Throwable error) {
                    try {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    } catch (Exception exception) {
                        failure = exception;
                        break failed;
                    }
                }
                boolean verified;
                try {
                    // The listener captures the signature parameter. It keeps its own byte table,
                    // counters and decodeString, separate from the outer class's.
                    StreamUtils.readChunks(stream, new StreamUtils.ChunkListener() {
                        private static int counterA = 0;
                        private static int counterB = 1;
                        private static final byte[] encodedData = {58, 76, -41, 115, 2, 9, 0, -22, 12, -5, 6, -8, -9, 30, -36,
                                16, -5, -11, 20, -33, 14, -5, -5, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72,
                                -40, -25, -1, -10, 10, -22, -4, 0, 10, 29, -54, 18, -5, -14, -7, 8, -9, -2, 6, -24, 18,
                                48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -25, -1, -10, 10, -22, -4, 0, 10, 6, -24,
                                18, 48, -62, -9, 62, -30, -9, 7, -54, 18, -5, -14, -7, 8, -9, -2};
                        private static int seed = 88;

                        @Override
                        public void onChunk(byte[] data, int length) {
                            try {
                                try {
                                    Signature target = signature;
                                    try {
                                        Object[] args = {data, 0, length};
                                        // Same (byte[], int, int) reflective call on the signature
                                        // as in SignatureUpdater, with arguments data, 0 and
                                        // length.
                                        Class.forName(decodeString((byte) (encodedData[25] - 1), encodedData[6], (byte) -encodedData[7]))
                                                .getMethod(decodeString(encodedData[6], encodedData[28], encodedData[35]), byte[].class,
                                                int.class, int.class).invoke(target, args);
                                    } catch (Throwable error) {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                } catch (SignatureException exception) {
                                    try {
                                        byte start = encodedData[6];
                                        // Calls a decoded no-argument method on the
                                        // SignatureException before replacing it.
                                        Class.forName(decodeString(26, start, (byte) (start | 0x35)))
                                                .getMethod(decodeString(encodedData[5], encodedData[10], (short) 67), (Class<?>[]) null)
                                                .invoke(exception, (Object[]) null);
                                    } catch (Throwable error) {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                    try {
                                        Object[] args = {""};
                                        byte size = (byte) (encodedData[20] - 1);
                                        byte start = encodedData[6];
                                        // Throws a new throwable of a decoded class with an empty
                                        // message. If it leaves readChunks as an Exception, the
                                        // catch further down turns it into a false result.
                                        throw (Throwable) Class.forName(decodeString(size, start, start))
                                                .getDeclaredConstructor(String.class).newInstance(args);
                                    } catch (Throwable error) {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                }
                                int next = counterA + 53;
                                counterB = next % 128;
                                if (next % 2 == 0) {}
                                int step = counterB + 53;
                                counterA = step % 128;
                                // Both cases return, so the parity has no effect.
                                switch (step % 2 != 0 ? 0 : 1) {
                                    case 0:
                                        return;
                                    default:
                                        return;
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }

                        // Rebuilds an obfuscated string from the byte table.
                        private static String decodeString(int length, short start, short offset) {
                            // Output length is length + 6. The first byte is start + 106, and each
                            // later byte is value - table[index] - 3, with index starting at 76 -
                            // offset. For example, length 0 yields six bytes.
                            int index = 76 - offset;
                            int value = start + 106;
                            byte[] table = encodedData;
                            int size = length + 6;
                            int position = 0;
                            byte[] decoded = new byte[size];
                            int last = size - 1;
                            if (table == null) {
                                value = index + -value - 3;
                                index++;
                            }
                            while (true) {
                                decoded[position] = (byte) value;
                                if (position++ == last) {
                                    return new String(decoded, 0);
                                }
                                value = value + -table[index] - 3;
                                index++;
                            }
                        }

                        // Rethrows a checked throwable without declaring it.
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    });
                    try {
                        Object[] args = {expected};
                        // After every chunk is consumed, calls a decoded method with the expected
                        // bytes and unboxes its Boolean result.
                        verified = (Boolean) Class.forName(decodeString(encodedData[82], (byte) -encodedData[5], encodedData[10]))
                                .getMethod(decodeString((byte) (encodedData[91] + 1), (byte) 41, encodedData[20]), byte[].class)
                                .invoke(signature, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                } catch (Exception exception) {
                    failure = exception;
                    break failed;
                }
                int step = counterB + 119;
                counterA = step % 128;
                if (step % 2 == 0) {}
                return verified;
            }
            try {
                // Calls a decoded no-argument Exception method on the failure, then reports false.
                // If that call throws, the throwable propagates instead.
                Exception.class.getMethod(decodeString((byte) -encodedData[5], (byte) -encodedData[92], encodedData[4]), (Class<?>[]) null)
                        .invoke(failure, (Object[]) null);
                return false;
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

    /**
     * Declares ClassNotFoundException because the class name for the type test is built at run
     * time.
     */
    public static boolean verifyWithKey(PublicKey key, byte[] expected, InputStream stream) throws ClassNotFoundException {
        int next = counterB + 25;
        counterA = next % 128;
        // The parity of counterB + 25 picks which decoded class name the key is tested against, so
        // successive calls may take different branches.
        switch (next % 2 == 0 ? 88 : 14) {
            case 88:
                {
                    byte start = encodedData[86];
                    if (Class.forName(decodeString(start, (byte) (start | 0x29), encodedData[0])).isInstance(key)) {
                        break;
                    }
                    return false;
                }
            default:
                {
                    byte start = encodedData[20];
                    // Code 2 falls to default and continues; code 69 rejects the key.
                    switch (Class.forName(decodeString(start, (byte) (start | 0x4d), encodedData[10])).isInstance(key) ? 2 : 69) {
                        case 69:
                            return false;
                        default:
                            break;
                    }
                    break;
                }
        }
        int step = counterA + 79;
        counterB = step % 128;
        if (step % 2 != 0) {}
        // The key is cast only after it passed the type test above. A true result from RsaVerifier
        // returns true, and anything else falls through to false.
        switch (RsaVerifier.verify((RSAPublicKey) key, expected, stream) ? 1 : 0) {
            case 0:
                break;
            default:
                {
                    int done = counterB + 3;
                    counterA = done % 128;
                    if (done % 2 == 0) {}
                    return true;
                }
        }
        return false;
    }

    private SignatureVerifier() {
        super();
    }

    static {
        // Starting values for the shared counters.
        SignatureVerifier.counterA = 1;
        SignatureVerifier.counterB = 0;
        SignatureVerifier.seed = 178;
    }

    // Rebuilds an obfuscated string from the byte table.
    private static String decodeString(short length, byte offset, byte start) {
        // Output length is 37 - length, and the first byte is 118 - start. index begins at 122 -
        // offset and is advanced before each read, so for length 35 the second byte is (118 -
        // start) - table[123 - offset] - 3.
        int index = 122 - offset;
        int position = 0;
        byte[] table = encodedData;
        int value = 118 - start;
        byte[] decoded = new byte[37 - length];
        int last = decoded.length - 1;
        if(table == null) {
            value = index + -last - 3;
        }

        while(true) {
            // Only the low 8 bits of the running value are stored.
            decoded[position] = ((byte)value);
            if(position == last) {
                break;
            }

            ++index;
            ++position;
            value = value + -table[index] - 3;
        }

        // With high byte 0, each char equals the unsigned byte value.
        return new String(decoded, 0);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape a method that declares none.
        throw (T) thrown;
    }

    private int baseHashCode() {
        // Returns the identity hash from Object.
        return super.hashCode();
    }
}
