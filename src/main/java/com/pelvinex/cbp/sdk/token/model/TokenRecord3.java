/*
 * Holds one token's id, key, name and payload as plain mutable fields with getters and setters.
 * Its text form is built at call time from three strings decoded out of a packed byte table,
 * combined with the key's id, the name and the payload.
 */
package com.pelvinex.cbp.sdk.token.model;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;

public class TokenRecord3
{
    // Packed encoded strings used by toString()
    private static final byte[] ENCODED_STRINGS = new byte[]{33, -61, 74, -53, 68, -60, -27, -26, 17, -60, -53, -43, -5, 15, 68, -60, -27, -26, -9, -51,
            -20, -18, -33, 54, -67, -50, -44, 39, 2};
    /**
     * Static and not final; toString uses half of it (29 >>> 1 = 14) as the first piece's offset,
     * so changing it shifts which bytes are read.
     */
    private static int prefixKey = 29;

    private long tokenId;
    private TokenKey key;
    private String name;
    private byte[] payload;

    /**
     * Leaves key null, so toString throws NullPointerException until setKey is called.
     */
    @Deprecated
    public TokenRecord3()
    {
    }

    public TokenRecord3(TokenKey key, String name, byte[] payload)
    {
        this.key = key;
        this.name = name;
        this.payload = payload;
    }

    public long getTokenId()
    {
        return tokenId;
    }

    public void setTokenId(long tokenId)
    {
        this.tokenId = tokenId;
    }

    public TokenKey getKey()
    {
        return key;
    }

    public void setKey(TokenKey key)
    {
        this.key = key;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public byte[] getPayload()
    {
        return payload;
    }

    public void setPayload(byte[] payload)
    {
        this.payload = payload;
    }

    @Override
    public String toString()
    {
        String prefix = decode(prefixKey >>> 1, 0, 0).intern();
        // Uses the key's own id, not this record's tokenId field.
        long keyId = key.getTokenId();
        // ENCODED_STRINGS[18] is -9, so offset is 9 and lengthStep is 9 & 7 = 1, giving a 6-char
        // second piece read from indices 14 to 18; the first piece reads 19 to 28 and the third 4
        // to 13.
        int offset = -ENCODED_STRINGS[18];
        int lengthStep = offset & 7;
        // payload goes through the array's default toString, so its bytes are not written out.
        return prefix + keyId + decode(offset, lengthStep, lengthStep).intern() + name + decode(-1, 0, 1).intern() + payload;
    }

    // Decodes one string from ENCODED_STRINGS, starting after the given offset
    private static String decode(int offset, int lengthStep, int seed)
    {
        // Each later char is the previous char minus the next table byte minus 24, starting from
        // seed * 40 + 84.
        int value = seed * 40 + 84;
        byte[] data = ENCODED_STRINGS;
        // lengthStep 0 gives 11 chars and 1 gives 6; the loop reads length - 1 table bytes,
        // starting at offset + 5.
        int length = 11 - lengthStep * 5;
        int outIndex = 0;
        int index = offset + 4;
        byte[] out = new byte[length];
        int last = length - 1;
        if (data == null)
        {
            value = last - index - 24;
        }
        while (true)
        {
            index++;
            out[outIndex] = (byte) value;
            if (outIndex++ == last)
            {
                // With a high byte of 0, this String constructor maps each byte to the char with
                // the same unsigned value.
                return new String(out, 0);
            }
            value = value - data[index] - 24;
        }
    }
}
