/*
 * Provides a session timeout in nanoseconds, read once at class load from a system property given
 * in minutes. The static initializer sets key, mask and seed first, because decodeString reads
 * them to build the property name.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class SessionTimeout {
    private  static long key;
    private  static char seed;
    private  static int mask;
    private  static int cursor;
    private  static int step;

    /**
     * Long.getLong falls back to 15 when the property is absent or not a valid long, giving 15
     * minutes.
     */
    static final long TIMEOUT_NANOS;

    static {
        cursor = 0;
        step = 1;
        // Must run before decodeString is called on the next lines.
        initConstants();
        char[] chars1 = new char[]{};
        char[] chars2 = new char[]{};
        char[] chars3 = new char[]{};
        TIMEOUT_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong(SessionTimeout.decodeString(0, chars1, '\uc74b', chars2, chars3).intern(), 15L));
        int i = step + 31;
        cursor = i % 128;
    }

    static void initConstants() {
        seed = '\0';
        key = 510265612847545719L;
        mask = 0;
    }

    // Decodes the obfuscated system property name used for the timeout lookup.
    private static String decodeString(int i, char[] chars1, char index, char[] chars2, char[] chars3) {
        int entry = step + 29;
        cursor = entry % 128;
        // Cloned so the writes below do not alter the caller's arrays.
        chars3 = chars3.clone();
        chars1 = chars1.clone();
        chars3[0] = (char) (chars3[0] ^ index);
        chars1[2] = (char) (chars1[2] + i);
        char[] result = new char[chars2.length];
        for (int i2 = 0; i2 < result.length; i2++) {
            int round = step + 39;
            cursor = round % 128;
            CharMixer.mix(chars3, chars1, i2);
            if (round % 2 != 0) {
                result[i2] = (char) ((((chars2[i2] | chars3[i2 / 4 << 4])) / key | mask) / seed);
                i2 += 53;
            } else {
                char prev = chars3[(i2 + 3) % 4];
                // For i2 = 0 the mixed-in char is chars3[3], since (0 + 3) % 4 is 3.
                result[i2] = (char) (chars2[i2] ^ prev ^ key ^ mask ^ seed);
            }
        }

        return new String(result);
    }

}
