/*
 * Holds a value string plus name and tag strings. Both constructors fill name and tag from decode
 * and intern them, then set value. The decode helper mixes char arrays per index through
 * CharMixer.mix and XORs the result with xorKey.
 */
package app.core;

public class StringHolder {
    public String name;
    public String value;
    public String tag;

    public StringHolder(String value) {
        this.tag = decode(1441515749, new char[]{}, '\0', new char[]{}, new char[]{}).intern();
        this.name = decode(685812348, new char[]{}, (char)(0xad9f), new char[]{}, new char[]{}).intern();
        this.value = value;
    }

    /**
     * decode runs first, but its results are then overwritten with other's name and tag, so every
     * field ends up equal to other's.
     */
    public StringHolder(StringHolder other) {
        this.tag = decode(1441515749, new char[]{}, '\0', new char[]{}, new char[]{}).intern();
        this.name = decode(685812348, new char[]{}, (char)(0xad9f), new char[]{}, new char[]{}).intern();
        this.value = other.value;
        this.name = other.name;
        this.tag = other.tag;
    }

    private static char xorKey = 0xE25A;
    /**
     * Cast to char and XORed into each output char; at zero they leave it unchanged.
     */
    private static long zeroLong = 0L;
    private static int zeroInt = 0;

    // Decodes an obfuscated string constant.
    private static String decode(int key, char[] ex1, char kShort, char[] ex2, char[] ex3) {
        // Works on clones so the caller's arrays stay untouched.
        char[] k = ex3.clone();
        char[] v = ex1.clone();
        k[0] ^= kShort;
        v[2] += (char) key;

        char[] out = new char[ex2.length];

        for (int i = 0; i < ex2.length; i++) {
            CharMixer.mix(k, v, i);
            // k is read after mixing; with i=0 this picks k[3], and with i=1 it picks k[0].
            char m1 = k[(i + 3) % 4];
            char m2 = (char)zeroLong;
            char m3 = (char)zeroInt;
            char rc2 = (char)(ex2[i] ^ m1 ^ m2 ^ m3 ^ xorKey);
            out[i] = rc2;
        }

        return new String(out);
    }
}
