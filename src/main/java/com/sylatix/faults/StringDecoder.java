/*
 * Builds a fault message from encoded character data and raises it as a ProtocolException when
 * onFailure runs. onFailure first calls decryptWithKey, which XORs each data char against a state
 * array and the static key fields, then passes the interned result to decode, which shifts,
 * rotates and optionally reverses the chars. The static counters cursor2, counter, seedA and seedB
 * are shared by these methods and stepped modulo 128 on each call, so their values depend on how
 * many calls came before. The static key fields are set once by initKeys during class
 * initialization.
 */
package com.sylatix.faults;

import app.core.CharMixer;
import com.sylatix.payment.core.error.ProtocolException;
import java.lang.reflect.InvocationTargetException;

public final class StringDecoder extends BaseFaultException {

    private static long mask;
    private static char fill;
    private static int salt2;

    // 状态计数器，决定各处分支的走向
    private static int cursor2 = 0;
    private static int counter = 1;

    static {
        // initKeys has to run before any decryption, since decryptWithKey reads mask, salt2 and
        // fill.
        initKeys();
        seedA = 0;
        seedB = 1;
        shift = '7';
        // The field initializers above run first, so counter is already 1 here and cursor2 ends as
        // (1 + 91) % 128 = 92.
        cursor2 = (counter + 91) % 128;
    }

    private static int seedA;
    private static int seedB;

    private static int shift;


    /**
     * Declares the reflective checked exceptions, so any caller must handle them; code is passed
     * on to the superclass.
     */
    public StringDecoder(ErrorCode code) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(code);
    }

    @Override
    public final void onFailure() {
        try {
            // Starting from counter 1, the first call sets cursor2 to 44 and then counter to (44 +
            // 13) % 128 = 57.
            int step = counter + 43;
            cursor2 = step % 128;
            step = cursor2 + 13;
            counter = step % 128;
            String msg = decryptWithKey(-1267924679, new char[]{}, '\uf24e', new char[]{}, new char[]{}).intern();
            throw new ProtocolException(decode(false, 23, 43, 151, msg).intern());  // 解码后抛出
        } catch (Throwable thrown) {
            // Rethrows the ProtocolException, or any failure from decryption, as it is, without
            // wrapping it in another exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * length must not exceed the input's length, and seed must lie in 0..length, or the indexing
     * and arraycopy calls throw.
     */
    private static String decode(boolean reverse, final int seed, final int length, final int key, final String input) {  // 解码原始字节解码为字符串
        char[] decoded = null;
        int step = counter + 63;
        cursor2 = step % 128;
        if (input != null) {
            step = counter + 89;
            cursor2 = step % 128;
            step = seedA + 37;
            seedB = step % 128;
            decoded = input.toCharArray();  // 将输入字符串转换为字符数组
            if (step % 2 == 0) {
                // 此分支抛出 NullPointerException
                ((StringDecoder) null).superHashCode();
            }
        }
        char[] res = new char[length];
        int p = 0;
        while (p < length) {  // 遍历数组
            // Each char changes by key minus shift in total; with key 151 and shift '7' (55),
            // every char rises by 96 and wraps at 65536 on the cast.
            res[p] = (char) (decoded[p] + key);  // 移位还原
            int revert = shift;
            res[p] = (char) (res[p] - revert);
            p++;
        }
        boolean reorder = seed > 0;
        // Rotates left by seed: with length 5 and seed 2, abcde becomes cdeab, because the first
        // seed chars move to the end.
        if (reorder) {
            step = counter + 27;
            cursor2 = step % 128;
            char[] shifted = new char[length];
            // The snapshot is needed because both copies write into res, and the second copy would
            // otherwise read chars the first had already overwritten.
            System.arraycopy(res, 0, shifted, 0, length);
            System.arraycopy(shifted, 0, res, length - seed, seed);
            System.arraycopy(shifted, seed, res, 0, length - seed);
            step = seedB + 85;
            seedA = step % 128;
        }
        if (reverse) {
            step = cursor2 + 49;
            counter = step % 128;
            step = seedB + 79;
            seedA = step % 128;
            if (step % 2 == 0) {
                int inner = counter + 71;
                cursor2 = inner % 128;
            }
            char[] reversed = new char[length];
            int i = 0;
            while (i < length) {
                step = seedB + 101;
                seedA = step % 128;
                if (step % 2 != 0) {
                    step = counter + 37;
                    cursor2 = step % 128;
                    if (step % 2 == 0) {
                        reversed[i] = res[(length + i) * 0];
                        i += 25;
                    } else {
                        reversed[i] = res[length >>> i << 1];
                        i += 89;
                    }
                    continue;
                }
                step = counter + 79;
                cursor2 = step % 128;
                if (step % 2 != 0) {
                    reversed[i] = res[length / i + 1];
                    i += 65;
                } else {
                    // Mirrors the index, so with length 4 the positions 0..3 take chars from 3..0.
                    reversed[i] = res[length - i - 1];
                    i++;
                }
            }
            res = reversed;
        }
        return new String(res);
    }

    /**
     * Clones stateSeed and keySeed so the caller's arrays stay unchanged, then builds one output
     * char per data char, using the state that CharMixer.mix updates at each index.
     */
    private static String decryptWithKey
            (final int keyOffset, char[] keySeed, char firstMask, char[] data, char[] stateSeed) throws Exception {
        int step = counter + 95;
        cursor2 = step % 128;
        char[] args = stateSeed.clone();
        char[] key = keySeed.clone();
        // stateSeed needs at least one char and keySeed at least three for these two writes.
        args[0] = (char) (args[0] ^ firstMask);
        key[2] = (char) (key[2] + keyOffset);
        char[] arge = new char[data.length];
        int f = 0;
        while (f < data.length) {
            step = cursor2 + 119;
            counter = step % 128;
            if (step % 2 == 0) {
                CharMixer.mix(args, key, f);
                arge[f] = (char) (data[f] ^ args[f << 2 >> 5] ^ mask ^ salt2 | fill);
                f += 126;
            } else {
                CharMixer.mix(args, key, f);
                // The cast keeps only the low 16 bits of the long mask; the index (f + 3) % 4
                // cycles 3, 0, 1, 2, so args needs four chars.
                arge[f] = (char) (data[f] ^ args[(f + 3) % 4] ^ mask ^ salt2 ^ fill);
                f++;
            }
        }
        String ret = new String(arge);
        step = counter + 121;
        cursor2 = step % 128;
        return ret;
    }



    /**
     * Sets the static key fields that decryptWithKey reads; the static initializer calls it.
     */
    static void initKeys() {
        fill = '\0';
        mask = -5433306785669771625L;
        salt2 = 0;
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the erased cast needs no throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(...) even
        // though it never returns.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
