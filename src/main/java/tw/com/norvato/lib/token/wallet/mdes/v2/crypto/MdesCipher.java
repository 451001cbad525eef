/*
 * Decrypts a payload's data with AES in CBC mode, using BouncyCastle, the key given at
 * construction and a 16-byte all-zero IV. wrapPayload passes the data to processChunked. On the
 * decrypt path that runs processBlock and then DataCipher.decodeBlocks, and clears the
 * intermediate buffer whether or not it succeeds. Failures go through reflective calls and
 * ReportUtils.reportEvent, then leave unchecked through rethrow. Text for those steps is built at
 * run time by buildString, unscramble and decodeBytes from the static tables, and wipeKey clears
 * the key array.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1000111;

import java.security.GeneralSecurityException;

import tw.com.norvato.lib.token.utils.HexCodec;
import org.bouncycastle.crypto.engines.AESEngine;
import app.core.BlockCipher;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import tw.com.norvato.lib.token.utils.ReportUtils;
/**
 * Runs data through a block cipher keyed with a fixed key and an all-zero IV,
 * clearing intermediate buffers afterwards.
 */
final class MdesCipher {

    /**
     * Read only by buildString, which works on a clone each call, so the shared table keeps the
     * values initKeyTable set.
     */
    private static int[] keyTable;
    /**
     * Read by decodeBytes as a run of deltas; entries 10 and 12 also supply the arguments handed
     * to decodeBytes.
     */
    private static final byte[] encodedKey;
    /**
     * unscramble copies a contiguous slice of this table before transforming it.
     */
    private static char[] charTable;

    static {
        initKeyTable();
        initCharTable();
        encodedKey = new byte[]{
                67, 101, -102, 125, -6, 24, -18, -48,
                72, -11, 1, 21, 0, -6, 14, 8,
                -72, 28, 33, 12, -6, 16, -14, 14,
                -22, 21, 1, 21, 0, -6, 14, 8,
                -49, 54, -18, 5, 14, 7, -8, 9,
                2, 5, -6, 8, 9, -30, 36,
                -16, 5, 11, -20, 33, -14, 5, 5
        };
    }

    /**
     * Holds the caller's array by reference, so wipeKey acts on that same array.
     */
    byte[] key;

    MdesCipher(byte[] keyBytes) {
        this.key = keyBytes;
    }

    /**
     * Decrypts the payload's data with the stored key.
     *
     * @param payload holder of the data to decrypt
     * @return the decrypted data
     */
    byte[] wrapPayload(final A1000111 payload) {
        // Passing false selects the decrypt branch: the cipher runs first and
        // DataCipher.decodeBlocks second.
        byte[] encrypted = processChunked(payload.A1001011(), key, false);
        // The layout takes charTable entries 3 to 18 (start 3, length 16), which ends exactly at
        // the last of the table's 19 entries; shift and rotation are 0, so only the flag step
        // changes the chars.
        unscramble(buildString(16, new int[]{8786149, 626696318, -268472443, -282778911, 1953312229, -1207171947, -1501235023, -1258863546}).intern(), new int[]{3, 16, 0, 0}, false).intern();
        // Formatted values that are not used any further.
        Object[] logArgs = {HexCodec.encodeHex(payload.A1001011()), HexCodec.encodeHex(encrypted)};
        return encrypted;
    }

    /**
     * Wipes the stored key bytes.
     */
    void wipeKey() {
        HexCodec.wipe(this.key);
    }

    // --- Encryption pipeline ---

    private static byte[] processChunked(final byte[] data, final byte[] keyBytes,
                                         final boolean encrypt) {
        // The outer catch sends every throwable, checked or not, through rethrow, so none needs a
        // throws clause here.
        try {
            if (encrypt) {
                byte[] prepared = null;
                byte[] result;
                try {
                    try {
                        // Encryption prepares the blocks first and ciphers them second, the
                        // reverse of the order used for decryption below.
                        prepared = DataCipher.encodeBlocks(data);
                        result = processBlock(prepared, keyBytes, true);
                    } catch (GeneralSecurityException e) {
                        try {
                            byte classIndex = encodedKey[10];
                            Class<?> type = Class.forName(decodeBytes(classIndex, classIndex, classIndex));
                            byte methodIndex = encodedKey[12];
                            type.getMethod(decodeBytes(methodIndex, methodIndex, methodIndex), new Class[0]).invoke(e, new Object[0]);
                        } catch (Throwable th) {
                            // Unwraps a reflection wrapper so the invoked method's own exception
                            // propagates; any other throwable that has a cause is unwrapped the
                            // same way.
                            Throwable targetException = th.getCause();
                            if (targetException != null) {
                                throw targetException;
                            }
                            throw th;
                        }
                        // Reached only if the reflective call returned normally; the stack trace
                        // is reported and the original exception is thrown again.
                        ReportUtils.reportEvent(unscramble(buildString(3, new int[]{1579688989, 1444635490}).intern(), new int[]{0, 3, 136, 2}, false).intern(), Log.getStackTraceString(e));
                        throw e;
                    }
                } catch (Throwable th) {
                    // prepared is still null if encodeBlocks itself threw, so clearArray can
                    // receive null here.
                    ByteUtils.clearArray(prepared);
                    throw th;
                }
                ByteUtils.clearArray(prepared);
                return result;
            }
            byte[] processed = null;
            byte[] result;
            try {
                try {
                    processed = processBlock(data, keyBytes, false);
                    result = DataCipher.decodeBlocks(processed);
                } catch (GeneralSecurityException e) {
                    try {
                        byte classIndex = encodedKey[10];
                        Class<?> type = Class.forName(decodeBytes(classIndex, classIndex, classIndex));
                        byte methodIndex = encodedKey[12];
                        type.getMethod(decodeBytes(methodIndex, methodIndex, methodIndex), new Class[0]).invoke(e, new Object[0]);
                    } catch (Throwable th) {
                        Throwable targetException = th.getCause();
                        if (targetException != null) {
                            throw targetException;
                        }
                        throw th;
                    }
                    ReportUtils.reportEvent(unscramble(buildString(3, new int[]{1579688989, 1444635490}).intern(), new int[]{0, 3, 136, 2}, false).intern(), Log.getStackTraceString(e));
                    throw e;
                }
            } catch (Throwable th) {
                // Clears the intermediate decrypted buffer on every failure path before the
                // throwable moves on.
                ByteUtils.clearArray(processed);
                throw th;
            }
            ByteUtils.clearArray(processed);
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static byte[] processBlock(final byte[] data, final byte[] key,
                                       final boolean encrypt) throws GeneralSecurityException {
        try {
            // AESEngine rejects keys that are not 16, 24 or 32 bytes long during init, and that
            // exception lands in the catch below.
            CBCBlockCipher cipher = new CBCBlockCipher(new AESEngine());
            Exception failure;
            try {
                byte[] zeroIv = new byte[16];
                ParametersWithIV params = new ParametersWithIV(new KeyParameter(key), zeroIv);
                cipher.init(encrypt, params);
                return DataCipher.cipherBlocks(cipher, data);
            } catch (Exception e) {
                failure = e;
            }
            // After a failure the method calls a no-argument method on it, reports its stack
            // trace, and throws a new throwable built with an empty message. The original failure
            // appears only in the report, not as a cause.
            try {
                byte methodIndex = encodedKey[12];
                Exception.class.getMethod(decodeBytes(methodIndex, methodIndex, methodIndex), new Class[0]).invoke(failure, new Object[0]);
            } catch (Throwable th) {
                Throwable targetException = th.getCause();
                if (targetException == null) {
                    throw th;
                }
                throw targetException;
            }
            ReportUtils.reportEvent(unscramble(buildString(3, new int[]{1579688989, 1444635490}).intern(), new int[]{0, 3, 136, 2}, false).intern(), Log.getStackTraceString(failure));
            try {
                Object[] args = {""};
                byte classIndex = encodedKey[10];
                // The throw happens inside the try, so the catch below receives it; built from a
                // message alone it has no cause, so it is rethrown unchanged.
                throw (Throwable) Class.forName(decodeBytes(classIndex, classIndex, classIndex)).getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable th) {
                Throwable targetException = th.getCause();
                if (targetException != null) {
                    throw targetException;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // --- String decoding ---

    private static String unscramble(final String str, final int[] layout, final boolean reverse) {
        try {
            byte[] flags = null;
            if (str != null) {
                // The flag bytes must be at least length long, or the loop below fails with an
                // index error.
                flags = str.getBytes(buildString(10, new int[]{-971162816, 1865854069, 1624786842, -1451957879, 1385138630, 232206396}).intern());
            }
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] chars = new char[length];
            System.arraycopy(charTable, start, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (flags[i] == 1) {
                        // Each char is doubled, gains its flag bit and loses the previously
                        // decoded char; for example 50 with flag 1 after 30 gives 2×50+1−30 = 71.
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            // Rotates left by rotation: length 5, rotation 2 turns "abcde" into "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    // char arithmetic wraps modulo 65536, so subtracting the shift from a small
                    // value wraps to a large one.
                    chars[i] -= layout[2];
                }
            }
            return new String(chars);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * packed must have an even number of ints, because each step reads packed[index + 1].
     */
    private static String buildString(int length, int[] packed) {
        int[] key = keyTable.clone();
        char[] out = new char[packed.length << 1];
        char[] block = new char[4];
        int index = 0;
        while (index < packed.length) {
            // Each int supplies two 16-bit chars, high half then low half, so a pair of ints fills
            // one four-char block.
            block[0] = (char) (packed[index] >> 16);
            block[1] = (char) packed[index];
            block[2] = (char) (packed[index + 1] >> 16);
            block[3] = (char) packed[index + 1];
            BlockCipher.process(block, key, false);
            out[index << 1] = block[0];
            out[(index << 1) + 1] = block[1];
            out[(index << 1) + 2] = block[2];
            out[(index << 1) + 3] = block[3];
            index += 2;
        }
        // Two ints give four chars, so buildString(3, two ints) decodes four chars and keeps the
        // first three.
        return new String(out, 0, length);
    }

    /**
     * Not private, so calling it again resets the table that later buildString calls clone.
     */
    static void initKeyTable() {
        keyTable = new int[]{-1773401349, 762342168, 2032520287, 261448128, -1518724526, -62918984, 1210379000, -168068844, 2042123987, 1412384484, -551971225, -505687872, -1484095900, -1160786932, 1214637925, -1190202365, -92850268, 1403903204};
    }

    static void initCharTable() {
        charTable = new char[]{'\\', (char) 185, (char) 188, '2', 'd', 'd', 'j', 'u', 't', 'r', 'J', '\"', 'L', 'I', '&', '5', '/', '\"', 'L'};
    }

    private static String decodeBytes(final int lengthIndex, final short valueSeed, final short tableOffset) {
        // The start value, start table position and output length are linear in the three
        // arguments: with lengthIndex 0 the output has 15 bytes.
        int value = 112 - valueSeed * 6;
        int tablePos = 40 - tableOffset * 37;
        byte[] table = encodedKey;
        int pos = 0;
        int length = lengthIndex * 23 + 15;
        byte[] out = new byte[length];
        int last = length - 1;
        if (table == null) {
            value = last + tablePos - 3;
        }
        while (true) {
            tablePos++;
            // Each byte written is the low 8 bits of value; the next value adds the next table
            // entry minus 3. With tableOffset 0 and length 15 the loop reads entries 41 through
            // 54, the last of the 55-byte table.
            out[pos] = (byte) value;
            if (pos++ == last) {
                // This String constructor with a high byte of 0 maps each byte to a char from 0 to
                // 255 without any charset decoding.
                return new String(out, 0);
            }
            value = value + table[tablePos] - 3;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast do nothing at run time, and T is inferred as RuntimeException at
        // each call, so checked throwables pass undeclared; the return type lets callers write
        // "throw rethrow(th)".
        throw (T) thrown;
    }
}
