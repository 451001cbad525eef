/*
 * Holds one AES key and runs byte payloads through the Bouncy Castle AES engine. serialize
 * decrypts the bytes taken from the given object, and deserialize encrypts raw bytes and wraps
 * them in a new object; both go through transform, which reports and rethrows any failure. The
 * static helpers build strings at runtime for the failure path and for unused values. Every method
 * rewrites the shared static counters, and their parity picks branches, so helper results depend
 * on call order across all instances.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0011010;

import org.bouncycastle.crypto.engines.AESEngine;
import app.core.CharMixer;
import org.bouncycastle.crypto.params.KeyParameter;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

final class PayloadCodec2 {
    /**
     * XOR terms for decodeKeyed, set once by initDefaults during class initialization.
     */
    private static char mixChar;
    private static int mixA;
    private static long mixLong;
    /**
     * Offset removed from each char in decodeChars on the odd-parity path and added on the other
     * path; resetMode sets it.
     */
    private static int mixKey;
    /**
     * Counters shared by all instances and kept in 0..127 by % 128; their parity selects branches
     * in the static block, decodeChars, decodeBytes, resetMode and register.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    private static int blockSize;
    /**
     * The caller's array is stored as is, without a copy; every transform uses it as the AES key,
     * and register passes this same array to ByteUtils.clearArray.
     */
    private byte[] keyBytes;
    private static final byte[] tableBytes;

    static {
        stateA = 0;
        stateB = 1;
        initDefaults();
        stateC = 0;
        stateD = 1;
        // resetMode runs while stateA is still 0, so its step is 109, which is odd, and mixKey
        // becomes 120.
        resetMode();
        tableBytes = new byte[]{};
        blockSize = 64;
        // Here the step is 1 + 81 = 82, which is even, so the else branch runs and stateA becomes
        // (109 + 33) % 128 = 14.
        int step = stateD + 81;
        stateC = step % 128;
        if (step % 2 != 0) {
            int next = stateA + 71;
            stateB = next % 128;
            // Faults on purpose when this branch is taken.
            ((Object) null).hashCode();
        } else {
            int next = stateB + 33;
            stateA = next % 128;
        }
    }

    /**
     * Runs the payload through the block cipher in the given direction.
     */
    private byte[] transform(byte[] payload, boolean encrypt) {
        // Any Throwable from the body, checked or not, reaches the outer catch and leaves
        // unchanged through sneakyThrow, so this method declares no exceptions.
        try {
            AESEngine cipher = new AESEngine();
            boolean mode;
            if (encrypt) {
                int step = stateA + 117;
                stateB = step % 128;
                step = stateD + 107;
                stateC = step % 128;
                mode = true;
            } else {
                int step = stateA + 7;
                stateB = step % 128;
                mode = false;
            }

            byte[] result;
            try {
                // AESEngine.init rejects keys that are not 16, 24 or 32 bytes long; that exception
                // goes down the reporting path below instead of returning a result.
                cipher.init(mode, new KeyParameter(keyBytes));
                result = DataCipher.cipherBlocks(cipher, payload);
            } catch (Exception e) {
                // Reflective call on the exception; the method name is decoded at runtime.
                try {
                    Exception.class.getMethod(decodeBytes((byte) -tableBytes[10], (byte) -tableBytes[46], (byte) -tableBytes[10]), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    // Reflective invoke wraps any exception from the target in
                    // InvocationTargetException, so its cause is rethrown when present; otherwise
                    // the reflection failure itself propagates.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    int step = stateA + 71;
                    stateB = step % 128;
                    throw t;
                }
                // The stack trace of the original cipher failure goes into this report before the
                // replacement exception is thrown, so only the report keeps that trace.
                ReportUtils.reportEvent(decodeChars(3, false, 3,
                        decodeKeyed(595395182, new char[]{}, '\uf50a',
                                new char[]{},
                                new char[]{}).intern(), 170).intern(),
                        Log.getStackTraceString(e));
                int step = stateD + 5;
                stateC = step % 128;
                // Throws an exception whose class name is decoded at runtime.
                try {
                    Object[] args = {""};
                    // A successfully built instance is thrown and caught just below; it has no
                    // cause, so it is rethrown as is, while an error inside the constructor
                    // arrives wrapped and its cause is thrown instead.
                    throw (Throwable) Class.forName(decodeBytes((byte) tableBytes[12], (byte) tableBytes[10], (byte) tableBytes[12]))
                            .getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    int next = stateB + 9;
                    stateA = next % 128;
                    throw cause;
                }
            }

            int step = stateD + 113;
            stateC = step % 128;
            if (step % 2 != 0) {
                int next = stateA + 87;
                stateB = next % 128;
                next = stateA + 121;
                stateB = next % 128;
            } else {
                int next = stateA + 93;
                stateB = next % 128;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    PayloadCodec2(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }

    /**
     * Passes false to transform, so this decrypts the bytes taken from the given object and
     * returns the plain result.
     */
    byte[] serialize(A0011010 expiry) {
        int step = stateB + 11;
        stateA = step % 128;
        step = stateD + 91;
        stateC = step % 128;
        byte[] bytes = transform(expiry.A1001011(), false);

        // The decoded value and the hex copies are built but not used.
        decodeChars(8, false, 16,
                decodeKeyed(0, new char[]{}, '\ufb37',
                        new char[]{},
                        new char[]{}).intern(), 199).intern();
        Object[] hexPair = {HexCodec.encodeHex(expiry.A1001011()), HexCodec.encodeHex(bytes)};

        step = stateB + 43;
        stateA = step % 128;
        step = stateD + 73;
        stateC = step % 128;
        step = stateB + 103;
        stateA = step % 128;
        return bytes;
    }

    /**
     * Passes true to transform, the reverse direction of serialize, and wraps the ciphertext in a
     * new object.
     */
    A0011010 deserialize(byte[] hex) {
        int step = stateA + 105;
        stateB = step % 128;
        byte[] bytes = transform(hex, true);

        // The decoded value and the hex copies are built but not used.
        decodeChars(5, true, 16,
                decodeKeyed(0, new char[]{}, '\ue7ac',
                        new char[]{},
                        new char[]{}).intern(), 200).intern();
        Object[] hexPair = {HexCodec.encodeHex(hex), HexCodec.encodeHex(bytes)};
        A0011010 result = new A0011010(bytes);

        step = stateA + 117;
        stateB = step % 128;
        step = stateD + 21;
        stateC = step % 128;
        return result;
    }

    /**
     * The key array is shared with the caller and still referenced by keyBytes, so whatever the
     * clearing call does to it affects later transform calls and the caller's copy alike.
     */
    void register() {
        int step = stateB + 67;
        stateA = step % 128;
        step = stateD + 111;
        stateC = step % 128;
        if (step % 2 == 0) {
            int next = stateB + 57;
            stateA = next % 128;
        }
        ByteUtils.clearArray(keyBytes);
    }

    /**
     * Builds length chars from seed, salt and mixKey in three passes: combine each char, rotate
     * left by delta, then optionally reverse. The parity of the counters picks the path inside
     * each pass.
     */
    private static String decodeChars(int delta, boolean reverse, int length, String seed, int salt) {
        int step = stateA + 109;
        stateB = step % 128;
        if (step % 2 == 0) {
            // Faults on purpose when this branch is taken.
            int fault = ((Object[]) null).length;
        }

        char[] activeCipher;
        if (seed != null) {
            int next = stateA + 95;
            stateB = next % 128;
            activeCipher = seed.toCharArray();
        } else {
            activeCipher = null;
        }

        char[] out = new char[length];
        int pos = 0;
        // On the odd-parity path each char is salt + seed[pos] - mixKey; for example, salt 200,
        // seed char 97 and mixKey 120 give char 177. seed must hold at least length chars.
        while (pos < length) {
            int next = stateB + 67;
            stateA = next % 128;
            next = stateC + 117;
            stateD = next % 128;
            if (next % 2 == 0) {
                out[pos] = (char) (salt >>> activeCipher[pos]);
                out[pos] += mixKey;
                pos += 2;
            } else {
                int other = stateA + 19;
                stateB = other % 128;
                out[pos] = (char) (salt + activeCipher[pos]);
                out[pos] = (char) (out[pos] - mixKey);
                pos++;
            }
            next = stateD + 113;
            stateC = next % 128;
        }

        // Rotate left by delta.
        if (delta > 0) {
            int next = stateC + 121;
            stateD = next % 128;
            char[] tmp = new char[length];
            System.arraycopy(out, 0, tmp, 0, length);
            System.arraycopy(tmp, 0, out, length - delta, delta);
            System.arraycopy(tmp, delta, out, 0, length - delta);
        } else {
            int next = stateB + 21;
            stateA = next % 128;
        }

        // On the odd-parity path the chars are read from the end, so bcda becomes adcb.
        if (reverse) {
            char[] tmp = new char[length];
            int index = 0;
            while (index < length) {
                int next = stateC + 11;
                stateD = next % 128;
                if (next % 2 == 0) {
                    tmp[index] = out[length * index];
                    index += 60;
                } else {
                    tmp[index] = out[length - index - 1];
                    index++;
                }
            }
            out = tmp;
        }
        return new String(out);
    }

    /**
     * Works on clones of keySeed and seed, so the caller's arrays keep their values. keySeed[0] is
     * XORed with saltSeed and seed[2] is raised by saltIdx before mixing, so keySeed needs at
     * least four chars and seed at least three.
     */
    private static String decodeKeyed(int saltIdx, char[] seed, char saltSeed, char[] cipherSeed, char[] keySeed) {
        int step = stateA + 51;
        stateB = step % 128;
        char[] activePart = keySeed.clone();
        char[] cipherTmp = seed.clone();
        activePart[0] ^= saltSeed;
        cipherTmp[2] += (char) saltIdx;

        int length = cipherSeed.length;
        char[] out = new char[length];
        for (int pos = 0; pos < length; pos++) {
            // CharMixer.mix updates the working arrays at every position, so each output char
            // depends on all earlier positions as well as on its own cipher char.
            CharMixer.mix(activePart, cipherTmp, pos);
            out[pos] = (char) (int) (cipherSeed[pos] ^ activePart[(pos + 3) % 4] ^ mixLong ^ mixA ^ mixChar);
        }

        String decoded = new String(out);
        step = stateA + 47;
        stateB = step % 128;
        return decoded;
    }

    /**
     * Picks mixKey from the parity of stateA + 109: 96 when it is even, 120 when it is odd.
     */
    static void resetMode() {
        int step = stateA + 109;
        stateB = step % 128;
        if (step % 2 == 0) {
            mixKey = 96;
        } else {
            mixKey = 120;
        }
    }

    /**
     * Builds a string of 38 - byte3 * 23 bytes, for example 15 when byte3 is 1. The first byte is
     * byte1 * 6 + 106, and each later byte is the previous one minus the next table byte minus 3,
     * reading the table from index byte2 + 5 onward.
     */
    private static String decodeBytes(byte byte1, byte byte2, byte byte3) {
        int step = stateD + 119;
        stateC = step % 128;
        int length = 38 - byte3 * 23;
        int i = 0;
        byte[] tmp = tableBytes;
        int key = byte2 + 4, valIn = byte1 * 6 + 106;
        byte[] data = new byte[length];
        int len = length - 1;

        int acc;
        if (tmp != null) {
            data[i] = (byte) valIn;
            key++;
            if (i == len) {
                // String(byte[], int) with hibyte 0 maps each byte to the char of its unsigned
                // value and applies no charset.
                return new String(data, 0);
            }
            i++;
            acc = valIn;
            valIn = tmp[key];
        } else {
            int next = stateD + 19;
            stateC = next % 128;
            acc = len;
            if (next % 2 != 0) {
                int other = stateA + 73;
                stateB = other % 128;
            }
            next = stateD + 103;
            stateC = next % 128;
            if (next % 2 == 0) {
                int other = stateA + 87;
                stateB = other % 128;
            }
        }

        while (true) {
            acc = acc + -valIn - 3;
            int next = stateA + 29;
            stateB = next % 128;
            data[i] = (byte) acc;
            key++;
            if (i == len) {
                break;
            }
            i++;
            valIn = tmp[key];
        }
        return new String(data, 0);
    }

    /**
     * mixLong and mixA are zero, so they leave the XOR in decodeKeyed unchanged, and mixChar is
     * the only static term that alters the output.
     */
    static void initDefaults() {
        mixChar = (char) 35457;
        mixLong = 0L;
        mixA = 0;
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown unchanged even when it is
     * checked. The RuntimeException return type lets callers write throw sneakyThrow(x), which
     * tells flow analysis that the branch ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
