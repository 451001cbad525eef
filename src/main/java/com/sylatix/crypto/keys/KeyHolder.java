/*
 * Bundles a config, device info, key response and byte sequence behind TransactionContext and
 * returns them through its getters, producing the session key from the byte sequence on each call.
 * The strings used by toString are rebuilt at run time: decode walks a static short table
 * backwards to build chars, and decipher passes that text through CharPairCipher two chars at a
 * time. The static initializer must fill the tables before any decode call, because decode reads
 * indexBase, lengthSeed, encodedShorts and charBase.
 */
package com.sylatix.crypto.keys;

import app.core.CharPairCipher;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.payment.core.model.Config;
import com.sylatix.crypto.DeviceInfo2;
import com.sylatix.crypto.KeyResponse;
import com.sylatix.crypto.TransactionContext;
import com.sylatix.crypto.util.EnvironmentCheck;

/**
 * Holds the config, handler, listener and key source of a transaction context.
 */
public final class KeyHolder implements TransactionContext {
    private static int charBase;
    private static int indexBase;
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    private static int lengthSeed;
    /**
     * The four cipher keys are passed unchanged to every CharPairCipher.decipher call.
     */
    private static char cipherKey1 = '\u013e';
    private static char cipherKey2 = '\u6137';
    private static char cipherKey3 = '\uc012';
    private static char cipherKey4 = '\uc2a9';
    private Config config;
    private DeviceInfo2 handler;
    private KeyResponse listener;
    private ByteSequence source;

    static {
        // Runs once when the class loads, so the tables are ready before any instance's toString
        // can call decode.
        initDecoderTables();
    }

    public KeyHolder(Config config, DeviceInfo2 handler, KeyResponse listener, ByteSequence source) {
        this.config = config;
        this.handler = handler;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final Config getOptions() {
        return config;
    }

    @Override
    public final DeviceInfo2 getDevice() {
        return handler;
    }

    @Override
    public final KeyResponse getRecordEntry() {
        return listener;
    }

    @Override
    public final byte[] getSessionKey() {
        // Calls toBytes on every request, so a null source throws NullPointerException here.
        return source.toBytes();
    }

    @Override
    public final String toString() {
        // The environment check runs before any string is decoded.
        EnvironmentCheck.verify();
        // Each call passes lengthOffset -25160, which with lengthSeed 25159 gives -1, so decode
        // takes the length from the table. Adding indexBase to index 277233542 makes this first
        // call read entry 0.
        decipher(decode((byte) 0, 971878047, (short) 0, 277233542, -25160).intern()).intern();
        // A null field is replaced by an empty string.
        Object[] configArgs = {config != null ? config : ""};
        decipher(decode((byte) 0, 971901969, (short) 0, 277233588, -25160).intern()).intern();
        Object[] handlerArgs = {handler != null ? handler : ""};
        decipher(decode((byte) 0, 971940137, (short) 0, 277233612, -25160).intern()).intern();
        Object[] listenerArgs = {listener != null ? listener : ""};
        decipher(decode((byte) 0, 971914608, (short) 0, 277233640, -25160).intern()).intern();
        Object[] sourceArgs = {source != null ? source : ""};
        decipher(decode((byte) 0, 971927221, (short) 0, 277233658, -25160).intern()).intern();
        return decipher(decode((byte) 0, 971916563, (short) 0, 277233660, -25160).intern()).intern();
    }

    /**
     * Runs the char pair cipher over the input two chars at a time; the first
     * resulting char holds the length of the text that follows it.
     */
    private static String decipher(String encoded) {
        // The input length must be even; an odd length would make chars[i + 1] run past the array.
        char[] chars = encoded.toCharArray();
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharPairCipher.decipher(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            result[i] = pair[0];
            result[i + 1] = pair[1];
        }
        // The first deciphered char is the count of chars that follow, and it must not exceed
        // chars.length - 1, or the String constructor throws.
        char length = result[0];
        return new String(result, 1, length);
    }

    /**
     * Rebuilds a string from the encoded table, reading it backwards from the
     * computed position and adding each value to the previous char.
     */
    private static String decode(byte xorKey, int charOffset, short valueOffset, int index, int lengthOffset) {
        StringBuilder builder = new StringBuilder();
        // A sum of -1 means the length is stored in the table entry at indexBase + index.
        int length = lengthSeed + lengthOffset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (encodedBytes != null) {
                length = (byte) (encodedBytes[indexBase + index] + lengthSeed);
            } else {
                length = (short) (encodedShorts[indexBase + index] + lengthSeed);
            }
        }
        if (length > 0) {
            // With the length read from the table, the deltas start one entry after it, so
            // position is the last delta. For example, with indexBase + index = 0 and length 4,
            // position is 3, and entries 3, 2 and 1 supply three chars after the first.
            int position = index + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
            char c = (char) (charBase + charOffset);
            builder.append(c);
            for (int k = 1; k < length; k++) {
                if (encodedBytes != null) {
                    // Each entry is shifted by valueOffset, truncated, XORed with xorKey and added
                    // to the previous char, and the char cast wraps the sum to 16 bits.
                    c = (char) (((byte) (encodedBytes[position--] + valueOffset) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (encodedShorts[position--] + valueOffset) ^ xorKey) + c);
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    static void initDecoderTables() {
        // indexBase cancels the large index arguments, turning them into small table positions.
        indexBase = -277233542;
        lengthSeed = 25159;
        encodedShorts = new short[]{-25113, 23590, -25748, -30037, 23239, 31191, 9162, 23909, 12731, -4398, 5519, -21849, 24084,
                -74, 21391, -8707, 6277, 8326, 18720, 17380, 26304, -24397, 25937, 2856, 9985, 16314, 24838, 23647,
                -12178, -29933, -5858, 12901, -22393, -23589, -894, -8707, -29417, 21346, -7149, -8561, 8143, 2047,
                28796, 11561, -9992, -14354, -25135, 23590, -16586, -15494, 7819, -25185, 25316, -28422, -3590, 26736,
                -21760, 15388, -16629, -25999, 23654, 30625, -28550, 22375, -25840, 26736, -1142, -30791, 27808, 6906,
                -25131, 19955, -21637, 1963, 17498, -21849, 24084, -74, -13655, -11456, -26010, -22091, 4488, -2500,
                -18634, -14716, 32584, -25185, 15395, -14238, -12164, -18104, -32031, 12280, 12422, -6794, 22653, 5234,
                -25141, 23590, 8985, 15735, -1313, -14716, 32584, -25185, 15395, -14238, -12164, -18104, -32031, 12280,
                12422, -6794, 11039, -23159, -25157, -15787, -25139, 23647, -12178, -29933, -5858, 12901, -22393,
                -23589, -894, -8707, -29417, 21346, -7149, -8561, 8143, 2047, -9284, 6565, 11389, -31175};
        charBase = -971875653;
    }
}
