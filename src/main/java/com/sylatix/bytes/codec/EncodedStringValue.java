/*
 * Wraps a character as a two-byte sequence and keeps that sequence's hex text as the holder's
 * value, so the handle and the value stay in step. The constructors and setHandle each store a
 * ByteSequence through the base class and then store its hex form. createHandle instead builds a
 * handle from hex text that valueOf rebuilds from a static character table and decode then
 * unscrambles. Static int counters are updated on most calls, kept in 0..127 by modulo 128, and
 * their parity chooses between branches. These counters are shared by every instance. The
 * anonymous Factory creates holders through the byte constructor.
 */
package com.sylatix.bytes.codec;

import app.core.CharTransform;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.CharConverter;
import com.sylatix.codec.errors.CryptoException;

/**
 * Holds a character value as a two-byte handle and its hex string.
 */
public class EncodedStringValue extends BaseHolder<String> {

	/**
	 * Branch counters: each update keeps them in 0..127 through modulo 128, and their parity picks
	 * the branch that runs next.
	 */
	private static int flowState = 0;
	private static int flowStep = 1;
	private static char[] table;
	private static int branchState = 0;
	private static int branchStep = 1;
	/**
	 * Seed passed to CharTransform.transform and mixed into each character in decode.
	 */
	private static long key = -3085889654296529829L;

    static {
        // The table is assigned before anything can call valueOf, which reads it.
        loadTable();
        // With flowStep at 1 this gives 42, which is even, so the branch below is skipped on first
        // load.
        int i1 = flowStep + 41;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Used by the factory; the byte argument is ignored, and the holder keeps the two-byte default
     * set by the private constructor.
     */
    EncodedStringValue(byte b) {
        this();
    }

    /**
     * Unscrambles hex text and parses it into a new sequence; the counters' parity decides whether
     * trap is set.
     */
    @Override
    public final ByteSequence createHandle() {
        int i = 2 % 2;
        int i2 = 2 % 2;
        // With branchState at 0 this gives 101, which is odd, so the else branch runs and trap
        // stays false.
        int i3 = branchState + 101;
        branchStep = i3 % 128;
        boolean trap;
        if (i3 % 2 == 0) {
            flowStep = (flowState + 89) % 128;
            trap = true;
        } else {
            flowStep = (flowState + 77) % 128;
            flowState = (flowStep + 77) % 128;
            trap = false;
        }
        // The decoded text goes to fromHex, so it must be valid hex.
        ByteSequence handle = ByteSequence.fromHex(decode(valueOf(false, new byte[]{}, new int[]{}).intern()).intern());
        if (trap) {
            // throws NullPointerException
            ((EncodedStringValue) null).hashCode();
        }
        branchState = (branchStep + 77) % 128;
        flowStep = (flowState + 53) % 128;
        return handle;
    }

    /**
     * Gives every instance a freshly allocated two-byte handle and its hex value; any
     * RuntimeException here is swallowed, which leaves both unset.
     */
    private EncodedStringValue() {
        try {
            ByteSequence allocate = ByteSequence.allocate(2);
            super.setHandle(allocate);
            super.setValue(allocate.toHex());
        } catch (RuntimeException e2) {
        }
    }

    public EncodedStringValue(Character ch) {
        this();
        try {
            // A null character keeps the defaults set by this().
            if (ch != null) {
                flowState = (flowStep + 43) % 128;
                int i = 2 % 2;
                flowStep = (flowState + 83) % 128;
                // padLeft(2) pads the converted bytes to the two-byte width of the default; here
                // the value is set before the handle, the reverse of setHandle's order.
                ByteSequence padLeft = ByteSequence.wrap(CharConverter.toBytes(ch.charValue())).padLeft(2);
                super.setValue(padLeft.toHex());
                super.setHandle(padLeft);
            } else {
                int i2 = 2 % 2;
            }
            flowStep = (flowState + 49) % 128;
        } catch (Throwable t) {
            // Through rethrow, a checked Throwable escapes unwrapped.
            throw rethrow(t);
        }
    }

    /**
     * Every branch returns the same factory; the counter updates only change shared state.
     */
    public static Factory<String> createFactory() {
        int i = 2 % 2;
        flowStep = (flowState + 21) % 128;
        Factory<String> factory = new Factory<String>() {
            private static int createState = 0;
            private static int createStep = 1;

            @Override
            public final BaseHolder<String> createHolder() {
                EncodedStringValue value = new EncodedStringValue((byte) 0);
                createStep = (createState + 5) % 128;
                return value;
            }
        };
        int i4 = flowStep + 47;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            int i7 = branchStep + 115;
            branchState = i7 % 128;
            if (i7 % 2 == 0) {
                return factory;
            }
        } else {
            int i7 = branchStep % 87;
            branchState = i7 / 21253;
            if (i7 - 5 == 0) {
                return factory;
            }
        }
        flowState = (flowStep + 73) % 128;
        return factory;
    }

    /**
     * Recomputes the hex value from each new handle, so the value never lags behind the handle.
     */
    @Override
    public final void setHandle(ByteSequence byteSequence) {
        int i = 2 % 2;
        int i1 = flowState + 91;
        flowStep = i1 % 128;
        boolean z;
        if (i1 % 2 == 0) {
            // An int shift uses only the low five bits of its count, so a shift of 80 acts as a
            // shift of 16.
            int i3 = branchStep >>> 80;
            branchState = i3 + 22402;
            z = (i3 >>> 5) != 0;
        } else {
            int i3 = branchStep + 121;
            branchState = i3 % 128;
            z = i3 % 2 != 0;
        }
        if (z) {
            flowStep = (flowState + 43) % 128;
        }
        super.setHandle(byteSequence);
        super.setValue(byteSequence.toHex());
        flowStep = (flowState + 97) % 128;
    }

    /** Unscrambles a string produced by {@link #valueOf}, dropping its four leading seed characters. */
    private static String decode(String str) {
        try {
            int i = 2 % 2;
            flowStep = (flowState + 55) % 128;
            char[] cArr = null;
            if (str != null) {
                flowStep = (flowState + 113) % 128;
                flowState = (flowStep + 71) % 128;
                cArr = str.toCharArray();
            }
            char[] transform = CharTransform.transform(key, cArr);
            flowStep = (flowState + 57) % 128;
            // The first four characters are seeds. Each character from index 4 on is XORed with
            // seed index % 4 and with (index - 4) times the key, truncated to a char; for example,
            // index 5 uses seed 1 and the key once.
            int index = 4;
            while (index < transform.length) {
                branchStep = (branchState + 73) % 128;
                transform[index] = (char) (transform[index] ^ transform[index % 4] ^ (index - 4) * key);
                index++;
                int i8 = flowStep + 69;
                flowState = i8 % 128;
                if (i8 % 2 != 0) {
                    branchStep = branchState >>> 106 >> -58;
                } else {
                    branchStep = (branchState + 19) % 128;
                }
            }
            flowState = (flowStep + 121) % 128;
            // The seeds are dropped, so the result is four characters shorter than the transformed
            // array.
            return new String(transform, 4, transform.length - 4);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Copies a slice of the character table and undoes its delta coding, rotation, reversal and offset. */
    private static String valueOf(boolean z, byte[] bArr, int[] iArr) {
        int i = 2 % 2;
        flowStep = (flowState + 31) % 128;
        // iArr holds start, length, offset and rotation in that order.
        int start = iArr[0];
        int length = iArr[1];
        int offset = iArr[2];
        int rotation = iArr[3];
        char[] cArr = table;
        char[] cArr2 = new char[length];
        System.arraycopy(cArr, start, cArr2, 0, length);
        // Each step doubles the stored char, adds one when the flag byte is 1, and subtracts the
        // previous result; a stored 10 with flag 1 and previous 5 gives 16.
        if (bArr != null) {
            char[] cArr3 = new char[length];
            char previous = '\0';
            flowState = (flowStep + 31) % 128;
            for (int i6 = 0; i6 < length; i6++) {
                if (bArr[i6] == 1) {
                    cArr3[i6] = (char) ((cArr2[i6] << 1) + 1 - previous);
                } else {
                    cArr3[i6] = (char) ((cArr2[i6] << 1) - previous);
                }
                previous = cArr3[i6];
            }
            cArr2 = cArr3;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            flowState = (flowStep + 13) % 128;
            char[] cArr4 = new char[length];
            System.arraycopy(cArr2, 0, cArr4, 0, length);
            System.arraycopy(cArr4, 0, cArr2, length - rotation, rotation);
            System.arraycopy(cArr4, rotation, cArr2, 0, length - rotation);
        }
        if (z) {
            char[] cArr5 = new char[length];
            flowStep = (flowState + 77) % 128;
            for (int i6 = 0; i6 < length; i6++) {
                cArr5[i6] = cArr2[length - i6 - 1];
            }
            cArr2 = cArr5;
        }
        // Even counter sums subtract offset from one char and step by one; odd sums shift the char
        // right by rotation and jump 121 places.
        if (offset > 0) {
            int i6 = 0;
            while (i6 < length) {
                int i7 = flowStep + 47;
                flowState = i7 % 128;
                if (i7 % 2 != 0) {
                    cArr2[i6] >>>= iArr[3];
                    i6 += 121;
                } else {
                    cArr2[i6] -= iArr[2];
                    i6++;
                }
            }
        }
        return new String(cArr2);
    }

    /**
     * Assigns the shared table that valueOf copies from; it is called from the static initializer.
     */
    static void loadTable() {
        table = new char[]{};
    }

    /**
     * Throws its argument unchanged. Because the declared return type is RuntimeException, callers
     * can write throw rethrow(t), and the compiler treats that path as ending there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
