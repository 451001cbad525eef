/*
 * Holds the server's reply to a mobile PIN change: a result string and the number of PIN tries
 * left. It converts that reply to and from JSON with flexjson. valueOf builds an instance from raw
 * bytes, and toJsonString writes one back out, leaving out a field whose name is computed at
 * runtime. That name, and the label passed to EncodedLabel, come from decryptChars followed by
 * decodeString. Both helpers depend on the two static keys, which the static initializer sets
 * before any instance can exist.
 */
package com.sylatix.mpsdk.remotemanagement.json.response;

import com.sylatix.mpsdk.codec.NoopInlineTransformer;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.remotemanagement.json.request.ChangeMobilePinRequest;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;
import com.google.gson.annotations.SerializedName;
import app.core.StringCipher;

public class ChangeMobilePinResponse extends CmsDBaseResponse {
    private static long decodeKey;
    private static long xorKey;

    @SerializedName(value = "result")
    private String result;

    @SerializedName(value = "mobilePinTriesRemaining")
    private int mobilePinTriesRemaining;

    /**
     * Built for each instance from a decoded name; this runs after class initialization, so both
     * keys are already set.
     */
    private final EncodedLabel mLogUtils = EncodedLabel.getOrCreate(
            decodeString(decryptChars(new char[]{}).intern()).intern()
    );

    static {
        // Both keys are assigned here rather than where they are declared; decryptChars reads
        // decodeKey and decodeString reads xorKey.
        initKey();
        xorKey = 3545343266599403978L;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String str) {
        this.result = str;
    }

    public int getMobilePinTriesRemaining() {
        return this.mobilePinTriesRemaining;
    }

    public void setMobilePinTriesRemaining(int mobilePinTriesRemaining) {
        this.mobilePinTriesRemaining = mobilePinTriesRemaining;
    }

    @Override
    public String toJsonString() {
        JSONSerializer jsonSerializer = new JSONSerializer();
        jsonSerializer.exclude(decodeString(decryptChars(new char[]{}).intern()).intern());
        jsonSerializer.transform(new NoopInlineTransformer(), Void.TYPE);
        return jsonSerializer.serialize(this);
    }

    public static ChangeMobilePinResponse valueOf(byte[] bArr) {
        JSONDeserializer jsonDeserializer2 = new JSONDeserializer();
        // No charset is given, so the bytes are read with the platform default charset.
        InputStreamReader inputStreamReader = new InputStreamReader(new ByteArrayInputStream(bArr));
        return (ChangeMobilePinResponse) jsonDeserializer2.deserialize(inputStreamReader, ChangeMobilePinResponse.class);
    }

    @Override
    public String toString() {
        return ChangeMobilePinRequest.class.getSimpleName();
    }

    // The first char is the seed; each following char is xored with its index times the seed and the key.
    private static String decodeString(String str) {
        char[] chars = str.toCharArray();
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // The long result is cast to char, so only the low 16 bits of i times seed and of the
            // key affect each output char.
            decoded[i - 1] = (char) (chars[i] ^ i * seed ^ xorKey);
        }
        return new String(decoded);
    }

    // The first four chars only serve as key material and are not part of the result.
    private static String decryptChars(char[] cArr) {
        cArr = StringCipher.decode(decodeKey, cArr);
        for (int i = 4; i < cArr.length; i++) {
            // Each char from index four on is mixed with one of the first four chars, cycling
            // every four, plus a term that grows with the index.
            cArr[i] = (char) (cArr[i] ^ cArr[i % 4] ^ (i - 4) * decodeKey);
        }
        return new String(cArr, 4, cArr.length - 4);
    }

    static void initKey() {
        decodeKey = -7629009016544200129L;
    }
}
