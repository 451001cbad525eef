/*
 * Builds three strings once, at class load, and serves them through static getters. The static
 * block sets decodeKey, decodes a source string with decodeString, then assembles each constant by
 * picking characters from that string by index. startCrypt and endCrypt are shared by the static
 * block, the getters and decodeString. Every write keeps them within 0..127, and only their parity
 * is ever tested, so the path each getter takes depends on the calls made before it.
 */
package app.core;

public class ConstantStrings2 {

    // region Fields
    private static int decodeKey; // static key for decoding

    private static int startCrypt;
    private static int endCrypt;

    private static final String firstConstant;
    private static final String secondConstant;
    private static final String thirdConstant;
    // endregion

    // region Static initialization
    static {
        endCrypt = 0;
        startCrypt = 1;
        // Must run before decodeString, which subtracts decodeKey from every character; if
        // decodeKey were left at its default 0, the output would differ.
        initDecodeKey();

        final String xor1 = decodeString(25, false, 26, new char[]{}, 179).intern();

        final StringBuilder sb1 = new StringBuilder();
        startCrypt = (endCrypt + 125) % 128;
        if (startCrypt % 2 == 0) {
            // noop branch
        }

        sb1.append(xor1.charAt(19))
            .append(xor1.charAt(14))
            .append(xor1.charAt(10))
            .append(xor1.charAt(4))
            .append(xor1.charAt(13));

        firstConstant = sb1.toString();

        final StringBuilder sb2 = new StringBuilder();
        startCrypt = (endCrypt + 7) % 128;

        // endCrypt is still 0 here, so startCrypt is 7, which is odd, and the else branch runs:
        // secondConstant is firstConstant with its first character upper-cased.
        if (startCrypt % 2 == 0) {
            char partA;
            partA = xor1.charAt(125);
            sb2.append(Character.toUpperCase(partA))
                .append(xor1.charAt(0))
                .append(xor1.charAt(15));
        } else {
            sb2.append(Character.toUpperCase(xor1.charAt(19)))
                .append(xor1.charAt(14))
                .append(xor1.charAt(10));
        }
        sb2.append(xor1.charAt(4))
            .append(xor1.charAt(13));

        secondConstant = sb2.toString();

        final StringBuffer sb3 = new StringBuffer();
        startCrypt = (endCrypt + 63) % 128;
        if (startCrypt % 2 == 0) {
            // noop
        }

        sb3.append(xor1.charAt(15))
            .append(xor1.charAt(0))
            .append(xor1.charAt(18));

        // startCrypt is 63 here, so endCrypt becomes 68, which is even, and case 0 runs, giving an
        // eight-character thirdConstant; after the block, endCrypt is left at 10.
        endCrypt = (startCrypt + 5) % 128;

        switch (endCrypt % 2) {
            case 0:
                sb3.append(xor1.charAt(18))
                    .append(xor1.charAt(22))
                    .append(xor1.charAt(14));

                sb3.append(xor1.charAt(17))
                    .append(xor1.charAt(3));
                break;
            default:
                sb3.append(xor1.charAt(18))
                    .append(xor1.charAt(81))
                    .append(xor1.charAt(36));
                sb3.append(xor1.charAt(19))
                    .append(xor1.charAt(3));
                break;
        }

        thirdConstant = sb3.toString();

        endCrypt = (startCrypt + 75) % 128;
        if (endCrypt % 2 != 0) {
            // noop
        }
    }
    // endregion

    // region Getters
    public static String getFirstConstant() {
        final String result;

        // Every path sets result to firstConstant; the counters' parity only decides whether the
        // method returns. After class load, endCrypt becomes 84 (even, so case 70) and startCrypt
        // becomes 65 (odd), so the value is returned.
        endCrypt = (startCrypt + 21) % 128;
        switch (endCrypt % 2 != 0 ? 78 : 70) {
            case 70:
                result = firstConstant;
                break;
            default:
                result = firstConstant;
                // throws NullPointerException
                ((ConstantStrings2) null).hashCode();
                break;
        }

        startCrypt = (endCrypt + 109) % 128;

        if (startCrypt % 2 != 0) {
            return result;
        }

        // throws ArithmeticException
        int trap = 6 / 0;
        return result;
    }

    public static String getSecondConstant() {
        // After class load endCrypt is 10, so startCrypt ends at 15, which is odd, and the default
        // case returns secondConstant; this method reads endCrypt but never writes it.
        startCrypt = (endCrypt + 65) % 128;
        if (startCrypt % 2 == 0) {
            // noop
        }

        final String returned = secondConstant;
        startCrypt = (endCrypt + 5) % 128;
        switch (startCrypt % 2) {
            case 0:
                // throws NullPointerException
                ((ConstantStrings2) null).hashCode();
                break;
            default:
                break;
        }

        return returned;
    }

    public static String getThirdConstant() {
        // Both cases return thirdConstant; with endCrypt at 10 from class load, startCrypt is 71,
        // which is odd, so the default case runs.
        startCrypt = (endCrypt + 61) % 128;
        switch (startCrypt % 2 == 0 ? 1 : 0) {
            case 1:
                // throws ArithmeticException
                int trap = 8 / 0;
                return thirdConstant;
            default:
                return thirdConstant;
        }
    }
    // endregion

    // region String Decoding Logic
    private static String decodeString(final int shift,
                                       final boolean reverse,
                                       final int len,
                                       final char[] indices,
                                       final int base) {
        // Each character is base plus indices[i] minus decodeKey, cast to char; for example, base
        // 100, index 5 and key 70 give code 35. The loop reads indices[0] through indices[len-1].
        char[] buffer = new char[len];
        int ti = 0;
        while (ti < len) {
            int ci = indices[ti];
            buffer[ti] = (char) (base + ci);
            buffer[ti] = (char) (buffer[ti] - decodeKey);

            ti++;
            // The counter writes inside this loop do not affect the decoded characters.
            startCrypt = (endCrypt + 89) % 128;
            if (startCrypt % 2 != 0) {
                // noop
            }
        }

        // Rotates the buffer left by shift: with len 5 and shift 2, abcde becomes cdeab; a shift
        // larger than len makes arraycopy throw.
        if (shift > 0) {
            char[] shifted = new char[len];
            System.arraycopy(buffer, 0, shifted, 0, len);
            System.arraycopy(shifted, 0, buffer, len - shift, shift);
            System.arraycopy(shifted, shift, buffer, 0, len - shift);
        }

        // Reversal comes after rotation, so abcde with shift 2 ends up as baedc.
        if (reverse) {
            char[] rev = new char[len];
            int i = 0;
            while (i < len) {
                rev[i] = buffer[len - i - 1];
                i++;

                startCrypt = (endCrypt + 103) % 128;
                if (startCrypt % 2 == 0) {
                    // noop
                }
            }
            buffer = rev;
        }
        return new String(buffer);
    }
    // endregion

    // region Utility
    static void initDecodeKey() {
        decodeKey = 70;
    }
    // endregion
}
