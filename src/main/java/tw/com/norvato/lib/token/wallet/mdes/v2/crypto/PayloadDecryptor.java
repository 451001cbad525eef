/*
 * Runs RSA with OAEP padding over caller data, using a key rebuilt from the bytes given at
 * construction, and wraps the output in an A1001011. The key bytes pass through KeyDecoder.decode
 * and then KeyParser.parse on every call, so nothing about the key is kept between calls. Strings
 * for event reports and reflective calls are rebuilt at run time by three static decoders that
 * read static tables set up in the static initializer. The four static counters are shared by all
 * instances and methods and decide branches, but they are written only after the cipher output
 * exists, so they never alter it.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001011;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import app.core.ArrayMixer;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.digests.SHA256Digest;
import app.core.KeyDecoder;
import app.core.KeyParser;
import org.bouncycastle.crypto.encodings.OAEPEncoding;
import tw.com.norvato.lib.token.utils.HexCodec;

import tw.com.norvato.lib.token.utils.ReportUtils;
/**
 * Decrypts data with the key held in {@code payload}.
 */
final class PayloadDecryptor {
    /**
     * Final modulus or XOR term for every character decodeMixed writes; assigned in initKeys.
     */
    private static char mask;
    /**
     * Source characters that decodeTable copies its slice from; assigned by initCharTable.
     */
    private static char[] charTable;
    /**
     * Set to 1 or 0 by initKeys from the parity of primaryState + 3, then combined into each
     * character decodeMixed writes.
     */
    private static int mode;
    /**
     * Assigned in initKeys and combined with every character decodeMixed writes.
     */
    private static long xorKey;
    // The four counters only steer branching; they carry no data.
    private static int primaryCounter;
    private static int primaryState;
    private static int secondaryCounter;
    private static int secondaryState;
    /**
     * Byte table that decodeBytes walks; decrypt also reads single entries from it to build
     * decodeBytes arguments.
     */
    private static final byte[] encodedBytes;
    private static int reserved;
    /**
     * Encoded key material; decoded and parsed again on each decrypt call.
     */
    private byte[] payload;

    static {
        // Counters are seeded before initKeys runs, because initKeys branches on primaryState.
        primaryCounter = 0;
        primaryState = 1;
        initCharTable();
        secondaryCounter = 0;
        secondaryState = 1;
        // With primaryState seeded at 1, initKeys computes 1 + 3 = 4, which is even, so mode
        // becomes 0.
        initKeys();
        encodedBytes = new byte[]{};
        reserved = 3;
        // initKeys writes only primaryCounter, so step is 1 + 21 = 22 and is even; secondaryState
        // becomes 0 + 43 = 43, skipTail is false, and primaryState ends at 22 + 63 = 85.
        int step = primaryState + 21;
        primaryCounter = step % 128;
        boolean skipTail;
        if (step % 2 != 0) {
            int scaled = secondaryCounter * 5;
            secondaryState = scaled / 29385;
            skipTail = scaled % 3 == 0;
        } else {
            int next = secondaryCounter + 43;
            secondaryState = next % 128;
            skipTail = next % 2 == 0;
        }
        if (!skipTail) {
            int tail = primaryCounter + 63;
            primaryState = tail % 128;
        }
    }

    /**
     * Stores the array reference without copying, so later changes to the caller's array change
     * the key used.
     */
    PayloadDecryptor(byte[] payload) {
        this.payload = payload;
    }

    /**
     * Returns the cipher output wrapped in an A1001011; any exception from key parsing or the
     * cipher enters the catch block, and every path through that block ends in a throw.
     */
    A1001011 decrypt(byte[] data) {
        A1001011 result;
        try {
            AsymmetricKeyParameter key = KeyParser.parse(KeyDecoder.decode(payload));
            // Raw RSA under OAEP, with SHA-256 as both the label hash and the MGF1 digest and no
            // encoding parameters.
            AsymmetricBlockCipher cipher = new OAEPEncoding(new RSAEngine(), new SHA256Digest(), new SHA256Digest(), null);
            // The true argument selects BouncyCastle's encryption direction: OAEP padding is
            // applied before the RSA step.
            cipher.init(true, key);
            // The whole input is one block; input longer than OAEP allows for the key size makes
            // process throw.
            byte[] decrypted = cipher.process(data, 0, data.length);
            // The decoded string is discarded; only the counter updates made inside the decoders
            // remain.
            decodeMixed(0, decodeTable(false, new byte[]{}, new int[]{}).intern(), '\uba6a',
                    decodeTable(true, new byte[]{}, new int[]{}).intern(),
                    decodeTable(false, new byte[]{}, new int[]{}).intern()).intern();
            Object[] logArgs = {HexCodec.encodeHexDump(data), HexCodec.encodeHexDump(decrypted)};
            result = new A1001011(decrypted);
        } catch (Exception exception) {
            try {
                // Reflectively calls a no-argument Exception method, named by decodeBytes, on the
                // caught exception.
                Exception.class.getMethod(decodeBytes(encodedBytes[12], encodedBytes[46], encodedBytes[10]), (Class<?>[]) null)
                        .invoke(exception, (Object[]) null);
            } catch (Throwable target) {
                // Reflection wraps a failure inside the invoked method in
                // InvocationTargetException, so a present cause is rethrown; otherwise the
                // reflective failure itself is thrown.
                Throwable cause = target.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                int step = primaryCounter + 65;
                primaryState = step % 128;
                throw sneakyThrow(target);
            }
            // Reports an event whose name comes from decodeMixed, with the original exception's
            // full stack trace as detail.
            ReportUtils.reportEvent(decodeMixed(-703037885,
                    decodeTable(false, new byte[]{}, new int[]{}).intern(), '\ud83d',
                    decodeTable(false, new byte[]{}, new int[]{}).intern(),
                    decodeTable(true, null, new int[]{}).intern()).intern(), Log.getStackTraceString(exception));
            int step = primaryCounter + 81;
            primaryState = step % 128;
            int next = secondaryCounter + 101;
            secondaryState = next % 128;
            try {
                // Builds a Throwable of a class named by decodeBytes with an empty message and
                // throws it; the catch below receives that object itself.
                Object[] args = {""};
                byte index = encodedBytes[10];
                throw (Throwable) Class.forName(decodeBytes(index, (byte) -index, encodedBytes[12]))
                        .getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable target) {
                Throwable cause = target.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(target);
            }
        }
        // The parity of secondaryCounter + 107 picks between the branch that reaches the null call
        // below and a plain return of the result.
        int step = secondaryCounter + 107;
        secondaryState = step % 128;
        if (step % 2 == 0) {
            int inner = primaryState + 29;
            primaryCounter = inner % 128;
            // Deliberately fails with a NullPointerException
            ((PayloadDecryptor) null).superHashCode();
            return result;
        }
        int tail = primaryState + 41;
        primaryCounter = tail % 128;
        return result;
    }

    // Decodes a string by XOR-ing its characters with a key stream mixed from the other two texts.
    private static String decodeMixed(int shift, String mixText, char seed, String cipherText, String keyText) {
        int entry = secondaryState + 29;
        secondaryCounter = entry % 128;
        char[] keyChars = null;
        // A null keyText leaves keyChars null, and keyChars.clone() below then throws.
        if (keyText != null) {
            int first = secondaryState + 107;
            secondaryCounter = first % 128;
            keyChars = keyText.toCharArray();
            int second = secondaryState + 83;
            secondaryCounter = second % 128;
        } else {
            int step = primaryState + 83;
            primaryCounter = step % 128;
        }
        boolean convertCipher = true;
        // With a null cipherText, conversion is attempted only on an even step, where toCharArray
        // throws; an odd step leaves cipherChars null, and cipherChars.length fails later.
        if (cipherText == null) {
            int step = primaryCounter + 117;
            primaryState = step % 128;
            convertCipher = step % 2 == 0;
        }
        char[] cipherChars = convertCipher ? cipherText.toCharArray() : null;
        char[] mixChars = null;
        if (mixText != null) {
            mixChars = mixText.toCharArray();
            int step = primaryCounter + 97;
            primaryState = step % 128;
            boolean advance;
            if (step % 2 != 0) {
                int next = secondaryCounter + 101;
                secondaryState = next % 128;
                advance = next % 2 == 0;
            } else {
                int next = secondaryCounter - 2;
                secondaryState = next / 16485;
                advance = next - 2 == 0;
            }
            if (advance) {
                int last = primaryState + 9;
                primaryCounter = last % 128;
            }
        }
        // Mixing mutates both working arrays, so clones keep the char arrays built from the
        // arguments unchanged.
        char[] keyStream = keyChars.clone();
        char[] mixStream = mixChars.clone();
        // Requires keyStream to have at least one char and mixStream at least three.
        keyStream[0] ^= seed;
        mixStream[2] += (char) shift;
        int length = cipherChars.length;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int step = primaryState + 79;
            primaryCounter = step % 128;
            boolean alternate;
            if (step % 2 != 0) {
                int value = secondaryState % 60;
                secondaryCounter = value * 13721;
                alternate = value - 3 != 0;
            } else {
                int value = secondaryState + 47;
                secondaryCounter = value % 128;
                alternate = value % 2 != 0;
            }
            // This branch writes one char and jumps 125 positions, so skipped slots keep the
            // default '\0'.
            if (alternate) {
                ArrayMixer.mix(keyStream, mixStream, index);
                // The key index is (index >>> 4) + 3, so index 0 reads keyStream[3], which needs a
                // key of at least four chars.
                result[index] = (char) ((cipherChars[index] ^ keyStream[(index >>> 4) + 3] | xorKey | mode) % mask);
                index += 125;
                continue;
            }
            ArrayMixer.mix(keyStream, mixStream, index);
            // The key index cycles 3, 0, 1, 2 for index 0 through 3.
            result[index] = (char) (cipherChars[index] ^ keyStream[(index + 3) % 4] ^ xorKey ^ mode ^ mask);
            index++;
        }
        return new String(result);
    }

    // Decodes a string from a slice of the character table: unpack, rotate, reverse and shift.
    private static String decodeTable(boolean reverse, byte[] bits, int[] params) {
        // params holds start, length, offset and rotation, plus a shift count at params[5]; the
        // shift branch needs at least six entries.
        int start = params[0];
        int length = params[1];
        int offset = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        // start + length must fit inside charTable, or arraycopy throws.
        System.arraycopy(charTable, start, chars, 0, length);
        if (bits != null) {
            int step = primaryState + 97;
            primaryCounter = step % 128;
            char[] unpacked = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                // Each output char is twice the packed char, plus the bit, minus the previous
                // output; for packed 5, bit 1 and previous 3 this gives 10 + 1 - 3 = 8.
                if (bits[i] == 1) {
                    unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unpacked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unpacked[i];
            }
            chars = unpacked;
        }
        if (rotation > 0) {
            int step = primaryState + 85;
            primaryCounter = step % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left by rotation places: abcde with rotation 2 becomes cdeab; rotation must
            // not exceed length.
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            int step = primaryCounter + 67;
            primaryState = step % 128;
            char[] reversed = new char[length];
            // An odd step reverses fully; an even step starts at 1, so slot 0 stays '\0'.
            int i = step % 2 == 0 ? 1 : 0;
            for (; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (offset > 0) {
            int step = primaryState + 31;
            primaryCounter = step % 128;
            int i = 0;
            while (i < length) {
                int next = primaryState + 95;
                primaryCounter = next % 128;
                // primaryState does not change inside this loop, so every pass takes the same
                // branch.
                if (next % 2 != 0) {
                    chars[i] >>>= params[5];
                    i += 64;
                } else {
                    chars[i] -= params[2];
                    i++;
                }
            }
        }
        return new String(chars);
    }

    // Decodes a string from the encoded byte table, each byte adding a delta to a running value.
    private static String decodeBytes(byte base, int start, short size) {
        int first = primaryCounter + 33;
        primaryState = first % 128;
        int second = primaryCounter + 39;
        primaryState = second % 128;
        // For base 2, start 0 and size 1: the first byte is 100, reads begin at index 5, and 15
        // bytes are produced.
        int value = 112 - base * 6;
        int index = start + 4;
        int length = 38 - size * 23;
        byte[] source = encodedBytes;
        int position = 0;
        byte[] out = new byte[length];
        if (source == null) {
            int step = secondaryState + 35;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                int next = primaryCounter + 59;
                primaryState = next % 128;
            }
            int check = secondaryState + 23;
            secondaryCounter = check % 128;
            if (check % 2 != 0) {
                int next = primaryState + 71;
                primaryCounter = next % 128;
            }
            value = value + index - 3;
        } else {
            int step = primaryCounter + 1;
            primaryState = step % 128;
        }
        // Each pass writes the current value and then adds the next table byte minus 3; length
        // must be at least 1, because the first write comes before the length check.
        while (true) {
            index++;
            out[position] = (byte) value;
            if (++position == length) {
                // The hibyte argument 0 turns each byte into the low 8 bits of a char whose high
                // byte is zero.
                return new String(out, 0);
            }
            int step = primaryState + 119;
            primaryCounter = step % 128;
            byte delta = source[index];
            if (step % 2 != 0) {
                // Deliberately fails with a NullPointerException
                ((PayloadDecryptor) null).superHashCode();
            }
            value = value + delta - 3;
        }
    }

    /**
     * The two branches differ only in the value given to mode.
     */
    static void initKeys() {
        int step = primaryState + 3;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            mode = 1;
            xorKey = 0L;
            mask = '\ua82f';
        } else {
            mode = 0;
            xorKey = 0L;
            mask = '\ua82f';
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, propagates
        // without a throws clause; callers write throw sneakyThrow(...) only so flow analysis sees
        // an exit.
        throw (T) thrown;
    }

    /**
     * At its call sites in decrypt and decodeBytes the receiver is null, so those calls throw
     * before this body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
