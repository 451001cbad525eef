/*
 * Holds one token's mutable details (a SequenceRecord state, sequence number, TokenKey, token
 * value, issuer name, label, active flag and retry count) behind get/set pairs, and renders them
 * together in toString. Every method except baseHashCode also advances two static counters shared
 * by all instances and switches on their parity. The counters stay in 0..127 because each update
 * is a non-negative sum taken modulo 128. Where the arms of those switches read or write a field,
 * every arm uses the same field. toString asks decode for the text placed between fields, and
 * decode rebuilds it from the static byte table.
 */
package com.pelvinex.cbp.sdk.token.model;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;

/**
 * Accessors update the static counters with plain reads and writes and no locking, so concurrent
 * calls from several threads can interleave those updates. Field access is unsynchronized as well.
 */
public class TokenDetails {

    // Control-flow counters: evenCounter always holds an even value, oddCounter an odd one
    private static int evenCounter;
    private static int oddCounter;
    /**
     * Source for decode: toString passes some of its entries as decode's arguments, and decode
     * reads successive entries as deltas starting at offset + 5.
     */
    private static final byte[] stringData;
    private static int seed;

    private boolean active;
    private String issuerName;
    private String tokenValue;
    private String label;
    private int retryCount;
    private int sequenceNumber;
    private SequenceRecord state;
    private TokenKey tokenKey;

    static {
        evenCounter = 0;
        oddCounter = 1;
        stringData = new byte[]{107, -75, 34, -75, -92, 92, -35, -51, 9, 40, -41, -6, 11, -11, -5, 63, 26, -92, 92, -41, -42, 29, -15, -13, 9, 3, -3, 4, 1, 42, 26, -92, 92, -77, 12, -23, 36, -34, 10, 50, 26, 92, -51, -18, -7, 7, 2, -17, 15, 1, 33, -30, -17, 14, 16, -27, 4, 6, -9, 35, -26, -20, 63, 26, -92, 92, -37, -41, -8, 13, -9, 3, 1, 1, 8, -9, -6, 58, 26, -92, 92, -35, -37, 3, 2, -8, 24, -33, 19, -19, -1, 2, 35, -21, -13, 9, -6, 11, 42, 26, -92, 92, -35, -51, 9, 25, -37, 9, 11, 43, 26};
        seed = 101;
        // Runs once when the class loads: i is 1 + 51 = 52, so evenCounter starts at 52, and the
        // even sum selects case 0, which only breaks.
        int i = oddCounter + 51;
        evenCounter = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                break;
            default:
                try {
                    ((TokenDetails) null).baseHashCode();
                } catch (Throwable th) {
                    throw th;
                }
                break;
        }
    }

    /**
     * Returns the stored reference, which is null until setState runs. Both parity tests have
     * empty bodies, so only the counter writes have an effect.
     */
    public SequenceRecord getState() {
        int i = oddCounter + 43;
        evenCounter = i % 128;
        if (i % 2 != 0) {}
        SequenceRecord sequenceRecord = this.state;
        int j = evenCounter + 73;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
        return sequenceRecord;
    }

    /**
     * Keeps the given reference as-is. toString calls state.toString() first, so a null here makes
     * toString throw NullPointerException. oddCounter is written twice from evenCounter, and the
     * second value replaces the first.
     */
    public void setState(SequenceRecord sequenceRecord) {
        int i = evenCounter + 107;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        this.state = sequenceRecord;
        int j = evenCounter + 49;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
    }

    public int getSequenceNumber() {
        int i = oddCounter + 31;
        evenCounter = i % 128;
        if (i % 2 != 0) {}
        int number = this.sequenceNumber;
        int j = evenCounter + 41;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
        return number;
    }

    public void setSequenceNumber(int value) {
        int i = evenCounter + 107;
        oddCounter = i % 128;
        // Both arms store value, so the selector (49 for an even sum, 69 for an odd one) never
        // changes the result. With evenCounter 52, as left by the static setup, i is 159, which is
        // odd, so the default arm runs.
        switch (i % 2 == 0 ? 49 : 69) {
            case 49:
                this.sequenceNumber = value;
                break;
            default:
                this.sequenceNumber = value;
                break;
        }
        // This step reads the oddCounter just written. Continuing the example, 159 % 128 = 31, so
        // j = 146, which is even, and case 0 returns at once.
        int j = oddCounter + 115;
        evenCounter = j % 128;
        switch (j % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    ((TokenDetails) null).baseHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Writes only oddCounter. Either arm returns the same field, which is null until setTokenKey
     * runs.
     */
    public TokenKey getTokenKey() {
        int i = evenCounter + 91;
        oddCounter = i % 128;
        TokenKey key;
        switch (i % 2 == 0 ? 1 : 0) {
            case 0:
                key = this.tokenKey;
                break;
            default:
                key = this.tokenKey;
                break;
        }
        return key;
    }

    public void setTokenKey(TokenKey tokenKey) {
        int i = oddCounter + 27;
        evenCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                this.tokenKey = tokenKey;
                break;
            default:
                this.tokenKey = tokenKey;
                break;
        }
        int j = evenCounter + 3;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
    }

    public String getTokenValue() {
        int i = evenCounter + 77;
        oddCounter = i % 128;
        String str;
        // Selector 84 for an even sum and 38 for an odd one; both arms copy the same field
        // reference into str.
        switch (i % 2 == 0 ? 84 : 38) {
            case 38:
                str = this.tokenValue;
                break;
            default:
                str = this.tokenValue;
                break;
        }
        int j = oddCounter + 19;
        evenCounter = j % 128;
        switch (j % 2 != 0 ? 0 : 1) {
            case 1:
                return str;
            default:
                try {
                    ((TokenDetails) null).baseHashCode();
                    return str;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    public void setTokenValue(String str) {
        int i = evenCounter + 115;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        this.tokenValue = str;
        int j = evenCounter + 125;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
    }

    public String getIssuerName() {
        int i = oddCounter + 47;
        evenCounter = i % 128;
        if (i % 2 != 0) {}
        String str = this.issuerName;
        int j = evenCounter + 11;
        oddCounter = j % 128;
        switch (j % 2 == 0 ? 1 : 0) {
            case 0:
                return str;
            default:
                return str;
        }
    }

    /**
     * Stores str in either arm, then advances evenCounter from the oddCounter just written and
     * picks 60 or 82 by its parity.
     */
    public void setIssuerName(String str) {
        int i = evenCounter + 39;
        oddCounter = i % 128;
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                this.issuerName = str;
                break;
            default:
                this.issuerName = str;
                break;
        }
        int j = oddCounter + 101;
        evenCounter = j % 128;
        switch (j % 2 != 0 ? 60 : 82) {
            case 82:
                return;
            default:
                try {
                    ((TokenDetails) null).baseHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Reads the field between two writes to oddCounter, both derived from evenCounter, so only the
     * second write (evenCounter + 41) survives. The flag is false until setActive runs.
     */
    public boolean isActive() {
        int i = evenCounter + 121;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        boolean z = this.active;
        int j = evenCounter + 41;
        oddCounter = j % 128;
        switch (j % 2 == 0 ? 1 : 0) {
            case 1:
                return z;
            default:
                return z;
        }
    }

    /**
     * Writes only evenCounter, from oddCounter + 87.
     */
    public void setActive(boolean z) {
        int i = oddCounter + 87;
        evenCounter = i % 128;
        switch (i % 2 != 0 ? 47 : 59) {
            case 47:
                this.active = z;
                break;
            default:
                this.active = z;
                break;
        }
    }

    public String getLabel() {
        int i = evenCounter + 89;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        String str = this.label;
        int j = oddCounter + 43;
        evenCounter = j % 128;
        if (j % 2 != 0) {}
        return str;
    }

    public void setLabel(String str) {
        int i = evenCounter + 21;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        this.label = str;
        int j = oddCounter + 23;
        evenCounter = j % 128;
        if (j % 2 != 0) {}
    }

    @Override
    public String toString() {
        // Every field except state, which comes first, follows a separator from decode. A null
        // state throws NullPointerException here. tokenKey goes through String.valueOf and the
        // strings through concatenation, so null values there print as "null". The decode
        // arguments come from stringData itself, so editing the table changes both the separators
        // and their lengths.
        String text = this.state.toString()
                + decode(stringData[28] - 1, (stringData[28] - 1) | 0x4a, stringData[12])
                + this.sequenceNumber
                + decode(stringData[28], stringData[36], stringData[69])
                + String.valueOf(this.tokenKey)
                + decode(stringData[28] - 1, stringData[90], stringData[25])
                + this.tokenValue
                + decode(stringData[28] - 1, (stringData[28] - 1) | 0x5f, stringData[28])
                + this.issuerName
                + decode(stringData[28] - 1, (stringData[28] - 1) | 0x3b, -stringData[14])
                + this.label
                + decode(stringData[28] - 1, stringData[34], stringData[27])
                + this.active
                + decode(stringData[28] - 1, stringData[16], stringData[28] - 1)
                + this.retryCount;
        int i = evenCounter + 63;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        return text;
    }

    public void setRetryCount(int value) {
        int i = oddCounter + 83;
        evenCounter = i % 128;
        if (i % 2 != 0) {}
        this.retryCount = value;
        int j = evenCounter + 79;
        oddCounter = j % 128;
        if (j % 2 == 0) {}
    }

    /**
     * Reads the count between two writes to oddCounter; the selector, 40 or 43, only picks which
     * identical return runs.
     */
    public int getRetryCount() {
        int i = evenCounter + 21;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        int count = this.retryCount;
        int j = evenCounter + 31;
        oddCounter = j % 128;
        switch (j % 2 == 0 ? 40 : 43) {
            case 43:
                return count;
            default:
                return count;
        }
    }

    // Rebuilds an interned string from the byte table by running differences
    private static String decode(int start, int offset, int length) {
        byte[] source = stringData;
        int index = 0;
        int size = length + 11;
        int position = offset + 4;
        int value = start * 92 + 32;
        byte[] out = new byte[size];
        int last = size - 1;
        if (source == null) {
            value -= last;
        }
        while (true) {
            position++;
            // The cast keeps only the low 8 bits, so value may leave byte range without error;
            // only the stored byte wraps.
            out[index] = (byte) value;
            if (index == last) {
                // With high byte 0, this String constructor turns each byte b into the char b &
                // 0xff, and intern returns one shared instance for equal text.
                return new String(out, 0).intern();
            }
            index++;
            byte delta = source[position];
            // Each delta read also advances oddCounter from evenCounter, so one decode call writes
            // it size - 1 times.
            int i = evenCounter + 109;
            oddCounter = i % 128;
            if (i % 2 == 0) {}
            value -= delta;
        }
    }

    /**
     * Returns Object's identity hash code for this instance, skipping any hashCode override in a
     * subclass.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
