/*
 * Holds a map of TLV entries keyed by byte sequences, plus two optional lists of encoded payloads.
 * On reset, each non-null list is packed into a TLV under its own key, and all map values are then
 * bound to the session inside one outer TLV. load must run before reset, since reset writes into
 * the map that load stores. Static counters shared by every instance are advanced throughout,
 * mostly modulo 128, and their parity picks branches. Text is rebuilt at run time from static
 * tables by deriveText, xorDecode and decodeString, and toString produces its result through them.
 */
package com.sylatix.cache.table;

import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.Joiner;
import com.sylatix.codec.CipherSession;
import com.sylatix.codec.CryptoContext;
import com.sylatix.crypto.EncodedPayload;
import com.sylatix.faults.AuthException;
import com.sylatix.core.faults.ErrorMessages;
import com.sylatix.registry.ContextRegistry;
import com.sylatix.registry.Tlv;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.StorageException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class ResourceTable extends CipherSession {
    /**
     * Stored by reference in load, so the entries reset puts here land in the caller's map.
     */
    private HashMap<ByteSequence, Tlv> tlvMap;
    /**
     * Encoded by reset into the entry keyed by byteB; null means no such entry is written.
     */
    private List<EncodedPayload> payloadsA;
    /**
     * Encoded by reset into the entry keyed by emptyBytes; null means no such entry is written.
     */
    private List<EncodedPayload> payloadsB;
    private static byte[] tableBytes;
    private static int seedValue;
    private static long mixKey;
    private static char[] charBuffer;
    /**
     * counter, phase, offsetA and offsetB are shared by all instances and all methods, and each
     * call changes them, so results that depend on their parity vary with call history.
     */
    private static int counter = 0;
    private static int phase;
    private static int offsetA;
    private static int offsetB;
    private static final ByteSequence byteA;
    private static final ByteSequence emptyBytes;
    private static final ByteSequence byteB;

    /**
     * The second argument goes to payloadsB and the third to payloadsA, the reverse of the field
     * declaration order. A LinkedHashMap makes reset's values() iterate in insertion order.
     */
    public final void load(LinkedHashMap<ByteSequence, Tlv> tlvMap, List<EncodedPayload> payloadsB, List<EncodedPayload> payloadsA) {
        int step = counter + 51;
        phase = step % 128;
        if (step % 2 != 0) {
            offsetB = (offsetA + 53) % 128;
        } else {
            int scaled = offsetA * 62;
            offsetB = scaled * 28764;
        }
        // Only references are kept; nothing is copied, so later changes to these collections are
        // seen by reset.
        this.tlvMap = tlvMap;
        this.payloadsA = payloadsA;
        this.payloadsB = payloadsB;
        step = offsetB + 97;
        offsetA = step % 128;
        if (step % 2 != 0) {
            counter = (phase + 47) % 128;
            phase = (counter + 81) % 128;
        } else {
            phase = (counter + 1) % 128;
        }
    }

    @Override
    public final void reset(ContextRegistry registry) {
        try {
            // Map.put replaces any earlier entry under the same key, so repeated resets overwrite
            // these entries rather than adding duplicates, and a replaced key keeps its original
            // position in a LinkedHashMap.
            if (this.payloadsA != null) {
                ByteSequence encoded = BitUtils.encode(this.payloadsA);
                this.tlvMap.put(byteB, new Tlv(byteB, encoded));
                int step = offsetB + 25;
                offsetA = step % 128;
                if (step % 2 == 0) {
                    phase = (counter + 101) % 128;
                }
            } else {
                phase = (counter + 79) % 128;
            }

            if (this.payloadsB != null) {
                ByteSequence encoded = BitUtils.encode(this.payloadsB);
                this.tlvMap.put(emptyBytes, new Tlv(emptyBytes, encoded));
                phase = (counter + 81) % 128;
                offsetA = (offsetB + 51) % 128;
            }

            // All current map values, including any entries added above, go into one TLV keyed by
            // byteA, which becomes the session binding.
            this.bindSession(new Tlv(byteA, this.tlvMap.values()));
        } catch (CryptoException | GeneralException | StorageException e) {
            // The caught exception is not passed on as a cause; callers see only an AuthException
            // with the default message.
            CryptoContext.prepare();
            xorDecode(deriveText(true, new byte[]{}, new int[]{}).intern()).intern();
            throw sneakyThrow(new AuthException(ErrorMessages.DEFAULT_MESSAGE));
        }
    }

    /**
     * Sets the decode table and seed used by decodeString, advancing the counters along the way.
     */
    private static void initTables() {
        int step = offsetA + 47;
        offsetB = step % 128;
        tableBytes = new byte[]{};
        seedValue = 214;
        step = counter + 7;
        phase = step % 128;
        step = offsetA + 5;
        offsetB = step % 128;
        if (step % 2 == 0) {
            counter = (phase + 33) % 128;
        }
    }

    static void initCharBuffer() {
        charBuffer = new char[]{};
    }

    static {
        // phase must be set before initMix reads it: 1 + 27 = 28, which is even, so initMix skips
        // its null-dereference branch and leaves counter at 28.
        phase = 1;
        initCharBuffer();
        offsetA = 0;
        offsetB = 1;
        initMix();
        initTables();
        byteA = ByteSequence.fromByte((byte) 112);
        emptyBytes = ByteSequence.fromBytes(new byte[]{});
        byteB = ByteSequence.fromByte((byte) -116);
        // Traced from the initial values, initTables leaves phase 35 and offsetB 5; here phase
        // becomes 28 + 35 = 63, then offsetA = (5 + 123) % 128 = 0, and because 128 is even, phase
        // becomes 28 + 27 = 55.
        int step = counter + 35;
        phase = step % 128;
        step = offsetB + 123;
        offsetA = step % 128;
        if (step % 2 == 0) {
            phase = (counter + 27) % 128;
        }
    }

    static void initMix() {
        int step = phase + 27;
        counter = step % 128;
        mixKey = -2435822494188088454L;
        if (step % 2 != 0) {
            // dereferences null and always throws NullPointerException
            ((ResourceTable) null).hashCode();
        }
    }

    /**
     * Builds a byte string of length tlen. The first byte is key, and each later byte is the
     * previous value minus the next table byte minus 4. new String(bytes, 0) then turns each byte
     * into a char with a zero high byte.
     */
    private static String decodeString(byte type, byte offset, int count) {
        int step = counter + 67;
        phase = step % 128;
        step = counter + 85;
        phase = step % 128;

        // the counters pick which of the two table layouts is decoded
        boolean altLayout;
        if (step % 2 == 0) {
            // Java masks an int shift distance to five bits, so << 51 shifts by 19.
            int shifted = offsetA << 51;
            offsetB = shifted % 6441;
            altLayout = shifted << 5 == 0;
        } else {
            int next = offsetA + 7;
            offsetB = next % 128;
            altLayout = next % 2 == 0;
        }
        if (altLayout) {
            counter = (phase + 103) % 128;
        }

        byte[] tmp;
        int tlen;
        int i;
        int key;
        byte[] ref;
        int raw;

        if (altLayout) {
            // type, offset and count set the output length, the start index into the table and the
            // first value; the two layouts derive them with different formulas.
            tlen = 5 - type + 90;
            i = 1;
            key = count * 64 + 127;
            ref = tableBytes;
            raw = (25 >>> offset) * 93;
            tmp = new byte[tlen];
        } else {
            tlen = type * 3 + 8;
            i = 0;
            key = count * 13 + 103;
            ref = tableBytes;
            raw = 10 - offset * 7;
            tmp = new byte[tlen];
        }

        int acc;
        if (ref == null) {
            acc = raw;
        } else {
            raw++;
            tmp[i++] = (byte) key;
            if (i == tlen) {
                // A length of 1 returns just the key byte, with no table read.
                return new String(tmp, 0);
            }
            acc = key;
            key = ref[raw];
        }

        while (true) {
            // For example, with a previous value of 10 and a table byte of 3, the next byte is 10
            // - 3 - 4 = 3, truncated to a byte.
            acc = acc + -key - 4;
            offsetA = (offsetB + 89) % 128;
            raw++;
            tmp[i++] = (byte) acc;
            if (i == tlen) {
                break;
            }
            key = ref[raw];
        }
        return new String(tmp, 0);
    }

    /**
     * config holds the start index into charBuffer, the length, a subtractive shift and a
     * left-rotation count, in that order. The steps are then applied in this order: optional
     * bit-merge with params, rotation, reversal, shift.
     */
    private static String deriveText(boolean reverse, byte[] params, int[] config) {
        phase = (counter + 27) % 128;
        int start = config[0];
        int strLen = config[1];
        int shift = config[2];
        int mode = config[3];
        char[] chars = charBuffer;
        char[] result = new char[strLen];
        // Copies first, so charBuffer itself is never altered.
        System.arraycopy(chars, start, result, 0, strLen);
        if (params != null) {
            counter = (phase + 13) % 128;
            char[] copy = new char[strLen];

            char prev = 0;
            for(int idx = 0; idx < strLen; ++idx) {
                phase = (counter + 121) % 128;
                if (params[idx] == 1) {
                    // Each char is doubled, the params bit is added, and the previous output char
                    // is subtracted; for example, char 5 with bit 1 and previous 0 gives 11.
                    copy[idx] = (char)((result[idx] << 1) + 1 - prev);
                } else {
                    copy[idx] = (char)((result[idx] << 1) - prev);
                }

                prev = copy[idx];
                phase = (counter + 69) % 128;
            }
            result = copy;
            counter = (phase + 77) % 128;
        }

        if (mode > 0) {
            char[] rotated = new char[strLen];
            System.arraycopy(result, 0, rotated, 0, strLen);
            // Rotates left by mode; with length 5 and mode 2, "abcde" becomes "cdeab".
            System.arraycopy(rotated, 0, result, strLen - mode, mode);
            System.arraycopy(rotated, mode, result, 0, strLen - mode);
        }

        char[] work;
        if (reverse) {
            counter = (phase + 125) % 128;
            work = new char[strLen];

            for(int i = 0; i < strLen; ++i) {
                work[i] = result[strLen - i - 1];
            }

            result = work;
        }

        if (shift > 0) {
            int step = counter + 57;
            phase = step % 128;
            // an even step leaves the first character unshifted
            for(int j = step % 2 == 0 ? 1 : 0; j < strLen; ++j) {
                // Subtracts config[2] from each character, with the result truncated to 16 bits by
                // the char cast.
                result[j] = (char)(result[j] - config[2]);
            }
        }

        return new String(result);
    }

    /**
     * The first character is a mask, and the output is one character shorter than the input.
     */
    private static String xorDecode(String input) {
        Object chars = input;
        offsetB = (offsetA + 95) % 128;
        if (input != null) {
            counter = (phase + 49) % 128;
            chars = input.toCharArray();
            int step = phase + 57;
            counter = step % 128;
            boolean settled;
            if (step % 2 != 0) {
                int scaled = offsetA * 122;
                offsetB = scaled - 28825;
                settled = scaled / 5 == 0;
            } else {
                int next = offsetA + 61;
                offsetB = next % 128;
                settled = next % 2 == 0;
            }
            if (!settled) {
                phase = (counter + 17) % 128;
            }
        }
        char[] buf = (char[])chars;
        char mask = buf[0];
        char[] out = new char[buf.length - 1];

        for(int i = 1; i < buf.length; ++i) {
            phase = (counter + 19) % 128;
            int step = offsetB + 61;
            offsetA = step % 128;
            if (step % 2 == 0) {
                phase = (counter + 1) % 128;
            }
            // The expression is evaluated left to right as (buf[i] ^ mask*i) ^ mixKey in long
            // arithmetic, and the char cast keeps only the low 16 bits; for example, with mask 3,
            // the third character is XORed with 6.
            out[i - 1] = (char)(buf[i] ^ mask * i ^ mixKey);
        }

        return new String(out);
    }

    @Override
    public final String toString() {
        // Reflectively calls a no-argument Object method whose name comes from decodeString, using
        // the table byte at index 11 and its neighbours as arguments. It then joins payloadsB,
        // payloadsA and the map values with separators built from decoded text. The value returned
        // is the text from the last deriveText and xorDecode call.
        CryptoContext.prepare();
        xorDecode(deriveText(true, null, new int[]{}).intern()).intern();
        Object[] nameArgs = new Object[1];
        Class<?> type;
        try {
            byte prev = (byte) (tableBytes[11] - 1);
            byte last = tableBytes[11];
            type = (Class<?>) Object.class.getMethod(decodeString(prev, last, (byte) (last - 1)), null).invoke(this, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                throw sneakyThrow(e);
            }
            int step = counter + 39;
            phase = step % 128;
            if (step % 2 == 0) {
                // always throws ArithmeticException
                int fault = 40 / 0;
            }
            throw sneakyThrow(cause);
        }
        nameArgs[0] = type.getSimpleName();
        String header = deriveText(false, new byte[]{}, new int[]{});
        xorDecode(header.intern()).intern();

        Object[] secondArgs = new Object[1];
        // A null payloadsB yields an empty string instead of a join.
        secondArgs[0] = this.payloadsB != null ? Joiner.join(this.payloadsB, xorDecode(deriveText(true, new byte[]{}, new int[]{}).intern()).intern()) : "";
        xorDecode(deriveText(true, new byte[]{}, new int[]{}).intern()).intern();

        Object[] firstArgs = new Object[1];
        String first;
        if (this.payloadsA == null) {
            first = "";
        } else {
            int step = offsetA + 41;
            offsetB = step % 128;
            first = Joiner.join(this.payloadsA, xorDecode(deriveText(true, new byte[]{}, new int[]{}).intern()).intern());
            if (step % 2 == 0) {
                counter = (phase + 69) % 128;
            }
        }
        firstArgs[0] = first;
        xorDecode(deriveText(false, new byte[]{}, new int[]{}).intern()).intern();

        Object[] tableArgs = new Object[1];
        StringBuilder builder = new StringBuilder();
        String entries;
        // A null map yields an empty string for the entry list.
        if (this.tlvMap != null) {
            entries = Joiner.join(this.tlvMap.values(), xorDecode(deriveText(true, new byte[]{}, new int[]{}).intern()).intern());
            int step = offsetA + 109;
            offsetB = step % 128;
            if (step % 2 == 0) {
                counter = (phase + 99) % 128;
            }
        } else {
            int step = phase + 35;
            counter = step % 128;
            entries = "";
            if (step % 2 != 0) {
                // always throws ArithmeticException
                int fault = 52 / 0;
            }
        }
        StringBuilder suffixed = builder.append(entries).append(xorDecode(deriveText(true, new byte[]{}, new int[]{}).intern()).intern());
        Object text;
        try {
            byte prev = (byte) (tableBytes[11] - 1);
            // Here the reflective call targets the StringBuilder holding the joined entries, not
            // this object.
            text = Object.class.getMethod(decodeString(prev, prev, tableBytes[11]), null).invoke(suffixed, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                int step = phase + 93;
                counter = step % 128;
                if (step % 2 != 0) {
                    // always throws ArithmeticException
                    int fault = 27 / 0;
                }
                throw sneakyThrow(cause);
            }
            counter = (phase + 103) % 128;
            throw sneakyThrow(e);
        }
        tableArgs[0] = text;

        String result = xorDecode(deriveText(false, new byte[]{}, new int[]{}).intern()).intern();
        int step = phase + 73;
        counter = step % 128;
        if (step % 2 != 0) {
            offsetA = offsetB % 57 % 25626;
        } else {
            offsetA = (offsetB + 71) % 128;
        }
        return result;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so checked exceptions pass through
        // undeclared; the RuntimeException return type lets callers write throw sneakyThrow(...)
        // to end a branch for the compiler.
        throw (T) thrown;
    }
}
