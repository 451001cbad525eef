/*
 * Builds fourteen interned string constants when the class loads, from a shared character table
 * and a 64-bit key. Each constant comes from a run of table entries, with each entry combined with
 * its position, the key and a per-string char. The static initializer calls initKeys first, so
 * keyMix and charTable are set before any decode call. counterA and counterB are rewritten between
 * calls, and their parity picks each call's length, start offset and branch. decode also reads and
 * updates both counters, so the order of calls fixes which branches run.
 */
package app.core;

public class ConstantStrings {
    /**
     * Multiplied by each character's index inside decode; assigned only in initKeys.
     */
    private static long keyMix;
    /**
     * Source entries for decode, read from a start position forward.
     */
    private static char[] charTable;
    // Parity counters that select the branch taken at each step
    private static int counterA = 0;
    private static int counterB = 1;

    protected static String stringConst1;
    protected static String stringConst2;
    protected static String stringConst3;
    protected static String stringConst4;
    protected static String stringConst5;
    protected static String stringConst6;
    protected static String stringConst7;
    protected static String stringConst8;
    protected static String stringConst9;
    protected static String stringConst10;
    protected static String stringConst11;
    protected static String stringConst12;
    protected static String stringConst13;
    protected static String stringConst14;

    static {
        // Must run before any decode call, because until then keyMix is 0 and charTable is null.
        initKeys();
        stringConst1 = decode(30, '\u53a4', 0).intern();
        stringConst2 = decode(33, '\0', 30).intern();
        stringConst3 = decode(27, '\u24b9', 63).intern();
        stringConst4 = decode(24, '\u3c1f', 90).intern();
        int counterBSum = counterB + 107;
        counterA = counterBSum % 128;
        // The parity of counterBSum picks the pair. For example, counterB 65 gives a sum of 172,
        // which is even, so the ternary yields 7 and the first pair runs.
        if ((counterBSum % 2 != 0 ? (char) 18 : 7) != 18) {
            stringConst5 = decode(35, '\0', 114).intern();
            stringConst6 = decode(38, '\u6b6f', 149).intern();
        } else {
            stringConst5 = decode(9, '\0', 10).intern();
            stringConst6 = decode(114, '\u6b6f', 25087).intern();
        }
        int counterATemp = counterB;
        // (x|29)+(x&29) always equals x+29, so this sets counterA to (counterB+29)%128.
        counterA = ((counterATemp | 29) + (counterATemp & 29)) % 128;
        stringConst7 = decode(25, '\u884a', 187).intern();
        int counterBTemp = counterB;
        // (x^85)+((x&85)<<1) equals x+85, the same add-by-parts form used at each later step.
        counterA = ((counterBTemp ^ 85) + ((counterBTemp & 85) << 1)) % 128;
        int const10Length;
        // An odd counterB+85 yields 1 and takes the first branch. For example, counterB 64 gives
        // 149, so const10Length is 80.
        if ((((counterBTemp ^ 85) + ((counterBTemp & 85) << 1)) % 2 != 0 ? (char) 1 : (char) 27) != 27) {
            stringConst8 = decode(20, '\0', 212).intern();
            stringConst9 = decode(43, '\0', 5815).intern();
            const10Length = 80;
        } else {
            stringConst8 = decode(20, '\0', 212).intern();
            stringConst9 = decode(21, '\0', 232).intern();
            const10Length = 19;
        }
        // const10Length carries the branch's choice, so one call covers both cases.
        stringConst10 = decode(const10Length, '\0', 253).intern();
        stringConst11 = decode(29, '\0', 272).intern();
        int counterBTemp2 = counterB;
        counterA = ((counterBTemp2 ^ 105) + ((counterBTemp2 & 105) << 1)) % 128;
        if ((((counterBTemp2 ^ 105) + ((counterBTemp2 & 105) << 1)) % 2 != 0 ? (char) 22 : (char) 35) == 22) {
            stringConst12 = decode(60, '\0', 16970).intern();
            stringConst13 = decode(34, '\0', 31174).intern();
        } else {
            stringConst12 = decode(13, '\0', 301).intern();
            stringConst13 = decode(25, '\0', 314).intern();
        }
        int counterATemp2 = counterA;
        // Unlike the earlier steps, this one derives counterB from counterA.
        counterB = ((counterATemp2 | 49) + (counterATemp2 & 49)) % 128;
        stringConst14 = decode(4, '\0', 339).intern();
        int counterBTemp3 = counterB;
        counterA = ((counterBTemp3 ^ 109) + ((counterBTemp3 & 109) << 1)) % 128;
        if ((((counterBTemp3 ^ 109) + ((counterBTemp3 & 109) << 1)) % 2 != 0 ? 'J' : '\'') == 'J') {
            Object[] objArr = null;
            int length2 = objArr.length;
        }
    }

    // Builds a string from charCount entries of the character table, starting at startPos
    private static String decode(int charCount, char XOR1, int startPos) {
        int counterATemp;
        // On entry, counterB becomes (counterA+29)%128.
        int counterBTemp = counterA + 29;
        counterB = counterBTemp % 128;
        char[] charKeys = new char[charCount];
        int counter = 0;
        // The ternary is just counter < charCount, so a loop that always takes the first branch
        // runs charCount times.
        while ((counter < charCount ? '\n' : '3') == '\n') {

            int loopTemp = counterA + 123;
            counterB = loopTemp % 128;
            char c = '\"';
            // An odd loopTemp yields 23, which differs from '"', and takes the first branch. For
            // example, counterA 0 gives 123, which is odd.
            if ((loopTemp % 2 != 0 ? (char) 23 : c) != c) {
                // Each call needs charTable to hold at least startPos+charCount entries.
                long charV1 = charTable[startPos + counter];
                long counterV = counter;
                long keyL = keyMix;
                // The index times keyMix wraps as long arithmetic, and the cast keeps only the low
                // 16 bits. At index 0 that term is 0, and when XOR1 is '\0' it drops out too.
                char charV2 = (char) (charV1 ^ (counterV * keyL) ^ XOR1);
                charKeys[counter] = charV2;
                counter++;
            } else {
                long charV1 = charTable[startPos >>> counter];
                long counterV = counter;
                long keyL = keyMix;
                char charV2 = (char) (charV1 % (counterV % keyL) % XOR1);
                charKeys[counter] = charV2;
                counter += 66;
            }
        }
        String returnString = new String(charKeys);
        counterATemp = counterB + 71;
        // Updates counterA from this call's counterB, so each call's state feeds the next call.
        counterA = counterATemp % 128;
        if ((counterATemp % 2 != 0 ? ':' : (char) 13) != ':') {
            return returnString;
        } else {
            Object[] objArr = null;
            int length = objArr.length;
            return returnString;
        }
    }

    static void initKeys() {
        keyMix = -9_217_530_488_947_375_594L;
        String charStringPart1 = "";
        charTable = charStringPart1.toCharArray();
    }
}
