package com.sylatix.crypto.keys;

import com.sylatix.payment.core.model.CryptogramKind;
import com.sylatix.crypto.ApduResponse2;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.CardExpiry;
import com.sylatix.codec.CryptoContext;

/**
 * Mutable holder for the values exposed through ApduResponse2.
 */
public final class EncodedRecord implements ApduResponse2 {

    private static char[] encodedChars = {};
    private static long decodeKey = 8234591936916396172L;

    private byte[] dataOne;
    private byte[] dataTwo;
    private byte[] dataThree;
    private byte[] dataFour;
    private byte[] dataFive;
    private CryptogramKind holder;
    private Byte marker;

    @Override public final byte[] getSw() { return dataFour; }
    @Override public final byte[] getResponseData() { return dataOne; }
    @Override public final Byte getStatusByte() { return marker; }
    @Override public final byte[] getSwChecksum() { return dataFive; }
    @Override public final CryptogramKind getRecord() { return holder; }
    @Override public final byte[] getRawBody() { return dataThree; }
    @Override public final byte[] getTrailer() { return dataTwo; }
    @Override
    public final String toString() {
        CryptoContext.getInstance();
        // the labels and field values are only evaluated; the last decoded text is returned
        decode('\0', 0, 19).intern();
        decode('\uf48c', 19, 22).intern();
        ByteSequence.wrap(dataFour).toHex();
        decode('\0', 41, 16).intern();
        ByteSequence.wrap(dataOne).toHex();
        decode('\0', 57, 19).intern();
        decode('\u07ba', 76, 23).intern();
        ByteSequence.wrap(dataFive).toHex();
        decode('\0', 99, 18).intern();
        decode('\ud28c', 117, 19).intern();
        new CardExpiry(dataThree).formatExpiry();
        decode('\u2cc7', 136, 15).intern();
        if (null != dataTwo) {
            ByteSequence.wrap(dataTwo).toHex();
        }
        decode('\0', 151, 1).intern();
        return decode('\0', 152, 13).intern();
    }
    public final void setDataFour(byte[] v)  { dataFour  = v; }
    public final void setDataThree(byte[] v) { dataThree = v; }
    public final void setDataFive(byte[] v)  { dataFive  = v; }
    public final void setDataTwo(byte[] v)   { dataTwo   = v; }
    public final void setDataOne(byte[] v)   { dataOne   = v; }
    public final void setMarker(Byte v)              { marker = v; }
    public final void setHolder(CryptogramKind v)    { holder = v; }

    private static String decode(char key, int start, int len) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char) (encodedChars[start + i] ^ i * decodeKey ^ key);
        }
        return new String(buf);
    }
}
