package com.sylatix.bytes.codec;

import app.core.CharIndex;
import app.core.CharMixer;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.CharConverter;
import com.sylatix.codec.errors.CryptoException;

/**
 * <P><B> Holds currency code values.</B></P>
 */
public class CurrencyCode
    extends BaseHolder<Long>
{
    private static char[] alphabet;
    private static char padChar;
    private static int counterB;
    private static char keyChar;
    private static long keyLong;
    private static int counterA = 0;
    private static int counterC;
    private static int indexB;
    private static int indexA;
    private static final byte[] encodedBytes;
    private static int limit;


    static {
        counterC = 1;
        initKeys();
        indexB = 0;
        indexA = 1;
        initAlphabet();
        encodedBytes = new byte[]{};
        limit = 37;
        int step = indexB + 45;
        indexA = step % 128;
        if (step % 2 == 0) {
            int next = counterA + 95;
            counterC = next % 128;
            int after = counterA + 33;
            counterC = after % 128;
        }
    }

    CurrencyCode(byte marker) {
        this();
    }

    @Override
    public final ByteSequence createHandle() {
        int step = counterA + 27;
        counterC = step % 128;
        int next = indexB + 9;
        indexA = next % 128;
        ByteSequence handle;
        if (next % 2 == 0) {
            handle = ByteSequence.fromString(decodeString(4,
                    mixChars(0, new char[]{}, '\ub42e', new char[]{}, new char[]{}).intern(), (byte) 27).intern());
            int after = counterC + 65;
            counterA = after % 128;
        } else {
            handle = ByteSequence.fromString(decodeString(4,
                    mixChars(0, new char[]{}, '\ub42e', new char[]{}, new char[]{}).intern(), (byte) 33).intern());
        }
        int last = indexB + 83;
        indexA = last % 128;
        return handle;
    }

    private CurrencyCode() {
        try {
            if (false) {
                throw (CryptoException) null;
            }
            ByteSequence handle = ByteSequence.allocate(2);
            super.setHandle(handle);
            super.setValue(CharConverter.fromBytes(handle.toBytes()));
        } catch (final CryptoException e) {
            // the holder stays without a handle
        }
    }

    /**
     * @param      từ      Currency Code. Ex. 840 (for USD)
     */
    public CurrencyCode(final Character từ) {
        this();
        if (từ != null) {
            int step = counterC + 111;
            counterA = step % 128;
            if (step % 2 == 0) {
                long code = từ.charValue();
                super.setValue(code);
                super.setHandle(ByteSequence.ofChar(CharConverter.fromChar(từ.charValue())).padLeft(2));
            } else {
                super.setValue((long) từ.charValue());
                super.setHandle(ByteSequence.ofChar(CharConverter.fromChar(từ.charValue())).padLeft(4));
            }
        }
        int next = counterC + 103;
        counterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * @return a factory creating empty currency codes
     */
    public static Factory<Long> factory() {
        Factory<Long> factory = new Factory<Long>() {
            private static int seedA = 0;
            private static int seedB = 1;

            @Override
            public final BaseHolder<Long> createHolder() {
                final CurrencyCode cc = new CurrencyCode((byte) 0);
                int step = seedB + 119;
                seedA = step % 128;
                return cc;
            }
        };
        int step = counterA + 117;
        counterC = step % 128;
        int next = indexA + 1;
        indexB = next % 128;
        if (next % 2 != 0) {
            int after = counterC + 83;
            counterA = after % 128;
        }
        return factory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setHandle(final ByteSequence handle) {
        int step = counterA + 39;
        counterC = step % 128;
        if (step % 2 == 0) {
            indexA = indexB / 85 >> -104;
        } else {
            int next = indexB + 85;
            indexA = next % 128;
        }
        super.setHandle(handle);
        super.setValue(CharConverter.fromBytes(handle.toBytes()));
        int after = indexB + 69;
        indexA = after % 128;
        if (after % 2 == 0) {
            int last = counterA + 109;
            counterC = last % 128;
        }
    }

    /**
     * @return True if iso-code is 840
     */
    public final boolean isUsd() {
        try {
            int step = indexA + 77;
            indexB = step % 128;
            int next = step % 2 != 0 ? counterA + 9 : counterA + 67;
            counterC = next % 128;
            Long code = value;
            int check = indexA + 93;
            indexB = check % 128;
            boolean oddCheck = check % 2 != 0;
            long number;
            try {
                // the getter of Number is looked up by a decoded name
                String getter = oddCheck ? decodeBytes(1, 1, 1) : decodeBytes(0, 0, 0);
                number = ((Long) Number.class.getMethod(getter, (Class<?>[]) null)
                        .invoke(code, (Object[]) null)).longValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                int failure = counterC + 81;
                counterA = failure % 128;
                if (failure % 2 != 0) {
                    ((CurrencyCode) null).superHashCode();
                }
                throw e;
            }
            if (number != 840L) {
                return false;
            }
            if (!oddCheck) {
                int extra = counterC + 69;
                counterA = extra % 128;
            }
            int after = counterC + 119;
            counterA = after % 128;
            int last = indexA + 45;
            indexB = last % 128;
            if (last % 2 != 0) {
                int tail = counterA + 115;
                counterC = tail % 128;
                if (tail % 2 != 0) {
                    ((CurrencyCode) null).superHashCode();
                }
            } else {
                int tail = counterA + 37;
                counterC = tail % 128;
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @return True if iso-code is 0
     */
    public final boolean isZeroCode() {
        try {
            int step = counterA + 125;
            counterC = step % 128;
            Long code = value;
            int next = indexA + 29;
            indexB = next % 128;
            if (next % 2 == 0) {
                int after = counterA + 77;
                counterC = after % 128;
            }
            long number;
            try {
                number = (Long) Number.class.getMethod(decodeBytes(0, 0, 0), (Class<?>[]) null)
                        .invoke(code, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                int failure = counterA + 59;
                counterC = failure % 128;
                if (failure % 2 == 0) {
                    int fail = 76 / 0;
                }
                throw cause;
            }
            if (number != 0L) {
                return false;
            }
            int last = indexB + 51;
            indexA = last % 128;
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    static void initKeys() {
        keyChar = '\u49d7';
        keyLong = 0L;
        counterB = 0;
    }

    static void initAlphabet() {
        int step = counterA + 15;
        counterC = step % 128;
        if (step % 2 == 0) {
            padChar = '\u0002';
            alphabet = new char[]{};
            int fail = 77 / 0;
        } else {
            padChar = '\u0002';
            alphabet = new char[]{};
        }
        int next = counterA + 79;
        counterC = next % 128;
    }

    private static String decodeString(int n, String data, byte fillval) {
        Object source = data;
        int step = counterA + 103;
        counterC = step % 128;
        if (data != null) {
            int next = indexB + 55;
            indexA = next % 128;
            if (next % 2 == 0) {
                int after = counterA + 31;
                counterC = after % 128;
            }
            source = data.toCharArray();
        }
        char[] encoded = (char[]) source;
        char[] table = alphabet;
        char pad = padChar;
        char[] decoded = new char[n];

        // an odd last char is only shifted
        int end = n;
        if (end % 2 != 0) {
            int first = counterC + 49;
            counterA = first % 128;
            int second = indexA + 103;
            indexB = second % 128;
            end--;
            decoded[end] = (char) (encoded[end] - fillval);
        }

        if (end > 1) {
            for (int i = 0; i < end; i += 2) {
                int round = counterA + 97;
                counterC = round % 128;
                int pick = indexA + 7;
                indexB = pick % 128;
                boolean adjacent = pick % 2 == 0;
                if (!adjacent) {
                    int skip = counterA + 9;
                    counterC = skip % 128;
                }

                // decode two chars of a pair
                char c0 = encoded[i];
                char c1 = adjacent ? encoded[i + 1] : encoded[i >> 1];

                // equal chars are only shifted
                if (c0 == c1) {
                    decoded[i]     = (char) (c0 - fillval);
                    decoded[i + 1] = (char) (c1 - fillval);
                    continue;
                }

                // get the row and column for pair characters
                int row0 = CharIndex.rowOf(c0, pad);
                int col0 = CharIndex.colOf(c0, pad);
                int row1 = CharIndex.rowOf(c1, pad);
                int col1 = CharIndex.colOf(c1, pad);

                if (col0 == col1) {
                    // same column, so shift both rows
                    int newrow0 = CharIndex.shiftIndex(row0, pad);
                    int newrow1 = CharIndex.shiftIndex(row1, pad);
                    int newc0 = CharIndex.combine(newrow0, col0, pad);
                    int newc1 = CharIndex.combine(newrow1, col1, pad);
                    decoded[i]     = table[newc0];
                    decoded[i + 1] = table[newc1];
                    int after = indexA + 33;
                    indexB = after % 128;
                } else if (row0 == row1) {
                    // same row, so shift both columns
                    int after = counterC + 117;
                    counterA = after % 128;
                    int newcol0 = CharIndex.shiftIndex(col0, pad);
                    int newcol1 = CharIndex.shiftIndex(col1, pad);
                    int newc0 = CharIndex.combine(row0, newcol0, pad);
                    int newc1 = CharIndex.combine(row1, newcol1, pad);
                    decoded[i]     = table[newc0];
                    decoded[i + 1] = table[newc1];
                } else {
                    // diff rows, so switch two columns only
                    int newc0 = CharIndex.combine(row0, col1, pad);
                    int newc1 = CharIndex.combine(row1, col0, pad);
                    decoded[i]     = table[newc0];
                    decoded[i + 1] = table[newc1];
                }
            }
        }

        // return decoded string
        return new String(decoded);
    }

    private static String mixChars(int ord, char[] prefix, char pivot, char[] middle, char[] suffix) {
        int step = counterC + 71;
        counterA = step % 128;

        // initial mixing matrix
        final char[] keys = suffix.clone();

        // char mixing matrix
        final char[] chrs = prefix.clone();
        keys[0] ^= pivot;
        chrs[2] += (char) ord;

        char[] combined = new char[middle.length];
        int next = counterA + 57;
        counterC = next % 128;
        for (int i = 0; i < combined.length; i++) {
            CharMixer.mix(keys, chrs, i);
            combined[i] = (char) (middle[i] ^ keys[(i + 3) % 4] ^ keyLong ^ counterB ^ keyChar);
        }
        String result = new String(combined);
        int last = counterC + 113;
        counterA = last % 128;
        if (last % 2 != 0) {
            ((CurrencyCode) null).superHashCode();
        }
        return result;
    }

    private static String decodeBytes(int hcoffset, int mcoffset, int lcoffset) {
        int step = indexB + 89;
        indexA = step % 128;
        boolean evenStep = step % 2 == 0;
        if (evenStep) {
            int next = counterC + 81;
            counterA = next % 128;
        }

        // array sizes and iterators
        byte[] source;
        byte[] bytes;
        int index;
        int position;
        int current;
        int end;
        if (evenStep) {
            current = 35 >>> (2 >>> lcoffset);
            int size = 8 / (mcoffset * 5);
            index = 1;
            position = (5 << hcoffset) + 3;
            source = encodedBytes;
            bytes = new byte[size];
            end = size + 82;
            if (source != null) {
                int next = counterA + 87;
                counterC = next % 128;
            }
        } else {
            current = 108 - lcoffset * 2;
            int size = 9 - mcoffset * 4;
            index = 0;
            position = 3 - hcoffset * 2;
            source = encodedBytes;
            bytes = new byte[size];
            end = size - 1;
        }

        int sum = position;
        boolean done = false;
        if (source != null) {
            bytes[index] = (byte) current;
            position++;
            if (index == end) {
                done = true;
            } else {
                sum = current;
                index++;
                current = source[position];
            }
        }

        while (!done) {
            sum = sum + current - 3;
            int round = counterC + 37;
            counterA = round % 128;
            boolean settled;
            if (round % 2 != 0) {
                int alt = indexA + 89;
                indexB = alt << 55;
                settled = alt - 4 == 0;
            } else {
                int alt = indexA + 43;
                indexB = alt % 128;
                settled = alt % 2 == 0;
            }
            if (!settled) {
                int tail = counterA + 47;
                counterC = tail % 128;
            }
            bytes[index] = (byte) sum;
            position++;
            if (index == end) {
                break;
            }
            index++;
            current = source[position];
        }

        final String decoded = new String(bytes, 0);
        int last = counterA + 97;
        counterC = last % 128;
        return decoded;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
