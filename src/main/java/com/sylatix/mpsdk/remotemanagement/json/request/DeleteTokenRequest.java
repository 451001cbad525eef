/*
 * A request object that holds a request id, a token unique reference and an array of
 * SingleUseKeyStatus values, and turns itself into JSON with flexjson. Each accessor and setter
 * also steps four static counters, flowStateA to flowStateD, by modular arithmetic, and their
 * parity picks between branches. Two static helpers rebuild strings. decodeChars takes a slice of
 * encodedChars, and decodeString unmasks it into the label and include path the class uses. The
 * static initializer fills the decode tables before any of that runs.
 */
package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.session.store.EncodedLabel;

import com.sylatix.mpsdk.codec.NoopInlineTransformer;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;
import flexjson.JSONSerializer;

public class DeleteTokenRequest {
    /**
     * Shared character table read in slices by decodeChars. Calls at offset 0 with length 18 and
     * at offset 18 with length 8 cover consecutive ranges 0–17 and 18–25.
     */
    private static char[] encodedChars;
    /**
     * Counters shared by every instance and every method. Each update keeps the value in 0–127
     * through % 128, except one product in setTransactionCredentialsStatus.
     */
    private static int flowStateA = 0;
    private static int flowStateB;
    private static int flowStateC;
    private static int flowStateD;
    /**
     * decodeKey is mixed per index in decodeChars, and xorKey is applied to every char in
     * decodeString.
     */
    private static long decodeKey;
    private static long xorKey;

    static {
        flowStateB = 1;
        // The tables must be set before any decodeChars call, which first happens in the instance
        // field initializer of mLogUtils.
        DeleteTokenRequest.initDecodeTables();
        flowStateC = 0;
        flowStateD = 1;
        xorKey = -6026318710220638717L;
        // With flowStateA still 0, flowStateB ends as (0 + 35) % 128 = 35.
        flowStateB = (flowStateA + 35) % 128;
    }

    /**
     * These names set the JSON keys for Gson; buildAsJson uses flexjson instead, which does not
     * read these annotations.
     */
    @SerializedName(value = "requestId")
    private String requestId;
    @SerializedName(value = "tokenUniqueReference")
    private String tokenUniqueReference;
    @SerializedName(value = "transactionCredentialsStatus")
    private SingleUseKeyStatus[] transactionCredentialsStatus;

    /**
     * Evaluated for every new instance: the first 18 table chars are decoded twice and passed to
     * EncodedLabel.getOrCreate.
     */
    private final EncodedLabel mLogUtils = EncodedLabel.getOrCreate(decodeString(
            decodeChars(18, '\0', 0).intern()).intern());

    /**
     * The array reference is stored as given, so later changes by the caller show through this
     * object.
     */
    public DeleteTokenRequest(String requestId, String tokenUniqueReference,
            SingleUseKeyStatus[] transactionCredentialsStatus) {
        this.requestId = requestId;
        this.tokenUniqueReference = tokenUniqueReference;
        this.transactionCredentialsStatus = transactionCredentialsStatus;
    }

    /**
     * Right after class init (A = 0, B = 35, D = 1), B becomes 95 and A becomes (95 + 33) % 128 =
     * 0. A is even, so C = (1 + 93) % 128 = 94.
     */
    public String getRequestId() {
        flowStateB = (flowStateA + 95) % 128;
        flowStateA = (flowStateB + 33) % 128;
        if (flowStateA % 2 != 0) {
            int reduced = flowStateD % 40;
            flowStateC = reduced >> -15;
        } else {
            flowStateC = (flowStateD + 93) % 128;
        }
        String requestId = this.requestId;
        flowStateA = (flowStateB + 39) % 128;
        flowStateD = (flowStateC + 73) % 128;
        return requestId;
    }

    /**
     * Returns this so setters can be chained on one request.
     */
    public DeleteTokenRequest setRequestId(String requestId) {
        flowStateB = (flowStateA + 115) % 128;
        flowStateD = (flowStateC + 125) % 128;
        this.requestId = requestId;
        flowStateB = (flowStateA + 7) % 128;
        flowStateC = (flowStateD + 87) % 128;
        return this;
    }

    public String getTokenUniqueReference() {
        flowStateA = (flowStateB + 1) % 128;
        flowStateB = (flowStateA + 53) % 128;
        flowStateC = (flowStateD + 109) % 128;
        String tokenUniqueReference;
        if (flowStateC % 2 != 0) {
            tokenUniqueReference = this.tokenUniqueReference;
            // deliberately throws a NullPointerException
            ((Object) null).hashCode();
        } else {
            flowStateB = (flowStateA + 49) % 128;
            tokenUniqueReference = this.tokenUniqueReference;
        }
        flowStateC = (flowStateD + 31) % 128;
        if (flowStateC % 2 == 0) {
            flowStateB = (flowStateA + 113) % 128;
        }
        return tokenUniqueReference;
    }

    public DeleteTokenRequest setTokenUniqueReference(String tokenUniqueReference) {
        flowStateB = (flowStateA + 123) % 128;
        flowStateC = (flowStateD + 37) % 128;
        int branch;
        if (flowStateC % 2 != 0) {
            flowStateA = (flowStateB + 39) % 128;
            branch = 1;
        } else {
            flowStateA = (flowStateB + 33) % 128;
            branch = flowStateA % 2 != 0 ? 1 : 0;
        }
        if (branch == 0) {
            this.tokenUniqueReference = tokenUniqueReference;
        } else {
            this.tokenUniqueReference = tokenUniqueReference;
            flowStateB = (flowStateA + 89) % 128;
        }
        return this;
    }

    public SingleUseKeyStatus[] getTransactionCredentialsStatus() {
        flowStateB = (flowStateA + 61) % 128;
        flowStateD = (flowStateC + 49) % 128;
        SingleUseKeyStatus[] transactionCredentialsStatus;
        if (flowStateD % 2 == 0) {
            transactionCredentialsStatus = this.transactionCredentialsStatus;
            // deliberately throws a NullPointerException
            ((Object) null).hashCode();
        } else {
            flowStateA = (flowStateB + 55) % 128;
            transactionCredentialsStatus = this.transactionCredentialsStatus;
        }
        return transactionCredentialsStatus;
    }

    public DeleteTokenRequest setTransactionCredentialsStatus(
            SingleUseKeyStatus[] transactionCredentialsStatus) {
        flowStateA = (flowStateB + 49) % 128;
        if (flowStateA % 2 == 0) {
            flowStateD = (flowStateC + 51) % 128;
        } else {
            flowStateD = flowStateC % 59 * 29133;
        }

        this.transactionCredentialsStatus = transactionCredentialsStatus;
        flowStateB = (flowStateA + 7) % 128;
        flowStateA = (flowStateB + 29) % 128;
        flowStateD = (flowStateC + 9) % 128;
        if (flowStateD % 2 != 0) {
            flowStateA = (flowStateB + 75) % 128;
        }
        return this;
    }

    /**
     * Serializes the object with a fresh flexjson serializer each call, so no serializer state
     * carries between calls.
     */
    public String buildAsJson() {
        JSONSerializer serializer = new JSONSerializer();

        // Reads table chars 18 to 25, masked with the given char, then unmasks them into the
        // include path.
        String path = decodeString(decodeChars(8, '\u53f1', 18).intern()).intern();
        // flexjson leaves arrays and collections out by default, so the decoded path is named here
        // to have it written out.
        serializer.include(path);
        serializer.transform(new NoopInlineTransformer(), void.class);
        String json = serializer.serialize(this);
        flowStateB = (flowStateA + 19) % 128;
        flowStateC = (flowStateD + 51) % 128;
        flowStateB = (flowStateA + 39) % 128;
        return json;
    }

    /**
     * The result is only the simple class name, such as "DeleteTokenRequest", with no field
     * values.
     */
    @Override
    public String toString() {
        flowStateB = (flowStateA + 67) % 128;
        flowStateC = (flowStateD + 15) % 128;
        int branch;
        if (flowStateC % 2 != 0) {
            branch = 1;
        } else {
            flowStateB = (flowStateA + 121) % 128;
            branch = 0;
            flowStateB = (flowStateA + 25) % 128;
        }
        String simpleName;
        if (branch != 0) {
            Arrays.toString(this.transactionCredentialsStatus);
            simpleName = this.getClass().getSimpleName();
            // deliberately throws a NullPointerException
            ((Object) null).hashCode();
        } else {
            Arrays.toString(this.transactionCredentialsStatus);
            simpleName = this.getClass().getSimpleName();
            flowStateA = (flowStateB + 83) % 128;
        }
        return simpleName;
    }

    // The first char is the seed; every following char is unmasked with it and xorKey.
    private static String decodeString(String encoded) {
        char[] chars;
        if (encoded != null) {
            flowStateD = (flowStateC + 71) % 128;
            if (flowStateD % 2 == 0) {
                flowStateA = (flowStateB + 51) % 128;
            } else {
                flowStateA = (flowStateB + 49) % 128;
            }
            chars = encoded.toCharArray();
        } else {
            flowStateA = (flowStateB + 95) % 128;
            chars = null;
        }

        // The input needs at least one char, the seed, and the result is one char shorter; a
        // 5-char input gives 4 chars.
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int index = 1; index < chars.length; index++) {
            flowStateB = (flowStateA + 59) % 128;
            flowStateD = (flowStateC + 1) % 128;
            // Multiplication binds tighter than ^, so index * seed is computed first and then
            // XORed with the current char.
            long mixed = chars[index] ^ index * seed;
            // The long XOR with xorKey is narrowed to int and then to char, so only its low 16
            // bits survive.
            decoded[index - 1] = (char) (int) (mixed ^ xorKey);
        }

        String result = new String(decoded);
        flowStateA = (flowStateB + 45) % 128;
        return result;
    }

    /**
     * Builds a length-char string from encodedChars starting at offset. Each char is unmasked with
     * index * decodeKey and with the mask char.
     */
    private static String decodeChars(int length, char mask, int offset) {
        flowStateA = (flowStateB + 95) % 128;

        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            flowStateB = (flowStateA + 81) % 128;
            // The long product index * decodeKey is XORed in before the cast keeps the low 16
            // bits; at index 0 that term is 0, leaving only the mask.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index
                    * decodeKey ^ mask);
            flowStateA = (flowStateB + 59) % 128;
        }
        return new String(chars);
    }

    /**
     * Called from the static initializer before any decode; it sets decodeKey and replaces
     * encodedChars with a new array.
     */
    static void initDecodeTables() {
        decodeKey = -962285909826010362L;
        encodedChars = new char[]{};
    }
}
