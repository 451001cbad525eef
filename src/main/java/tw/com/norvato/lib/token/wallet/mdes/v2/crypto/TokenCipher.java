/*
 * Computes an AES CBC-MAC over unwrapped input under a held key and compares it with an expected
 * value. matches calls decryptWithKey, which passes the stored key to decrypt. decrypt unwraps the
 * input through DataCipher, runs the MAC, and clears the unwrapped buffer in a finally block. Key
 * chars and tables set in the static initializer feed helpers that rebuild strings at run time for
 * the error path. The key array is shared with the caller until wipeKey clears it.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import app.core.CipherUtil;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CBCBlockCipherMac;
import app.core.CharTransform;
import tw.com.norvato.lib.token.utils.HexCodec;

import tw.com.norvato.lib.token.utils.ReportUtils;
class TokenCipher {

    /**
     * Holds the caller's array itself, not a copy, so wipeKey also clears the caller's bytes.
     */
    byte[] keyBytes;

    static private char keyCharA, keyCharB, keyCharC, keyCharD;
    static private long mixConstant;

    static {
        stateA = 0;
        stateB = 1;
        initKeyChars();
        stateC = 0;
        stateD = 1;
        initMixConstant();
        encodedTable = new byte[]{};
        seedA = 44;
    }

    // Table read by buildTableString
    private static final byte[] encodedTable;

    private static int seedA;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;

    static void initKeyChars() {
        keyCharA = 38631;
        keyCharB = 2288;
        keyCharC = 22640;
        keyCharD = 17490;
    }

    static void initMixConstant() {
        mixConstant = -8980919056934845020L;
    }

    final void wipeKey() {
        ByteUtils.clearArray(keyBytes);
    }

    /**
     * Rebuilds a byte string from encodedTable. The length is 38 - byteOffset1 * 23, reading
     * starts at index skip * 37 + 4, and the first byte is checkAdj * 6 + 106. For example, with
     * all three at 0 the result has 38 bytes: it starts with 106 and reads table entries from
     * index 4 on.
     */
    private static String buildTableString(int byteOffset1, int skip, int checkAdj) {
        int charOffset = checkAdj * 6 + 106;
        int byteOffset2 = 38 - byteOffset1 * 23;
        int maxIndex = skip * 37 + 4;
        int arrayIndex = 0;
        byte[] table = encodedTable;
        byte[] decodedBytes = new byte[byteOffset2];
        int offsetIndex = byteOffset2 - 1;
        int runningValue;
        if (table == null) {
            runningValue = offsetIndex;
        } else {
            decodedBytes[arrayIndex] = (byte) charOffset;
            if (arrayIndex == offsetIndex) {
                // A one-byte result returns here without reading the table.
                return new String(decodedBytes, 0);
            }
            runningValue = charOffset;
            charOffset = table[maxIndex];
            arrayIndex++;
        }

        // each byte is the previous one plus the next table byte, minus 3
        while (true) {
            runningValue = runningValue + charOffset - 3;
            maxIndex++;
            decodedBytes[arrayIndex] = (byte) runningValue;
            if (arrayIndex == offsetIndex) {
                break;
            }
            charOffset = table[maxIndex];
            arrayIndex++;
        }
        // String(byte[], int) gives each char a zero high byte, so each byte maps to one char from
        // 0 to 255.
        return new String(decodedBytes, 0);
    }

    /**
     * The input must have an even length, since each pass reads a pair; with an odd length the
     * last read of i + 1 throws.
     */
    private static String unscrambleChars(char[] charArray) {
        char[] unscrambledArray = new char[charArray.length];
        int i = 0;
        char[] intermediate = new char[2];
        // decode the data two chars at a time
        while (i < charArray.length) {
            intermediate[0] = charArray[i];
            intermediate[1] = charArray[i + 1];
            // mixBlock changes the pair in place, using the four key chars set by initKeyChars.
            CipherUtil.mixBlock(intermediate, keyCharC, keyCharA, keyCharD, keyCharB);
            unscrambledArray[i] = intermediate[0];
            unscrambledArray[i + 1] = intermediate[1];
            i += 2;
        }

        // the first char holds the length of the string
        return new String(unscrambledArray, 1, unscrambledArray[0]);
    }

    /**
     * The result drops the four leading key chars, so the transformed array must hold at least
     * four.
     */
    private static String decodeString(String encodedString) {
        char[] rtChars = encodedString != null ? encodedString.toCharArray() : null;
        rtChars = CharTransform.transform(mixConstant, rtChars);

        // the first four chars key the rest
        for (int i = 4; i < rtChars.length; i++) {
            // The long result is cast to char, which keeps only its low 16 bits. For i = 5 the
            // char is XORed with char 1 and with mixConstant.
            rtChars[i] = (char) (rtChars[i] ^ rtChars[i % 4] ^ (i - 4) * mixConstant);
        }

        return new String(rtChars, 4, rtChars.length - 4);
    }

    /**
     * Because T is erased, the cast is never checked, so any Throwable, checked or not, can leave
     * a method that declares none. The RuntimeException return type lets callers write throw
     * rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }



    TokenCipher(byte[] arg1) {
        super();
        this.keyBytes = arg1;
    }

    private static byte[] decrypt(byte[] arg1, byte[] arg2) {
        try {
            byte[] unwiredBytes = null;

            try {
                byte[] rtByteArray;
                try {

                    unwiredBytes = DataCipher.unwrap(arg1);

                    // With this constructor the MAC is half an AES block, 8 bytes. A key that is
                    // not 16, 24 or 32 bytes throws, and the catch below handles it.
                    CBCBlockCipherMac engine = new CBCBlockCipherMac(new AESEngine());
                    engine.init(new KeyParameter(arg2));
                    int i = engine.getOutputSize();
                    engine.update(unwiredBytes, 0, unwiredBytes.length);

                    rtByteArray = new byte[i];
                    engine.doFinal(rtByteArray, 0);
                } catch (Exception arg0) {
                    // reflective call on the caught exception
                    try {
                        byte methodSeed = encodedTable[10];
                        Exception.class.getMethod(buildTableString(methodSeed, methodSeed, methodSeed),
                                (Class<?>[]) null).invoke(arg0, (Object[]) null);
                    } catch (Throwable reflectionError) {
                        // Unwraps InvocationTargetException so the reflected method's own
                        // exception propagates.
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                    // Reports the failure with its stack trace before a replacement exception is
                    // thrown.
                    ReportUtils.reportEvent(decodeString(unscrambleChars(new char[]{}).intern()).intern(),
                            Log.getStackTraceString(arg0));
                    try {
                        byte classSeed = encodedTable[12];
                        // The constructed exception lands in the catch below. If its cause is null
                        // it is rethrown as is; a failure while building it is unwrapped to its
                        // cause.
                        throw (Throwable) Class.forName(buildTableString(classSeed, classSeed, classSeed))
                                .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
                    } catch (Throwable creationError) {
                        Throwable cause = creationError.getCause();
                        if (cause == null) {
                            throw creationError;
                        }
                        throw cause;
                    }
                }

                return rtByteArray;
            } finally {
                // wipe the unwrapped input
                ByteUtils.clearArray(unwiredBytes);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    final byte[] decryptWithKey(byte[] ciphertext) {
        // Uses the key array given at construction; after wipeKey that array holds cleared bytes.
        byte[] plaintext = decrypt(ciphertext, keyBytes);

        decodeString(unscrambleChars(new char[]{})
                .intern()).intern();
        Object[] logArgs = {
                HexCodec.encodeHexDump(ciphertext),
                HexCodec.encodeHexDump(plaintext)
        };
        return plaintext;
    }

    final boolean matches(byte[] ciphertext, byte[] expected) {
        // Returns true when expected equals the MAC computed from ciphertext. A failure inside
        // decrypt propagates instead of returning false.
        boolean match = ByteUtils.arraysEqual(expected, decryptWithKey(ciphertext));
        return match;

    }
}
