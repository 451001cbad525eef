/*
 * Decides whether a field value may be accepted, with hex decoding as the core test. Any
 * annotation is accepted. For an object, null passes, and so does a true result from a reflected
 * one-argument Object method invoked on Document2.NULL. Otherwise the object's text is read
 * through a second reflected method and decoded with HexCodec.decodeBytes, and it is accepted only
 * when at least one byte results; read or decode failures are reported through ReportUtils and
 * then rejected. Reflected method names and the report event name are rebuilt at run time by the
 * private decoders, which read keys set by the static initializer, and four static counters are
 * advanced throughout, their parity choosing between branches.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.annotations;

import android.util.Log;

import java.lang.annotation.Annotation;

import app.core.CharTransform;
import app.core.Document2;
import tw.com.norvato.lib.token.utils.AnnotationFilter;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

/**
 * The instance has no fields of its own, so everything shared between calls lives in the static
 * fields below.
 */
final class Base64Validator extends AnnotationFilter {
    /**
     * Key XORed into every char produced by decryptChars; set once by initCharKey from the static
     * initializer.
     */
    private static long charKey;
    /**
     * Key passed to CharTransform.apply and mixed into every char from index 4 on in
     * decryptString; set by initStringKey.
     */
    private static long stringKey;
    /**
     * First of four shared counters; most updates store a sum reduced modulo 128, and the parity
     * of the unreduced sum chooses the branch taken.
     */
    private static int primaryCounter;
    private static int secondaryCounter;
    private static int tertiaryCounter;
    private static int quaternaryCounter;
    /**
     * Byte table read by decodeBytes; some of its entries are also used as seed arguments to
     * decodeBytes.
     */
    private static final byte[] encodedBytes;
    private static int decodeSeed;

    protected Base64Validator() {
    }

    /**
     * Accepts every annotation: the only return is true, and the body just advances
     * primaryCounter, secondaryCounter and quaternaryCounter.
     */
    @Override
    public boolean acceptsAnnotation(Annotation annotation) {
        int ignored = 2 % 2;
        int step = secondaryCounter + 111;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
        }
        int branchStep = tertiaryCounter + 85;
        quaternaryCounter = branchStep % 128;
        int branch;
        if (branchStep % 2 == 0) {
            int innerStep = secondaryCounter + 35;
            primaryCounter = innerStep % 128;
            switch (innerStep % 2 != 0 ? 94 : 47) {
                case 94:
                    break;
                default:
                    {
                        int padding = 2 % 2;
                        break;
                    }
            }
            branch = 0;
            int lateStep = secondaryCounter + 67;
            primaryCounter = lateStep % 128;
            switch (lateStep % 2 != 0 ? 21 : 79) {
                case 79:
                    {
                        int padding = 2 % 2;
                        break;
                    }
                default:
                    {
                        int padding = 5 / 5;
                        break;
                    }
            }
        } else {
            int innerStep = primaryCounter + 11;
            secondaryCounter = innerStep % 128;
            if (innerStep % 2 == 0) {
            }
            branch = 36;
        }
        switch (branch) {
            case 0:
                break;
            default:
                {
                    int padding = 2 % 2;
                    break;
                }
        }
        return true;
    }

    /**
     * Returns true for null, for objects the reflected check approves, and for objects whose text
     * hex-decodes to a non-empty byte array. Returns false when decoding yields nothing or fails.
     * Any throwable, checked or not, escapes through rethrow.
     */
    @Override
    public boolean acceptsObject(Object object) {
        try {
            int ignored = 2 % 2;
            int parity;
            try {
                int step = primaryCounter + 81;
                secondaryCounter = step % 128;
                parity = step % 2;
            } catch (Exception e) {
                throw e;
            }
            if (parity == 0) {
                // Shifting left by 31 keeps only the lowest bit of tertiaryCounter, so shifted is
                // either 0 or Integer.MIN_VALUE; the remainder can then be negative, and
                // quaternaryCounter may leave the 0 to 127 range.
                int shifted = tertiaryCounter << 31;
                quaternaryCounter = shifted % 23966;
                if (shifted % 4 == 0) {
                }
            } else {
                int shifted = tertiaryCounter + 27;
                quaternaryCounter = shifted % 128;
                if (shifted % 2 == 0) {
                }
            }
            int branch;
            // A null object skips the whole check and reaches the final return true.
            if (object != null) {
                int padding = 2 % 2;
                branch = 72;
                int morePadding = 2 % 2;
            } else {
                branch = 39;
            }
            switch (branch) {
                case 39:
                    break;
                default:
                    {
                        Object instance = Document2.NULL;
                        boolean matchesInstance;
                        try {
                            Object[] args = {object};
                            // Looks up a one-argument method on Object by a name rebuilt from the
                            // byte table and invokes it with Document2.NULL as receiver and the
                            // object as argument; its Boolean result decides whether the object
                            // passes without decoding.
                            matchesInstance = (Boolean) Object.class.getMethod(decodeBytes(0, 14, (byte) encodedBytes[5]), Object.class)
                                    .invoke(instance, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException; rethrowing the cause lets callers see the
                            // original exception, while other reflection failures are rethrown
                            // unchanged.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int outcome;
                        if (matchesInstance) {
                            outcome = 1;
                        } else {
                            // When the reflected check returns false, the parity of
                            // secondaryCounter plus 15 picks the outcome: an even sum continues to
                            // decoding, an odd one returns true. On the first call after class
                            // loading secondaryCounter is 97 here, giving 112 and so the decode
                            // path.
                            int step = secondaryCounter + 15;
                            primaryCounter = step % 128;
                            switch (step % 2 != 0 ? 43 : 57) {
                                case 57:
                                    outcome = 0;
                                    break;
                                default:
                                    outcome = 1;
                                    break;
                            }
                        }
                        switch (outcome) {
                            case 1:
                                return true;
                            default:
                                {
                                    byte[] decoded = null;
                                    int decodeStep = secondaryCounter + 63;
                                    primaryCounter = decodeStep % 128;
                                    if (decodeStep % 2 != 0) {
                                    }
                                    // The labelled blocks route control: a successful decode
                                    // breaks out of decode with decoded set, while a failure in
                                    // reading the text or in decoding stores the exception in
                                    // failure and falls through to the reporting steps.
                                    decode: {
                                        Exception failure;
                                        readValue: {
                                            String value;
                                            try {
                                                // Reads the object's text through a no-argument
                                                // Object method named by decodeBytes; the cast to
                                                // String sits inside the try, so a non-String result
                                                // ends up stored as failure like any other read
                                                // error.
                                                value = (String) Object.class
                                                        .getMethod(decodeBytes(15, (byte) encodedBytes[10], (byte) encodedBytes[29]), null)
                                                        .invoke(object, null);
                                            } catch (Throwable e) {
                                                try {
                                                    Throwable cause = e.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e;
                                                } catch (Exception caught) {
                                                    failure = caught;
                                                    break readValue;
                                                }
                                            }
                                            try {
                                                // An exception from HexCodec.decodeBytes is kept as
                                                // failure rather than propagated, so a malformed
                                                // value is reported and then rejected.
                                                decoded = HexCodec.decodeBytes(value);
                                                break decode;
                                            } catch (Exception e) {
                                                failure = e;
                                            }
                                        }
                                        try {
                                            // Invokes a no-argument Exception method, named by
                                            // decodeBytes, on the stored failure before the report
                                            // is sent.
                                            Exception.class.getMethod(decodeBytes((byte) -encodedBytes[21], 0, 0), null).invoke(failure, null);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        // The event name is produced by decryptChars followed by
                                        // decryptString, and the payload is the failure's full
                                        // stack trace.
                                        ReportUtils.reportEvent(decryptString(decryptChars(new char[]{}).intern()).intern(),
                                                Log.getStackTraceString(failure));
                                        int reportStep = quaternaryCounter + 75;
                                        tertiaryCounter = reportStep % 128;
                                        if (reportStep % 2 != 0) {
                                            int choice;
                                            try {
                                                int innerStep = primaryCounter + 75;
                                                secondaryCounter = innerStep % 128;
                                                choice = innerStep % 2 == 0 ? 0 : 1;
                                            } catch (Exception e) {
                                                throw e;
                                            }
                                            switch (choice) {
                                                case 0:
                                                    break;
                                                default:
                                                    {
                                                        int padding = 2 % 2;
                                                        break;
                                                    }
                                            }
                                        }
                                    }
                                    // decoded is non-null only after a successful decode; null
                                    // after a failure and a zero-length array both fall through to
                                    // return false, so at least one decoded byte is needed.
                                    if (decoded != null) {
                                        int lengthBranch;
                                        if (decoded.length > 0) {
                                            int padding = 2 % 2;
                                            lengthBranch = 6;
                                        } else {
                                            lengthBranch = 93;
                                        }
                                        switch (lengthBranch) {
                                            case 93:
                                                break;
                                            default:
                                                {
                                                    int validStep = tertiaryCounter + 121;
                                                    quaternaryCounter = validStep % 128;
                                                    // Both arms of the conditional are true, so a
                                                    // non-empty decode is accepted whatever the counter
                                                    // parity.
                                                    return validStep % 2 == 0 ? true : true;
                                                }
                                        }
                                    }
                                    return false;
                                }
                        }
                    }
            }
            // Reached only for a null object, since every non-null path returns inside the switch.
            return true;
        } catch (Throwable undeclared) {
            // rethrow is declared to return RuntimeException only so it can sit in a throw
            // statement; it throws the caught throwable itself.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string with the string key.
    private static String decryptString(String text) {
        // Works on a char copy of text; for null text source stays null and the cast below yields
        // a null array for CharTransform.apply.
        Object source = text;
        int ignored = 2 % 2;
        if (text != null) {
            int step = secondaryCounter + 81;
            primaryCounter = step % 128;
            switch (step % 2 != 0 ? 1 : 0) {
                case 1:
                    source = text.toCharArray();
                    try {
                        int trap = 84 / 0;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    source = text.toCharArray();
                    break;
            }
            int nextStep = quaternaryCounter + 33;
            tertiaryCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
            }
        }
        char[] chars = (char[]) source;
        // CharTransform.apply combines stringKey with the chars first; the loop then reworks its
        // output in place.
        char[] result = CharTransform.apply(stringKey, chars);
        // The loop starts at index 4 because the first four transformed chars act as a rolling key
        // and are dropped from the returned string.
        int index = 4;
        int padding = 2 % 2;
        while (true) {
            int proceed;
            if (index < result.length) {
                int step = secondaryCounter + 121;
                primaryCounter = step % 128;
                switch (step % 2 != 0 ? 0 : 1) {
                    case 1:
                        proceed = 1;
                        break;
                    default:
                        proceed = 0;
                        break;
                }
            } else {
                int morePadding = 2 % 2;
                proceed = 0;
            }
            switch (proceed) {
                case 1:
                    {
                        // Each char from index 4 on is XORed with one of the first four chars
                        // (index modulo 4) and with (index minus 4) times stringKey, and the cast
                        // keeps only the low 16 bits; for index 6 the mask is result[2] XOR
                        // 2*stringKey.
                        result[index] = (char) (result[index] ^ result[index % 4] ^ (index - 4) * stringKey);
                        index++;
                        int loopStep = tertiaryCounter + 57;
                        quaternaryCounter = loopStep % 128;
                        switch (loopStep % 2 == 0 ? 0 : 1) {
                            default:
                                continue;
                        }
                    }
                default:
                    {
                        // Returns the chars after the first four, so the transformed array needs
                        // at least four chars; exactly four gives an empty string.
                        String decrypted = new String(result, 4, result.length - 4);
                        int current;
                        try {
                            current = tertiaryCounter;
                        } catch (Exception e) {
                            throw e;
                        }
                        int advanced = current + 21;
                        int reduced = advanced % 128;
                        int parity;
                        try {
                            quaternaryCounter = reduced;
                            parity = advanced % 2;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (parity == 0) {
                            int extra = 2 % 2;
                        }
                        return decrypted;
                    }
            }
        }
    }

    // Decodes an obfuscated string whose first char is the per-string multiplier.
    private static String decryptChars(char[] chars) {
        int ignored = 2 % 2;
        // Needs a non-empty array: chars[0] is read unconditionally as the multiplier, and the
        // output is one char shorter than the input.
        char first = chars[0];
        char[] result = new char[chars.length - 1];
        int index = 1;
        int step = secondaryCounter + 17;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
        }
        int padding = 2 % 2;
        while (true) {
            switch (index < chars.length ? 0 : 1) {
                case 0:
                    {
                        int loopStep = secondaryCounter + 19;
                        primaryCounter = loopStep % 128;
                        if (loopStep % 2 != 0) {
                        }
                        int target = index - 1;
                        // chars[index] ^ index*first is computed as an int and widened to long;
                        // XORing with charKey and casting to char keeps the low 16 bits. For index
                        // 1 and first 3, the input char is XORed with 3 and then with charKey's
                        // low bits.
                        long mixed = chars[index] ^ index * first;
                        long key;
                        try {
                            key = charKey;
                        } catch (Exception e) {
                            throw e;
                        }
                        result[target] = (char) (mixed ^ key);
                        index++;
                        continue;
                    }
                default:
                    {
                        String decrypted = new String(result);
                        int endStep = primaryCounter + 39;
                        secondaryCounter = endStep % 128;
                        if (endStep % 2 == 0) {
                        }
                        return decrypted;
                    }
            }
        }
    }

    // Rebuilds a reflected method name from the encoded byte table.
    private static String decodeBytes(int valueSeed, int indexSeed, int lengthSeed) {
        int ignored = 2 % 2;
        int step = quaternaryCounter + 123;
        tertiaryCounter = step % 128;
        if (step % 2 != 0) {
            int padding = 2 % 2;
        }
        int position = 0;
        // Output length is 15 minus lengthSeed, the read position starts at indexSeed plus 4, and
        // the first byte is valueSeed plus 101; valueSeed 0 and lengthSeed 0 give 15 bytes
        // starting with 101.
        int length = 15 - lengthSeed;
        int index = indexSeed + 4;
        int value = valueSeed + 101;
        byte[] source = encodedBytes;
        byte[] result = new byte[length];
        int branch;
        if (source == null) {
            int nullStep = secondaryCounter + 63;
            primaryCounter = nullStep % 128;
            if (nullStep % 2 != 0) {
            }
            branch = 2;
        } else {
            int presentStep = secondaryCounter + 97;
            primaryCounter = presentStep % 128;
            if (presentStep % 2 != 0) {
            }
            branch = 72;
        }
        switch (branch) {
            case 2:
                {
                    int trapStep = quaternaryCounter + 123;
                    tertiaryCounter = trapStep % 128;
                    int trap;
                    if (trapStep % 2 != 0) {
                        trap = 42;
                    } else {
                        int padding = 2 % 2;
                        trap = 57;
                    }
                    switch (trap) {
                        case 42:
                            try {
                                ((Base64Validator) null).superHashCode();
                                break;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            break;
                    }
                    value += -index;
                    index++;
                    break;
                }
            default:
                break;
        }
        // Each pass writes the running value as a byte and stops once length bytes are written;
        // otherwise it subtracts the next table byte, so only length minus 1 table bytes are read.
        while (true) {
            result[position++] = (byte) value;
            if (position == length) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same low 8 bits, so each value wraps into the range 0 to 255.
                return new String(result, 0);
            }
            int loopStep = secondaryCounter + 37;
            primaryCounter = loopStep % 128;
            byte current;
            switch (loopStep % 2 != 0 ? 30 : 46) {
                case 30:
                    current = source[index];
                    try {
                        ((Base64Validator) null).superHashCode();
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    current = source[index];
                    break;
            }
            int padding = 2 % 2;
            value += -current;
            index++;
        }
    }

    /**
     * Sets stringKey to the same constant on either parity branch; the static initializer calls it
     * before any decryptString use.
     */
    static void initStringKey() {
        int ignored = 2 % 2;
        int step = secondaryCounter + 29;
        primaryCounter = step % 128;
        switch (step % 2 != 0 ? 65 : 89) {
            case 89:
                stringKey = -4801720676939253690L;
                break;
            default:
                stringKey = -4801720676939253690L;
                try {
                    ((Base64Validator) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Sets charKey for decryptChars; the static initializer calls this before initStringKey.
     */
    static void initCharKey() {
        charKey = -6756408419022296680L;
    }

    /**
     * The cast to T is unchecked and erased, so the throwable leaves as it is, checked or not,
     * without a throws clause on the callers.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Sets the counters to 0, 1, 0, 1, then the two keys and the byte table, before any method
        // can run. It then advances them: primaryCounter becomes 1 plus 15 = 16 and
        // tertiaryCounter 1 plus 23 = 24, an even sum that selects branch 0 and leaves
        // secondaryCounter at 1.
        try {
            try {
                primaryCounter = 0;
            } catch (Exception e) {
                throw e;
            }
            Exception failure;
            try {
                secondaryCounter = 1;
                initCharKey();
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            tertiaryCounter = 0;
            quaternaryCounter = 1;
            initStringKey();
            encodedBytes = new byte[]{};
            decodeSeed = 96;
            int step = secondaryCounter + 15;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
            }
            int nextStep = quaternaryCounter + 23;
            tertiaryCounter = nextStep % 128;
            int branch;
            if (nextStep % 2 != 0) {
                int current;
                try {
                    current = primaryCounter;
                } catch (Exception e) {
                    failure = e;
                    throw failure;
                }
                int advanced = current + 61;
                int reduced = advanced % 128;
                try {
                    secondaryCounter = reduced;
                } catch (Exception e) {
                    failure = e;
                    throw failure;
                }
                if (advanced % 2 == 0) {
                }
                branch = 1;
                int padding = 2 % 2;
            } else {
                int padding = 2 % 2;
                branch = 0;
            }
            switch (branch) {
                case 0:
                    break;
                default:
                    break;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
