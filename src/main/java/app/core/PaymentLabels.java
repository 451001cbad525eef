/*
 * Maps a card brand to a label string built by decode. MasterCard, Visa and any other brand each
 * take their own decode arguments. labelFor and decode both advance the shared static counters
 * index and cursor, so the counter values depend on how many calls came before. Every label is
 * interned before it is returned.
 */
package app.core;

public class PaymentLabels {
    /**
     * Counter shared by both methods; each update keeps it in 0..127 through a modulo 128.
     */
    private static int index = 0;
    private static int cursor = 1;
    /**
     * Together with keyLong and keyInt, XORed into every output char in decode.
     */
    private static char keyChar = '\u3a44';
    private static long keyLong = 0L;
    private static int keyInt = 0;

    public static String labelFor(PaymentCard.CardBrand cardBrand) {
        int i = 2 % 2;
        int i1 = index;
        // The XOR plus the shifted AND equals i1 + 41, so an index of 0 gives 41 and cursor
        // becomes 41.
        int i2 = (i1 ^ 41) + ((i1 & 41) << 1);
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            // The receiver is null, so this path always throws.
            ((PaymentLabels) null).baseHashCode();
        }
        switch (cardBrand) {
            case MasterCard:
                return decode(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern();
            case Visa: {
                String str = decode(0, new char[]{}, '\uad83', new char[]{}, new char[]{}).intern();
                int i3 = cursor;
                // Same identity, giving cursor + 71; for example 41 + 71 = 112, so index becomes
                // 112.
                int i4 = (i3 ^ 71) + ((i3 & 71) << 1);
                index = i4 % 128;
                return str;
            }
            default: {
                String str = decode(832882801, new char[]{}, '\0', new char[]{}, new char[]{});
                int i3 = cursor + 77;
                index = i3 % 128;
                // Interning returns the pooled instance, so equal labels are one shared object.
                String str2 = str.intern();
                if (i3 % 2 != 0) {
                    int i4 = 36 / 0;
                }
                return str2;
            }
        }
    }

    // Decodes an obfuscated string: each output char is the input char XORed with the rolling state and the key fields.
    private static String decode(int delta, char[] key, char mask, char[] input, char[] seed) {
        int i = 2 % 2;
        // Clones are taken so the updates below change only local copies and not the caller's
        // arrays.
        char[] state = (char[]) seed.clone();
        char[] keyCopy = (char[]) key.clone();
        state[0] ^= mask;
        keyCopy[2] += (char) delta;
        int length = input.length;
        char[] out = new char[length];
        int i1 = index + 85;
        cursor = i1 % 128;
        // Output length equals input length; empty input returns an empty string and never calls
        // mix.
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = index + 31;
            cursor = i3 % 128;
            CharMixer.mix(state, keyCopy, i2);
            // (i2 + 3) % 4 reads state slots 3, 0, 1, 2 in turn, so i2 = 0 reads state[3].
            out[i2] = (char) (int) (input[i2] ^ state[(i2 + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            int i4 = index + 45;
            cursor = i4 % 128;
        }
        return new String(out);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
