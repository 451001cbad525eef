/*
 * Decrypts wrapped data with a stored AES key through BouncyCastle's AESEngine, optionally
 * removing padding, and can wipe that key afterwards. unwrap sends the wrapped bytes either to
 * cryptPadded or straight to crypt, and cryptPadded pads or unpads around crypt and wipes its
 * intermediate buffer. Strings used for reporting and reflection are built at run time by decode,
 * decodeChars and decodeBytes from static tables and keys set in the static initializer. Static
 * counters shared by all instances are advanced on most calls, and their parity picks between
 * branches. Failures are reported through ReportUtils and leave unchecked through sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0111101;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;

import java.security.GeneralSecurityException;

import tw.com.norvato.lib.token.utils.ReportUtils;

import tw.com.norvato.lib.token.utils.HexCodec;
/**
 * Each instance holds one key reference, while every table, key and counter is static, so all
 * instances share them and each other's counter updates.
 */
final class KeyWrapper {

    /**
     * Char table read by decodeChars, where each entry is XORed with a multiple of charKey and a
     * caller mask.
     */
    private static char[] encodedChars;
    /**
     * Mixed into every output char by decode; set by initStringKey during static initialization.
     */
    private static long stringKey;
    private static long charKey;

    // Counters that drive the branch selection throughout this class.
    private static int flowCounter;
    private static int flowParity;
    private static int branchCounter;
    private static int branchParity;

    /**
     * Byte table walked by decodeBytes; entries at fixed indices also supply the seed arguments
     * that crypt and cryptPadded pass to it.
     */
    private static final byte[] encodedBytes;
    private static int marker;

    /**
     * Holds the caller's array itself, so clear() wipes the very array that was passed to the
     * constructor.
     */
    private byte[] key;

    static {
        // initCharKey runs before the branch counters are reset and initStringKey reads
        // flowCounter, so this order fixes the starting parities.
        flowCounter = 0;
        flowParity = 1;
        initCharKey();
        branchCounter = 0;
        branchParity = 1;
        initStringKey();
        encodedBytes = new byte[]{};
        marker = 243;
        int i = flowCounter + 15;
        flowParity = i % 128;
        int j = branchCounter + 3;
        branchParity = j % 128;
        if (j % 2 != 0) {
            int k = flowParity + 119;
            flowCounter = k % 128;
        }
    }

    /**
     * Runs one AES pass over data with key, and the direction handed to init comes from the
     * encrypt flag combined with the parity of the shared counters.
     */
    private static byte[] crypt(byte[] data, byte[] key, boolean encrypt) throws GeneralSecurityException {
        try {
            AESEngine cipher = new AESEngine();
            boolean checkMode;
            // Example: with encrypt true and branchCounter 0, 0 + 97 = 97 is odd, so forEncryption
            // is true; an odd branchCounter gives false.
            if (encrypt) {
                checkMode = true;
            } else {
                int i = flowParity + 45;
                flowCounter = i % 128;
                checkMode = i % 2 != 0;
            }
            boolean forEncryption;
            if (!checkMode) {
                forEncryption = false;
            } else {
                int i = branchCounter + 97;
                branchParity = i % 128;
                forEncryption = i % 2 != 0;
            }
            byte[] result;
            try {
                // The whole input goes through CipherUtil.process in one call, and any exception
                // from init or processing lands in the handler below.
                cipher.init(forEncryption, new KeyParameter(key));
                result = CipherUtil.process(cipher, data);
            } catch (Exception e) {
                try {
                    Class<Exception> exceptionClass = Exception.class;
                    byte b = encodedBytes[12];
                    // A reflective call reports failure as a wrapper, so the catch throws its
                    // cause when present and the throwable itself otherwise.
                    exceptionClass.getMethod(decodeBytes(b, b, b), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        int step = flowParity + 101;
                        flowCounter = step % 128;
                        throw cause;
                    }
                    int step = flowCounter + 15;
                    flowParity = step % 128;
                    throw t;
                }
                // Reports a decoded event tag together with the full stack trace before the
                // failure is turned into a thrown object.
                ReportUtils.reportEvent(decode(decodeChars(4, '\u7d96', 0).intern()).intern(),
                        Log.getStackTraceString(e));
                int i = flowCounter + 75;
                flowParity = i % 128;
                try {
                    if (i % 2 == 0) {
                        Object[] args = new Object[1];
                        args[1] = "";
                        byte b = (byte) -encodedBytes[95];
                        Class<?> errorClass = Class.forName(decodeBytes(b, b, b));
                        Class<?>[] types = new Class<?>[1];
                        types[1] = String.class;
                        // Builds a throwable of a class named from the byte table with an empty
                        // message and throws it, and the catch below unwraps any reflective cause.
                        throw (Throwable) errorClass.getDeclaredConstructor(types).newInstance(args);
                    }
                    Object[] args = {""};
                    byte b = (byte) -encodedBytes[10];
                    throw (Throwable) Class.forName(decodeBytes(b, b, b))
                            .getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    int j = flowParity + 19;
                    flowCounter = j % 128;
                    if (j % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    throw cause;
                }
            }
            // These counter updates run only when the cipher finished without an exception.
            int i = flowParity + 63;
            flowCounter = i % 128;
            int j = branchParity + 31;
            branchCounter = j % 128;
            return result;
        } catch (Throwable t) {
            // Every throwable, checked or not, leaves through sneakyThrow as the same object.
            throw sneakyThrow(t);
        }
    }

    /**
     * Adds padding before encrypting or strips it after decrypting, delegating the block pass to
     * crypt and wiping the intermediate buffer in both cases.
     */
    private static byte[] cryptPadded(byte[] data, byte[] key, boolean encrypt) {
        try {
            int step = branchCounter + 73;
            branchParity = step % 128;
            boolean encryptPath;
            if (encrypt) {
                int i = flowParity + 23;
                flowCounter = i % 128;
                encryptPath = true;
            } else {
                int i = flowCounter + 71;
                flowParity = i % 128;
                // Example: flowCounter 1 gives 72, which is even, so this call takes the
                // padding-and-encrypt path even though encrypt is false.
                encryptPath = i % 2 == 0;
            }
            if (encryptPath) {
                byte[] padded = null;
                try {
                    padded = CipherUtil.pad(data);
                    return crypt(padded, key, true);
                } catch (GeneralSecurityException e) {
                    try {
                        byte b = (byte) -encodedBytes[10];
                        Class<?> exceptionClass = Class.forName(decodeBytes(b, b, b));
                        byte m = encodedBytes[12];
                        exceptionClass.getMethod(decodeBytes(m, m, m), (Class<?>[]) null).invoke(e, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    ReportUtils.reportEvent(decode(decodeChars(4, '\u7d96', 0).intern()).intern(),
                            Log.getStackTraceString(e));
                    throw e;
                } finally {
                    // Runs even when crypt throws, and padded is still null if pad itself threw,
                    // so clearArray can receive null here.
                    ByteUtils.clearArray(padded);
                }
            }
            byte[] decrypted = null;
            byte[] result;
            try {
                decrypted = crypt(data, key, false);
                // The decrypted buffer is wiped in the finally below, so the result stays intact
                // only if unpad returns storage separate from decrypted.
                result = CipherUtil.unpad(decrypted);
            } catch (GeneralSecurityException e) {
                try {
                    byte b = (byte) -encodedBytes[10];
                    Class<?> exceptionClass = Class.forName(decodeBytes(b, b, b));
                    byte m = encodedBytes[12];
                    exceptionClass.getMethod(decodeBytes(m, m, m), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decode(decodeChars(4, '\u7d96', 0).intern()).intern(),
                        Log.getStackTraceString(e));
                throw e;
            } finally {
                ByteUtils.clearArray(decrypted);
            }
            int i = flowParity + 71;
            flowCounter = i % 128;
            int j = branchCounter + 35;
            branchParity = j % 128;
            if (j % 2 == 0) {
                int k = flowCounter + 123;
                flowParity = k % 128;
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores the reference without copying, so the caller and this instance share one key array.
     */
    KeyWrapper(byte[] key) {
        this.key = key;
    }

    /**
     * Decrypts the bytes from wrapped.A1001011(), removing padding when padded is true and
     * returning crypt's output unchanged otherwise.
     */
    byte[] unwrap(A0111101 wrapped, boolean padded) {
        try {
            int step = flowParity + 25;
            flowCounter = step % 128;
            byte[] result;
            if (padded) {
                int i = branchParity + 103;
                branchCounter = i % 128;
                result = cryptPadded(wrapped.A1001011(), key, false);
            } else {
                result = crypt(wrapped.A1001011(), key, false);
                int i = flowParity + 99;
                flowCounter = i % 128;
                boolean settled;
                if (i % 2 != 0) {
                    int j = branchParity;
                    // Example: branchParity 5 sets branchCounter to 63905, and 5 >> 3 is 0, so
                    // settled is false and flowCounter is advanced.
                    branchCounter = j * 12781;
                    settled = j >> 3 != 0;
                } else {
                    int j = branchParity + 17;
                    branchCounter = j % 128;
                    settled = j % 2 != 0;
                }
                if (!settled) {
                    int k = flowParity + 81;
                    flowCounter = k % 128;
                }
            }
            // Decoded and interned only; the value is discarded.
            decode(decodeChars(20, '\udf81', 4).intern()).intern();
            // Log arguments that are built but never used.
            Object[] logArgs = new Object[3];
            // Reads wrapped.A1001011() a second time, after decryption has already used it.
            logArgs[0] = HexCodec.encodeHexDump(wrapped.A1001011());
            String paddingLabel;
            if (padded) {
                int i = flowCounter + 5;
                flowParity = i % 128;
                if (i % 2 == 0) {
                    int j = branchCounter >>> 57;
                    branchParity = j << 76;
                } else {
                    int j = branchCounter + 23;
                    branchParity = j % 128;
                }
                // The decoded label is produced only for padded input, and the unpadded case uses
                // an empty string.
                paddingLabel = decode(decodeChars(13, '\0', 24).intern()).intern();
            } else {
                paddingLabel = "";
            }
            logArgs[1] = paddingLabel;
            logArgs[2] = HexCodec.encodeHexDump(result);
            // The result does not depend on the log arguments built above.
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Advances the shared counters and wipes the stored key.
     */
    void clear() {
        int step = flowParity + 5;
        flowCounter = step % 128;
        int i = flowCounter + 69;
        flowParity = i % 128;
        int j = branchParity + 123;
        branchCounter = j % 128;
        // Wipes through the same reference given to the constructor, so any later unwrap works
        // with the wiped array.
        ByteUtils.clearArray(key);
        int k = branchCounter + 83;
        branchParity = k % 128;
        if (k % 2 != 0) {
            int m = flowCounter + 109;
            flowParity = m % 128;
        }
    }

    // Decodes a string whose first char is the key for the remaining chars.
    private static String decode(String s) {
        char[] chars = null;
        // When s is null, chars stays null.
        int i = branchCounter + 45;
        branchParity = i % 128;
        if (s != null) {
            int j = branchCounter + 29;
            branchParity = j % 128;
            chars = s.toCharArray();
        }
        // The first char only keys the rest, so the output is one char shorter than the input.
        char first = chars[0];
        char[] out = new char[chars.length - 1];
        int index = 1;
        int k = flowParity + 41;
        flowCounter = k % 128;
        int m = branchCounter + 3;
        branchParity = m % 128;
        while (index < chars.length) {
            int n = flowParity + 91;
            flowCounter = n % 128;
            if (n % 2 != 0) {
                // Subtraction binds tighter than XOR, so this is (chars[index] ^ (index - first))
                // * stringKey cut to 16 bits, and the index then advances by 72, skipping the
                // chars in between.
                out[index - 1] = (char) (int) ((chars[index] ^ index - first) * stringKey);
                index += 72;
            } else {
                // Multiplication binds tighter than XOR, so this XORs the char with index * first
                // and with stringKey, and keeps the low 16 bits.
                out[index - 1] = (char) (int) (chars[index] ^ index * first ^ stringKey);
                index++;
            }
            int p = branchCounter + 91;
            branchParity = p % 128;
            if (p % 2 != 0) {
                int q = flowCounter + 125;
                flowParity = q % 128;
            }
        }
        return new String(out);
    }

    // Decodes a slice of the char table.
    private static String decodeChars(int length, char mask, int offset) {
        // Builds length chars from encodedChars starting at offset, so offset + length must stay
        // within the table.
        int step = flowCounter + 105;
        flowParity = step % 128;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Computes (long) i * charKey first, XORs it with the table char and then with mask,
            // and the casts keep the low 16 bits.
            out[i] = (char) (int) (encodedChars[offset + i] ^ (long) i * charKey ^ mask);
        }
        String s = new String(out);
        int j = flowParity + 11;
        flowCounter = j % 128;
        if (j % 2 != 0) {
            int quotient = 87 / 0;
        }
        return s;
    }

    // Decodes a string from the byte table.
    private static String decodeBytes(short s, int i, byte b) {
        // Uses the three arguments as seeds for the start value, the start index into encodedBytes
        // and the output size, and the counter parity picks one of two seed formulas.
        int step = flowCounter + 57;
        flowParity = step % 128;
        boolean firstLayout;
        if (step % 2 == 0) {
            int j = branchParity >>> 14;
            branchCounter = j >>> 99;
            firstLayout = j * 2 == 0;
        } else {
            int j = branchParity + 81;
            branchCounter = j % 128;
            firstLayout = j % 2 == 0;
        }
        int value;
        int index;
        byte[] table;
        byte[] out;
        int last;
        boolean adjust;
        if (firstLayout) {
            // Example: s, i and b all 1 give value 106, index 3, size 38 and last 37.
            value = 112 - b * 6;
            index = 40 - s * 37;
            table = encodedBytes;
            int size = i * 23 + 15;
            out = new byte[size];
            last = size - 1;
            adjust = table == null;
        } else {
            value = b * 10 * 6;
            index = (8 >> s) + 16;
            table = encodedBytes;
            int size = (39 << i) + 51;
            out = new byte[size];
            last = size + 103;
            if (table == null) {
                int k = flowParity + 45;
                flowCounter = k % 128;
                adjust = true;
            } else {
                adjust = false;
            }
        }
        int pos = 0;
        if (adjust) {
            // Applied only when the table is null, and it then shifts the start value by the start
            // index.
            value = value + -index - 3;
            int k = flowCounter + 83;
            flowParity = k % 128;
            int m = branchCounter + 77;
            branchParity = m % 128;
        }
        while (true) {
            // The value is written before the end check, so out[last] is the final byte filled.
            out[pos] = (byte) value;
            if (pos == last) {
                int k = flowParity + 103;
                flowCounter = k % 128;
                // With hibyte 0 this String constructor maps each byte to the char b & 0xff.
                return new String(out, 0);
            }
            index++;
            byte next = table[index];
            pos++;
            int k = flowParity + 21;
            flowCounter = k % 128;
            // Each following byte is the previous value minus the next table byte minus 3: value
            // 106 with table byte 20 gives 83.
            value = value + -next - 3;
            int m = flowCounter + 83;
            flowParity = m % 128;
            int n = branchCounter + 77;
            branchParity = n % 128;
        }
    }

    /**
     * Sets the key used by decode and steps flowParity from flowCounter.
     */
    static void initStringKey() {
        int i = flowCounter + 47;
        flowParity = i % 128;
        stringKey = -126570242791500752L;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int j = flowCounter + 109;
        flowParity = j % 128;
    }

    /**
     * Sets the key and table used by decodeChars, and the static initializer calls it before
     * anything else.
     */
    static void initCharKey() {
        charKey = -7051696926082468609L;
        encodedChars = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
