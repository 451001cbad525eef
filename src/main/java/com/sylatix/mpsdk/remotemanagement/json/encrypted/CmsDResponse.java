package com.sylatix.mpsdk.remotemanagement.json.encrypted;

import com.sylatix.mpsdk.session.store.EncodedLabel;

import com.sylatix.mpsdk.codec.NoopInlineTransformer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import flexjson.JSONDeserializer;
import flexjson.JSON;
import flexjson.JSONSerializer;

/**
 * CMS-D Response class.
 *
 */
public class CmsDResponse {

    // Error code
    @JSON(name = "errorCode")
    private String errorCode;

    // Error description
    @JSON(name = "errorDescription")
    private String errorDescription;

    // Encrypted payload.
    @JSON(name = "encryptedData")
    private String encryptedData;

    /**
     * This is an instance field, so it is built on each construction, after the static block has
     * filled the decoder tables.
     */
    private final EncodedLabel mLogUtils = EncodedLabel.getOrCreate(decodeString(1,true,17,decodeChars((byte)1,168892311,(short)116,-1345678256,-1941).intern(),222).intern());

    /**
     * Public static constructor from JSON data.
     * <p>
     * param jsonPayload the JSON data.
     *
     * @return the CmsDResponse object.
     */
    public static CmsDResponse valueOf(byte[] jsonPayload) {
        // No charset is given, so the platform default charset decodes the bytes. A null payload
        // fails here, before any parsing.
        final InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(jsonPayload));
        // The result is cast to CmsDResponse, so the parser must be asked for exactly this class.
        CmsDResponse instance = (CmsDResponse) new JSONDeserializer<>().deserialize(reader, CmsDResponse.class);
        return instance;
    }

    /**
     * Returns the error code.
     * <p>
     * return the error code
     */
    public String getErrorCode() {
        final String errorCode = this.errorCode;
        return errorCode;
    }

    /**
     * Sets the error code.
     * <p>
     * param errorCode the error code.
     */
    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the error description.
     * <p>
     * return the error description.
     */
    public String getErrorDescription() {
        final String errorDescription = this.errorDescription;
        return errorDescription;
    }

    /**
     * Sets the error description.
     * <p>
     * param errorDescription the error description
     */
    public void setErrorDescription(final String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * Returns the encrypted payload data
     * <p>
     * return the encrypted payload.
     */
    public String getEncryptedData() {
        String encryptedData = this.encryptedData;
        return encryptedData;
    }

    /**
     * Sets the encrypted payload data
     * <p>
     * param encryptedData the encrypted payload.
     */
    public void setEncryptedData(final String encryptedData) {
        this.encryptedData = encryptedData;
    }

    /**
     * Converts the Response Object to Json format and built to String.
     *
     * @return the String representation of this object in Json format.
     */
    public String toJsonString() {
        final JSONSerializer json = new JSONSerializer();

        // The decoded name is handed to the serializer before the transformer is registered and
        // before serialization runs.
        String includedName = decodeString(4,true,7,decodeChars((byte)-73,168892321,(short)56,-1345678240,-1951).intern(),238).intern();
        json.include(includedName);

        // Register the value transformer.
        json.transform(new NoopInlineTransformer(), void.class);

        // Serialize this object.
        return json.serialize(this);
    }

    /**
     * Returns true if CMS-D response indicates operation is successful.
     *
     * @return true if error code is not set.
     */
    @JSON(include = false)
    public boolean isSuccess() {
        String errorCode = this.errorCode;
        // Only a null error code counts as success. An empty or blank error code is still a
        // failure.
        return errorCode == null;
    }

    /**
     * Returns a text representation of this object.
     *
     * @return a text representation.
     */
    @Override
    public String toString() {
        // Only the class name is returned, so no field value, including the encrypted payload,
        // ever appears in this text.
        String classSimpleName = CmsDResponse.class.getSimpleName();
        return classSimpleName;
    }

    private static int indexOffset;
    private static int charBase;
    private static byte[] byteKey;
    private static int lengthOffset;
    private static short[] shortKey;
    private static int charOffset;

    // Shifts every character, then optionally rotates and reverses the result.
    private static String decodeString(int rotation, boolean reverse, int length, String encoded, int shift) {
        // A null input is accepted here but fails at the first read once length is above zero.
        // Length must not exceed the input length.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] result = new char[length];
        for (int n = 0; n < length; n++) {
            result[n] = (char) (shift + source[n]);
            // Every character is shifted up by the given shift and then down by the shared offset.
            result[n] = (char) (result[n] - charOffset);
        }
        // The first rotation characters move to the end. For example, "abcde" with rotation 2
        // becomes "cdeab". Rotation must not exceed length.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - rotation, rotation);
            System.arraycopy(copy, rotation, result, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int n = 0; n < length; n++) {
                reversed[n] = result[length - n - 1];
            }
            result = reversed;
        }
        return new String(result);
    }

    // Builds a string from the key table, each character derived from the previous one.
    private static String decodeChars(byte mask, int firstChar, short keyShift, int keyIndex, int lengthKey) {
        StringBuilder stringBuilder = new StringBuilder();
        // The stored length offset is added to the given key, so only the sum decides the output
        // length.
        int length = lengthOffset + lengthKey;
        // A length of -1 means the real length is stored in the key table.
        boolean lengthFromKey = length == -1;
        if (lengthFromKey) {
            if (byteKey != null) {
                length = (byte) (byteKey[indexOffset + keyIndex] + lengthOffset);
            } else {
                length = (short) (shortKey[indexOffset + keyIndex] + lengthOffset);
            }
        }
        if (length > 0) {
            // The key table is read backwards from this index, one entry for each character after
            // the first.
            int position = keyIndex + length - 2 + indexOffset + (lengthFromKey ? 1 : 0);
            char c = (char) (charBase + firstChar);
            stringBuilder.append(c);
            for (int n = 1; n < length; n++) {
                if (byteKey != null) {
                    // Each character is the previous one plus a masked key entry, so one wrong
                    // entry corrupts every later character.
                    c = (char) (((byte) (byteKey[position--] + keyShift) ^ mask) + c);
                } else {
                    c = (char) (((short) (shortKey[position--] + keyShift) ^ mask) + c);
                }
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    static void initDecoderData() {
        indexOffset = 1345678256;
        lengthOffset = 1958;
        shortKey = new short[]{-123, -117, -122, -102, -80, -162, -103, -130, -104, -121, -113, -123, -107, -126, -121, -113,
                33, -129, -58, 19, 68, 8, 0, 0};
        charBase = -168892301;
    }

    static {
        // Both the tables and the offset must be set before any decode call. Static initialisation
        // guarantees this for the instance field above.
        initDecoderData();
        charOffset = 150;
    }
}
