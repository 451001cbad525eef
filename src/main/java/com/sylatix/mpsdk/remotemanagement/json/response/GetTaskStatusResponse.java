/*
 * Holds the status string of a task-status reply and converts it to and from JSON with flexjson.
 * valueOf turns a byte array into a new instance through JSONDeserializer, and toJsonString writes
 * an instance back out through a JSONSerializer whose root name is built by decryptString. Text
 * labels, including that root name and the EncodedLabel key, are computed at run time by
 * decryptString and decodeChars from static fields the static initializer sets, and class
 * initialization always finishes before any instance exists. Every public method also advances
 * static counters shared by all instances and threads without synchronization. All public methods
 * but setStatus route any throwable through sneakyThrow, so checked exceptions escape undeclared.
 */
package com.sylatix.mpsdk.remotemanagement.json.response;

import com.sylatix.mpsdk.codec.NoopInlineTransformer;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Task status response.</p>
 *
 */
public class GetTaskStatusResponse extends CmsDBaseResponse {
    /**
     * Set only by initKey; decodeChars XORs it into each output char, and since the result is cast
     * to char only its low 16 bits affect the outcome.
     */
    private static long xorKey;
    /**
     * One of four static counters updated with plain unsynchronized writes from every method; most
     * updates take another counter plus a constant and reduce modulo 128.
     */
    private static int sequenceCounter = 0;
    private static int sequenceIndex;
    /**
     * Not always kept in 0..127: toJsonString, valueOf and toString assign it shifted, multiplied
     * or offset values, so it can be large or negative.
     */
    private static int scratchA;
    private static int scratchB;
    /**
     * Consulted only when useCharTable is false; true makes decryptString decode the chars of its
     * text argument, false makes it decode the indices array.
     */
    private static boolean useAlternateCipher;
    /**
     * Subtracted from every table character decryptString looks up, after indexing.
     */
    private static int cipherShift;
    /**
     * When true, decryptString decodes the bytes of its fourth argument and ignores text and
     * indices entirely.
     */
    private static boolean useCharTable;
    /**
     * Lookup table shared by all three decryptString modes; each input code, shifted by the key,
     * is an index into it.
     */
    private static char[] charTable;
    /**
     * Computed per instance during construction, so each new object, including those flexjson
     * creates in valueOf, runs decryptString and decodeChars before its constructor body ends.
     */
    private final EncodedLabel mLogUtils = EncodedLabel.getOrCreate(decryptString((String) null, (int[]) null, 127, decodeChars(new char[]{}).intern()).intern());
    /**
     * Gson reads this annotation; the flexjson calls in this class ignore it and see the bean
     * property status through getStatus and setStatus.
     */
    @SerializedName(value = "status")
    private String status;

    /**
     * Returns the status field as stored, null included; the counter work around the read never
     * alters the field.
     */
    public String getStatus() {
        try {
            int unused = 2 % 2;
            int unused2 = 2 % 2;
            int next = scratchB + 119;
            scratchA = next % 128;
            int branch;
            if (next % 2 != 0) {
                branch = 45;
            } else {
                int next2 = sequenceCounter + 115;
                sequenceIndex = next2 % 128;
                switch (next2 % 2 == 0 ? 68 : 35) {
                    case 35:
                        branch = 1;
                        break;
                    default:
                        branch = 1;
                        try {
                            int length = ((Object[]) null).length;
                            break;
                        } catch (Throwable e) {
                            throw e;
                        }
                }
            }
            String result;
            Exception error;
            // Both the case 45 and the default path read this.status, so the branch chosen earlier
            // only decides which counter updates run.
            switch (branch) {
                case 45:
                    {
                        try {
                            result = this.status;
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                        int next3 = sequenceCounter + 43;
                        sequenceIndex = next3 % 128;
                        if (next3 % 2 == 0) {}
                        int unused3 = 2 % 2;
                        break;
                    }
                default:
                    result = this.status;
                    break;
            }
            int counter;
            try {
                counter = scratchB;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            // Example: scratchB 10 gives sum 79, scratchA becomes 79 and parity 1.
            int sum = counter + 69;
            int wrapped = sum % 128;
            int parity;
            try {
                scratchA = wrapped;
                parity = sum % 2;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (parity == 0) {
                int unused4 = 2 % 2;
            }
            return result;
        } catch (Throwable t) {
            // Declared return type lets this be written as a throw, so the compiler sees the
            // method end; the original throwable escapes unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores the argument with no check, so null or an empty string are kept as given.
     */
    public void setStatus(String str) {
        int unused = 2 % 2;
        // Example: sequenceIndex 70 gives 131, so sequenceCounter becomes 3 and the odd test is
        // true.
        int next = sequenceIndex + 61;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {}
        int next2 = scratchA + 117;
        scratchB = next2 % 128;
        if (next2 % 2 == 0) {}
        // The field is written before any branching, so the stored value does not depend on which
        // path follows.
        this.status = str;
        int next3 = scratchB + 3;
        scratchA = next3 % 128;
        int branch;
        if (next3 % 2 != 0) {
            int next4 = sequenceIndex + 67;
            sequenceCounter = next4 % 128;
            switch (next4 % 2 != 0 ? 68 : 94) {
                case 94:
                    branch = 0;
                    break;
                default:
                    branch = 1;
                    break;
            }
        } else {
            branch = 1;
        }
        // Branch 1 is forced whenever next3 is even, and also when next4 is odd.
        switch (branch) {
            case 1:
                return;
            default:
                {
                    try {
                        ((GetTaskStatusResponse) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    int next5 = sequenceIndex + 35;
                    sequenceCounter = next5 % 128;
                    switch (next5 % 2 != 0 ? 0 : 1) {
                        case 0:
                            try {
                                int quotient = 82 / 0;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return;
                    }
                }
        }
    }

    /**
     * Builds a fresh instance from JSON bytes; the input array is only read, and any parse failure
     * reaches the caller unwrapped through sneakyThrow.
     */
    public static GetTaskStatusResponse valueOf(byte[] jsonContent) {
        try {
            int unused = 2 % 2;
            int unused2 = 2 % 2;
            int next = sequenceCounter + 73;
            sequenceIndex = next % 128;
            if (next % 2 == 0) {}
            int unused3 = 2 % 2;
            // No charset is named, so the reader decodes with the platform default and the bytes
            // must be in that encoding; a null array raises NullPointerException in the
            // ByteArrayInputStream constructor.
            InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(jsonContent));
            // flexjson creates the object itself, which also runs the mLogUtils initializer, then
            // fills status from the matching JSON key; the cast is needed because deserialize's
            // result is typed by the diamond inference.
            GetTaskStatusResponse taskStatusResponse = (GetTaskStatusResponse) new JSONDeserializer<>().deserialize(reader, GetTaskStatusResponse.class);
            int next2 = sequenceCounter + 35;
            sequenceIndex = next2 % 128;
            int branch;
            done: {
                skip: {
                    switch (next2 % 2 == 0 ? 13 : 54) {
                        case 13:
                            {
                                // Java masks an int shift distance to its low five bits, so 99
                                // shifts by 3; example: scratchA 64 gives 8, and scratchB becomes
                                // 8 minus 29952, which is -29944.
                                int shifted = scratchA >>> 99;
                                scratchB = shifted - 29952;
                                // shifted is non-negative and below 2^29 after the unsigned shift,
                                // so shifting it left by 3 yields zero only when shifted itself is
                                // zero.
                                if (shifted << 3 == 0) {
                                    break;
                                }
                                break skip;
                            }
                        default:
                            {
                                int counter;
                                Exception error;
                                try {
                                    counter = scratchA;
                                } catch (Exception caught) {
                                    error = caught;
                                    throw error;
                                }
                                // Example: scratchA 20 gives sum 65, so scratchB becomes 65 and
                                // the odd parity leaves through break skip with branch 0.
                                int sum = counter + 45;
                                int wrapped = sum % 128;
                                int parity;
                                try {
                                    scratchB = wrapped;
                                    parity = sum % 2;
                                } catch (Exception caught) {
                                    error = caught;
                                    throw error;
                                }
                                if (parity == 0) {
                                    break;
                                }
                                break skip;
                            }
                    }
                    try {
                        int next3 = sequenceCounter + 79;
                        sequenceIndex = next3 % 128;
                        int parity = next3 % 2;
                    } catch (Exception caught) {
                        throw caught;
                    }
                    branch = 1;
                    int unused4 = 2 % 2;
                    break done;
                }
                branch = 0;
            }
            // Both cases return the same deserialized object, so the labeled blocks above only
            // choose which counters move.
            switch (branch) {
                case 1:
                    return taskStatusResponse;
                default:
                    return taskStatusResponse;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Serializes this object on each call with a new serializer, so no serializer state is shared
     * between calls or threads.
     */
    @Override // com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse
    public String toJsonString() {
        try {
            int unused = 2 % 2;
            int unused2 = 2 % 2;
            JSONSerializer localGson = new JSONSerializer();
            // The root name wraps the output in an outer object under this decoded key rather than
            // writing the fields at top level.
            localGson.rootName(decryptString((String) null, (int[]) null, 127, decodeChars(new char[]{}).intern()).intern());
            // Registers NoopInlineTransformer for values of type void; other types keep flexjson's
            // default handling.
            localGson.transform(new NoopInlineTransformer(), void.class);
            // Serialization happens before the counter logic, and retVal is returned on every path
            // below.
            String retVal = localGson.serialize(this);
            int branch;
            done: {
                Exception error;
                fallThrough: {
                    alternate: {
                        int counter;
                        try {
                            int next = sequenceIndex + 115;
                            sequenceCounter = next % 128;
                            switch (next % 2 != 0 ? 41 : 58) {
                                case 41:
                                    counter = scratchB;
                                    break;
                                default:
                                    break alternate;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                        // Example: scratchB 3 gives product 21, scratchA becomes 336, and 21
                        // divided by 4 is 5, nonzero, so branch 1 is chosen.
                        int product = counter * 7;
                        scratchA = product << 4;
                        if (product / 4 != 0) {
                            branch = 1;
                            break done;
                        }
                        break fallThrough;
                    }
                    // Reached when next was even; example: scratchB 4 gives 63, odd, so branch 1
                    // is chosen without the later updates.
                    int next2 = scratchB + 59;
                    scratchA = next2 % 128;
                    if (next2 % 2 != 0) {
                        branch = 1;
                        break done;
                    }
                }
                int unused3 = 2 % 2;
                int counter2;
                try {
                    counter2 = sequenceCounter;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                // Example: sequenceCounter 100 gives 133, so sequenceIndex becomes 5.
                int sum = counter2 + 33;
                int wrapped = sum % 128;
                try {
                    sequenceIndex = wrapped;
                    int parity = sum % 2;
                } catch (Exception caught) {
                    throw caught;
                }
                branch = 0;
                int next3 = sequenceCounter + 15;
                sequenceIndex = next3 % 128;
                if (next3 % 2 == 0) {}
                int unused4 = 2 % 2;
            }
            switch (branch) {
                case 1:
                    return retVal;
                default:
                    return retVal;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns only the simple class name, never the status value, so logging the object does not
     * show its content.
     */
    @Override
    public String toString() {
        try {
            int unused = 2 % 2;
            int next = scratchB + 1;
            scratchA = next % 128;
            if (next % 2 != 0) {
                int unused2 = 2 % 2;
            }
            // getSimpleName gives the bare class name without the package.
            String companion = GetTaskStatusResponse.class.getSimpleName();
            int next2 = sequenceIndex + 79;
            sequenceCounter = next2 % 128;
            if (next2 % 2 != 0) {}
            int unused3 = 2 % 2;
            int next3 = sequenceIndex + 23;
            sequenceCounter = next3 % 128;
            switch (next3 % 2 != 0 ? 0 : 1) {
                case 1:
                    {
                        int counter;
                        Exception error;
                        try {
                            counter = scratchB;
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                        int sum = counter + 71;
                        int wrapped = sum % 128;
                        try {
                            scratchA = wrapped;
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                        if (sum % 2 != 0) {}
                        break;
                    }
                default:
                    // Not reduced modulo 128, so scratchA can go negative; example: scratchB 1
                    // gives -2623, and a later -2623 % 128 in Java is -63, which is why the parity
                    // tests compare with zero rather than one.
                    scratchA = scratchB + 76 - 2700;
                    break;
            }
            // Example: sequenceCounter 5 gives 90, so sequenceIndex becomes 90 and the even result
            // selects case 1.
            int next4 = sequenceCounter + 85;
            sequenceIndex = next4 % 128;
            switch (next4 % 2 == 0 ? 1 : 0) {
                case 1:
                    try {
                        ((GetTaskStatusResponse) null).superHashCode();
                        return companion;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return companion;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string through the static character table.
    private static String decryptString(String text, int[] indices, int key, String printStream) {
        // The holders start as the raw arguments and are replaced with a byte array or char array
        // only when the matching argument is non-null.
        try {
            Object keyBytesHolder = printStream;
            Object textChars = text;
            int unused = 2 % 2;
            int next = sequenceIndex + 101;
            sequenceCounter = next % 128;
            switch (next % 2 != 0 ? 68 : 92) {
                case 68:
                    break;
                default:
                    {
                        int unused2 = 2 % 2;
                        break;
                    }
            }
            int branch;
            // Only decides which counter update runs; the actual byte conversion happens in the
            // switch that follows.
            if (printStream != null) {
                int next2 = sequenceIndex + 69;
                sequenceCounter = next2 % 128;
                if (next2 % 2 != 0) {}
                branch = 0;
            } else {
                int next2 = sequenceIndex + 105;
                sequenceCounter = next2 % 128;
                if (next2 % 2 != 0) {}
                branch = 1;
            }
            switch (branch) {
                case 0:
                    // getBytes with a charset name decoded by decodeChars; an unknown name throws
                    // UnsupportedEncodingException, rethrown by sneakyThrow.
                    keyBytesHolder = printStream.getBytes(decodeChars(new char[]{}).intern());
                    break;
                default:
                    break;
            }
            byte[] keyBytes = (byte[]) keyBytesHolder;
            int textBranch;
            Exception error;
            // A null text leaves textChars null; only the alternate mode reads it.
            if (text != null) {
                textBranch = 65;
            } else {
                textBranch = 16;
                int counter;
                try {
                    counter = sequenceIndex;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int sum = counter + 29;
                int wrapped = sum % 128;
                try {
                    sequenceCounter = wrapped;
                    int parity = sum % 2;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int unused3 = 2 % 2;
            }
            switch (textBranch) {
                case 65:
                    {
                        // toCharArray returns a new array, so the decoding below never touches the
                        // caller's string.
                        textChars = text.toCharArray();
                        int unused4 = 2 % 2;
                        int next3 = sequenceIndex + 9;
                        sequenceCounter = next3 % 128;
                        if (next3 % 2 != 0) {
                            scratchA = (scratchB + 123) % 2837;
                            break;
                        }
                        int next4 = scratchB + 25;
                        scratchA = next4 % 128;
                        if (next4 % 2 != 0) {}
                        break;
                    }
                default:
                    break;
            }
            char[] textChars2 = (char[]) textChars;
            char[] table = charTable;
            int offset = cipherShift;
            // Three modes, chosen by useCharTable and then useAlternateCipher; each walks its
            // input from last element to first, so output slot 0 comes from the final input
            // element.
            switch (useCharTable ? 2 : 86) {
                case 2:
                    {
                        int length;
                        char[] decryptedChars = new char[length = keyBytes.length];
                        int index = 0;
                        while (true) {
                            switch (index < length ? 21 : 16) {
                                case 21:
                                    {
                                        int next5 = scratchB + 95;
                                        scratchA = next5 % 128;
                                        if (next5 % 2 != 0) {}
                                        // Java bytes are signed, so the index is the byte plus
                                        // key; example: byte -5 with key 127 reads table slot 122,
                                        // and that char minus cipherShift becomes the output.
                                        decryptedChars[index] = (char) (table[keyBytes[length - 1 - index] + key] - offset);
                                        index++;
                                        continue;
                                    }
                                default:
                                    return new String(decryptedChars);
                            }
                        }
                    }
                default:
                    {
                        boolean alternate;
                        try {
                            alternate = useAlternateCipher;
                        } catch (Exception caught) {
                            error = caught;
                            break;
                        }
                        // Here the key is subtracted rather than added; example: input char 200
                        // with key 127 reads table slot 73.
                        if (alternate) {
                            int next5 = scratchA + 97;
                            scratchB = next5 % 128;
                            if (next5 % 2 == 0) {
                                int next6 = sequenceCounter + 97;
                                sequenceIndex = next6 % 128;
                                if (next6 % 2 == 0) {}
                                int unused5 = 2 % 2;
                            }
                            int length;
                            char[] decryptedChars = new char[length = textChars2.length];
                            int index = 0;
                            while (true) {
                                switch (index < length ? 0 : 1) {
                                    case 0:
                                        decryptedChars[index] = (char) (table[textChars2[length - 1 - index] - key] - offset);
                                        index++;
                                        continue;
                                    default:
                                        return new String(decryptedChars);
                                }
                            }
                        }
                        // Fallback mode reading the indices array, again in reverse with the key
                        // subtracted.
                        int next5 = sequenceCounter + 69;
                        sequenceIndex = next5 % 128;
                        int length;
                        char[] decryptedChars;
                        int index;
                        switch (next5 % 2 == 0 ? 33 : 51) {
                            case 51:
                                decryptedChars = new char[length = indices.length];
                                index = 0;
                                break;
                            default:
                                decryptedChars = new char[length = indices.length];
                                index = 1;
                                break;
                        }
                        for (; index < length; index++) {
                            int next6 = scratchA + 33;
                            scratchB = next6 % 128;
                            if (next6 % 2 == 0) {}
                            // Example: with three indices, output slot 0 uses indices[2], slot 1
                            // uses indices[1].
                            decryptedChars[index] = (char) (table[indices[length - 1 - index] - key] - offset);
                        }
                        return new String(decryptedChars);
                    }
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Treats the first element as a seed and decodes each following char i into slot i-1 as
     * input[i] XOR (i times seed) XOR xorKey, since multiplication binds tighter than XOR.
     */
    private static String decodeChars(char[] input) {
        int unused = 2 % 2;
        char seed = input[0];
        int i = 1;
        // The array must hold at least the seed; a one-element array gives an empty string.
        char[] out = new char[input.length - 1];
        while (true) {
            switch (i < input.length ? 88 : 46) {
                case 46:
                    {
                        String str = new String(out);
                        int next = sequenceIndex + 75;
                        sequenceCounter = next % 128;
                        switch (next % 2 != 0 ? 1 : 0) {
                            case 0:
                                return str;
                            default:
                                try {
                                    int length = ((Object[]) null).length;
                                    return str;
                                } catch (Throwable e) {
                                    throw e;
                                }
                        }
                    }
                default:
                    {
                        int next = sequenceCounter + 39;
                        sequenceIndex = next % 128;
                        if (next % 2 == 0) {}
                        // The int is widened to long by xorKey, then narrowed back to char,
                        // keeping the low 16 bits; example: input {s, c1, c2} yields c1^s^k and
                        // c2^(2*s)^k with k as the low bits of xorKey.
                        out[i - 1] = (char) (int) (input[i] ^ i * seed ^ xorKey);
                        i++;
                        continue;
                    }
            }
        }
    }

    static {
        // Runs once at class initialization, before any instance field such as mLogUtils is
        // computed, so every decoder input is in place before first use.
        sequenceIndex = 1;
        // Must precede any decodeChars call, because decodeChars XORs every char with xorKey.
        initKey();
        scratchA = 0;
        scratchB = 1;
        useAlternateCipher = true;
        // With useCharTable true, useAlternateCipher and the indices path are not consulted in
        // decryptString.
        cipherShift = 130;
        useCharTable = true;
        charTable = new char[]{};
        int next = sequenceCounter + 17;
        sequenceIndex = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Package-private and repeatable; calling it again stores the same constant.
     */
    static void initKey() {
        xorKey = 2468008994616535289L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        // The cast to T is erased at run time, so the throwable passes through as itself while
        // callers, which infer T as RuntimeException, need no throws clause.
        throw (T) exception;
    }

    /**
     * Calls the superclass hashCode directly; this class declares no hashCode override of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
