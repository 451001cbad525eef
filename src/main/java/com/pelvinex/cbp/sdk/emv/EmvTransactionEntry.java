package com.pelvinex.cbp.sdk.emv;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

/**
 * Wrapper for the SDK EMV Transaction Entry model.
 */
public class EmvTransactionEntry extends TvlEntry {
    private static final byte[] encodedTable = new byte[]{};
    private static int decodeSeed = 186;

    private String payload;

    private TokenKey tokenKey;

    /**
     * Retrieves the {@link TokenKey} value.
     *
     * @return {@code tokenKey}
     */
    public TokenKey getTokenKey() {
        return tokenKey;
    }

    /**
     * Sets the {@link TokenKey} value.
     *
     * @param tokenKey the tokenKey to set.
     */
    public void setTokenKey(TokenKey tokenKey) {
        this.tokenKey = tokenKey;
    }

    /**
     * Retrieves the {@code Payload} value.
     *
     * @return {@code payload}
     */
    public String getPayload() {
        return payload;
    }

    /**
     * Sets the {@code Payload} value.
     *
     * @param payload the payload to set.
     */
    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    /**
     * Returns string representation of EMV Transaction Entry data.
     *
     * @return EMV Transaction Entry data string
     */
    public String toString() {
        return new StringBuilder()
                .append(decodeString(encodedTable[25] - 1, encodedTable[25], encodedTable[24] + 1))
                .append(tokenKey)
                .append(decodeString(encodedTable[24], encodedTable[25] - 1, -encodedTable[31]))
                .append(getTimeStamp())
                .append(decodeString(69, encodedTable[25] - 1, encodedTable[25] - 1))
                .append(getUnpredictableNumber())
                .append(decodeString(83, encodedTable[25] - 1, (encodedTable[25] - 1) | 0x10))
                .append(getAtc())
                .append(decodeString(decodeSeed & 0x60, encodedTable[25] - 1, encodedTable[88]))
                .append(getTransactionType())
                .append(decodeString(decodeSeed >>> 2, encodedTable[25] - 1, encodedTable[46]))
                .append(getCryptogram())
                .append(decodeString(76, encodedTable[25] - 1, (encodedTable[25] - 1) | 0x10))
                .append(payload)
                .toString();
    }

    /**
     * Decodes a string from {@code encodedTable}.
     */
    private static String decodeString(int tableOffset, int valueSeed, int lengthOffset) {
        byte[] table = encodedTable;
        int step = valueSeed * 84 + 32;
        int outIndex = 0;
        int tableIndex = 86 - tableOffset;
        int length = 24 - lengthOffset;
        byte[] result = new byte[length];
        int lastIndex = length - 1;
        decode: {
            int value;
            if (table == null) {
                value = lastIndex;
            } else {
                tableIndex++;
                result[outIndex] = (byte) step;
                if (outIndex == lastIndex) {
                    break decode;
                }
                value = step;
                step = table[tableIndex];
                outIndex++;
            }
            while (true) {
                value -= step;
                tableIndex++;
                result[outIndex] = (byte) value;
                if (outIndex == lastIndex) {
                    break;
                }
                step = table[tableIndex];
                outIndex++;
            }
        }
        return new String(result, 0).intern();
    }
}
