/*
 * Handles a task-queue error by sending two report events and then scheduling a wallet
 * notification. onError rebuilds an event name and a message prefix at runtime, reports the prefix
 * joined with the label given at construction, reports the stack trace under the same event name,
 * then hands an ErrorReportTask to DelayedExecutor. Strings are rebuilt in two stages: tableString
 * derives key, state and data strings from a static short table, and decryptChars combines them
 * into the final text. The static initializer fills that table through read before any instance
 * exists.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import app.core.ArrayMixer;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TaskQueue;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
final class ErrorLogger implements TaskQueue.ErrorListener {
    private static int charOffset;
    private static int indexBase;
    private static int shiftKey;
    private static short[] shortData;
    private static byte[] byteData;
    private static int counterSeed;
    private static int counterState;
    private static int flowSeed;
    private static int flowState;
    private static int xorInt;
    private static long xorLong;
    private static char xorChar;
    /**
     * Caller-supplied text appended to the rebuilt prefix in the first reported event.
     */
    final String label;

    static {
        counterSeed = 0;
        counterState = 1;
        // Must run before any tableString call, because until read assigns them the table is null
        // and indexBase, shiftKey and charOffset are zero.
        read();
        flowSeed = 0;
        flowState = 1;
        xorInt = 0;
        xorLong = 0L;
        xorChar = '\ud539';
        int i = counterState + 61;
        counterSeed = i % 128;
    }

    ErrorLogger(String str) {
        this.label = str;
    }

    @Override // tw.com.norvato.lib.token.utils.TaskQueue.ErrorListener
    public void onError(final Throwable th) {
        // First event: the rebuilt event name, with the rebuilt prefix plus label as its value;
        // both strings are rebuilt on every call rather than cached.
        ReportUtils.reportEvent(decryptChars(-131918293,
                tableString((byte) -18, 1701605118, (short) 1, -1773349669, -7816).intern(), '\uc49e',
                tableString((byte) 47, 1701638262, (short) -58, -1773349666, -7817).intern(),
                tableString((byte) -19, 1701616293, (short) 9, -1773349664, -7816).intern()).intern(),
                decryptChars(0, tableString((byte) -18, 1701605118, (short) 1, -1773349669, -7816).intern(), '\0',
                tableString((byte) -94, 1701647061, (short) 69, -1773349661, -7798).intern(),
                tableString((byte) 79, 1701638265, (short) 116, -1773349640, -7816).intern()).intern() + this.label);
        // The second event reuses the same event name but carries the full stack trace text from
        // Log.getStackTraceString.
        ReportUtils.reportEvent(decryptChars(-131918293,
                tableString((byte) -18, 1701605118, (short) 1, -1773349669, -7816).intern(), '\uc49e',
                tableString((byte) 47, 1701638262, (short) -58, -1773349666, -7817).intern(),
                tableString((byte) -19, 1701616293, (short) 9, -1773349664, -7816).intern()).intern(),
                Log.getStackTraceString(th));
        // Both events are sent on the calling thread; only the callback notification is deferred
        // to DelayedExecutor.
        DelayedExecutor.execute(new ErrorReportTask(this, th));
        int i2 = flowSeed + 35;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i4 = counterSeed + 95;
            counterState = i4 % 128;
            ((ErrorLogger) null).hashCode();
        } else {
            int i4 = counterState + 67;
            counterSeed = i4 % 128;
            int i5 = counterState + 47;
            counterSeed = i5 % 128;
        }
    }

    // Decodes a string by mixing the key and state arrays per character and XOR-ing them into the data
    private static String decryptChars(int shift, String state, char mask, String data, String key) {
        int i2 = flowState + 39;
        flowSeed = i2 % 128;
        if (i2 % 2 != 0) {
            ((ErrorLogger) null).hashCode();
            if (key != null) {
                int i4 = counterSeed + 37;
                counterState = i4 % 128;
            }
        }
        char[] keyChars = null;
        if (key != null) {
            keyChars = key.toCharArray();
            int i3 = counterState + 19;
            counterSeed = i3 % 128;
        }
        char[] dataChars = null;
        if (data != null) {
            int i3 = counterState + 17;
            counterSeed = i3 % 128;
            dataChars = data.toCharArray();
        }
        char[] stateChars = null;
        if (state != null) {
            stateChars = state.toCharArray();
        }
        // Key, state and data must all be non-null, the key needs at least four characters and the
        // state at least three, or these lines and the indexing below throw.
        char[] keyCopy = keyChars.clone();
        char[] stateCopy = stateChars.clone();
        // The mask alters the first key character and shift offsets the third state character, so
        // one key and state pair gives different output for different mask and shift values;
        // passing 0 and '\0' leaves them unchanged.
        keyCopy[0] ^= mask;
        stateCopy[2] += (char) shift;
        int length = dataChars.length;
        char[] result = new char[length];
        int i3 = 0;
        while (true) {
            boolean done;
            if (i3 < length) {
                int i6 = counterSeed + 73;
                counterState = i6 % 128;
                done = i6 % 2 == 0;
            } else {
                done = true;
            }
            if (done) {
                String s3 = new String(result);
                int i5 = counterSeed + 89;
                counterState = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = flowSeed + 79;
                    flowState = i6 % 128;
                } else {
                    int i6 = flowSeed + 68;
                    flowState = i6 >> -18;
                }
                return s3;
            }
            // ArrayMixer.mix is called with the working key and state for each position before the
            // XOR, and the same two arrays carry over from one position to the next.
            ArrayMixer.mix(keyCopy, stateCopy, i3);
            // Output character i3 is data character i3 XORed with key slot (i3 + 3) % 4, cycling
            // through slots 3, 0, 1, 2, and with the three static XOR fields, so the result is as
            // long as the data.
            result[i3] = (char) (dataChars[i3] ^ keyCopy[(i3 + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
            i3++;
        }
    }

    // Builds a string from the static lookup table, each character derived from the previous one
    private static String tableString(byte mask, int base, short delta, int index, int lengthOffset) {
        StringBuilder builder = new StringBuilder();
        // The output length is shiftKey + lengthOffset; a sum of exactly -1 is a marker meaning
        // the length is instead read from the table entry at indexBase + index, plus shiftKey.
        int i4 = shiftKey + lengthOffset;
        int i5;
        if (i4 == -1) {
            int i6 = counterState + 17;
            counterSeed = i6 % 128;
            i5 = 1;
        } else {
            i5 = 0;
        }
        if (i5 != 0) {
            int i7 = counterSeed + 111;
            counterState = i7 % 128;
            boolean hasBytes;
            if (i7 % 2 == 0) {
                byte[] bs = byteData;
                ((ErrorLogger) null).hashCode();
                hasBytes = bs != null;
            } else {
                hasBytes = byteData != null;
            }
            if (hasBytes) {
                i4 = (byte) (byteData[indexBase + index] + shiftKey);
            } else {
                i4 = (short) (shortData[indexBase + index] + shiftKey);
            }
        }
        // A zero or negative length gives an empty string.
        if (i4 > 0) {
            int i6 = counterState + 99;
            counterSeed = i6 % 128;
            int i7;
            if (i6 % 2 != 0) {
                i7 = (index >>> i4 << 5) + indexBase;
            } else {
                i7 = index + i4 - 2 + indexBase;
            }
            int i9 = i7 + (i5 != 0 ? 1 : 0);
            // The first character is charOffset + base; each following character adds (table entry
            // + delta) XOR mask to the previous one, reading the table backwards from the computed
            // start position.
            char c = (char) (charOffset + base);
            builder.append(c);
            for (int i11 = 1; i11 < i4; i11++) {
                if (byteData != null) {
                    int i12 = counterSeed + 49;
                    counterState = i12 % 128;
                    if (i12 % 2 == 0) {
                        byte[] bs = byteData;
                        int i13 = i9;
                        i9 += 56;
                        c >>>= (byte) (bs[i13] + delta) & mask;
                    } else {
                        c = (char) (((byte) (byteData[i9--] + delta) ^ mask) + c);
                    }
                } else {
                    c = (char) (((short) (shortData[i9--] + delta) ^ mask) + c);
                    int i12 = counterState + 97;
                    counterSeed = i12 % 128;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Loads the table and the offsets that tableString adds to its index, length and
     * first-character arguments; it is called once, from the static initializer.
     */
    static void read() {
        indexBase = 1773349669;
        shiftKey = 7820;
        // Table read by tableString; the index arguments passed there are offsets relative to
        // indexBase.
        shortData = new short[]{-19, -19, -19, -14672, 10122, 4376, -31738, 2169, 11624, -20617, 25925, -18447, -32028,
                -2567, -32517, -9978, -2851, -4754, -11249, -9597, 29369, -12543, -18902, 29675, 13739, -30250, -1214,
                15533, 4201, 4642, -13841, 31882, 0, 0, 0, 0, 0};
        charOffset = -1701605118;
    }
}
