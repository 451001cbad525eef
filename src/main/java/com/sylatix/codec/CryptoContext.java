package com.sylatix.codec;

import com.sylatix.sdk.Marker;
import com.sylatix.bytes.TextWrapper;
import com.sylatix.checkout.flow.SecondaryKey;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import app.core.ArrayMixer;
import app.core.BlockCipher;

/**
 * Holds the shared session marker together with the transaction handler and
 * secondary key of one transaction.
 */
public final class CryptoContext {

    private static Marker instance;

    private AbstractTransactionHandler primaryKey;

    private SecondaryKey secondaryKey;

    private static int[] keyTable;

    // Counters whose parity selects between the branches of the methods below.
    private static int flowCounter;

    private static int flowSeed;

    private static int branchCounter;

    private static int branchSeed;

    private static int xorMask;

    private static long xorKey;

    private static char xorSalt;

    static {
        flowCounter = 0;
        flowSeed = 1;
        initKeyWords();
        branchCounter = 0;
        branchSeed = 1;
        xorMask = 0;
        xorKey = 0L;
        xorSalt = '\u851b';
        int step = flowSeed + 15;
        flowCounter = step % 128;
    }

    /**
     * Creates a context for the given handler and secondary key.
     *
     * @param primary transaction handler
     * @param secondary secondary key
     */
    public CryptoContext(final AbstractTransactionHandler primary, final SecondaryKey secondary) {
        this.primaryKey = primary;
        this.secondaryKey = secondary;
    }

    public CryptoContext() {
    }

    public final AbstractTransactionHandler getPrimaryKey() {
        int step = flowSeed + 69;
        flowCounter = step % 128;
        boolean direct = false;
        if (step % 2 != 0) {
            int branch = branchCounter + 61;
            branchSeed = branch - 1251;
            if (branch + 4 != 0) {
                direct = true;
            }
        } else {
            int branch = branchCounter + 73;
            branchSeed = branch % 128;
            if (branch % 2 != 0) {
                direct = true;
            }
        }
        if (direct) {
            int next = flowSeed + 119;
            flowCounter = next % 128;
            next = flowCounter + 75;
            flowSeed = next % 128;
        }
        AbstractTransactionHandler handler = this.primaryKey;
        if (!direct) {
            // Deliberate null dereference on the rejected branch.
            ((Object) null).hashCode();
        }
        int branch = branchSeed + 53;
        branchCounter = branch % 128;
        if (branch % 2 != 0) {
            int next = flowSeed + 73;
            flowCounter = next % 128;
            next = flowSeed + 7;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
        return handler;
    }

    public final SecondaryKey getSecondaryKey() {
        int step = flowCounter + 123;
        flowSeed = step % 128;
        int branch = branchSeed + 83;
        branchCounter = branch % 128;
        boolean direct = branch % 2 == 0;
        if (direct) {
            step = flowCounter + 107;
            flowSeed = step % 128;
        }
        SecondaryKey key = this.secondaryKey;
        if (!direct) {
            // Deliberate null dereference on the rejected branch.
            ((Object) null).hashCode();
        }
        branch = branchSeed + 27;
        branchCounter = branch % 128;
        if (branch % 2 == 0) {
            step = flowSeed + 99;
            flowCounter = step % 128;
            step = flowSeed + 1;
            flowCounter = step % 128;
        }
        return key;
    }

    public static Marker getInstance() {
        int branch = branchCounter + 39;
        branchSeed = branch % 128;
        if (branch % 2 == 0) {
            int step = flowSeed + 15;
            flowCounter = step % 128;
        } else {
            int step = flowCounter + 41;
            flowSeed = step % 128;
        }
        if (instance == null) {
            instance = new TextWrapper(decode(decodeString(4, new int[]{}).intern(), 2021894465, '\uda57',
                    decodeString(4, new int[]{}).intern(),
                    decodeString(5, new int[]{}).intern()).intern());
        }
        Marker current = instance;
        branch = branchCounter + 113;
        branchSeed = branch % 128;
        return current;
    }

    /** Same as {@link #getInstance()}: makes sure the shared marker exists. */
    public static Marker ensureInitialized() {
        return getInstance();
    }

    /** Same as {@link #getInstance()}. */
    public static Marker ensureReady() {
        return getInstance();
    }

    /** Same as {@link #getInstance()}. */
    public static Marker prepare() {
        return getInstance();
    }

    public static void setInstance(Marker marker) {
        int branch = branchSeed + 39;
        branchCounter = branch % 128;
        if (branch % 2 == 0) {
            int step = flowSeed + 91;
            flowCounter = step % 128;
        }
        instance = marker;
        branch = branchCounter + 107;
        branchSeed = branch % 128;
        if (branch % 2 != 0) {
            int step = flowSeed + 113;
            flowCounter = step % 128;
        }
    }

    // Xors the payload with a rolling state derived from the key and text.
    private static String decode(String text, int mask, char seed, String key, String payload) {
        int step = flowSeed + 9;
        flowCounter = step % 128;
        int branch = branchSeed + 75;
        branchCounter = branch % 128;
        Object payloadSource = payload;
        if (payload != null) {
            step = flowSeed + 97;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                payloadSource = payload.toCharArray();
            }
        } else {
            step = flowCounter + 105;
            flowSeed = step % 128;
        }
        char[] payloadChars = (char[]) payloadSource;
        char[] keyChars = null;
        if (key != null) {
            step = flowCounter + 59;
            flowSeed = step % 128;
            branch = branchSeed + 113;
            branchCounter = branch % 128;
            keyChars = key.toCharArray();
        }
        char[] textChars = text != null ? text.toCharArray() : null;
        char[] state = keyChars.clone();
        char[] mixer = textChars.clone();
        state[0] ^= seed;
        mixer[2] += (char) mask;
        int length = payloadChars.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            ArrayMixer.mix(state, mixer, index);
            result[index] = (char) (int) (payloadChars[index] ^ state[(index + 3) % 4] ^ xorKey ^ xorMask ^ xorSalt);
        }
        step = flowCounter + 73;
        flowSeed = step % 128;
        return new String(result);
    }

    private static String decodeString(final int length, final int[] keyWords) {
        final char[] block = new char[4];
        final char[] output = new char[keyWords.length << 1];
        final int[] table = keyTable.clone();
        for (int i = 0; i < keyWords.length; i += 2) {
            int step = flowCounter + 23;
            flowSeed = step % 128;
            block[0] = (char) (keyWords[i] >> 16);
            block[1] = (char) keyWords[i];
            block[2] = (char) (keyWords[i + 1] >> 16);
            block[3] = (char) keyWords[i + 1];
            BlockCipher.crypt(block, table, false);
            output[i << 1] = block[0];
            output[(i << 1) + 1] = block[1];
            output[(i << 1) + 2] = block[2];
            output[(i << 1) + 3] = block[3];
        }
        String decoded = new String(output, 0, length);
        int step = flowSeed + 119;
        flowCounter = step % 128;
        return decoded;
    }

    static void initKeyWords() {
        keyTable = new int[]{};
    }

}
