/*
 * Reports a fixed key count of 3 and the index set {2, 3, 5} through KeyCounters, and on
 * construction resolves an EncodedLabel whose key is a decoded prefix followed by this class's
 * name. The two static decoders turn an input sequence into text by walking it back to front. Each
 * element is shifted by a base, used to index a shared char table, and a fixed offset is
 * subtracted from the char found there. Static flags set during class initialization choose which
 * input each decoder reads. Static int counters are rewritten on almost every call and their
 * parity chooses branches; all instances share them and they are updated without synchronization.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.io.UnsupportedEncodingException;

public class CipherCodec implements KeyCounters {

    // Counters that drive the interleaved flow checks
    private static int flowCounter = 0;
    private static int flowCounterMirror = 1;
    private static int altCounter = 0;
    private static int altCounterMirror = 1;

    static {
        // Runs before the assignments below; the fields declared after this block carry no
        // initializers, so the table and the flags set here stay in place.
        initTables();
        reverseDecode = true;
        shiftKey = 117;
        forwardDecode = true;
        emptyChars = new char[]{};
        // Class initialization starts with flowCounter at 0, so step is 93 and flowCounterMirror
        // becomes 93; since 93 is odd, the branch below is not taken.
        int step = flowCounter + 93;
        flowCounterMirror = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static boolean useCharArray;
    private static boolean forwardDecode;
    private static boolean reverseDecode;
    private static boolean reverseFromBytes;
    private static char[] cipherAlphabet;
    private static char[] emptyChars;
    private static int cipherOffset;
    private static int shiftKey;

    private final int length;
    private final int[] digitCodes;
    private EncodedLabel lookup;

    public CipherCodec() {
        this.length = 3;
        this.digitCodes = new int[]{2, 3, 5};
        // The prefix is decoded in two stages: decodeString supplies the text passed to decode as
        // algoCtx, then the class name is appended to form the key for EncodedLabel.getOrCreate.
        this.lookup = EncodedLabel.getOrCreate(
                new StringBuilder(
                        CipherCodec.decode(null, null, 127, CipherCodec.decodeString(127, new byte[]{}, null, null).intern()).intern()
                ).append(CipherCodec.class.getName()).toString());
    }

    @Override
    public int getCount() {
        int step = flowCounter + 97;
        flowCounterMirror = step % 128;
        boolean advance;
        if (step % 2 != 0) {
            int alt = altCounter + 97;
            altCounterMirror = alt % 128;
            advance = alt % 2 != 0;
        } else {
            // A shift count of 76 on an int uses only its low five bits, so this shifts left by
            // 12.
            int alt = altCounter << 76;
            altCounterMirror = alt % 27619;
            advance = alt * 5 != 0;
        }
        if (advance) {
            flowCounterMirror = (flowCounter + 111) % 128;
        }

        step = flowCounter + 99;
        flowCounterMirror = step % 128;
        boolean settled;
        if (step % 2 == 0) {
            int alt = altCounterMirror - 44;
            // A shift count of -65 on an int uses only its low five bits, so this shifts right by
            // 31, leaving 0 or -1.
            altCounter = alt >> -65;
            settled = alt + 3 == 0;
        } else {
            int alt = altCounterMirror + 59;
            altCounter = alt % 128;
            settled = alt % 2 == 0;
        }
        if (settled) {
            flowCounter = (flowCounterMirror + 45) % 128;
            flowCounter = (flowCounterMirror + 65) % 128;
        } else {
            // Deliberately fails on an unexpected flow state
            ((CipherCodec) null).baseHashCode();
        }

        // The result is a constant; the counter work above only rewrites shared static state.
        return 3;
    }

    @Override
    public int[] getIndexes() {
        int step = altCounter + 61;
        altCounterMirror = step % 128;
        if (step % 2 != 0) {
            flowCounter = (flowCounterMirror + 7) % 128;
        }
        // The instance's own array is returned rather than a copy, so a caller that writes into it
        // changes what later calls return.
        int[] codes = this.digitCodes;
        step = altCounter + 121;
        altCounterMirror = step % 128;
        if (step % 2 == 0) {
            flowCounter = (flowCounterMirror + 21) % 128;
        } else {
            flowCounterMirror = (flowCounter + 107) % 128;
        }
        return codes;
    }

    /**
     * Picks one of three paths. forwardDecode, set true during class initialization, reads the
     * charset-encoded bytes of algoCtx and adds base to each. Otherwise reverseDecode reads the
     * chars of result, and the last path reads digitCodes; both of these subtract base.
     */
    private static String decode(String result, int[] digitCodes, int base, String algoCtx) {
        flowCounter = (flowCounterMirror + 71) % 128;
        int step = altCounter + 67;
        altCounterMirror = step % 128;
        if (step % 2 == 0) {
            ((CipherCodec) null).baseHashCode();
        }

        byte[] algoBytes = null;
        if (algoCtx != null) {
            try {
                // The charset name comes from decodeString; an unknown name raises
                // UnsupportedEncodingException, which rethrow passes on without a declaration.
                algoBytes = algoCtx.getBytes(decodeString(127, new byte[]{}, null, null).intern());
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
        }
        char[] chars = result != null ? result.toCharArray() : null;
        char[] codes = CipherCodec.emptyChars;
        int offset = CipherCodec.shiftKey;

        if (CipherCodec.forwardDecode) {
            step = flowCounterMirror + 85;
            flowCounter = step % 128;
            // algoCtx must be non-null on this path, because algoBytes is read without a check.
            int am = algoBytes.length;
            char[] decoded = new char[am];
            // An odd flow state leaves the first character unset
            int j = step % 2 != 0 ? 1 : 0;
            flowCounterMirror = (flowCounter + 97) % 128;
            while (j < am) {
                // Output is reversed: with am of 3, decoded[0] takes algoBytes[2] and decoded[2]
                // takes algoBytes[0]. Each byte plus base picks a table entry, and subtracting
                // offset wraps to a 16-bit char.
                decoded[j] = (char) (codes[algoBytes[am - 1 - j] + base] - offset);
                j++;
            }
            String text = new String(decoded);
            step = altCounter + 65;
            altCounterMirror = step % 128;
            if (step % 2 == 0) {
                ((CipherCodec) null).baseHashCode();
            }
            return text;
        }

        if (CipherCodec.reverseDecode) {
            int ac = chars.length;
            char[] ae = new char[ac];
            int i = 0;
            while (i < ac) {
                ae[i] = (char) (codes[chars[ac - 1 - i] - base] - offset);
                i++;
                step = flowCounter + 53;
                flowCounterMirror = step % 128;
                if (step % 2 == 0) {
                    altCounter = (altCounterMirror >> 85) / 114;
                } else {
                    altCounter = (altCounterMirror + 121) % 128;
                }
            }
            return new String(ae);
        }

        // Reached only when both flags are false; digitCodes must then be non-null.
        int resultLength = digitCodes.length;
        char[] ae = new char[resultLength];
        for (int j = 0; j < resultLength; j++) {
            ae[j] = (char) (codes[digitCodes[resultLength - 1 - j] - base] - offset);
        }
        return new String(ae);
    }

    /**
     * Mirrors decode but uses cipherAlphabet and cipherOffset. reverseFromBytes adds base to each
     * byte, while the useCharArray path and the final int path subtract base. Every path fills the
     * output back to front.
     */
    private static String decodeString(int base, byte[] bytes, char[] chars, int[] codes) {
        char[] alphabet = CipherCodec.cipherAlphabet;
        int ac = CipherCodec.cipherOffset;

        if (CipherCodec.reverseFromBytes) {
            int length = bytes.length;
            char[] ae = new char[length];
            int ab = 0;
            while (ab < length) {
                ae[ab] = (char) (alphabet[bytes[length - 1 - ab] + base] - ac);
                ab++;
                flowCounterMirror = (flowCounter + 101) % 128;
            }
            return new String(ae);
        }

        if (CipherCodec.useCharArray) {
            int length = chars.length;
            char[] ae = new char[length];
            flowCounterMirror = (flowCounter + 37) % 128;
            int ab = 0;
            while (ab < length) {
                flowCounter = (flowCounterMirror + 23) % 128;
                ae[ab] = (char) (alphabet[chars[length - 1 - ab] - base] - ac);
                ab++;
            }
            return new String(ae);
        }

        int length = codes.length;
        char[] ae = new char[length];
        int ab = 0;
        while (ab < length) {
            ae[ab] = (char) (alphabet[codes[length - 1 - ab] - base] - ac);
            ab++;
        }
        return new String(ae);
    }

    /**
     * Runs first in the static initializer and turns on both decodeString flags; the byte path is
     * checked before the char path, so it is the one taken.
     */
    static void initTables() {
        CipherCodec.cipherAlphabet = new char[]{};
        CipherCodec.useCharArray = true;
        CipherCodec.reverseFromBytes = true;
        CipherCodec.cipherOffset = 261;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object.hashCode through super, which gives the identity-based hash.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
