/*
 * Carries two version descriptors, a shared library version and a jar version, through plain
 * getters and setters, and joins them into one text in toString. Every accessor also updates two
 * static counters that all instances share: each step adds a constant to one counter and stores
 * the sum modulo 128 in the other, so both stay between 0 and 127. toString needs both versions to
 * be set first, because it calls toString on each field.
 */
package com.pelvinex.cbp.external.version;

/**
 * Transfer Object for LibraryVersions.
 */
public class VisaSDKVersion {
    private SharedLibraryVersion sharedLibraryVersion;
    private JarVersion jarVersion;

    /**
     * Byte table read by decode. toString also passes two of its entries as decode's arguments, so
     * changing any entry changes the text that toString prints.
     */
    private static final byte[] encodedStrings = new byte[]{
            92,
            -58,
            17,
            -105,
            -2,
            7,
            35,
            31,
            32,
            10,
            6,
            2,
            4,
            16,
            27,
            11,
            18,
            4,
            34,
            26,
            0,
            45,
            2,
            4,
            16,
            27,
            11,
            18,
            66,
            29,
            -66,
            28,
            24,
            0,
            30,
            18,
            41,
            -12,
            24,
            1,
            34,
            0,
            10,
            52,
            2,
            4,
            16,
            27,
            11,
            18,
            66
    };
    private static int decodeSeed = 192;
    /**
     * These counters are shared by every instance. The modulo keeps each of them between 0 and
     * 127.
     */
    private static int controlFlowState = 0;
    private static int controlFlowSeed = 1;

    static {
        // At class load controlFlowSeed is 1, so next is 118 and controlFlowState becomes 118.
        // Both switch arms simply break.
        int next = controlFlowSeed + 117;
        controlFlowState = next % 128;
        switch (next % 2 != 0 ? 28 : 9) {
            case 9:
                break;
            default:
                break;
        }
    }

    /**
     * Decodes a string from the encoded byte table.
     */
    private static String decode(int lengthSeed, int valueSeed, int offsetSeed) {
        // Builds the string one byte at a time. The first byte is valueSeed*42+44. Each later byte
        // is the previous value minus the table entry at the next position plus 17, and each is
        // stored as its low eight bits.
        int value = valueSeed * 42 + 44;
        byte[] data = encodedStrings;
        // position is incremented before every read, so the first table entry used is at 29 -
        // offsetSeed*25. The arguments must keep every read inside the table.
        int position = 28 - offsetSeed * 25;
        int index = 0;
        // For example, lengthSeed 1 gives 26 bytes, and the loop returns once index reaches the
        // last of them.
        int length = lengthSeed * 3 + 23;
        byte[] result = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = position - value + 17;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 turns each byte into a char from 0 to 255 whose
                // high byte is zero.
                return new String(result, 0);
            }
            index++;
            value = value - data[position] + 17;
        }
    }

    /**
     * Returns the Shared Library Version
     *
     * @return SharedLibraryVersion
     */
    public SharedLibraryVersion getSharedLibraryVersion() {
        SharedLibraryVersion sharedLibraryVersion;
        int next = controlFlowSeed + 79;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            sharedLibraryVersion = this.sharedLibraryVersion;
            ((VisaSDKVersion) null).superHashCode();
        } else {
            sharedLibraryVersion = this.sharedLibraryVersion;
        }
        return sharedLibraryVersion;
    }

    /**
     * Updates the shared library version
     *
     * @param sharedLibraryVersion
     */
    public void setSharedLibraryVersion(SharedLibraryVersion sharedLibraryVersion) {
        int next = controlFlowState + 123;
        controlFlowSeed = next % 128;
        // Stores the reference as given. A null is accepted here but makes toString throw later.
        this.sharedLibraryVersion = sharedLibraryVersion;
        int after = controlFlowState + 103;
        controlFlowSeed = after % 128;
    }

    /**
     * Returns the jar version
     *
     * @return JarVersion
     */
    public JarVersion getJarVersion() {
        int next = controlFlowSeed + 25;
        controlFlowState = next % 128;
        JarVersion jarVersion = this.jarVersion;
        int after = controlFlowState + 17;
        controlFlowSeed = after % 128;
        return jarVersion;
    }

    /**
     * Updates the jar version
     *
     * @param jarVersion
     */
    public void setJarVersion(JarVersion jarVersion) {
        int next = controlFlowSeed + 17;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
        }
        this.jarVersion = jarVersion;
        int after = controlFlowSeed + 37;
        controlFlowState = after % 128;
        if (after % 2 != 0) {
        }
    }

    @Override // java.lang.Object
    public String toString() {
        byte firstKey = encodedStrings[39];
        byte secondKey = encodedStrings[20];
        // Joins a decoded prefix, the jar version, a second decoded piece, the shared library
        // version and a closing brace. A null field throws NullPointerException at this line.
        String str = decode(firstKey, firstKey, firstKey).intern() + this.jarVersion.toString() + decode(secondKey, secondKey, secondKey).intern() + this.sharedLibraryVersion.toString() + "}";
        int next = controlFlowState + 107;
        controlFlowSeed = next % 128;
        if (next % 2 == 0) {
            ((VisaSDKVersion) null).superHashCode();
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
