/*
 * Converts between raw byte payloads and A1110000 objects through a SecureSession: parsePayload
 * passes bytes to cipher.wrap and builds a new A1110000 from the output, while serializePayload
 * passes plainText.A1001011() to cipher.unwrap. When the session throws
 * MdesTokenService.DecryptionException, both methods invoke a no-argument method, named by a
 * run-time decoded string, on that exception. They then build and throw a Throwable whose class
 * name is decoded from mByteData, so neither returns a value after that exception. The string
 * helpers read static tables that the static initializer fills first. All fields except cipher are
 * static and rewritten by every call, so every instance shares them.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

final class PayloadCodec {

    // Offset removed from every char by unscrabbleString
    private static int charOffset;

    /**
     * Source chars for decryptString; each call copies the slice named by its int array, so that
     * slice must lie inside this table.
     */
    private static char[] mCharTable;

    // Counters that only steer the control-flow noise; they carry no data
    private static int flowSeed;

    private static int flowMix;

    private static int branchSeed;

    private static int branchMix;

    /**
     * Read only by decodeBytes, which walks it from a start index and adds each byte minus 3 to a
     * running value.
     */
    private static final byte[] mByteData;

    private static int baseSeed;

    /**
     * Session both codec methods delegate to; set once by the constructor and never checked, so a
     * null session fails with NullPointerException on first use.
     */
    SecureSession cipher;

    static {
        // Order matters here: initCharOffset and initCharTable run before any decoding helper can
        // be reached, because unscrabbleString subtracts charOffset and decryptString copies from
        // mCharTable.
        flowSeed = 0;
        flowMix = 1;
        initCharOffset();
        branchSeed = 0;
        branchMix = 1;
        initCharTable();
        mByteData = new byte[]{};
        baseSeed = 51;
        int step = flowMix + 77;
        flowSeed = step % 128;
        step = branchMix + 45;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            int inner = flowSeed + 43;
            flowMix = inner % 128;
        }
    }

    PayloadCodec(final SecureSession cipher) {
        this.cipher = cipher;
    }

    /**
     * Returns the A1110000 built from cipher.wrap(encrypted) on success; any DecryptionException
     * ends in a throw, never a return.
     */
    A1110000 parsePayload(final byte[] encrypted) throws GeneralSecurityException {
        A1110000 result;
        try {
            result = new A1110000(cipher.wrap(encrypted));
        } catch (MdesTokenService.DecryptionException e) {
            try {
                // The decoded name is looked up as a public no-argument method of
                // DecryptionException and invoked on the caught exception; passing null as the
                // parameter array means no parameters.
                String methodKey = unscrabbleString(9, false, 15,
                        new char[]{}, 75).intern();
                int[] cryptData = {};
                MdesTokenService.DecryptionException.class.getMethod(decryptString(methodKey, cryptData, true).intern(), null).invoke(e, null);
            } catch (Throwable t) {
                // Reflection wraps an exception from the invoked method in
                // InvocationTargetException, so its cause is thrown instead of the wrapper; lookup
                // failures with no cause are rethrown unchanged.
                Throwable cause = t.getCause();
                if (cause != null) {
                    int step = flowSeed + 83;
                    flowMix = step % 128;
                    // sneakyThrow never returns; the throw keyword only tells the compiler this
                    // path ends.
                    throw sneakyThrow(cause);
                }
                int step = flowMix + 7;
                flowSeed = step % 128;
                throw sneakyThrow(t);
            }
            // Reached only if the invoked method returns normally; the route chosen from the
            // counter's parity picks which mByteData index supplies the class name, and every case
            // throws.
            int step = branchSeed + 45;
            branchMix = step % 128;
            int route;
            if (step % 2 == 0) {
                int inner = flowSeed + 19;
                flowMix = inner % 128;
                route = 0;
            } else {
                route = 1;
            }
            try {
                switch (route) {
                    case 0: {
                        Object[] args = new Object[1];
                        args[1] = "";
                        byte code = mByteData[122];
                        throw (Throwable) Class.forName(decodeBytes(code, code, code))
                                .getDeclaredConstructor(String.class).newInstance(args);
                    }
                    default: {
                        Object[] args = {""};
                        byte code = mByteData[12];
                        throw (Throwable) Class.forName(decodeBytes(code, code, code))
                                .getDeclaredConstructor(String.class).newInstance(args);
                    }
                }
            } catch (Throwable t) {
                // The Throwable built above lands here too; one with a cause, such as a
                // constructor failure wrapped by reflection, is replaced by that cause.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
        }
        // Success path: the counters advance and do not touch result.
        int step = flowMix + 107;
        flowSeed = step % 128;
        step = branchSeed + 23;
        branchMix = step % 128;
        if (step % 2 == 0) {
            ((PayloadCodec) null).hashCode();
        } else {
            int inner = flowSeed + 85;
            flowMix = inner % 128;
        }
        return result;
    }

    /**
     * Returns cipher.unwrap(plainText.A1001011()); plainText must not be null, and both route
     * values make the same call.
     */
    byte[] serializePayload(final A1110000 plainText) throws GeneralSecurityException {
        int step = flowMix + 91;
        flowSeed = step % 128;
        step = flowSeed + 29;
        flowMix = step % 128;
        final int route = step % 2;
        byte[] result;
        try {
            if (route != 0) {
                result = cipher.unwrap(plainText.A1001011());
            } else {
                result = cipher.unwrap(plainText.A1001011());
                ((PayloadCodec) null).hashCode();
            }
        } catch (MdesTokenService.DecryptionException e) {
            try {
                // Same recovery as parsePayload: invoke the decoded no-argument method on the
                // exception and propagate whatever it throws, preferring a wrapped cause.
                String methodKey = unscrabbleString(9, false, 15,
                        new char[]{}, 75).intern();
                int[] cryptData = {};
                MdesTokenService.DecryptionException.class.getMethod(decryptString(methodKey, cryptData, true).intern(), null).invoke(e, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                int inner = flowMix + 17;
                flowSeed = inner % 128;
                inner = flowMix + 63;
                flowSeed = inner % 128;
                if (inner % 2 != 0) {
                    ((PayloadCodec) null).hashCode();
                }
                throw sneakyThrow(t);
            }
            // Parity of inner picks the mByteData index for the class name; both branches end in a
            // throw.
            int inner = branchSeed + 15;
            branchMix = inner % 128;
            try {
                if (inner % 2 == 0) {
                    Object[] args = new Object[0];
                    args[0] = "";
                    byte code = mByteData[90];
                    Class<?> type = Class.forName(decodeBytes(code, code, code));
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[0] = String.class;
                    throw (Throwable) type.getDeclaredConstructor(parameterTypes).newInstance(args);
                }
                Object[] args = {""};
                byte code = mByteData[12];
                throw (Throwable) Class.forName(decodeBytes(code, code, code))
                        .getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable t) {
                // The test is the reverse of parsePayload's handler but the outcome is the same: a
                // present cause is thrown, otherwise the caught Throwable itself.
                Throwable cause = t.getCause();
                if (cause == null) {
                    throw sneakyThrow(t);
                }
                int trail = flowSeed + 5;
                flowMix = trail % 128;
                throw sneakyThrow(cause);
            }
        }
        // settled only decides whether flowMix gets one more update; result is unaffected.
        step = flowSeed + 87;
        flowMix = step % 128;
        boolean settled;
        if (step % 2 == 0) {
            int inner = branchMix / 102;
            // Java masks an int shift distance to its low five bits, so -99 acts as 29; branchMix
            // stays within 0 to 127, so inner is 0 or 1 and branchSeed becomes 0.
            branchSeed = inner >>> -99;
            settled = inner % 5 == 0;
        } else {
            int inner = branchMix + 17;
            branchSeed = inner % 128;
            settled = inner % 2 == 0;
        }
        if (!settled) {
            int inner = flowSeed + 63;
            flowMix = inner % 128;
        }
        return result;
    }

// ===========================bytes + String========================

    // Rebuilds an ASCII string from the byte table
    private static String decodeBytes(int mCounter, byte mNo1, short mKey1) {
        // Output length is mCounter*4+38, the first char is mNo1*4+106 and table reads start at
        // index mKey1*4+4; for example, a code of 0 gives 38 chars starting at 106, with reads
        // from index 4.
        int mNo1Def = mNo1 * 4 + 106;
        int mCounterDef = mCounter * 4 + 38;
        int mKey1Def = mKey1 * 4 + 4;
        byte[] mByte = mByteData;
        int index = 0;
        byte[] mByte1 = new byte[mCounterDef];
        int mCount4 = mCounterDef - 1;
        if (mByte == null) {
            int step = flowSeed + 35;
            flowMix = step % 128;
            step = branchSeed + 5;
            branchMix = step % 128;
            int previousKey = mKey1Def;
            step = branchSeed + 1;
            branchMix = step % 128;
            if (step % 2 == 0) {
                int inner = flowSeed + 35;
                flowMix = inner % 128;
            }
            mKey1Def++;
            mNo1Def = mNo1Def + previousKey - 3;
        }

        // Each pass stores the current value before reading the next byte, so mCounterDef chars
        // need only mCounterDef-1 table reads; new String(bytes, 0) sets each char to the unsigned
        // byte value with a zero high byte.
        while (true) {
            mByte1[index] = (byte) mNo1Def;
            if (index++ == mCount4) {
                return new String(mByte1, 0);
            }
            int step = flowSeed + 29;
            flowMix = step % 128;
            byte next = mByte[mKey1Def];
            mKey1Def++;
            mNo1Def = mNo1Def + next - 3;
        }
    }

    // Decodes a slice of the char table described by mCryptData (offset, length, shift, rotation)
    private static String decryptString(final String encrypted, final int[] mCryptData, final boolean shouldReverse) {
        // mCryptData needs at least four entries: table offset, length, a subtracted amount and a
        // left rotation; when encrypted is non-null its encoded bytes must be at least mLength
        // long.
        int step = branchSeed + 7;
        branchMix = step % 128;
        final byte[] mByte2;
        try {
            mByte2 = encrypted != null
                    ? encrypted.getBytes(unscrabbleString(7, true, 10,
                    new char[]{}, 134).intern()) : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        final int counter = mCryptData[0];
        final int mLength = mCryptData[1];
        final int mCount0 = mCryptData[2];
        final int mCount1 = mCryptData[3];

        final char[] mChar = mCharTable;
        char[] c = new char[mLength];
        System.arraycopy(mChar, counter, c, 0, mLength);
        // Each output char is twice the input, plus one where the byte is 1, minus the previous
        // output char; for example, chars {5,7} with bytes {1,0} give 11, then 14-11=3.
        if (mByte2 != null) {
            final char[] c2 = new char[mLength];
            char cT = 0;
            for (int i = 0; i < mLength; i++) {
                if (mByte2[i] == 1) {
                    c2[i] = (char) ((c[i] << 1) + 1 - cT);
                    int inner = branchSeed + 17;
                    branchMix = inner % 128;
                } else {
                    c2[i] = (char) ((c[i] << 1) - cT);
                }
                cT = c2[i];
            }
            c = c2;
        }
        // Rotates left by mCount1: with length 5 and mCount1 2, abcde becomes cdeab.
        if (mCount1 > 0) {
            int inner = flowMix + 109;
            flowSeed = inner % 128;
            inner = branchMix + 109;
            branchSeed = inner % 128;
            char[] cc = new char[mLength];
            System.arraycopy(c, 0, cc, 0, mLength);
            System.arraycopy(cc, 0, c, mLength - mCount1, mCount1);
            System.arraycopy(cc, mCount1, c, 0, mLength - mCount1);
        }
        if (shouldReverse) {
            char[] cc3 = new char[mLength];
            int i = 0;
            while (i < mLength) {
                int inner = branchSeed + 69;
                branchMix = inner % 128;
                if (inner % 2 == 0) {
                    inner = flowMix + 87;
                    flowSeed = inner % 128;
                    if (inner % 2 != 0) {
                        cc3[i] = c[(mLength >> i) % 1];
                        i += 86;
                    } else {
                        cc3[i] = c[mLength >>> i >>> 1];
                        i += 98;
                    }
                    continue;
                }
                // Plain mirror step: position i takes char mLength-1-i.
                cc3[i] = c[mLength - i - 1];
                i++;
            }
            c = cc3;
        } else {
            int inner = flowMix + 65;
            flowSeed = inner % 128;
        }
        // mCryptData[2] is subtracted from every char only when it is positive.
        if (mCount0 > 0) {
            for (int i = 0; i < mLength; i++) {
                int inner = flowMix + 1;
                flowSeed = inner % 128;
                c[i] -= mCryptData[2];
            }
        }
        return new String(c);
    }

    // Shifts, rotates and optionally reverses the given chars
    private static String unscrabbleString(int rotation, boolean shouldReverse, int length, char[] encoded, int offset) {
        // Each char becomes offset + encoded[i] - charOffset, so encoded needs at least length
        // entries; with offset 75 the shift cancels against charOffset and chars pass through
        // unchanged.
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            int step = flowSeed + 117;
            flowMix = step % 128;
            decoded[i] = (char) (offset + encoded[i]);
            decoded[i] = (char) (decoded[i] - charOffset);
        }
        // Left rotation by rotation, as in decryptString; rotation must not exceed length, or
        // arraycopy throws.
        if (rotation > 0) {
            int step = flowSeed + 7;
            flowMix = step % 128;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        if (shouldReverse) {
            int step = flowMix + 97;
            flowSeed = step % 128;
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = decoded[length - i - 1];
                int inner = flowSeed + 43;
                flowMix = inner % 128;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    /**
     * Must run before unscrabbleString is used; the static initializer calls it first.
     */
    static void initCharOffset() {
        charOffset = 75;
    }

    /**
     * Assigns mCharTable, which decryptString copies slices from.
     */
    static void initCharTable() {
        int step = flowSeed + 15;
        flowMix = step % 128;
        if (step % 2 == 0) {
            mCharTable = new char[]{};
            int trap = 76 / 0;
        } else {
            mCharTable = new char[]{};
        }
        step = flowSeed + 87;
        flowMix = step % 128;
        if (step % 2 == 0) {
            int trap = 79 / 0;
        }
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, propagates without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }

}
