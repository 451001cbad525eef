/*
 * Runnable that sets its owner's busy flag to true or false when run, chosen by the parity of a
 * value derived from the static counters. Before setting the flag it builds a string by passing
 * deriveString output through decryptString, with the reverse flag matching the busy value. The
 * four static counters are shared by every method and instance, stepped modulo 128 on each call,
 * and their parity picks branches. initStatics must run before deriveString, because that method
 * reads salt, mask and xorKey.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.io.UnsupportedEncodingException;

import app.core.CharMixer;

class BackgroundTask implements Runnable {
    /**
     * Only deriveString reads salt, mask and xorKey, and initStatics sets all three.
     */
    private static long salt;
    private static int mask;
    private static char xorKey;
    /**
     * decryptString copies its working slice from this table, so offset plus length must fit
     * inside it.
     */
    private static char[] charTable;
    /**
     * The counters stateA to stateD are kept in 0..127 by the modulo-128 steps throughout.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    final TokenProvisioner owner;

    static {
        stateA = 0;
        stateB = 1;
        initStatics();
        stateC = 0;
        stateD = 1;
        charTable = new char[]{};
        int next = stateB + 5;
        stateA = next % 128;
    }

    BackgroundTask(TokenProvisioner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int next = stateB + 57;
        stateA = next % 128;
        int mixed;
        // Java masks int shift counts to five bits, so >> 33 acts as >> 1 and << 58 as << 26. With
        // stateD at 1 this gives mixed 0 and stateC 0.
        if (next % 2 != 0) {
            mixed = stateD >> 33;
            stateC = mixed << 58;
        } else {
            mixed = stateD + 7;
            stateC = mixed % 128;
        }
        // The decoded string is computed but not used further.
        if (mixed % 2 != 0) {
            // An odd mixed value selects the non-reversed decode and marks the owner busy, and an
            // even one selects the reversed decode and clears the flag.
            decryptString(deriveString(15839617, new char[]{}, '\u4be9',
                    new char[]{},
                    new char[]{}).intern(), new int[]{},
                    false).intern();
            TokenProvisioner.setBusy(owner, true);
        } else {
            decryptString(deriveString(15839617, new char[]{}, '\u4be9',
                    new char[]{},
                    new char[]{}).intern(), new int[]{},
                    true).intern();
            TokenProvisioner.setBusy(owner, false);
        }
        // stateD is stepped from the stateC value written above, so the two branches leave
        // different counters behind.
        int check = stateC + 3;
        stateD = check % 128;
        if (check % 2 == 0) {
            int step = stateA + 99;
            stateB = step % 128;
            ((BackgroundTask) null).superHashCode();
        }
    }

    /**
     * Rebuilds a string from a slice of the char table, using the bytes of the
     * given text as carry bits, then rotating, reversing and shifting the result.
     */
    private static String decryptString(String text, int[] params, boolean reverse) {
        // The text is encoded to bytes with a charset name that deriveString produces. An encoding
        // failure is rethrown unchecked rather than declared.
        Object data = text;
        if (text != null) {
            int next = stateC + 57;
            stateD = next % 128;
            try {
                data = text.getBytes(deriveString(0, new char[]{}, '\0',
                        new char[]{}, new char[]{}).intern());
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
        }
        byte[] bytes = (byte[]) data;
        // params holds offset, length, shift and rotation in that order, so it needs at least four
        // entries.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(charTable, offset, chars, 0, length);
        if (bytes != null) {
            int next = stateA + 23;
            stateB = next % 128;
            char[] decoded = new char[length];
            char previous = '\0';
            // Each output char is twice the table char, plus one when the byte is 1, minus the
            // previous output char. Chars 65 and 66 with bytes 1 and 0 give 131, then 132 minus
            // 131, which is 1.
            for (int index = 0; index < length; index++) {
                int step = stateD + 5;
                stateC = step % 128;
                if (bytes[index] == 1) {
                    int carryStep = stateD + 113;
                    stateC = carryStep % 128;
                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = decoded[index];
            }
            chars = decoded;
        }
        // This rotates left by rotation places, so "abcde" with rotation 2 becomes "cdeab".
        // Rotation must not exceed length.
        if (rotation > 0) {
            int next = stateB + 107;
            stateA = next % 128;
            int step = stateC + 41;
            stateD = step % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        // Counter parity picks the step. An even value multiplies the char by params[3] and skips
        // 52 places, and an odd one subtracts params[2] and moves one place on. The char
        // arithmetic wraps at 16 bits.
        if (shift > 0) {
            int index = 0;
            while (index < length) {
                int next = stateC + 19;
                stateD = next % 128;
                if (next % 2 == 0) {
                    chars[index] *= params[3];
                    index += 52;
                } else {
                    int step = stateB + 119;
                    stateA = step % 128;
                    chars[index] -= params[2];
                    index++;
                }
            }
        }
        return new String(chars);
    }

    /**
     * The key and seed are cloned, so the caller's arrays stay unchanged. key needs at least one
     * char and seed at least three.
     */
    private static String deriveString(int seedIncrement, char[] seed, char keyHead, char[] input, char[] key) {
        char[] keyCopy = key.clone();
        char[] seedCopy = seed.clone();
        keyCopy[0] ^= keyHead;
        seedCopy[2] += (char) seedIncrement;
        int length = input.length;
        char[] output = new char[length];
        int index = 0;
        while (index < length) {
            int next = stateB + 109;
            stateA = next % 128;
            if (next % 2 != 0) {
                // CharMixer.mix receives the copies and the current index before each output char
                // is produced.
                CharMixer.mix(keyCopy, seedCopy, index);
                // For non-negative index, index % 3 is at most 2, so shifting it right by 3 always
                // selects keyCopy[0].
                output[index] = (char) ((input[index] ^ keyCopy[index % 3 >> 3]) * salt & mask & xorKey);
                index += 68;
            } else {
                CharMixer.mix(keyCopy, seedCopy, index);
                // The key slot cycles through (index + 3) % 4, so index 0 uses keyCopy[3] and
                // index 1 uses keyCopy[0]. The key needs four chars.
                output[index] = (char) (input[index] ^ keyCopy[(index + 3) % 4] ^ salt ^ mask ^ xorKey);
                index++;
            }
        }
        String result = new String(output);
        int next = stateB + 103;
        stateA = next % 128;
        return result;
    }

    static void initStatics() {
        xorKey = '\u3c6f';
        salt = 0L;
        mask = 0;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass without being declared, and the return
        // type allows throw rethrow(e) at call sites.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns the identity-based hash from Object.
        return super.hashCode();
    }
}
