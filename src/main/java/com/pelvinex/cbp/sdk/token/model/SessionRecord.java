/*
 * A mutable credential bean holding a session token, device id, creation and expiry times,
 * merchant id, request id and payload, converted to and from JSON bytes with Gson. fromBytes reads
 * the bytes with the platform default charset and turns JSON syntax errors into a
 * MessageRuntimeException whose message is decoded by decodeText. toBytes writes the instance
 * fields back with the same default charset. The accessors step two shared static counters, and on
 * some parities they call superHashCode on a null reference, so whether a getter or setter returns
 * normally depends on earlier calls.
 */
package com.pelvinex.cbp.sdk.token.model;

import com.google.gson.JsonSyntaxException;
import com.pelvinex.cbp.sdk.data.storage.model.CredentialData;
import com.pelvinex.cbp.sdk.facade.exception.MessageRuntimeException;

import com.google.gson.Gson;

public class SessionRecord implements CredentialData {
    // Control-flow counters, stepped on each call; their parity picks the path taken.
    private static int counterA = 0;
    private static int counterB = 1;
    private String sessionToken;
    private String deviceId;
    /**
     * createdAt and expiresAt are plain long values; nothing here sets them or fixes their unit.
     */
    private long createdAt;
    private long expiresAt;
    private String merchantId;
    private String requestId;
    private static final String SIMPLE_NAME = SessionRecord.class.getSimpleName();
    /**
     * Source bytes for decodeText; some of its entries are also passed as the arguments that
     * choose which message is decoded.
     */
    private static final byte[] table = new byte[]{};
    private String payload;
    private static int seed = 107;

    static {
        int step = counterA + 115;
        // counterB becomes (0 + 115) % 128 = 115 when the class loads.
        counterB = step % 128;
    }

    public String getRequestId() {
        int step = counterB + 21;
        counterA = step % 128;
        String value = requestId;
        int nextStep = counterB + 83;
        counterA = nextStep % 128;
        return value;
    }

    public void setRequestId(String requestId) {
        int step = counterB + 57;
        counterA = step % 128;
        this.requestId = requestId;
        // With counterB at 115, step is 172, which is even, so the first such call returns
        // normally; an odd step takes the null call.
        if (step % 2 != 0) {
            ((SessionRecord) null).superHashCode();
        }
        int nextStep = counterB + 99;
        counterA = nextStep % 128;
    }

    public String getPayload() {
        int step = counterB + 33;
        counterA = step % 128;
        String value = payload;
        // Right after class load, step is 115 + 33 = 148, which is even, so the value is returned.
        if (step % 2 != 0) {
            ((SessionRecord) null).superHashCode();
        }
        return value;
    }

    public void setPayload(String payload) {
        int step = counterB + 81;
        counterA = step % 128;
        this.payload = payload;
        int nextStep = counterB + 31;
        counterA = nextStep % 128;
    }

    public long getExpiresAt() {
        int step = counterA + 89;
        counterB = step % 128;
        long value = this.expiresAt;
        int nextStep = counterB + 59;
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((SessionRecord) null).superHashCode();
        }
        return value;
    }

    public void setExpiresAt(long expiresAt) {
        int step = counterB + 13;
        counterA = step % 128;
        this.expiresAt = expiresAt;
        int nextStep = counterA + 119;
        counterB = nextStep % 128;
    }

    public String getMerchantId() {
        int step = counterB + 73;
        counterA = step % 128;
        String value = merchantId;
        int nextStep = counterB + 113;
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((SessionRecord) null).superHashCode();
        }
        return value;
    }

    public void setMerchantId(String merchantId) {
        int step = counterA + 71;
        counterB = step % 128;
        this.merchantId = merchantId;
        // Here the even step takes the null call; with counterA at 0 the step is 71, which is odd,
        // so the call passes.
        if (step % 2 == 0) {
            ((SessionRecord) null).superHashCode();
        }
        int nextStep = counterA + 43;
        counterB = nextStep % 128;
    }

    public String getSessionToken() {
        int step = counterB + 15;
        counterA = step % 128;
        String value = sessionToken;
        int nextStep = counterB + 43;
        counterA = nextStep % 128;
        return value;
    }

    public void setSessionToken(String sessionToken) {
        int step = counterB + 117;
        counterA = step % 128;
        this.sessionToken = sessionToken;
        if (step % 2 != 0) {
            ((SessionRecord) null).superHashCode();
        }
    }

    public String getDeviceId() {
        int step = counterA + 79;
        counterB = step % 128;
        String value = deviceId;
        int nextStep = counterB + 107;
        counterA = nextStep % 128;
        return value;
    }

    public void setDeviceId(String deviceId) {
        int step = counterA + 1;
        counterB = step % 128;
        this.deviceId = deviceId;
        int nextStep = counterA + 113;
        counterB = nextStep % 128;
    }

    public long getCreatedAt() {
        int step = counterB + 7;
        counterA = step % 128;
        long value = this.createdAt;
        int nextStep = counterB + 109;
        counterA = nextStep % 128;
        return value;
    }

    public void setCreatedAt(long createdAt) {
        int step = counterB + 5;
        counterA = step % 128;
        this.createdAt = createdAt;
        int nextStep = counterA + 7;
        counterB = nextStep % 128;
    }

    public static SessionRecord fromBytes(byte[] bytes) {
        SessionRecord sessionRecord;
        try {
            // Decodes with the platform default charset, matching toBytes. Gson returns null for
            // empty input, so an empty array gives a null record rather than an exception.
            String json = new String(bytes);
            sessionRecord = new Gson().fromJson(json, SessionRecord.class);
        }
        catch (JsonSyntaxException jsonSyntaxException) {
            // Only JSON syntax errors are mapped; the decoded message is interned before it is
            // wrapped.
            throw new MessageRuntimeException(SessionRecord.decodeText(table[31] - 1, table[46], table[46] + 1).intern());
        }
        int step = counterA + 55;
        counterB = step % 128;
        return sessionRecord;
    }

    public byte[] toBytes() {
        // Gson skips static fields by default, so only the seven instance fields are written.
        byte[] bytes = new Gson().toJson(this).getBytes();
        int step = counterA + 69;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((SessionRecord) null).superHashCode();
        }
        return bytes;
    }

    // Decodes an obfuscated text from table.
    private static String decodeText(int start, int offset, int lengthKey) {
        int position = 0;
        // The output has lengthKey * 2 + 98 characters. It starts at 86 - start * 3, and each
        // later character adds table[offset + 5 + k] + 3.
        int length = lengthKey * 2 + 98;
        int value = 86 - start * 3;
        int index = offset + 4;
        byte[] source = table;
        byte[] result = new byte[length];
        int last = length - 1;
        if (source == null) {
            value = last + value + 3;
            int step = counterB + 17;
            counterA = step % 128;
        }
        while (true) {
            result[position] = (byte) value;
            // The comparison uses position before its increment, so the loop stops once index last
            // has been filled.
            if (position++ == last) {
                return new String(result, 0);
            }
            index++;
            byte delta = source[index];
            int step = counterA + 95;
            counterB = step % 128;
            value = value + delta + 3;
            int nextStep = counterB + 17;
            counterA = nextStep % 128;
        }
    }

    // Called on null on some counter parities, which throws a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
