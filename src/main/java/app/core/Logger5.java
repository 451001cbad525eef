/*
 * Builds one process-wide logging facade with five Android log sinks, each of which calls a single
 * android.util.Log method (e, w, i, d or v). Each sink passes the caller's message together with a
 * tag made by its own private decode routine. The outer static block creates the sinks. The nested
 * holder class is loaded when getInstance first reads its field; it wraps each sink in a
 * ModelHolder, pairs the info and verbose sinks in a SessionFactory, and builds the only Logger5.
 * Each class keeps its own static cursor and phase counters, advanced modulo 128, and the parity
 * of the latest step picks between branches.
 */
package app.core;

import android.util.Log;

/**
 * Central logging facade.
 * <p>
 *   Holds one {@link Sink} per severity level (error, warn, info, debug, verbose), each wrapped
 *   in a {@link ModelHolder}, plus a {@link SessionFactory} built from the info and verbose sinks.
 *   The single instance is obtained through {@link #getInstance()}.
 * </p>
 *
 * @see Sink
 * @see ModelHolder
 * @see SessionFactory
 */
public class Logger5 {

    // State counters; their parity selects the branch taken on each call.
    private static int cursor = 0;
    /**
     * Starts at 1 but is overwritten in the static block below, so it is 49 once the class is
     * initialized.
     */
    private static int phase = 1;

    /**
     * The sinks are static so that the LoggerHolder initializer can read them; Logger5's own
     * static block assigns them before getInstance can trigger that holder.
     */
    private static Sink errorSink;
    private static Sink warnSink;
    private static Sink infoSink;
    private static Sink debugSink;
    private static Sink verboseSink;

    static {
        errorSink = new ErrorLogger();
        warnSink = new WarnLogger();
        infoSink = new InfoLogger();
        debugSink = new DebugLogger();
        verboseSink = new VerboseLogger();
        // With cursor still 0, step is 49 and phase becomes 49 % 128 = 49.
        int step = cursor + 49;
        phase = step % 128;
    }

    /**
     * Debug-level sink; each append writes the message through Log.d.
     */
    static class DebugLogger implements Sink {
        private static int cursor = 0;
        private static int phase = 1;
        /**
         * The four chars are passed to CipherUtil.transform in the order keyD, keyA, keyC, keyB,
         * so swapping any two changes the decoded tag.
         */
        private static char keyA = '\uec28';
        private static char keyB = '\u179e';
        private static char keyC = '\u1ada';
        private static char keyD = '\ue0c1';

        private DebugLogger() {
        }

        /**
         * Appends a message to the log.
         *
         * @param obfsMessage the message to be logged
         */
        @Override
        public void append(String obfsMessage) {
            // On the first call cursor is 0, so step is 101, which is odd, and the first branch is
            // taken.
            int step = cursor + 101;
            phase = step % 128;
            if (step % 2 != 0) {
                Log.d(decryptString(new char[]{}).intern(), obfsMessage);
            } else {
                Log.d(decryptString(new char[]{}).intern(), obfsMessage);
                int crash = 71 / 0;
            }
            // The next cursor comes from phase; for example, phase 101 gives 218 % 128 = 90.
            step = phase + 117;
            cursor = step % 128;
        }

        // Decodes the text two chars at a time; the first decoded char holds the length.
        private static String decryptString(char[] obfuscatedText) {
            // Output has the same length as the input; the input length must be even, because each
            // pass reads both index and index + 1.
            char[] deobf = new char[obfuscatedText.length];
            int index = 0;
            char[] chunk = new char[2];
            int step = phase + 25;
            cursor = step % 128;
            while (index < obfuscatedText.length) {
                step = cursor + 13;
                phase = step % 128;
                chunk[0] = obfuscatedText[index];
                chunk[1] = obfuscatedText[index + 1];
                // CipherUtil.transform rewrites the two-char chunk in place, and the result is
                // copied back into deobf at the same positions.
                CipherUtil.transform(chunk, keyD, keyA, keyC, keyB);
                deobf[index] = chunk[0];
                deobf[index + 1] = chunk[1];
                index += 2;
            }
            // The first decoded char is read as a count, so it must not exceed deobf.length - 1 or
            // the String constructor throws.
            char deobfLen = deobf[0];
            return new String(deobf, 1, deobfLen);
        }
    }

    /**
     * Error-level sink; each append writes the message through Log.e.
     */
    static class ErrorLogger implements Sink {

        private static int cursor = 0;
        private static int phase = 1;
        private static int shift = 105;

        private ErrorLogger() {
        }

        /**
         * Appends a message to the log.
         *
         * @param obfsMessage the message to be logged
         */
        @Override
        public void append(String obfsMessage) {
            // phase starts at 1, so the first call gives step 24, which is even, and takes the
            // second tag branch.
            int step = phase + 23;
            cursor = step % 128;
            String tag;
            if (step % 2 != 0) {
                tag = decryptString(0, false, 100, new char[]{}, 5231).intern();
            } else {
                tag = decryptString(1, true, 8, new char[]{}, 209).intern();
            }
            Log.e(tag, obfsMessage);
            // Continuing the first call, cursor 24 plus 47 gives step 71, and phase becomes 71.
            step = cursor + 47;
            phase = step % 128;
            if (step % 2 == 0) {
                ((ErrorLogger) null).baseHashCode();
            }
        }

        // Shifts each char, then optionally rotates by size and reverses the result.
        private static String decryptString(int size, boolean reverse, int N, char[] source, int mask) {
            // buffer holds N chars, so source must have at least N entries or indexing it throws.
            char[] buffer = new char[N];
            int i = 0;
            while (i < N) {
                int step = cursor + 125;
                phase = step % 128;
                // Each loop pass re-rolls the parity: odd steps add mask and subtract shift and
                // advance one char, while even steps use shifts and jump 29 positions.
                if (step % 2 == 0) {
                    buffer[i] = (char) (mask >> source[i]);
                    char T = buffer[i];
                    buffer[i] = (char) (T >> shift);
                    i += 29;
                } else {
                    buffer[i] = (char) (mask + source[i]);
                    buffer[i] -= shift;
                    i++;
                }
            }
            // Rotates left by size. For example, with N 8 and size 1, tmp[1..7] lands in
            // buffer[0..6] and tmp[0] lands in buffer[7]; size must not exceed N.
            if (size > 0) {
                char[] tmp = new char[N];
                System.arraycopy(buffer, 0, tmp, 0, N);
                System.arraycopy(tmp, 0, buffer, N - size, size);
                System.arraycopy(tmp, size, buffer, 0, N - size);
            }
            // Reversal runs after rotation, so buffer[k] takes the char from N - k - 1 of the
            // rotated array.
            if (reverse) {
                char[] revBuf = new char[N];
                int step = phase + 111;
                cursor = step % 128;
                for (int k = 0; k < N; k++) {
                    revBuf[k] = buffer[N - k - 1];
                }
                buffer = revBuf;
                step = cursor + 107;
                phase = step % 128;
            }
            return new String(buffer);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Info-level sink; each append writes the message through Log.i.
     */
    static class InfoLogger implements Sink {

        private static int cursor = 0;
        private static int phase = 1;
        private static long bitmask = -4218211602204251683L;

        private InfoLogger() {
        }

        /**
         * Appends a message to the log.
         *
         * @param obfsMessage the message to be logged
         */
        @Override
        public void append(String obfsMessage) {
            // With cursor 0, step is 83, which is odd, so the first call takes the first branch.
            int step = cursor + 83;
            phase = step % 128;
            if (step % 2 != 0) {
                Log.i(decryptString(new char[]{}).intern(), obfsMessage);
            } else {
                Log.i(decryptString(new char[]{}).intern(), obfsMessage);
                int crash = 2 / 0;
            }
            // The next cursor comes from phase; for example, phase 83 gives 208 % 128 = 80.
            step = phase + 125;
            cursor = step % 128;
            if (step % 2 != 0) {
                ((InfoLogger) null).baseHashCode();
            }
        }

        // Decodes the text, skipping the four leading key chars.
        private static String decryptString(char[] obfuscatedText) {
            int step = cursor + 59;
            phase = step % 128;
            // StringCipher.decrypt produces the working array; its first four chars act as a
            // rolling key for the rest.
            char[] deobf = StringCipher.decrypt(bitmask, obfuscatedText);
            for (int i = 4; i < deobf.length; i++) {
                // Each char from index 4 onward is XORed with key char i % 4 and with (i - 4)
                // times bitmask, and the cast keeps only the low 16 bits of that long.
                deobf[i] = (char) (int) (deobf[i] ^ deobf[i % 4] ^ (i - 4) * bitmask);
            }
            // Drops the four key chars, so the decrypted array must have at least four entries.
            String result = new String(deobf, 4, deobf.length - 4);
            step = cursor + 29;
            phase = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Warn-level sink; each append writes the message through Log.w.
     */
    static class WarnLogger implements Sink {

        private static int cursor = 0;
        private static int phase = 1;
        private static long bitcode = 1655323737618356730L;

        private WarnLogger() {
        }

        /**
         * Appends a message to the log.
         *
         * @param obfsMessage the message to be logged
         */
        @Override
        public void append(String obfsMessage) {
            // phase starts at 1, so the first call gives step 120, which is even, and takes the
            // second branch.
            int step = phase + 119;
            cursor = step % 128;
            if (step % 2 != 0) {
                Log.w(decryptString(new char[]{}).intern(), obfsMessage);
                ((WarnLogger) null).baseHashCode();
            } else {
                Log.w(decryptString(new char[]{}).intern(), obfsMessage);
            }
        }

        // Decodes the text, skipping the four leading key chars.
        private static String decryptString(char[] obfuscatedText) {
            int step = cursor + 125;
            phase = step % 128;
            char[] deobf;
            int j;
            // Parity picks the starting index: 2 on even steps, 4 on odd steps.
            if (step % 2 == 0) {
                deobf = StringCipher.decrypt(bitcode, obfuscatedText);
                j = 2;
            } else {
                deobf = StringCipher.decrypt(bitcode, obfuscatedText);
                j = 4;
            }
            while (j < deobf.length) {
                step = cursor + 115;
                phase = step % 128;
                // Parity is re-rolled on every pass; odd passes apply the same XOR rule as
                // InfoLogger and advance by one, while even passes use another formula and jump
                // 80.
                if (step % 2 == 0) {
                    deobf[j] = (char) (int) ((deobf[j] ^ deobf[j >> 2]) - (j >>> 5 ^ bitcode));
                    j += 80;
                } else {
                    deobf[j] = (char) (int) (deobf[j] ^ deobf[j % 4] ^ (j - 4) * bitcode);
                    j++;
                }
            }
            // As in InfoLogger, the first four chars are dropped from the returned string.
            String result = new String(deobf, 4, deobf.length - 4);
            step = cursor + 117;
            phase = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Verbose-level sink; each append writes the message through Log.v.
     */
    static class VerboseLogger implements Sink {

        private static short[] shortKeys;
        private static int cursor = 0;
        private static int phase = 1;
        private static int offset = 1881949412;
        private static byte[] byteKeys = {};
        private static int shift = 53;
        private static int charBase = 1292379592;

        private VerboseLogger() {
        }

        /**
         * Appends a message to the log.
         *
         * @param obfsMessage the message to be logged
         */
        @Override
        public void append(String obfsMessage) {
            // phase starts at 1, so step is 40 and cursor becomes 40.
            int step = phase + 39;
            cursor = step % 128;
            Log.v(
                    decryptString((byte) 0, -1292379512, (short) 0, -1881949412, -45).intern(), obfsMessage
            );
            step = phase + 77;
            cursor = step % 128;
            if (step % 2 != 0) {
                ((VerboseLogger) null).baseHashCode();
            }
        }

        // Builds the text char by char from the key tables, walking them backwards.
        private static String decryptString(byte magnitude, int l, short k, int value, int originalValue) {
            StringBuilder bin = new StringBuilder();
            // shift plus originalValue is the number of chars to emit; for example, a sum of 3
            // yields three chars.
            int opseq = shift + originalValue;
            boolean opmode;
            // The count is taken from a key table only when the sum is exactly -1 and the step is
            // odd; otherwise opmode stays false.
            if (opseq == -1) {
                int step = cursor + 109;
                phase = step % 128;
                opmode = step % 2 != 0;
            } else {
                opmode = false;
            }
            if (opmode) {
                int step = phase + 3;
                cursor = step % 128;
                // byteKeys is used when it is non-null, and shortKeys only as the fallback.
                if (byteKeys != null) {
                    opseq = (byte) (byteKeys[offset + value] + shift);
                } else {
                    opseq = (short) (shortKeys[offset + value] + shift);
                }
            }
            // A count of zero or less skips building, and an empty string is returned.
            if (opseq > 0) {
                // start folds offset into value, and opmode adds one more position, giving the
                // highest key index read.
                int start = value + opseq - 2 + offset;
                int extra;
                if (opmode) {
                    extra = 1;
                } else {
                    extra = 0;
                    int step = cursor + 45;
                    phase = step % 128;
                }
                int index = start + extra;
                // The first char is charBase plus l cut to 16 bits; each later char adds (key + k)
                // XOR magnitude to the previous char.
                char current = (char) (charBase + l);
                bin.append(current);
                for (int i = 1; i < opseq; i++) {
                    int step = phase + 19;
                    cursor = step % 128;
                    if (step % 2 != 0) {
                        ((VerboseLogger) null).baseHashCode();
                    }
                    if (byteKeys == null) {
                        // index-- walks the key table backwards, one entry per emitted char.
                        current = (char) (((short) (shortKeys[index--] + k) ^ magnitude) + current);
                    } else {
                        current = (char) (((byte) (byteKeys[index--] + k) ^ magnitude) + current);
                    }
                    bin.append(current);
                }
            }
            return bin.toString();
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Holder class: the JVM runs its static block once, on first access to instance, and class
     * initialization guarantees that other threads see the finished object.
     */
    static class LoggerHolder {
        private static int cursor = 0;
        private static int phase = 1;
        private static final Logger5 instance;

        static {
            ModelHolder errorWrapper = new ModelHolder(errorSink);
            ModelHolder warnWrapper = new ModelHolder(warnSink);
            ModelHolder infoWrapper = new ModelHolder(infoSink);
            ModelHolder debugWrapper = new ModelHolder(debugSink);
            ModelHolder verboseWrapper = new ModelHolder(verboseSink);
            // The same info and verbose sink objects are shared by their ModelHolders and by this
            // pair.
            SessionFactory pair = new SessionFactory(infoSink, verboseSink);
            Logger5 logger = new Logger5(errorWrapper, warnWrapper, infoWrapper, debugWrapper, verboseWrapper, pair);
            // With cursor 0, phase becomes 75; then 75 plus 39 gives 114, which is stored in
            // cursor.
            int step = cursor + 75;
            phase = step % 128;
            instance = logger;
            step = phase + 39;
            cursor = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    /**
     * All six references are final and set once by the private constructor; only the pair has a
     * getter here.
     */
    private final ModelHolder errorWrapper;
    private final ModelHolder warnWrapper;
    private final ModelHolder infoWrapper;
    private final ModelHolder debugWrapper;
    private final ModelHolder verboseWrapper;
    private final SessionFactory pair;

    /**
     * Returns the single instance of Logger5 (lazy-loaded singleton).
     *
     * @return the global Logger5 instance
     */
    public static Logger5 getInstance() {
        // Both branches read the same holder field, and the first read triggers LoggerHolder
        // initialization. With cursor 0, step is 43, which is odd, so the else branch is taken.
        int step = cursor + 43;
        phase = step % 128;
        Logger5 logger;
        if (step % 2 == 0) {
            logger = LoggerHolder.instance;
            ((Logger5) null).baseHashCode();
        } else {
            logger = LoggerHolder.instance;
        }
        step = cursor + 29;
        phase = step % 128;
        if (step % 2 == 0) {
            ((Logger5) null).baseHashCode();
        }
        return logger;
    }

    /**
     * Constructs a Logger5 facade with the specified {@link ModelHolder} wrappers and {@link SessionFactory}.
     *
     * <p>
     * Should only be instantiated internally via {@link LoggerHolder}.
     * </p>
     *
     * @param errorWrapper   wrapper for error sinks
     * @param warnWrapper    wrapper for warning sinks
     * @param infoWrapper    wrapper for info sinks
     * @param debugWrapper   wrapper for debug sinks
     * @param verboseWrapper wrapper for verbose sinks
     * @param pair           the combined sink pair used for both info and verbose
     */
    private Logger5(
            ModelHolder errorWrapper,
            ModelHolder warnWrapper,
            ModelHolder infoWrapper,
            ModelHolder debugWrapper,
            ModelHolder verboseWrapper,
            SessionFactory pair
    ) {
        // Plain assignment with no null checks, so the holder must pass fully built wrappers and
        // pair.
        this.errorWrapper = errorWrapper;
        this.warnWrapper = warnWrapper;
        this.infoWrapper = infoWrapper;
        this.debugWrapper = debugWrapper;
        this.verboseWrapper = verboseWrapper;
        this.pair = pair;
    }

    /**
     * Returns the combined {@link SessionFactory} used for both info and verbose logging.
     *
     * @return the info/verbose sink pair
     */
    public SessionFactory getPair() {
        // Right after static init phase is 49, so cursor becomes 150 % 128 = 22, and then phase
        // becomes 22 + 61 = 83.
        int step = phase + 101;
        cursor = step % 128;
        SessionFactory result = pair;
        step = cursor + 61;
        phase = step % 128;
        return result;
    }

    /**
     * Returns Object's identity hash code for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
