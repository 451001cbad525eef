/*
 * Holds a request id and a task id, offers chained setters, and turns the instance into JSON
 * through a flexjson serializer. Every accessor, as well as buildAsJson and toString, also moves
 * the static counters sequenceIndex, sequenceSlot, offsetA and offsetB, and the parity of those
 * counters chooses branches, some of which raise runtime exceptions. The counters are shared by
 * all instances, so which branch a call takes depends on every earlier call in the class. Strings
 * the class needs, such as the label name and the serializer include path, are built at run time
 * by decryptString and decryptChars from the static tables.
 */
package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.codec.NoopInlineTransformer;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.io.UnsupportedEncodingException;

import flexjson.JSON;
import flexjson.JSONSerializer;

public class GetTaskStatusRequest {

    /**
     * Every update of this counter and of sequenceSlot is a non-negative sum taken % 128, so both
     * stay in 0..127.
     */
    private static int sequenceIndex = 0;

    private static int sequenceSlot = 1;

    private static long cipherSeed;

    private static char[] cipherTable;

    private static int offsetA = 0;

    private static int offsetB = 1;

    private static boolean useReverseMode = true;

    private static int xorKey = 22;

    private static boolean reverseFlag = true;

    private static char[] charTable = new char[]{};

    static {
        initDecodeTables();
        // Static initializers run before any instance exists, so decryptChars finds cipherSeed and
        // cipherTable set when mLogUtils is built; sequenceSlot starts at (0 + 45) % 128 = 45.
        sequenceSlot = (sequenceIndex + 45) % 128;
    }

    /**
     * Runs for each new instance: the label name is built with xorSeed 127 from a 17-char
     * decryptChars result, and intern() makes equal names share one String.
     */
    private final EncodedLabel mLogUtils = EncodedLabel.getOrCreate(decryptString((String) null, (int[]) null, 127, decryptChars(17, '\ue8ea', 0).intern()).intern());

    @JSON(name = "requestId")
    private String requestId;

    @JSON(name = "taskId")
    private String taskId;

    /**
     * Both values are stored as given, with no null check.
     */
    public GetTaskStatusRequest(String requestId, String taskId) {
        this.requestId = requestId;
        this.taskId = taskId;
    }

    /**
     * If offsetB is 1, check is 74, which is even, so the first update is skipped; temp is 30,
     * also even, so sequenceIndex is reset and the field is returned. An odd temp raises
     * NullPointerException before the return.
     */
    public String getRequestId() {
        int i = sequenceSlot + 35;
        sequenceIndex = i % 128;
        int check = offsetB + 73;
        offsetA = check % 128;
        if (check % 2 != 0) {
            sequenceIndex = (sequenceSlot + 65) % 128;
        }
        String str = this.requestId;
        int temp = offsetB + 29;
        offsetA = temp % 128;
        if (temp % 2 != 0) {
            // deliberately throws a NullPointerException
            ((GetTaskStatusRequest) null).superHashCode();
            return str;
        }
        sequenceIndex = (sequenceSlot + 123) % 128;
        return str;
    }

    /**
     * An odd sequenceIndex + 53 takes offsetA + 13; an even one takes offsetA - 18 shifted right
     * by 55, which Java reduces to a 23-bit shift. The field is assigned before any exception, so
     * a thrown NullPointerException still leaves the new requestId stored.
     */
    public GetTaskStatusRequest setRequestId(String requestId) {
        int i = sequenceIndex + 53;
        sequenceSlot = i % 128;
        boolean faultPath;
        if (i % 2 != 0) {
            int temp = offsetA + 13;
            offsetB = temp % 128;
            faultPath = temp % 2 == 0;
        } else {
            int temp = offsetA - 18;
            offsetB = temp >> 55;
            // True only when offsetA - 18 is -4, that is when offsetA is 14.
            faultPath = temp + 4 == 0;
        }
        if (faultPath) {
            sequenceSlot = (sequenceIndex + 67) % 128;
            this.requestId = requestId;
            // deliberately throws a NullPointerException
            ((GetTaskStatusRequest) null).superHashCode();
        } else {
            this.requestId = requestId;
        }
        offsetB = (offsetA + 75) % 128;
        return this;
    }

    /**
     * Always returns the current taskId; the counter updates around it change only static state
     * and never throw.
     */
    public String getTaskId() {
        int i = sequenceSlot + 95;
        sequenceIndex = i % 128;
        int i2 = sequenceIndex + 37;
        sequenceSlot = i2 % 128;
        int temp = offsetB + 67;
        offsetA = temp % 128;
        if (temp % 2 != 0) {
            sequenceIndex = (sequenceSlot + 95) % 128;
        }
        String str = this.taskId;
        offsetB = (offsetA + 95) % 128;
        return str;
    }

    /**
     * Stores taskId unconditionally and returns this, so calls chain, for example new
     * GetTaskStatusRequest(a, b).setTaskId(c).buildAsJson().
     */
    public GetTaskStatusRequest setTaskId(String taskId) {
        int i = sequenceIndex + 11;
        sequenceSlot = i % 128;
        int temp = offsetA + 49;
        offsetB = temp % 128;
        if (temp % 2 == 0) {
            sequenceIndex = (sequenceSlot + 109) % 128;
        }
        this.taskId = taskId;
        sequenceSlot = (sequenceIndex + 29) % 128;
        offsetB = (offsetA + 15) % 128;
        return this;
    }

    /**
     * A new serializer is built on each call, given an include path from decryptString and a
     * NoopInlineTransformer for Void.TYPE values, then applied to this object.
     */
    public String buildAsJson() {
        sequenceSlot = (sequenceIndex + 121) % 128;
        JSONSerializer serializer = new JSONSerializer();
        serializer.include(decryptString((String) null, (int[]) null, 127, decryptChars(7, '\0', 17).intern()).intern());
        serializer.transform(new NoopInlineTransformer(), Void.TYPE);
        String json = serializer.serialize(this);
        int i2 = sequenceIndex + 33;
        sequenceSlot = i2 % 128;
        if (i2 % 2 == 0) {
            // offsetA stays in 0..127, so dividing by 76 and then by 22515 always gives 0.
            offsetB = offsetA / 76 / 22515;
        } else {
            offsetB = (offsetA + 27) % 128;
        }
        return json;
    }

    @Override
    public String toString() {
        // Returns only the simple class name, so field values never show up in logs or string
        // concatenation.
        sequenceSlot = (sequenceIndex + 105) % 128;
        int value = offsetB + 91;
        offsetA = value % 128;
        if (value % 2 != 0) {
            sequenceIndex = (sequenceSlot + 53) % 128;
        } else {
            sequenceSlot = (sequenceIndex + 69) % 128;
        }
        String cls = getClass().getSimpleName();
        int value2 = offsetB + 33;
        offsetA = value2 % 128;
        if (value2 % 2 == 0) {
            sequenceIndex = (sequenceSlot + 57) % 128;
        }
        return cls;
    }

    // Decodes an obfuscated string from the byte seed, the char input or the int table
    private static String decryptString(String decryptStringArray, int[] decryptIntTable, int xorSeed, String seedString) {
        // getBytes with a charset name can throw the checked UnsupportedEncodingException, which
        // the catch passes on unchecked through sneakyThrow.
        try {
            int sequenceIndexInt = sequenceSlot + 41;
            sequenceIndex = sequenceIndexInt % 128;
            byte[] decryptByteSeed = null;
            int offsetBInt = offsetA + 13;
            offsetB = offsetBInt % 128;
            if (offsetBInt % 2 == 0) {
                if (seedString != null) {
                    decryptByteSeed = seedString.getBytes(decryptChars(10, '\u501c', 24).intern());
                }
            } else {
                int check = sequenceSlot + 37;
                sequenceIndex = check % 128;
                if (check % 2 != 0) {
                    // deliberately throws an ArithmeticException
                    int i3 = 18 / 0;
                }
                if (seedString != null) {
                    decryptByteSeed = seedString.getBytes(decryptChars(10, '\u501c', 24).intern());
                }
            }
            char[] decryptString = decryptStringArray == null ? null : decryptStringArray.toCharArray();
            char[] charTable2 = charTable;
            int sizeOfCharTable = xorKey;
            // In this branch each output char is charTable[byte + xorSeed] minus xorKey, with
            // decryptByteSeed read back to front.
            if (reverseFlag) {
                int reverseCheck = offsetA + 121;
                offsetB = reverseCheck % 128;
                int start;
                if (reverseCheck % 2 == 0) {
                    start = 1;
                } else {
                    int startCheck = sequenceIndex + 31;
                    sequenceSlot = startCheck % 128;
                    // With start 1, index 0 of the result keeps the default char '\0'.
                    start = startCheck % 2 == 0 ? 1 : 0;
                }
                char[] loopCharDecrypt = new char[decryptByteSeed.length];
                for (int x = start; x < loopCharDecrypt.length; x++) {
                    sequenceIndex = (sequenceSlot + 21) % 128;
                    // For a 3-byte seed, x = 0 reads byte 2, x = 1 reads byte 1 and x = 2 reads
                    // byte 0.
                    loopCharDecrypt[x] = (char) (charTable2[decryptByteSeed[(loopCharDecrypt.length - 1) - x] + xorSeed] - sizeOfCharTable);
                }
                sequenceSlot = (sequenceIndex + 65) % 128;
                return new String(loopCharDecrypt);
            }
            char[] loopCharDecrypt4;
            // useReverseMode chooses between the input chars read in reverse with xorSeed
            // subtracted and the int table.
            if (useReverseMode) {
                loopCharDecrypt4 = new char[decryptString.length];
                for (int x = 0; x < loopCharDecrypt4.length; x++) {
                    sequenceSlot = (sequenceIndex + 99) % 128;
                    offsetB = (offsetA + 99) % 128;
                    loopCharDecrypt4[x] = (char) (charTable2[decryptString[(loopCharDecrypt4.length - 1) - x] - xorSeed] - sizeOfCharTable);
                }
            } else {
                loopCharDecrypt4 = new char[decryptIntTable.length];
                int x = 0;
                while (x < loopCharDecrypt4.length) {
                    int step = offsetA + 99;
                    offsetB = step % 128;
                    if (step % 2 == 0) {
                        loopCharDecrypt4[x] = (char) (charTable2[decryptIntTable[(loopCharDecrypt4.length << 1) - x] % xorSeed] << sizeOfCharTable);
                        x += 43;
                    } else {
                        loopCharDecrypt4[x] = (char) (charTable2[decryptIntTable[(loopCharDecrypt4.length - 1) - x] - xorSeed] - sizeOfCharTable);
                        x++;
                    }
                }
            }
            return new String(loopCharDecrypt4);
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Each char is a cipherTable entry from seedOffset onward, XORed with i * cipherSeed and with
     * xorBase; the char cast keeps only the low 16 bits of the long result.
     */
    private static String decryptChars(int decryptLength, char xorBase, int seedOffset) {
        int sequenceIndexInt = sequenceSlot;
        sequenceIndex = (sequenceIndexInt + 91) % 128;
        char[] decrypted = new char[decryptLength];
        for (int i = 0; i < decryptLength; i++) {
            decrypted[i] = (char) (cipherTable[seedOffset + i] ^ (((long) i) * cipherSeed) ^ xorBase);
            sequenceSlot = (sequenceIndex + 77) % 128;
        }
        return new String(decrypted);
    }

    /**
     * Called from the static block before anything reads cipherSeed or cipherTable.
     */
    static void initDecodeTables() {
        cipherSeed = 5316157732005520898L;
        cipherTable = new char[]{};
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the exception passed in propagates unchanged
        // and the declared RuntimeException is never returned; callers write throw sneakyThrow(e)
        // so Java sees the path end.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Calls Object.hashCode directly; getRequestId and setRequestId call it on a null
        // reference, which raises NullPointerException.
        return super.hashCode();
    }

}
