/*
 * Builds a set of KeyPart constants from strings decoded out of one shared character table. Each
 * string is a slice of the table XORed with a position-scaled seed and a per-string mask. Some
 * constants are built directly, others extend an earlier unbuilt KeyPart with append before build,
 * and the last two reuse existing instances.
 */
package app.core;

public class EncodedStrings
{

    /**
     * These fields have no initializers, so nothing resets them after initTables assigns them.
     */
    private static long seedValue;
    private static char[] charTable;

    /**
     * Static initializers run in textual order, so this block must stay above the constants; if it
     * were moved below them, decodeString would read a null table.
     */
    static
    {
        initTables();
    }

    /**
     * The slices are laid end to end, with offset plus length giving the next offset: 0+7=7 for
     * lookupKey02, up to 116+13=129 for lookupKey14.
     */
    public static final KeyPart lookupKey01 = new KeyPart(decodeString('\0',0,7).intern()).build();
    public static final KeyPart lookupKey02 = new KeyPart(decodeString('\u1219',7,7).intern()).build();
    public static final KeyPart lookupKey03 = new KeyPart(decodeString('\0',14,7).intern()).build();
    public static final KeyPart lookupKey04 = new KeyPart(decodeString('\ua88f',21,7).intern()).build();
    public static final KeyPart lookupKey05 = new KeyPart(decodeString('\0',28,8).intern()).build();
    public static final KeyPart lookupKey06 = new KeyPart(decodeString('\u5f38',36,8).intern()).build();
    public static final KeyPart lookupKey07 = new KeyPart(decodeString('\0',44,8).intern()).build();
    public static final KeyPart lookupKey08 = new KeyPart(decodeString('\0',52,8).intern()).build();
    public static final KeyPart lookupKey09 = new KeyPart(decodeString('\0',60,8).intern()).build();
    public static final KeyPart lookupKey10 = new KeyPart(decodeString('\u50c1',68,13).intern()).build();
    public static final KeyPart lookupKey11 = new KeyPart(decodeString('\0',81,12).intern()).build();
    public static final KeyPart lookupKey12 = new KeyPart(decodeString('\ud351',93,14).intern()).build();
    public static final KeyPart lookupKey13 = new KeyPart(decodeString('\0',107,9).intern()).build();
    /**
     * lookupKey14 and lookupKey17 are kept without build() because later constants extend them
     * with append.
     */
    public static final KeyPart lookupKey14 = new KeyPart(decodeString('\u63b8',116,13).intern());
    /**
     * The one-char slice at offset 129 is decoded twice, here and again for lookupKey19.
     */
    public static final KeyPart lookupKey15 = lookupKey14.append(decodeString('\0',129,1).intern());
    public static final KeyPart lookupKey16 = new KeyPart(decodeString('\0',130,6).intern());
    public static final KeyPart lookupKey17 = lookupKey14.append(decodeString('\u1f39',136,2).intern());
    public static final KeyPart lookupKey18 = lookupKey17.append(decodeString('\0',138,1).intern()).build();
    public static final KeyPart lookupKey19 = lookupKey17.append(decodeString('\0',129,1).intern()).build();
    /**
     * These are aliases, not copies: lookupKey20 is the same object as lookupKey19, and
     * lookupKey21 the same as lookupKey18.
     */
    public static final KeyPart lookupKey20 = lookupKey19;
    public static final KeyPart lookupKey21 = lookupKey18;

    static void initTables()
    {
        charTable      = new char[] {  };
        seedValue      = 863839913715474260L;
    }

    // Decodes length characters of the table, starting at offset, with the given mask.
    private static String decodeString(char mask, int offset, int length)
    {
        // The argument order is mask, offset, length, unlike DateUtils.decodeString; each char is
        // table[offset+i] XOR i*seedValue XOR mask, cut to 16 bits.
        char[] result = new char[length];
        for(int i = 0; i < length; i++) {
            result[i] = (char) ( charTable[offset + i] ^ i*seedValue ^ mask);
        }
        return(new String(result));
    }

}
