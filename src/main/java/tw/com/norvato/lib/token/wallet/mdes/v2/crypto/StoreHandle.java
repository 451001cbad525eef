/*
 * Runs a payload through the held SecureChannel and checks a signature by comparing it byte for
 * byte with that output. execute catches a DecryptionException from the channel, invokes a method
 * on it that is looked up by a decoded name, and then throws an exception whose class is loaded
 * from a decoded name; rethrow lets checked throwables leave undeclared. The static counters
 * stateA and stateB are reduced modulo 128 on each call, and stateA's parity picks execute's
 * branch. The static initializer fills keyTable and data, which both decoders read.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import java.util.Arrays;

import app.core.BlockCipher;

final class StoreHandle {
    private static int[] keyTable;
    private static final byte[] data;
    /**
     * Kept in 0..127 by every update, since each new value is a sum taken modulo 128.
     */
    private static int stateA;
    private static int stateB;
    private static int seed;

    /**
     * Package-private and not final, so it can be swapped after construction.
     */
    SecureChannel channel;

    StoreHandle(SecureChannel channel) {
        this.channel = channel;
    }

    byte[] execute(final byte[] payload) {
        try {
            int next = stateA + 115;
            stateB = next % 128;
            // Example: with stateA at 0, next is 115, stateB becomes 115 and branch is 1 because
            // 115 is odd.
            int branch = next % 2 == 0 ? 0 : 1;
            byte[] result;
            done: {
                MdesTokenService.DecryptionException failure;
                failed: {
                    try {
                        switch (branch) {
                            case 1:
                                result = this.channel.process(payload);
                                break done;
                            default:
                                result = this.channel.process(payload);
                                // Always fails with a NullPointerException
                                ((StoreHandle) null).superHashCode();
                                break done;
                        }
                    } catch (final MdesTokenService.DecryptionException reflectivelyCaller) {
                        failure = reflectivelyCaller;
                        break failed;
                    }
                }
                // Calls a method looked up by its encoded name on the failure, then throws an exception whose class name is encoded
                try {
                    // Eight ints give four blocks of four chars, so sixteen chars in all, of which
                    // the first 15 form the method name.
                    int[] resolvers = { -586872838, 1770699156, -591666662, -2082662781, -2118070193, -2014875844, 737852611, -2083726345 };
                    MdesTokenService.DecryptionException.class //
                            .getMethod(decodeInts(resolvers, 15).intern(), (Class<?>[]) null) //
                            .invoke(failure, (Object[]) null);
                } catch (final Throwable rethrowing) {
                    // invoke wraps the method's own exception in InvocationTargetException, so the
                    // cause is thrown instead; a lookup failure has no cause and is thrown as is.
                    Throwable cause = rethrowing.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw rethrowing;
                }
                try {
                    Object[] arguments = { "" };
                    throw (Throwable) Class.forName(decodeText(data[12], data[10], data[12])) //
                            .getDeclaredConstructor(String.class) //
                            .newInstance(arguments);
                } catch (final Throwable rethrowing) {
                    Throwable cause = rethrowing.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw rethrowing;
                }
            }
            // Reached only when process returned without a DecryptionException.
            int after = stateA + 107;
            stateB = after % 128;
            return result;
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    boolean verify(final byte[] payload, final byte[] signature) {
        boolean isValid;
        // A null signature returns false without calling execute; Arrays.equals also yields false
        // when the lengths differ.
        if (signature != null && Arrays.equals(signature, execute(payload))) {
            int next = stateB + 85;
            stateA = next % 128;
            isValid = true;
        } else {
            isValid = false;
        }
        int after = stateB + 33;
        stateA = after % 128;
        return isValid;
    }

    // Decodes a string packed two chars per int, using the key table
    private static String decodeInts(final int[] data, final int limit) {
        int next = stateB + 85;
        stateA = next % 128;
        final char[] buffer = new char[4];
        final char[] output = new char[data.length << 1];
        // Each call transforms against a fresh copy, so the shared table is not handed to
        // BlockCipher.
        final int[] keyTable = Arrays.copyOf(StoreHandle.keyTable, StoreHandle.keyTable.length);
        int index = 0;
        while (index < data.length) {
            int step = stateA + 101;
            stateB = step % 128;
            buffer[0] = (char) (data[index] >> 16);
            buffer[1] = (char) data[index];
            buffer[2] = (char) (data[index + 1] >> 16);
            buffer[3] = (char) data[index + 1];
            BlockCipher.transform(buffer, keyTable, false);
            output[index << 1] = buffer[0];
            output[(index << 1) + 1] = buffer[1];
            output[(index << 1) + 2] = buffer[2];
            output[(index << 1) + 3] = buffer[3];
            index += 2;
        }
        return new String(output, 0, limit);
    }

    /**
     * Runs from the static initializer; a later call replaces keyTable with a new array.
     */
    static void initTable() {
        keyTable = new int[] { -1721647344, 752191820, 1021830007, -1315707552, -1414168553, 711048269, -1110748993,
                -1612628545, 56377366, 769438179, 987674855, -873911963, 297908505, -1214655529, 1986366699, 2140800250,
                -118945569, 830066306 };
    }

    // Decodes a string from running differences over the data table
    private static String decodeText(final byte start, final byte offset, final byte length) {
        int next = stateB + 45;
        stateA = next % 128;
        // The output length comes from length alone: for example, length 0 gives 38 bytes.
        int size = length * 2 + 38;
        int index = 0;
        int value = 106 - start * 2;
        byte[] source = data;
        int position = offset + 4;
        byte[] output = new byte[size];
        // Only when data is null is the start value recomputed from size.
        if (source == null) {
            int step = stateB + 47;
            stateA = step % 128;
            value = size + -value - 3;
        }
        while (true) {
            output[index++] = (byte) value;
            if (index == size) {
                // With a high byte of 0, the deprecated String constructor maps each byte to a
                // char from 0 to 255.
                return new String(output, 0);
            }
            position++;
            // position is advanced before each read, so the first read is at offset + 5. With
            // offset -1 and size 38 this reads data[4] through data[40], the last byte of the
            // table.
            value = value + -source[position] - 3;
        }
    }

    static {
        stateA = 0;
        stateB = 1;
        // keyTable and data are set here, before any decoder can run.
        initTable();
        data = new byte[] { 86, -21, 7, 37, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -28, -33, -12, 6, -16, 14,
                -14, 22, -21, -1, -21, 0, 6, -14, -8, 49, -54, 18, -5, -14, -7, 8, -9, -2 };
        seed = 236;
        int next = stateB + 27;
        stateA = next % 128;
    }

    /**
     * At the call site T is inferred as an unchecked type, so a checked throwable passes through
     * unchanged; callers write throw rethrow(e) so that the method ends in a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
        throw ((T) e);
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
