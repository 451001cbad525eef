/*
 * Wraps a SecureSession and answers three queries about it: whether the token's account value
 * equals the number taken from the account's card, which ApiResult the token's state or code maps
 * to, and a per-instance boolean flag. An UnknownException from any session lookup makes a query
 * return a fixed default instead of propagating. Helper routines build strings at run time from
 * static tables that the static initializer fills, so that initializer must finish before any
 * helper runs. Static counters kept in 0..127 pick among branches on each call, but they never
 * change a query's returned value; they are shared by all instances without synchronisation.
 */
package com.sylatix.crypto.codec;

import com.sylatix.sdk.Marker;
import com.sylatix.bytes.CharConverter;
import com.sylatix.codec.CryptoContext;
import com.sylatix.payment.core.model.ApiResult;
import com.sylatix.payment.core.model.AuthToken;
import com.sylatix.card.token.session.SecureSession;
import com.sylatix.codec.errors.UnknownException;
import com.sylatix.payment.core.model.AuthState;
import com.sylatix.bytes.codec.BaseHolder;

import java.io.UnsupportedEncodingException;

public final class SecureStringDecoder extends SessionBase {

    /**
     * Session read by every query; set once in the constructor to the same object handed to the
     * superclass.
     */
    private SecureSession delegate;
    private final Marker provider;
    /**
     * Written only by setFlag and read by determineStatus; starts false for each new instance.
     */
    private boolean flag;
    /**
     * With charMode, chooses which of decodeString's inputs is read; index() always sets the two
     * to the same value.
     */
    private static boolean byteMode;
    /**
     * keyChars and seed are the inputs of decodeChars and are assigned together in value().
     */
    private static char[] keyChars;
    private static long seed;
    /**
     * decodeString turns each looked-up charTable entry into an output char by subtracting xorKey.
     */
    private static char[] charTable;
    /**
     * Source of the step increments that decodeBytes adds between successive output bytes.
     */
    private static final byte[] byteTable;
    private static int xorKey;
    // Counters that only steer the scrambled control flow of this class.
    private static int indexA;
    private static int indexB;
    private static int counterA;
    private static int counterB;
    private static boolean charMode;
    private static int tableSize;

    public SecureStringDecoder(SecureSession session) {
        super(session);
        this.delegate = session;
        this.provider = CryptoContext.getInstance();
    }

    @Override
    public final AuthToken getAuthInfo() {
        // Counter updates like this one only steer later branch choices; the comparison below
        // alone decides the returned token.
        int i2 = counterA + 123;
        counterB = i2 % 128;
        int i3 = indexB + 61;
        indexA = i3 % 128;
        long cardNumber;
        Long token_val;
        try {
            BaseHolder tokenNumber = delegate.getToken().getAccount();
            // The card side of the comparison comes from converting the card number's seed to a
            // long through CharConverter.
            cardNumber = CharConverter.toLong(delegate.getAccount().getCard().getNumber().getSeed());
            decodeString(null, 127, null, decodeChars(50, '\uB7EB', 0).intern()).intern();
            Object[] logArgs = {tokenNumber.getValue(), cardNumber};
            // Only UnknownException is caught here, so a value that is not a Long fails this cast
            // with a ClassCastException that reaches the caller.
            token_val = (Long) tokenNumber.getValue();
        } catch (UnknownException x) {
            decodeString(null, 127, null, decodeChars(44, '\0', 50).intern()).intern();
            // A failed lookup skips the comparison and reports DEFAULT, so DEFAULT says neither
            // MATCH nor MISMATCH.
            return AuthToken.DEFAULT;
        }
        int i4 = counterA + 43;
        counterB = i4 % 128;
        int i5 = indexB + 35;
        indexA = i5 % 128;
        long token_long;
        try {
            // Looks up a no-argument public method on Number by a name built by decodeBytes and
            // invokes it reflectively on the boxed token value.
            token_long = (Long) Number.class.getMethod(decodeBytes(0, (short) 0, 0), (Class<?>[]) null)
                    .invoke(token_val, (Object[]) null);
        } catch (Throwable x) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so its
            // cause is unwrapped to map an UnknownException to DEFAULT as above; any other
            // throwable is rethrown unchanged.
            Throwable cause = x.getCause();
            Throwable thrown = cause != null ? cause : x;
            if (thrown instanceof UnknownException) {
                decodeString(null, 127, null, decodeChars(44, '\0', 50).intern()).intern();
                return AuthToken.DEFAULT;
            }
            throw rethrow(thrown);
        }
        int res_compare;
        // For token 4111 and card 4111 the else branch yields 20 or 94, giving MATCH; for 4111
        // against 4112 the value is 30, giving MISMATCH.
        if (token_long != cardNumber) {
            int i6 = counterA + 59;
            counterB = i6 % 128;
            res_compare = 30;
        } else {
            int i6 = counterB + 59;
            counterA = i6 % 128;
            res_compare = (i6 % 2 != 0) ? 20 : 94;
        }
        // Every value other than 30 yields MATCH, so the parity choice in the equal branch cannot
        // alter the outcome.
        switch (res_compare) {
            case 30:
                return AuthToken.MISMATCH;
            default:
                return AuthToken.MATCH;
        }
    }

    /**
     * Both switch arms store enable in flag, so the branch taken only changes the static counters;
     * with counterB at 1, i1 is 52 and the even branch runs.
     */
    public final void setFlag(boolean enable) {
        int i1 = counterB + 51;
        counterA = i1 % 128;
        boolean firstPath;
        if (i1 % 2 != 0) {
            int i4 = indexA + 13;
            indexB = i4 - 17046;
            firstPath = (i4 >>> 3) == 0;
        } else {
            int i3 = indexA + 111;
            indexB = i3 % 128;
            firstPath = i3 % 2 == 0;
        }
        int token;
        if (firstPath) {
            int i3 = counterB + 19;
            counterA = i3 % 128;
            token = 21;
        } else {
            int i3 = counterA + 15;
            counterB = i3 % 128;
            token = 16;
        }
        switch (token) {
            case 16: {
                flag = enable;
                int i3 = counterA + 3;
                counterB = i3 % 128;
                break;
            }
            default:
                flag = enable;
                break;
        }
    }

    public final boolean determineStatus() {
        int i1 = indexB + 59;
        indexA = i1 % 128;
        int vertical;
        if (i1 % 2 != 0) {
            int i3 = counterB + 17;
            counterA = i3 % 128;
            vertical = 70;
        } else {
            int i3 = counterB + 119;
            counterA = i3 % 128;
            vertical = 36;
            int i6 = counterA + 97;
            counterB = i6 % 128;
        }
        // When indexB + 59 is even the value is 36 and the flag is returned directly, for example
        // indexB 1 gives 60.
        switch (vertical) {
            case 36:
                return this.flag;
            default: {
                boolean value = this.flag;
                ((Object) null).hashCode();
                return value;
            }
        }
    }

    @Override
    public final ApiResult getOptions() {
        int i1 = indexB + 109;
        indexA = i1 % 128;
        AuthState state;
        boolean authorised;
        try {
            // State is read before readiness even though only the ready path uses it, so a failure
            // reading it returns NONE on either path.
            state = delegate.getToken().getState();
            authorised = delegate.isReady();
        } catch (UnknownException x) {
            decodeString(null, 127, null, decodeChars(57, '\0', 94).intern()).intern();
            return ApiResult.NONE;
        }
        // A session that is not ready is described by its token code through ApiResult.fromCode; a
        // ready one by its state plus token data through fromState.
        if (!authorised) {
            ApiResult result;
            try {
                result = ApiResult.fromCode(delegate.getToken().getCode());
            } catch (UnknownException x) {
                decodeString(null, 127, null, decodeChars(57, '\0', 94).intern()).intern();
                return ApiResult.NONE;
            }
            int i3 = counterA + 15;
            counterB = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
            }
            return result;
        } else {
            int i3 = indexB + 79;
            indexA = i3 % 128;
            ApiResult result;
            try {
                result = ApiResult.fromState(state, delegate.getToken().getData());
            } catch (UnknownException x) {
                decodeString(null, 127, null, decodeChars(57, '\0', 94).intern()).intern();
                return ApiResult.NONE;
            }
            int i5 = counterB + 115;
            counterA = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
            }
            return result;
        }
    }

    // Decodes an obfuscated string from a byte, char or code source through the char table.
    private static String decodeString(String chars, int offset, int[] codes, String bytes) {
        // The charset name used to turn bytes into raw values is itself produced by decodeChars;
        // an UnsupportedEncodingException escapes unchecked through rethrow.
        byte[] byteData = null;
        if (bytes != null) {
            try {
                byteData = bytes.getBytes(decodeChars(10, '\0', 151).intern());
            } catch (UnsupportedEncodingException x) {
                throw rethrow(x);
            }
        } else {
            int i3 = counterA + 93;
            counterB = i3 % 128;
        }
        char[] charData = null;
        if (chars != null) {
            int i4 = counterA + 101;
            counterB = i4 % 128;
            charData = chars.toCharArray();
        } else {
            int i4 = counterA + 97;
            counterB = i4 % 128;
        }
        char[] table = charTable;
        int key = xorKey;
        // Callers must pass the argument matching the active mode, since the other inputs stay
        // null. Input is read back to front: with length 3, out[0] comes from byteData[2], and a
        // byte b selects table[b + offset].
        if (byteMode) {
            int length = byteData.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (table[byteData[length - 1 - i] + offset] - key);
            }
            int i7 = counterB + 17;
            counterA = i7 % 128;
            return new String(out);
        }
        // Here offset is subtracted from each char instead of added; with both modes true the byte
        // branch above has already returned.
        if (charMode) {
            int i5 = counterB + 31;
            counterA = i5 % 128;
            int i7 = indexB + 53;
            indexA = i7 % 128;
            int length = charData.length;
            char[] out = new char[length];
            int i9 = counterA + 121;
            counterB = i9 % 128;
            for (int i = 0; i < length; i++) {
                int i12 = indexA + 17;
                indexB = i12 % 128;
                out[i] = (char) (table[charData[length - 1 - i] - offset] - key);
            }
            return new String(out);
        }
        // Reached when neither mode is set; each int code selects table[code - offset], again
        // reversed.
        int length = codes.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (table[codes[length - 1 - i] - offset] - key);
        }
        String string = new String(out);
        int i5 = indexB + 5;
        indexA = i5 % 128;
        if (i5 % 2 != 0) {
            int i7 = counterB + 83;
            counterA = i7 % 128;
        } else {
            int i8 = counterA + 79;
            counterB = i8 % 128;
        }
        return string;
    }

    /**
     * Builds i chars from keyChars starting at index j, so j + i must not exceed its length; each
     * is XORed with the position times seed and with c, then cut to its low 16 bits, so at
     * position 0 only keyChars[j] ^ c remains.
     */
    private static String decodeChars(int i, char c, int j) {
        int i4 = counterB + 95;
        counterA = i4 % 128;
        char[] a = new char[i];
        for (int i1 = 0; i1 < i; i1++) {
            int i7 = counterA + 45;
            counterB = i7 % 128;
            a[i1] = (char) (int) (keyChars[j + i1] ^ i1 * seed ^ c);
        }
        final String string = new String(a);
        int i7 = counterB + 29;
        counterA = i7 % 128;
        if (i7 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return string;
    }

    /**
     * Writes a byte array whose first byte and starting table index come from the arguments; each
     * later byte is the previous one plus table[l1] minus 3, with l1 advancing by one per byte.
     */
    private static String decodeBytes(int k, short s, int l) {
        int i3 = indexB + 101;
        indexA = i3 % 128;
        int sw_key;
        if (i3 % 2 != 0) {
            int i5 = counterA + 69;
            counterB = i5 % 128;
            sw_key = 1;
        } else {
            int i5 = counterB + 79;
            counterA = i5 % 128;
            sw_key = 0;
        }
        byte[] table = byteTable;
        byte[] abyte0;
        int l1;
        int i1;
        int last;
        int j1 = 0;
        if (sw_key == 0) {
            // In this branch the length is 9 - 4k, the starting table index 3s + 4 and the first
            // byte 108 - 3l.
            int size = 9 - k * 4;
            l1 = s * 3 + 4;
            i1 = 108 - l * 3;
            abyte0 = new byte[size];
            last = size - 1;
        } else {
            int size = 2 / k * 111;
            l1 = s + 2 + 35;
            i1 = 75 / (l + 5);
            abyte0 = new byte[size];
            last = size + 96;
            if (table != null) {
                int i12 = counterA + 41;
                counterB = i12 % 128;
            }
        }
        decode:
        {
            int step;
            // Without a table the first step is the index itself and the loop starts from the last
            // position.
            if (table == null) {
                int i10 = indexB + 95;
                indexA = i10 % 128;
                if (i10 % 2 != 0) {
                    int i11 = counterB + 3;
                    counterA = i11 % 128;
                }
                i1 = last;
                step = l1;
            } else {
                abyte0[j1] = (byte) i1;
                if (j1 == last) {
                    break decode;
                }
                int i10 = counterA + 57;
                counterB = i10 % 128;
                j1++;
                step = table[l1];
            }
            while (true) {
                l1++;
                i1 = i1 + step - 3;
                int i10 = counterB + 81;
                counterA = i10 % 128;
                abyte0[j1] = (byte) i1;
                if (j1 == last) {
                    break;
                }
                int i11 = counterA + 57;
                counterB = i11 % 128;
                j1++;
                step = table[l1];
            }
        }
        // This String constructor takes each byte as the low eight bits of a char with the given
        // high byte 0, so no charset is involved.
        final String string = new String(abyte0, 0);
        int i6 = counterB + 31;
        counterA = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = indexA << 109;
            indexB = i7 + 13342;
        } else {
            int i7 = indexA + 99;
            indexB = i7 % 128;
        }
        return string;
    }

    static void index() {
        // Sets both modes, the key and the table together from the parity of counterB + 7; run
        // from the static block with counterB 1, i1 is 8, so both modes become true and xorKey
        // 273.
        int i1 = counterB + 7;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            charMode = false;
            xorKey = 22431;
            byteMode = false;
            charTable = new char[0];
        } else {
            charMode = true;
            xorKey = 273;
            byteMode = true;
            charTable = new char[0];
        }
        int i4 = counterA + 17;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    static void value() {
        // Supplies the seed and key characters read by decodeChars; it must run before any string
        // is built.
        seed = -8961394293162867715L;
        keyChars = new char[0];
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked at run time and the original throwable leaves as
        // is, checked or not; the RuntimeException return type only lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }

    static {
        // Counters are set before value() and index() because index() branches on counterB;
        // byteTable and tableSize follow and are ready before any decode call.
        counterA = 0;
        counterB = 1;
        value();
        indexA = 0;
        indexB = 1;
        index();
        byteTable = new byte[0];
        tableSize = 136;
        int sw_key;
        int i1 = indexA + 107;
        indexB = i1 % 128;
        if (i1 % 2 == 0) {
            int i4 = counterA + 71;
            counterB = i4 % 128;
            sw_key = 0;
            int i6 = counterB + 77;
            counterA = i6 % 128;
        } else {
            sw_key = 1;
        }
        if (sw_key == 1) {
            int i3 = counterB + 67;
            counterA = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
    }
}
