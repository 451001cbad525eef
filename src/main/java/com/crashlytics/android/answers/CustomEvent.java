/*
 * Models a named custom event. The constructor rejects a null name and stores the name after
 * validator.limitStringLength; getCustomType returns it. decryptString assembles message and
 * toString text from the static tables, and toString joins that text with the name, a quote and
 * customAttributes.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private static int dataOffset;
    private static short[] encryptedShorts;
    private static byte[] encryptedBytes;
    private static int lengthBias, charBase;

    static {
        encryptedShorts = null;
        // Every call passes a baseKey close to minus this value, so dataOffset plus baseKey gives
        // a small table position.
        dataOffset = 1958676443;
        encryptedBytes = new byte[]{};
        // Every call passes dataLength -112, so 111 + -112 = -1 and the length is always read from
        // the tables.
        lengthBias = 111;
        charBase = 354985132;
    }

    private final String eventName;

    public CustomEvent(String eventName) {
        if (eventName == null) throw new NullPointerException(decryptString((byte) 0, -354985031, (short) 0, -1958676443, -112).intern());
        this.eventName = validator.limitStringLength(eventName);
    }

    // Rebuilds a string from the encoded tables: each character is the previous one plus a decoded delta.
    private static String decryptString(byte key1, int key2, short key3, int baseKey, int dataLength) {
        StringBuilder result = new StringBuilder();

        // A biased length of -1 means the real length is stored in the tables.
        boolean byteArrayUsed = (lengthBias + dataLength) == -1;

        int charCount;
        if (byteArrayUsed) {
            if (encryptedBytes != null) {
                // The byte cast keeps the count within -128..127; a count of zero or less returns
                // an empty string.
                charCount = (byte) (encryptedBytes[dataOffset + baseKey] + lengthBias);
            } else {
                charCount = (short) (encryptedShorts[dataOffset + baseKey] + lengthBias);
            }
        } else {
            charCount = lengthBias + dataLength;
        }

        if (charCount > 0) {
            // Reading runs backward from the last delta; in the table path it moves up one because
            // the slot at dataOffset plus baseKey holds the length.
            int index = baseKey + charCount - 2 + dataOffset;
            if (byteArrayUsed) {
                index++;
            }

            char currentChar = (char) (key2 + charBase);
            result.append(currentChar);

            for (int i = 1; i < charCount; i++) {
                if (encryptedBytes != null) {
                    // Every call here passes key1 and key3 as zero, so each delta is just the raw
                    // table entry.
                    currentChar = (char) (((byte) (encryptedBytes[index--] + key3) ^ key1) + currentChar);
                } else {
                    currentChar = (char) (((short) (encryptedShorts[index--] + key3) ^ key1) + currentChar);
                }
                result.append(currentChar);
            }
        }
        return result.toString();
    }

    String getCustomType() {
        return eventName;
    }

    @Override
    public String toString() {
        return decryptString((byte) 0, -354985009, (short) 0, -1958676417, -112).intern() + eventName + "\""
                + decryptString((byte) 0, -354985088, (short) 0, -1958676405, -112).intern() + customAttributes
                + decryptString((byte) 0, -354985007, (short) 0, -1958676386, -112).intern();
    }
}
