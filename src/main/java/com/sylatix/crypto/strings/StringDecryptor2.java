/*
 * Tracks a status source's timestamp and success flag, and uses a static shared handler as a
 * counter that is reset when a newer timestamp arrives and checked against a per-level limit.
 * Static state set by initSeed and initTables in the class initializer drives two private
 * decoders: deriveKey mixes a four-char state for each position, and decryptString maps codes
 * through a lookup table in reverse order. isReady returns what prepare last stored, and isExpired
 * uses the timestamp that update last stored.
 */
package com.sylatix.crypto.strings;

import com.sylatix.sdk.Marker;
import com.sylatix.codec.CryptoContext;
import com.sylatix.payment.core.callback.StatusInfo;
import com.sylatix.payment.core.model.AccessLevel;
import com.sylatix.retry.RetryPolicy;
import com.sylatix.retry.RetryTimer;

import app.core.CharMixer;

import java.io.UnsupportedEncodingException;

public final class StringDecryptor2 {
    private Marker resolver;
    private RetryTimer provider;
    private StatusInfo source;
    private boolean ready;

    /**
     * Shared by every instance; created by the first constructor call, then reset by update and
     * advanced by start.
     */
    private static StringDecryptor handler;

    private static char[] as;
    private static boolean reverse;
    private static boolean key;
    private static int charShift;
    private static long keySeed;
    private static int keyOffset;
    private static char keyMask;
    /**
     * Static, so all instances compare against the same last timestamp; -1 means none seen yet.
     */
    private static long lastval;

    // Set up the key material and lookup table; no timestamp has been seen yet.
    static {
        initSeed();
        initTables();
        lastval = -1L;
    }

    // Bind the status source and create the shared handler on first use.

    public StringDecryptor2(StatusInfo statusInfo) {
        this.resolver = CryptoContext.getInstance();
        this.source = statusInfo;
        this.provider = (new RetryPolicy()).getTimer();
        if (handler == null) {
            handler = new StringDecryptor();
        }

    }

    // Reset the handler when the status source reports a newer timestamp.

    public final void update() {
        long timestamp = this.source.getTimestamp();
        // A negative timestamp never counts as newer but is still stored, so after lastval 50 then
        // -1, a timestamp of 0 counts as newer.
        boolean newer = timestamp >= 0L && timestamp > lastval;
        lastval = timestamp;
        if (newer) {
            handler.reset();
        }

    }

    // Read the readiness flag from the status source.

    public final void prepare() {
        this.ready = this.source.isSuccess();
    }

    // Advance the handler's counter and decode a string.

    public final void start() {
        handler.advanceCounter();
        decryptString((String)null, 127, (int[])null, deriveKey(0, new char[]{}, '\u7bb4', new char[]{}, new char[]{}).intern()).intern();
        Object[] args = new Object[1];
        args[0] = handler.getCounter();
    }

    // Return the flag last read by prepare().

    public final boolean isReady() {
        return this.ready;
    }

    // Check the handler's counter against the limit for the level and, except for DEFAULT, the last timestamp.

    public final boolean isExpired(AccessLevel level) {
        long elapsed = this.provider.elapsedSince(level);
        boolean withinLimit = false;
        // Strict comparison: a counter equal to the limit is not within it.
        if (handler.getCounter() < this.provider.limitFor(level)) {
            withinLimit = true;
        }

        if (level == AccessLevel.DEFAULT) {
            return withinLimit;
        }

        // With no update yet, lastval is -1, so this is false for every level except DEFAULT.
        return withinLimit && lastval >= elapsed && lastval >= 0L;
    }

    /**
     * Picks its input by the static flags: reverse reads databaseName as bytes, key reads
     * dataObject's chars, otherwise the hostname ints. Each code, read from last to first, offsets
     * initVector into the table, and charShift is subtracted, so a table entry of 200 with shift
     * 107 yields char 93.
     */
    private static String decryptString(String dataObject, int initVector, int[] hostname, String databaseName) {
        byte[] encodedBytes = null;
        char[] encodedChars = null;
        if (databaseName != null) {
            try {
                encodedBytes = databaseName.getBytes(deriveKey(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern());
            } catch (UnsupportedEncodingException e) {
                // A missing charset escapes unchecked through sneakyThrow.
                throw sneakyThrow(e);
            }
        }

        if (dataObject != null) {
            encodedChars = dataObject.toCharArray();
        }

        char[] table = as;
        int shift = charShift;
        // Flags are tested in this order, so reverse takes precedence over key when both are set.
        if (reverse) {
            char[] decoded = new char[encodedBytes.length];

            for(int idx = 0; idx < decoded.length; ++idx) {
                decoded[idx] = (char)(table[encodedBytes[decoded.length - 1 - idx] + initVector] - shift);
            }

            return new String(decoded);
        } else if (key) {
            char[] decoded = new char[encodedChars.length];

            for(int idx = 0; idx < decoded.length; ++idx) {
                decoded[idx] = (char)(table[encodedChars[decoded.length - 1 - idx] - initVector] - shift);
            }

            return new String(decoded);
        } else {
            char[] decoded = new char[hostname.length];

            for(int idx = 0; idx < decoded.length; ++idx) {
                decoded[idx] = (char)(table[hostname[decoded.length - 1 - idx] - initVector] - shift);
            }

            return new String(decoded);
        }
    }

    // Decode a character sequence with a key state that is mixed for every position.

    private static String deriveKey(int delta, char[] keyBlock, char xorKey, char[] encoded, char[] state) {
        // Clones leave the caller's arrays unchanged. The reads below cycle through state indices
        // 3, 0, 1, 2.
        char[] mixState = (char[])state.clone();
        char[] mixKey = (char[])keyBlock.clone();
        mixState[0] = (char)(mixState[0] ^ xorKey);
        mixKey[2] += delta;
        char[] result = new char[encoded.length];

        for(int idx = 0; idx < result.length; ++idx) {
            CharMixer.mix(mixState, mixKey, idx);
            long mixed = encoded[idx] ^ mixState[(idx + 3) % 4];
            // The cast keeps only the low 16 bits, so only those bits of keySeed affect each char.
            result[idx] = (char)(int)(mixed ^ keySeed ^ keyOffset ^ keyMask);
        }

        return new String(result);
    }

    /**
     * Runs after initSeed in the static initializer; these flags decide which branch decryptString
     * takes.
     */
    static void initTables() {
        key = true;
        charShift = 107;
        reverse = true;
        as = new char[]{};
    }

    /**
     * keyMask and keyOffset are zero, so in deriveKey's XOR only keySeed changes the output.
     */
    static void initSeed() {
        keyMask = '\0';
        keySeed = 7695112661379021483L;
        keyOffset = 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked exception escapes
        // without a throws clause. The return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
