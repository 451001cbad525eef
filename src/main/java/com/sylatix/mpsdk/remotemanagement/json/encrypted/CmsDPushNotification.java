/*
 * Models a push notification holding three strings (encrypted data, response host and mobile
 * keyset id) and converts it to and from JSON with flexjson: valueOf builds an instance from a
 * JSON string and toJsonString writes one back. The getters and setters also advance two static
 * counters, flowIndex and flowSeed, kept modulo 128 and shared by all instances. Each accessor
 * branches on their parity, but both arms do the same work, so no accessor's result depends on
 * them. decodeString rebuilds text from static tables and supplies both the logger label and the
 * serializer mode.
 */
package com.sylatix.mpsdk.remotemanagement.json.encrypted;

import com.sylatix.mpsdk.session.store.EncodedLabel;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;
import com.google.gson.annotations.SerializedName;

/**
 * This is a bit abstract model related to push notification having specific JSON structure
 */
public class CmsDPushNotification {

    // control-flow counters updated by every member
    private static int flowIndex = 0;
    /**
     * Source table for decodeString; while it is non-null it is read instead of shortTable.
     */
    private static byte[] byteTable = {};
    private static int flowSeed = 1;
    /**
     * Added to every table index in decodeString, so callers pass indexes relative to it.
     */
    private static int tableOffset = 549055147;
    /**
     * Base code for the first character decodeString emits; callers pass firstCharDelta relative
     * to it.
     */
    private static int charBase = 1836382646;
    /**
     * Added to lengthDelta to give the output length; a sum of exactly -1 means the length is read
     * from the table instead.
     */
    private static int lengthBias = 36;
    /**
     * Read by decodeString only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Each JSON key given here is the same as its field name.
     */
    @SerializedName(value = "encryptedData")
    private String encryptedData;

    @SerializedName(value = "responseHost")
    private String responseHost;
    @SerializedName(value = "mobileKeysetId")
    private String mobileKeysetId;

    /**
     * The class's logger.
     */
    @SuppressWarnings("unused")
    private final EncodedLabel mLogUtils = EncodedLabel.getOrCreate(decodeString((byte) 0, -19,
            (short) 0, -1836382564, -549055147).intern()); // $NON-NLS-1$

    /**
     * @return the responseHost
     */
    public final String getResponseHost() {
        // step and next only move the shared counters; the empty parity test changes nothing, so
        // the getter just returns the field.
        int step = flowSeed + 53;
        flowIndex = step % 128;
        if (step % 2 != 0) {
        }
        String str = this.responseHost;
        int next = flowIndex + 63;
        flowSeed = next % 128;

        // Every label falls through to the same return, so the chosen character has no effect.
        int i=next % 2 != 0 ? '!' : 7;
        switch (i) {
        case '!':
        default:
        case 7:
            return str;
        }

    }

    /**
     * @param responseHost the responseHost to set
     */
    public final void setResponseHost(final String responseHost) {
        int step = flowSeed + 3;
        flowIndex = step % 128;
        // Both arms assign the argument the same way, so the parity of step never changes the
        // stored value.
        switch (step % 2 != 0 ? 'O' : 'Q') {
        case 'Q':
            this.responseHost = responseHost;
            break;
        case 'O':
        default:
            this.responseHost = responseHost;
            break;
        }
    }

    /**
     * @return the mobileKeysetId
     */
    public final String getMobileKeysetId() {
        int step = flowIndex + 85;
        flowSeed = step % 128;
        switch (step % 2 == 0 ? 'Y' : 'S') {
        case 'S':
            return this.mobileKeysetId;
        case 'Y':
        default:
            return this.mobileKeysetId;

        }

    }

    /**
     * @param mobileKeysetId the mobileKeysetId to set
     */
    public final void setMobileKeysetId(final String mobileKeysetId) {
        // The counter updates around the assignment do not affect the field.
        int step = flowSeed + 65;
        flowIndex = step % 128;
        if (step % 2 != 0) {

        }
        this.mobileKeysetId = mobileKeysetId;
        int next = flowIndex + 93;
        flowSeed = next % 128;

        int i=next % 2;
    }

    /**
     * This method un-marshals a JSON string and returns a {@link CmsDPushNotification} object as a
     * result.
     * @param json the JSON string to un-marshal
     * @return the corresponding {@link CmsDPushNotification} object
     */
    public static CmsDPushNotification valueOf(final String json) {
        // A new deserializer is made on each call; nothing is kept between calls.
        final JSONDeserializer<CmsDPushNotification> converter =
                new JSONDeserializer<>();
        // flexjson builds and fills the object from the JSON; the counter update that follows
        // leaves result untouched.
        CmsDPushNotification result = converter.deserialize(json, CmsDPushNotification.class);
        int step = flowIndex + 79;
        flowSeed = step % 128;
        if (step % 2 == 0) {

        }
        return result;
    }

    /**
     * @return the JSON string corresponding to the notification
     */
    public final String toJsonString() {
        JSONSerializer converter = new JSONSerializer();
        // The mode is taken from decodeString rather than a literal and is set before serialize,
        // so it applies to this call.
        converter.setMode(decodeString((byte) 0, -29, (short) 0, -1836382604,
                -549055131).intern()); // $NON-NLS-1$
        String json = converter.serialize(this);
        int step = flowSeed + 41;
        flowIndex = step % 128;

        int i = step % 2;
        return json;
    }

    public String getEncryptedData() {
        int step = flowIndex + 43;
        flowSeed = step % 128;

        String str;
        // Both cases read the same field, and the second switch below returns str on every path.
        switch (step % 2 == 0 ? 1 : 0) {
        case 0:
            str = this.encryptedData;
            break;
        case 1:
        default:
            str = this.encryptedData;
            break;

        }
        int next = flowIndex + 25;
        flowSeed = next % 128;
        switch (next % 2 == 0 ? 'J' : 'C') {
        case 'J':
            return str;
        default:
            return str;

        }

    }

    public final void setEncryptedData(String encryptedData) {
        int step = flowIndex + 57;
        flowSeed = step % 128;
        if (step % 2 == 0) {

        }
        this.encryptedData = encryptedData;
        int next = flowIndex + 71;
        flowSeed = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
        case 1:

        default:
        }
    }

    @Override
    public String toString() {
        int step = flowSeed + 57;
        flowIndex = step % 128;
        String str;
        switch (step % 2 != 0 ? 'B' : 'Q') {
        case 'Q':
            str = CmsDPushNotification.class.getSimpleName();
            break;
        default:
            str = CmsDPushNotification.class.getSimpleName();
            // dereferences null, so this path throws NullPointerException
            ((CmsDPushNotification) null).superHashCode();
            break;

        }
        int next = flowIndex + 115;
        flowSeed = next % 128;

        int i=next % 2;
        return str;
    }

    // Builds a string from the byte table, or the short table when there is no byte table.
    private static String decodeString(byte mask, int lengthDelta, short shift, int firstCharDelta,
            int tableIndex) {
        // Characters are appended one by one; a length of zero or less skips the loop and yields
        // an empty string.
        StringBuilder sb = new StringBuilder();
        int length = lengthBias + lengthDelta;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            int step = flowSeed + 23;
            flowIndex = step % 128;
            if (byteTable != null) {
                // The table entry holds the length relative to lengthBias; the byte cast keeps the
                // sum in byte range.
                length = (byte) (byteTable[tableOffset + tableIndex] + lengthBias);
                int next = flowIndex + 61;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                }
            } else {
                length = (short) (shortTable[tableOffset + tableIndex] + lengthBias);
            }
        }
        if (length > 0) {
            int step = flowIndex + 71;
            flowSeed = step % 128;
            if (step % 2 == 0) {
            }
            // position starts at the entry tableIndex + length - 2 (plus tableOffset) and moves
            // back one entry per character, so the table stores the text from its end.
            int position = tableIndex + length - 2 + tableOffset;
            if (lengthFromTable) {
                int parity = flowSeed + 121;
                flowIndex = parity % 128;
                // When the length came from the table, the start moves up one entry if the parity
                // of flowSeed + 121 is even.
                position += parity % 2 != 0 ? 0 : 1;
            }
            // Only the first character is absolute; each later one adds a table value to the
            // previous character, so the table holds differences between neighbours.
            char c = (char) (charBase + firstCharDelta);
            sb.append(c);
            for (int n = 1; n < length; n++) {
                if (byteTable != null) {
                    // The entry plus shift is cut to a byte, XORed with mask, then added to the
                    // previous character.
                    c = (char) (((byte) (byteTable[position--] + shift) ^ mask) + c);
                } else {
                    c = (char) (((short) (shortTable[position--] + shift) ^ mask) + c);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns Object's identity hash, bypassing any hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
