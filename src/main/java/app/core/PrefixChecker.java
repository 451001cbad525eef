/*
 * Tests whether a string starts, ignoring case, with one of two fixed prefixes of 8 and 7
 * characters. decodeString rebuilds each prefix on every call from packed data and per-call
 * offsets, and isMarked combines both tests.
 */
package app.core;

import androidx.annotation.Nullable;

public final class PrefixChecker
{
    public static boolean hasLongPrefix(@Nullable final String value)
    {
        // The length test runs first so substring(0, 8) cannot throw; lengthDelta -111 gives 119 -
        // 111 = 8 chars and the data index 332061978 - 332061978 = 0.
        return (null != value) && (value.length() > 7) && value.substring(0, 8).equalsIgnoreCase(decodeString((byte) 0, -497951299, (short) 0, -332061978, -111).intern());
    }

    public static boolean hasShortPrefix(@Nullable final String value)
    {
        if (null == value) {
            return false;
        }

        // Six or fewer chars are rejected before substring(0, 7); here 119 - 112 = 7 chars and the
        // data index is 332061978 - 332061971 = 7.
        if (value.length() <= 6) {
            return false;
        }

        if (!(value.substring(0, 7)).equalsIgnoreCase(decodeString((byte) 0, -497951299, (short) 0, -332061971, -112).intern())) {
            return false;
        }

        return true;
    }

    /**
     * These bases are added to the call arguments, which pass large negative values that cancel
     * them.
     */
    private static int lengthBase = 119;
    private static int indexBase = 332061978;

    private static int charBase = 497951403;
    private static byte[] byteData = {};
    private static short[] shortData;


    private static String decodeString(byte xorMask, int charOffset, short valueOffset, int dataIndex, int lengthDelta) {
        final StringBuilder builder = new StringBuilder();
        int length = lengthBase + lengthDelta;
        // A length of -1 means the real length is stored in the data itself.
        final boolean storedLength = length == -1;
        if (storedLength) {
            if (byteData != null) {
                length = (byte) (byteData[indexBase + dataIndex] + lengthBase);
            } else {
                length = (short) (shortData[indexBase + dataIndex] + lengthBase);
            }
        }

        if (length > 0) {
            // Data is read backwards: for the 8-char call the index starts at 0 + 8 - 2 = 6 and
            // falls to 0, one value per char after the first; a stored length moves the start one
            // past its slot.
            int index = dataIndex + length - 2 + indexBase + (storedLength ? 1 : 0);
            char c = (char) (charBase + charOffset);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                if (byteData != null) {
                    // Each char is the previous one plus the offset, masked value, so every char
                    // depends on all before it; byteData wins whenever it is non-null.
                    c = (char) (((byte) (byteData[index--] + valueOffset) ^ xorMask) + c);
                } else {
                    c = (char) (((short) (shortData[index--] + valueOffset) ^ xorMask) + c);
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static boolean isMarked(@Nullable final String value) {
        // null fails both checks and yields false; otherwise a match on either prefix gives true.
        return ((null != value) && (value.length() != 0) && hasShortPrefix(value)) || hasLongPrefix(value);
    }
}
