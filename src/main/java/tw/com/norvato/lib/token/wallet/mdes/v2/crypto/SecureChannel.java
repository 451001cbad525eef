/*
 * Keeps one key per channel name and environment, and turns data through a transform tied to that
 * key. open reads a hex entry from a PrefStore named after the channel name, parses an optional
 * version byte and the key, and gets a ByteTransform from SessionService; if no usable entry
 * exists it makes a fresh 40-byte key instead. process then runs data through the subclass's
 * compute hook, wrapped in store and handleBlock calls, and setFinished groups several calls into
 * a batch. save writes the key back under the key that findEntry reads first. Subclasses supply
 * the block hooks, the tag and compute.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.StringCipher;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;
import tw.com.norvato.lib.token.utils.apkintegrity.PrefStore;

import tw.com.norvato.lib.token.utils.ReportUtils;
/**
 * Instances come only from open, which fills every field that process and save read, so a channel
 * from the bare constructor has no key or transform.
 */
public abstract class SecureChannel {
    /**
     * The channel key: parsed from the stored entry, or a fresh 40-byte buffer when nothing usable
     * is stored.
     */
    private byte[] payload;
    /**
     * Lazily builds a second key and transform; while it reports loaded, resolveAndDecode may
     * return label for this channel's own key.
     */
    final ChannelState cache = new ChannelState();
    private PrefStore prefStore;
    /**
     * Version byte from an 82-character entry, or 0 for 32-character and fresh entries; passed to
     * both store and compute.
     */
    private int mode;
    private ChannelMode environment;
    private boolean finished = false;
    /**
     * Non-null only between setFinished(true) and setFinished(false); holds keys already stored in
     * the open batch.
     */
    private List<byte[]> seenBlocks;
    String label;
    SessionService config;
    private ByteTransform decodedResult;

    private static long xorKey;
    private static char[] charTable;
    private static boolean useTable;
    private static int keyOffset;
    private static boolean tableReady;
    private static final byte[] nameData;
    private static int nameSeed;

    /**
     * Called after compute outside a batch, and once per collected key when a batch closes.
     */
    protected abstract void handleBlock(byte[] data);
    protected abstract void releaseBlock(byte[] data);
    protected abstract String getTag();
    protected abstract byte[] compute(int mode, ByteTransform transform,
                                      byte[] encrypted, byte[] data);
    /**
     * Called before compute, and only on the first use of a key within a batch.
     */
    protected abstract void store(int mode, byte[] key);

    static {
        // Both init calls must run before any decoding helper, since decodeName reads xorKey and
        // decodeWith reads the table fields.
        initKey();
        initStatics();
        nameData = new byte[]{};
        nameSeed = 189;
    }

    protected SecureChannel() {}

    /**
     * Needs open to have set decodedResult and payload.
     */
    final byte[] process(byte[] data) {
        return transform(decodedResult, payload, data);
    }

    protected final boolean isFinished() {
        return finished;
    }

    /**
     * true opens a batch with an empty list; false replays handleBlock for each collected key and
     * drops the list, so false must follow a true or the loop has no list to walk.
     */
    final void setFinished(boolean flag) {
        finished = flag;
        if (flag) {
            seenBlocks = new ArrayList<>();
            return;
        }
        for (byte[] block : seenBlocks) {
            handleBlock(block);
        }
        seenBlocks = null;
    }

    String getDecodedValue() {
        return this.decryptString(this.getTag(), this.payload);
    }

    /**
     * Builds a lookup tag for a key: a decoded prefix plus tag, joined with the key, passed
     * through SignatureVerifier.transformAll and then config.transformBytes with index, and
     * hex-encoded. Each intermediate array is cleared as soon as the next one exists. index
     * selects the derivation step, so resolveChain gets a new tag each time it passes 1, 2, 3 and
     * so on.
     */
    private String resolveAndDecode(String tag, byte[] key, int index) {
        if (cache.isLoaded() && ByteUtils.arraysEqual(key, payload)) {
            if (label != null) {
                return label;
            }
        }

        byte[] prefixed = (decodeWith(null, null, 127,
                decodeName(new char[]{}).intern()).intern() + tag).getBytes();
        byte[] merged = ByteUtils.concatArrays(prefixed, key);
        ByteUtils.clearArray(prefixed);

        byte[] envelope = SignatureVerifier.transformAll(merged);
        ByteUtils.clearArray(merged);

        byte[] blob = null;
        try {
            blob = config.transformBytes(index, envelope);
            String encoded = HexCodec.encodeHex(blob);
            decodeWith(null, null, 127, decodeName(new char[]{}).intern()).intern();
            Object[] args = new Object[]{encoded, HexCodec.encodeHexDump(key)};
            return encoded;
        } catch (RuntimeException e) {
            try {
                Class.forName(decodeBytes(nameData[10], nameData[12], nameData[10]))
                        .getMethod(decodeBytes(nameData[12], nameData[10], nameData[12]))
                        .invoke(e);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause == null) {
                    throw sneakyThrow(t);
                }
                throw sneakyThrow(cause);
            }
            ReportUtils.reportEvent(decodeWith(null, null, 127,
                    decodeName(new char[]{}).intern()).intern(), Log.getStackTraceString(e));
            return null;
        } finally {
            ByteUtils.clearArray(blob);
        }
    }

    /**
     * Outside a batch every call runs store, compute, handleBlock. Inside a batch store runs only
     * for a key not already in seenBlocks (list lookup matches by reference), and handleBlock
     * waits for setFinished(false).
     */
    private byte[] transform(ByteTransform transform, byte[] key, byte[] data) {
        if (!finished) {
            store(mode, key);
        } else if (!seenBlocks.contains(key)) {
            // While a batch is open each key is stored only once and released when the batch ends
            decodeWith(null, null, 127, decodeName(new char[]{}).intern()).intern();
            store(mode, key);
            seenBlocks.add(key);
        }

        byte[] out = compute(mode, transform, key, data);
        if (!finished) {
            handleBlock(key);
        }
        return out;
    }

    /**
     * Used only for freshly generated keys; stored keys go through resolveChain.
     */
    private ByteTransform resolve(String tag) throws MdesTokenService.DecryptionException {
        return config.beginSession(environment, tag);
    }

    /**
     * The first lookup uses the tag built from the name, but retries use getTag(). There is no
     * retry limit: the loop ends only when endSession returns something other than an
     * EmptyByteTransform, or throws.
     */
    private ByteTransform resolveChain(String tag) throws MdesTokenService.DecryptionException {
        ByteTransform transform = this.config.endSession(this.environment, tag);
        int step = 1;
        // Retry with the next derived tag while the lookup yields an empty result
        while (transform instanceof ByteTransform.EmptyByteTransform) {
            transform = this.config.endSession(this.environment,
                    this.resolveAndDecode(this.getTag(), this.payload, step++));
        }
        return transform;
    }

    /**
     * The store name is a decoded prefix plus the hex of the transformed name bytes, so each name
     * gets its own store. An 82-character entry is 2 hex digits of version plus 80 digits, which
     * is a 40-byte key. A 32-character entry is a 16-byte key with mode 0. Any other length, or no
     * entry, falls through to a fresh key.
     */
    static SecureChannel open(String name, ChannelMode environment, SessionService config,
                              CompletionListener listener)
            throws MdesTokenService.DecryptionException {
        PrefStore store = new PrefStore(decodeWith(null, null, 127,
                decodeName(new char[]{}).intern()).intern()
                + HexCodec.encodeHex(SignatureVerifier.transformAll(name.getBytes())));
        String entry = findEntry(store, environment);
        if (entry != null) {
            if (entry.length() == 82) {
                // Version byte followed by the hex encoded key
                byte version = HexCodec.parseHex(entry.substring(0, 2))[0];
                decodeWith(null, null, 127, decodeName(new char[]{}).intern()).intern();
                Object[] args = {version};
                // The listener is told only for a non-zero version here, but always for a
                // 32-character entry.
                if (version != 0) {
                    listener.onComplete();
                }
                byte[] key = HexCodec.parseHex(entry.substring(2));
                SecureChannel channel = ComponentFactory.getInstance().createRegistry(name);
                channel.mode = version;
                channel.environment = environment;
                channel.payload = key;
                channel.prefStore = store;
                channel.config = config;
                channel.decodedResult = channel.resolveChain(channel.decryptString(name, key));
                return channel;
            } else if (entry.length() == 32) {
                // Entry without a version byte
                listener.onComplete();
                byte[] key = HexCodec.parseHex(entry);
                SecureChannel channel = ComponentFactory.getInstance().createRegistry(name);
                channel.mode = 0;
                channel.environment = environment;
                channel.payload = key;
                channel.prefStore = store;
                channel.config = config;
                channel.decodedResult = channel.resolveChain(channel.decryptString(name, key));
                return channel;
            }
        }
        SecureChannel channel = ComponentFactory.getInstance().createRegistry(name);
        channel.mode = 0;
        channel.environment = environment;
        channel.payload = SignatureVerifier.loadBuffer(40);
        channel.prefStore = store;
        channel.config = config;
        // A fresh key goes to releaseBlock and then handleBlock before it is used to open a
        // session.
        channel.erase(channel.payload);
        channel.handleBlock(channel.payload);
        channel.decodedResult = channel.resolve(channel.decryptString(name, channel.payload));
        return channel;
    }

    final void save() {
        // The preference key matches the first one findEntry tries. A version argument of 0 and
        // the hex key are passed to a decoded format string.
        prefStore.putString(String.valueOf(environment.ordinal() - 1),
                String.format(Locale.ENGLISH,
                        decodeWith(null, null, 127, decodeName(new char[]{}).intern()).intern(),
                        Byte.valueOf((byte) 0), HexCodec.encodeHex(payload)));
    }

    // Decodes an obfuscated string through the character table
    private static String decodeWith(String input, int[] input2, int mask, String mode) {
        byte[] keyBytes;
        try {
            keyBytes = mode != null ? mode.getBytes(decodeName(new char[]{}).intern()) : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] primary = input != null ? input.toCharArray() : null;
        char[] table = charTable;
        int offset = keyOffset;

        if (tableReady) {
            char[] result = new char[keyBytes.length];
            int idx = 0;
            int len = result.length;
            while (idx < len) {
                int base = table[keyBytes[len - 1 - idx] + mask];
                result[idx++] = (char) (base - offset);
            }
            return new String(result);
        }
        if (useTable) {
            char[] result = new char[primary.length];
            int idx = 0;
            int len = result.length;
            while (idx < len) {
                int base = table[primary[len - 1 - idx] - mask];
                result[idx++] = (char) (base - offset);
            }
            return new String(result);
        }
        char[] result = new char[input2.length];
        int idx = 0;
        int len = result.length;
        while (idx < len) {
            int base = table[input2[len - 1 - idx] - mask];
            result[idx++] = (char) (base - offset);
        }
        return new String(result);
    }

    static void initStatics() {
        useTable = true;
        keyOffset = 162;
        tableReady = true;
        charTable = new char[]{};
    }

    /**
     * Tries the environment's own key first, then "0". For example, ordinal 2 tries "1" and then
     * "0"; ordinal 1 already asks for "0".
     */
    private static String findEntry(PrefStore cipher, ChannelMode environment) {
        String entry = cipher.getString(String.valueOf(environment.ordinal() - 1));
        if (entry == null) {
            entry = cipher.getString(String.valueOf(0));
        }
        return entry;
    }

    private void erase(byte[] data) {
        releaseBlock(data);
    }

    protected final String decryptString(String tag, byte[] data) {
        return this.resolveAndDecode(tag, data, 0);
    }

    /**
     * The unchecked cast lets checked exceptions leave without being declared; the return type
     * lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    static void initKey() {
        xorKey = -6313716615240604531L;
    }

    // Decodes a byte sequence derived from the name data into a string
    private static String decodeBytes(short indexSeed, short valueSeed, byte lengthSeed) {
        byte[] data = nameData;
        int position = -1;
        int value = valueSeed * 6 + 106;
        int length = lengthSeed * 23 + 15;
        int index = 40 - indexSeed * 37;
        byte[] result = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = last + value - 3;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            value = value + data[index] - 3;
        }
    }

    /**
     * After StringCipher.decrypt, chars from index 4 on are XORed with char idx % 4 and the low 16
     * bits of (idx - 4) * xorKey.
     */
    private static String decodeName(char[] encoded) {
        char[] arr = StringCipher.decrypt(xorKey, encoded);
        int idx = 4;
        // The first four chars are the key, the rest is the payload
        while (idx < arr.length) {
            arr[idx] ^= arr[idx % 4] ^ ((idx - 4) * xorKey);
            idx++;
        }
        return new String(arr, 4, arr.length - 4);
    }

    /**
     * Holds a second 40-byte key and its session transform, made on the first fetchContent call
     * and returned unchanged afterwards.
     */
    class ChannelState {
        private static long seed;
        private static byte[] dataKey;
        private static int offsetA;
        private static int offsetB;
        private static short[] shortTable;
        private static int tableBase;
        Boolean flagObj;
        private byte[] content;
        private boolean loaded = false;
        private ByteTransform decoded;
        private static int guardE;
        private static final byte[] emptyKey;

        static {
            initTables();
            initSeed();
            emptyKey = new byte[]{};
            guardE = 21;
        }

        public boolean isLoaded() {
            return loaded;
        }

        /**
         * Flags loaded before generating, then builds the key the same way open builds a fresh
         * one: releaseBlock through erase, then resolve with the decoded tag.
         */
        public byte[] fetchContent() {
            if (loaded) {
                return content;
            }
            try {
                flagObj = null;
                loaded = true;
                content = SignatureVerifier.loadBuffer(40);
                SecureChannel.this.erase(content);
                decoded = SecureChannel.this.resolve(
                        SecureChannel.this.decryptString(SecureChannel.this.getTag(), content));
                decodeChars(decodeString((byte) 0, 177517665, (short) -100,
                        -793831272, -16899).intern()).intern();
                Object[] args = new Object[]{SecureChannel.this.environment,
                        HexCodec.encodeHexDump(SecureChannel.this.payload),
                        HexCodec.encodeHexDump(content)};
                return content;
            } catch (MdesTokenService.DecryptionException e2) {
                try {
                    byte second = emptyKey[2];
                    MdesTokenService.DecryptionException.class
                            .getMethod(decodeChars(second, second, second)).invoke(e2);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw sneakyThrow(t);
                    }
                    throw sneakyThrow(cause);
                }
                try {
                    byte first = emptyKey[4];
                    throw (Throwable) Class.forName(decodeChars(first, first, first))
                            .getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(t);
                }
            } catch (RuntimeException e1) {
                try {
                    byte first = emptyKey[4];
                    Class<?> cls = Class.forName(decodeChars(first, first, first));
                    byte second = emptyKey[2];
                    cls.getMethod(decodeChars(second, second, second)).invoke(e1);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw sneakyThrow(t);
                    }
                    throw sneakyThrow(cause);
                }
                ReportUtils.reportEvent(decodeChars(decodeString((byte) 0, 177524473, (short) 83,
                        -793831249, -16919).intern()).intern(), Log.getStackTraceString(e1));
                throw e1;
            }
        }

        static void initTables() {
            offsetB = 793831272;
            offsetA = 16923;
            shortTable = new short[]{};
            tableBase = -177502106;
        }

        static void initSeed() {
            seed = -6734217084425757699L;
        }

        /**
         * The first char is the key. Each later char at position i is XORed with i * key and the
         * low 16 bits of seed, so a string of n chars yields n - 1.
         */
        private static String decodeChars(String str) {
            char[] chars = str != null ? str.toCharArray() : null;
            char key = chars[0];
            char[] resultArray = new char[chars.length - 1];

            int offset = 1;
            while (offset < chars.length) {
                resultArray[offset - 1] = (char) (chars[offset] ^ offset * key ^ seed);
                offset++;
            }

            return new String(resultArray);
        }

        // Rebuilds a string by accumulating table values onto a starting char
        private static String decodeString(byte offsetParam, int seedParam, short knownValue,
                                           int seedOffset, int length) {
            StringBuilder builder = new StringBuilder();
            int count = offsetA + length;
            // A count of -1 means the real length is kept in the table
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                if (dataKey != null) {
                    count = (byte) (dataKey[offsetB + seedOffset] + offsetA);
                } else {
                    count = (short) (shortTable[offsetB + seedOffset] + offsetA);
                }
            }
            if (count > 0) {
                int index = seedOffset + count - 2 + offsetB + (lengthFromTable ? 1 : 0);
                char firstChar = (char) (tableBase + seedParam);
                builder.append(firstChar);

                int loopIndex = 1;
                while (loopIndex < count) {
                    if (dataKey != null) {
                        firstChar = (char) (((byte) (dataKey[index--] + knownValue) ^ offsetParam) + firstChar);
                    } else {
                        firstChar = (char) (((short) (shortTable[index--] + knownValue) ^ offsetParam) + firstChar);
                    }
                    builder.append(firstChar);
                    loopIndex++;
                }
            }
            return builder.toString();
        }

        /**
         * length is 26 - startValue * 11, so startValue 0 gives 26 bytes. base is 18 - multiplier
         * * 14, and each later byte adds charBuffer[base] + 2 to the previous one.
         */
        private static String decodeChars(byte startValue, short step, short multiplier) {
            byte[] charBuffer = emptyKey;
            int base = 18 - multiplier * 14;
            int increment = step * 6 + 106;
            int index = 0;
            int length = 26 - startValue * 11;
            byte[] result = new byte[length];
            if (charBuffer == null) {
                increment = increment + length + 2;
                base++;
            }
            while (true) {
                result[index++] = (byte) increment;
                if (index == length) {
                    return new String(result, 0);
                }
                increment = increment + charBuffer[base] + 2;
                base++;
            }
        }
    }
}
