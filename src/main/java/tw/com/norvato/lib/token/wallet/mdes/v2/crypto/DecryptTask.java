/*
 * A Callable that runs a cipher operation over a byte array using key material fetched through the
 * enclosing SecureSession2. call() delegates to decryptPayload. decryptPayload accepts only 16- or
 * 24-byte keys, widens a 16-byte key with the session's pad, runs CipherHelper.encrypt on the
 * input, and calls prepare on the helper in a finally block. Several static counters are advanced
 * by most methods and shared by every instance. Helper methods build strings arithmetically from
 * integer arguments. Any Throwable leaves as an undeclared exception through sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;


import tw.com.norvato.lib.token.utils.ReportUtils;
class DecryptTask implements Callable<byte[]> {
    /**
     * Source table for decodeKeyString; its entries 10 and 12 also supply the arguments passed to
     * that decoder.
     */
    private static final byte[] keyBytes = {};
    /**
     * Subtracted from every character in decodeReversed; initStateFields sets it to 82.
     */
    private static int shiftA;
    /**
     * Subtracted from every character in decodeCharArray; initShiftA sets it to 180.
     */
    private static int shiftB;
    /**
     * Counters that most updates keep within 0..127 through % 128; a few updates use a right shift
     * instead.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    private static int alphabetSize;

    static {
        stateA = 0;
        stateB = 1;
        initShiftA();
        stateC = 0;
        stateD = 1;
        initStateFields();
        alphabetSize = 26;
        int i;
        int i3 = stateA + 61;
        stateB = i3 % 128;
        switch (i3 % 2 == 0 ? '_' : 'R') {
            case '_':
                int i4 = stateC + 91;
                stateD = i4 >> 116;
                i = (i4 * 5) == 0 ? 0 : 1;
                break;
            default:
                int i8 = stateC + 93;
                stateD = i8 % 128;
                i = i8 % 2 == 0 ? 0 : 1;
                break;
        }
        if (i == 0) {
            int i5 = stateB + 15;
            stateA = i5 % 128;
        } else {
            int i5 = stateA + 17;
            stateB = i5 % 128;
        }
        switch (i) {
            case 1:
                break;
            default:
                ((DecryptTask) null).hashCode();
                break;
        }
    }

    /**
     * Handle that outer.keyStore resolves to raw key bytes on each call.
     */
    final A1001100 key;
    final byte[] input;
    final SecureSession2 outer;

    /**
     * Stores all three references as given; the input array is not copied.
     */
    DecryptTask(SecureSession2 secureSession2, A1001100 secretBytes, byte[] bArr) {
        this.outer = secureSession2;
        this.key = secretBytes;
        this.input = bArr;
    }

    @Override // java.util.concurrent.Callable
    public byte[] call() {
        byte[] bArr;
        int i = 2 % 2;
        int i2 = stateB + 53;
        stateA = i2 % 128;
        int i4 = 2 % 2;
        int i5 = stateD + 71;
        stateC = i5 % 128;
        if (i5 % 2 != 0) {
            int i8 = stateB + 27;
            stateA = i8 % 128;
        }
        bArr = decryptPayload();
        int i11 = stateD + 15;
        stateC = i11 % 128;
        return bArr;
    }

    public byte[] decryptPayload() {
        try {
            int i = 2 % 2;
            byte[] keyData = this.outer.keyStore.getKeyBytes(this.key);
            // Only 16- or 24-byte keys pass this check. A 32-byte key, for example, reaches the
            // reflective throw below.
            if (keyData.length != 24 && keyData.length != 16) {
                int i1 = stateB + 89;
                stateA = i1 % 128;
                int i2 = stateD + 99;
                stateC = i2 % 128;
                if (i2 % 2 != 0) {
                    int i4 = stateB + 43;
                    stateA = i4 % 128;
                }
                int i5 = stateD + 63;
                stateC = i5 % 128;
                // unsupported key length: throws an exception whose class is resolved by name
                try {
                    Object[] args = {""};
                    byte b = (byte) -keyBytes[10];
                    throw (Throwable) Class.forName(decodeKeyString(b, b, keyBytes[12]))
                            .getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable th) {
                    // A constructor called through reflection wraps its own failure in a cause.
                    // Rethrowing the cause surfaces that failure; with no cause, the thrown object
                    // itself propagates.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    int i8 = stateA + 43;
                    stateB = i8 % 128;
                    throw cause;
                }
            }
            // Padding happens before the clear, so the widened copy is built first and the 16-byte
            // original is then zeroed rather than left in memory.
            if (keyData.length == 16) {
                // a 16-byte key is expanded and the original bytes are cleared
                byte[] pad = this.outer.pad(keyData);
                ByteUtils.clearArray(keyData);
                keyData = pad;
                int i4 = stateA + 23;
                stateB = i4 % 128;
            }
            // Built from either the 24-byte key or the padded 16-byte key.
            CipherHelper cipherHelper = new CipherHelper(keyData);
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                return cipherHelper.encrypt(this.input);
            } catch (GeneralSecurityException e) {
                // Before reporting, a method whose name comes from decodeKeyString is invoked
                // reflectively on the caught exception. A failure there propagates instead of the
                // report.
                try {
                    byte b = (byte) -keyBytes[10];
                    Class<?> exceptionClass = Class.forName(decodeKeyString(b, b, keyBytes[12]));
                    byte b1 = keyBytes[12];
                    exceptionClass.getMethod(decodeKeyString(b1, b1, (byte) -keyBytes[10]), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Sends the exception's stack trace through ReportUtils, then rethrows the
                // original GeneralSecurityException.
                ReportUtils.reportEvent(decodeReversed(1, true, 3,
                        decodeCharArray(2, true, 3, new char[]{}, 180).intern(), 132).intern(),
                        Log.getStackTraceString(e));
                throw e;
            } finally {
                // Runs after the return value is computed and on every failure path, so the helper
                // is reset whether or not the cipher call succeeds.
                cipherHelper.prepare();
            }
        } catch (Throwable th) {
            // Lets checked Throwables, including the GeneralSecurityException, escape a method
            // that declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Each output character is key plus the input character minus shiftA. With key 132 and shiftA
     * 82 the net offset is +50, so 'A' (65) becomes 's' (115). The array may then be rotated left
     * by shift and reversed.
     */
    private static String decodeReversed(int shift, boolean reverse, int length, String input, int key) {
        int i3 = 2 % 2;
        int i4 = stateB + 5;
        stateA = i4 % 128;
        switch (i4 % 2 != 0 ? 'J' : 'E') {
            case 'E':
                int i6 = stateD + 61;
                stateC = i6 % 128;
                break;
            default:
                int i5 = stateD + 30;
                stateC = i5 >> 47;
                break;
        }
        char[] inputChars = null;
        if (input != null) {
            int i7 = stateD + 99;
            stateC = i7 % 128;
            inputChars = input.toCharArray();
        }
        // Counter parity decides the loop exit once index reaches length.
        char[] output = new char[length];
        int index = 0;
        while (true) {
            boolean more;
            if (index < length) {
                more = true;
            } else {
                int i8 = stateA + 23;
                stateB = i8 % 128;
                more = i8 % 2 == 0;
            }
            if (more) {
                output[index] = (char) (key + inputChars[index]);
                output[index] -= shiftA;
                index++;
                int i9 = stateB + 1;
                stateA = i9 % 128;
                if (i9 % 2 != 0) {
                    int i10 = stateC + 94;
                    stateD = i10 >> 62;
                } else {
                    int i10 = stateC + 83;
                    stateD = i10 % 128;
                }
                continue;
            }
            boolean rotate = false;
            if (shift > 0) {
                int i11 = stateB + 119;
                stateA = i11 % 128;
                rotate = i11 % 2 == 0;
            }
            if (rotate) {
                // A temporary copy is needed because source and target overlap. With length 3 and
                // shift 1, [a,b,c] becomes [b,c,a].
                char[] temp = new char[length];
                System.arraycopy(output, 0, temp, 0, length);
                System.arraycopy(temp, 0, output, length - shift, shift);
                System.arraycopy(temp, shift, output, 0, length - shift);
            }
            if (reverse) {
                int i12 = stateB + 119;
                stateA = i12 % 128;
                char[] reversed = new char[length];
                int j = i12 % 2 != 0 ? 1 : 0;
                for (; j < length; j++) {
                    int i13 = stateD + 51;
                    stateC = i13 % 128;
                    if (i13 % 2 == 0) {
                        int i14 = stateA + 59;
                        stateB = i14 % 128;
                    }
                    reversed[j] = output[length - j - 1];
                }
                output = reversed;
            }
            return new String(output);
        }
    }

    /**
     * Sets only shiftB; shiftA is set in initStateFields.
     */
    static void initShiftA() {
        shiftB = 180;
    }

    /**
     * Output length is 23*header+15, and reading starts at position 41-37*dataLength. The first
     * byte is 6*checksumVal+106, and each following byte is the previous byte minus the current
     * table entry minus 3. For header 0 this gives 15 bytes.
     */
    private static String decodeKeyString(short header, short dataLength, short checksumVal) {
        int i3 = 2 % 2;
        int i5 = 0;
        byte[] data = keyBytes;
        int stringLength = (23 * header) + 15;
        int keyPos = 41 - (dataLength * 37);
        int checksum = (6 * checksumVal) + 106;
        byte[] result = new byte[stringLength];
        decode:
        {
            int currentChar;
            if (data == null) {
                int i = stateC + 77;
                stateD = i % 128;
                if (i % 2 == 0) {
                    currentChar = keyPos;
                    ((DecryptTask) null).hashCode();
                } else {
                    int i8 = stateA + 59;
                    stateB = i8 % 128;
                    currentChar = keyPos;
                }
            } else {
                // The seed byte is written before any table entry is read, so a length of 1
                // returns just that byte.
                result[i5++] = (byte) checksum;
                if (i5 == stringLength) {
                    break decode;
                }
                currentChar = data[keyPos];
            }
            while (true) {
                checksum = checksum + -currentChar - 3;
                keyPos++;
                int i11 = stateA + 81;
                stateB = i11 % 128;
                int i13 = stateD + 107;
                stateC = i13 % 128;
                result[i5++] = (byte) checksum;
                if (i5 == stringLength) {
                    break;
                }
                currentChar = data[keyPos];
            }
        }
        // The hibyte constructor widens each byte as an unsigned value with a zero high byte, so
        // each character is 0..255.
        return new String(result, 0);
    }

    /**
     * Works like decodeReversed but subtracts shiftB. Rotation depends only on key being positive,
     * and reversal only on condition. When start equals shiftB, for example 180 and 180,
     * characters pass through unchanged before rotation.
     */
    private static String decodeCharArray(int key, boolean condition, int length, char[] input, int start) {
        int i = 2 % 2;
        int i2 = stateB + 49;
        stateA = i2 % 128;
        char[] result = new char[length];
        int i3 = 0;
        while (i3 < length) {
            result[i3] = (char) (start + input[i3]);
            result[i3] -= shiftB;
            i3++;
            int i14 = stateB + 95;
            stateA = i14 % 128;
        }
        if (key > 0) {
            int i17 = stateA + 47;
            stateB = i17 % 128;
            char[] temp = new char[length];
            System.arraycopy(result, 0, temp, 0, length);
            System.arraycopy(temp, 0, result, length - key, key);
            System.arraycopy(temp, key, result, 0, length - key);
        }
        if (condition) {
            char[] reversed = new char[length];
            int j = 0;
            while (j < length) {
                int i5 = stateA + 73;
                stateB = i5 % 128;
                reversed[j] = result[length - j - 1];
                j++;
            }
            result = reversed;
        }
        return new String(result);
    }

    /**
     * Starting from stateA 0, stateB becomes 49 and then 5. The odd value selects 'A', which
     * returns.
     */
    static void initStateFields() {
        int i = 2 % 2;
        int i2 = stateA + 49;
        stateB = i2 % 128;
        shiftA = 82;
        int i5 = stateA + 5;
        stateB = i5 % 128;
        switch (i5 % 2 != 0 ? 'A' : ']') {
            case 'A':
                return;
            default:
                int length = ((Object[]) null).length;
                return;
        }
    }

    /**
     * The cast to T is erased, so the argument is thrown unchanged. The RuntimeException return
     * type only lets callers write throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
