/*
 * ConfigDecoder keeps a ByteSequence as both handle and value of its BaseHolder, after writing the
 * instance's flag into it with setBit(3, 0, ...). createHandle builds a fresh sequence from hex
 * text made in two steps: lookupString maps key bytes through charTable, then obtainString shifts,
 * rotates and reverses that text. The static initializer must run initTables and set charOffset
 * before either helper is used, because both read those fields. Four static counters, shared by
 * every method, are advanced in small steps, and their parity picks branches.
 */
package com.sylatix.bytes.codec;

import com.sylatix.bytes.ByteSequence;

public class ConfigDecoder extends BaseHolder<ByteSequence> {
    private static int charShift;

    /**
     * Indexed by key plus base in lookupString, so each key plus base must land inside this array;
     * charShift is subtracted from the entry read.
     */
    private static char[] charTable;

    /**
     * initTables sets both flags true and nothing else writes them, so lookupString takes its
     * byte-key branch and its char and int branches are not reached.
     */
    private static boolean useByteKeys;

    private static boolean useCharKeys;

    /**
     * toggleLow and toggleHigh are kept in 0..127 by every update.
     */
    private static int toggleLow;

    private static int toggleHigh;

    /**
     * counterLow is usually in 0..127, but one branch in obtainString reduces it modulo 8768, so
     * it can exceed 127.
     */
    private static int counterLow;

    private static int counterHigh;

    /**
     * Subtracted from every character in obtainString; the static initializer sets it before any
     * call can read it.
     */
    private static int charOffset;

    /**
     * Written into every handle this instance stores, both in the constructor and in setHandle.
     */
    private boolean apduExtractSupport;

    /**
     * Creates a decoder whose handles carry the given flag.
     *
     * @param apduExtractSupportFlag written into each handle with setBit(3, 0, ...)
     */
    public ConfigDecoder(boolean apduExtractSupportFlag) {
        this.apduExtractSupport = apduExtractSupportFlag;
        // The same new five-byte sequence is passed below as both handle and value.
        ByteSequence ossPayloadByte = ByteSequence.allocate(5);
        ossPayloadByte.setBit(3, 0, apduExtractSupport);
        // The super methods are called directly, so the overriding setHandle and its counter
        // updates are bypassed during construction.
        super.setHandle(ossPayloadByte);
        super.setValue(ossPayloadByte);
    }

    public ConfigDecoder() {
        this(false);
    }

    @Override
    public final ByteSequence createHandle() {
        int step = toggleHigh + 69;
        toggleLow = step % 128;
        if (step % 2 != 0) {
            // never taken while toggleHigh stays odd
            int value = counterLow / 0;
            counterHigh = value / 27431;
        } else {
            int value = counterLow + 81;
            counterHigh = value % 128;
        }
        // lookupString turns two key bytes into a two-character string, then obtainString adds
        // offset minus charOffset to each char, rotates left by one and reverses; with offset 185
        // and charOffset 130 each char rises by 55.
        ByteSequence handle = ByteSequence.fromHex(obtainString(1, true, 2,
                lookupString(127, new byte[]{-126, -127}, null, null).intern(), 185).intern());
        int next = counterLow + 43;
        counterHigh = next % 128;
        if (next % 2 != 0) {
            toggleHigh = (toggleLow + 19) % 128;
        }
        return handle;
    }

    /**
     * Returns a factory that creates new instances of this decoder.
     *
     * @return the factory
     */
    public static Factory<ByteSequence> newProvider() {
        // createHolder returns a new decoder through the no-argument constructor, so its flag is
        // false; baseStep and lastStep do not affect the result.
        Factory<ByteSequence> provider = new Factory<ByteSequence>() {
            private static int baseStep = 0;

            private static int lastStep = 1;

            @Override
            public final BaseHolder<ByteSequence> createHolder() {
                ConfigDecoder decoder = new ConfigDecoder();
                lastStep = (baseStep + 119) % 128;
                return decoder;
            }
        };
        int step = toggleHigh + 83;
        toggleLow = step % 128;
        // Every path below returns the same provider; they differ only in which shared counters
        // they update.
        if (step % 2 != 0) {
            int value = counterLow % 51;
            counterHigh = value >>> -114;
            if (value >> 4 == 0) {
                return provider;
            }
        } else {
            int value = counterLow + 125;
            counterHigh = value % 128;
            if (value % 2 == 0) {
                return provider;
            }
        }
        toggleHigh = (toggleLow + 59) % 128;
        return provider;
    }

    @Override
    public final void setHandle(ByteSequence handle) {
        int step = counterHigh + 37;
        counterLow = step % 128;
        if (step % 2 != 0) {
            toggleHigh = (toggleLow + 55) % 128;
        }
        // The caller's sequence itself gets the flag bit, so handle must not be null.
        handle.setBit(3, 0, this.apduExtractSupport);
        // The super versions store it as both handle and value without re-entering this override.
        super.setHandle(handle);
        super.setValue(handle);
        toggleLow = (toggleHigh + 77) % 128;
        counterHigh = (counterLow + 13) % 128;
        toggleLow = (toggleHigh + 83) % 128;
    }

    static {
        toggleLow = 0;
        toggleHigh = 1;
        // Runs before any lookupString call can happen, since it fills charTable, charShift and
        // the key flags that method reads.
        initTables();
        counterLow = 0;
        counterHigh = 1;
        charOffset = 130;
        toggleLow = (toggleHigh + 27) % 128;
    }

    static void initTables() {
        charTable = new char[]{219, 215};
        useCharKeys = true;
        useByteKeys = true;
        charShift = 217;
    }

    /*
     * Maps each key, read from the end, to a character of the table.
     */
    private static String lookupString(int base, byte[] byteKeys, char[] charKeys, int[] intKeys) {
        char[] table = charTable;
        int shift = charShift;
        if (useByteKeys) {
            int length = byteKeys.length;
            char[] ret = new char[length];
            int i = 0;
            while (i < length) {
                int step = toggleHigh + 5;
                toggleLow = step % 128;
                if (step % 2 == 0) {
                    // Keys are read from last to first, so output position i uses key length-1-i.
                    ret[i] = (char) (table[byteKeys[length - 1 - i] + base] - shift);
                    i++;
                } else {
                    ret[i] = (char) (table[byteKeys[length >>> i] + base] * shift);
                    i += 83;
                }
                toggleHigh = (toggleLow + 73) % 128;
            }
            return new String(ret);
        }
        if (useCharKeys) {
            int step = toggleHigh + 57;
            toggleLow = step % 128;
            int length = charKeys.length;
            char[] ret = new char[length];
            int i = (step % 2 != 0) ? 1 : 0;
            for (; i < length; i++) {
                ret[i] = (char) (table[charKeys[length - 1 - i] - base] - shift);
            }
            return new String(ret);
        }
        int length = intKeys.length;
        char[] ret = new char[length];
        for (int i = 0; i < length; i++) {
            ret[i] = (char) (table[intKeys[length - 1 - i] - base] - shift);
        }
        return new String(ret);
    }

    /*
     * Shifts each character, rotates the result left by the given count and optionally reverses it.
     */
    private static String obtainString(int rotation, boolean reverse, int length, String source, int offset) {
        char[] help = null;
        if (source != null) {
            help = source.toCharArray();
            counterHigh = (counterLow + 47) % 128;
        }
        // source must be non-null when length is above zero, and length must not exceed its
        // length, since help is indexed without checks.
        char[] toReturn = new char[length];
        for (int i = 0; i < length; i++) {
            toReturn[i] = (char) (offset + help[i]);
            toReturn[i] -= charOffset;
        }
        toggleLow = (toggleHigh + 73) % 128;
        // Rotates left: for "abcd" with rotation 1, rem[0] moves to the end and rem[1..3] to the
        // front, giving "bcda"; rotation must not exceed length.
        if (rotation > 0) {
            counterLow = (counterHigh + 19) % 128;
            char[] rem = new char[length];
            System.arraycopy(toReturn, 0, rem, 0, length);
            System.arraycopy(rem, 0, toReturn, length - rotation, rotation);
            System.arraycopy(rem, rotation, toReturn, 0, length - rotation);
        }
        // Reversing "bcda" yields "adcb"; the counter updates inside the loop do not touch sample.
        if (reverse) {
            int step = toggleHigh + 99;
            toggleLow = step % 128;
            if (step % 2 != 0) {
                counterLow = (counterHigh + 15) % 8768;
            } else {
                counterLow = (counterHigh + 15) % 128;
            }
            char[] sample = new char[length];
            for (int i = 0; i < length; i++) {
                sample[i] = toReturn[length - i - 1];
                int inner = counterLow + 19;
                counterHigh = inner % 128;
                if (inner % 2 == 0) {
                    toggleHigh = (toggleLow + 61) % 128;
                }
                toggleLow = (toggleHigh + 47) % 128;
            }
            toReturn = sample;
        }
        return new String(toReturn);
    }
}
