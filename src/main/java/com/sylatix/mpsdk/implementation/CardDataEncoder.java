package com.sylatix.mpsdk.implementation;

import java.util.Calendar;

import com.sylatix.mpsdk.componentinterface.TransactionInfo;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.crypto.ApduResponse2;
import com.sylatix.payment.core.model.CryptogramKind;
import com.sylatix.bytes.CardExpiry;

public class CardDataEncoder implements ApduResponse2 {
    private EncodedLabel hexCodec = EncodedLabel.getOrCreate(
            (decodeString((byte) -10, -55, (short) -81, 610291279, 1503844614).intern() + CardDataEncoder.class.getName()));

    private TransactionInfo cardData;
    private final CardExpiry expiryDate;
    private final CryptogramKind processingMode;

    public CardDataEncoder(TransactionInfo cardPaymentData) {
        this.cardData = cardPaymentData;
        if (cardData.getTimestamp() != null) {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.setTime(cardData.getTimestamp());
            expiryDate = new CardExpiry(cal.get(1), cal.get(2) + 1, cal.get(5));
        } else {
            expiryDate = null;
        }

        switch (cardPaymentData.getCryptogramType()) {
            case DIRECT:
                this.processingMode = CryptogramKind.ARQC;
                break;
            case INDIRECT:
                this.processingMode = CryptogramKind.TC;
                break;
            default:
                this.processingMode = null;
        }
    }

    @Override
    public byte[] getSw() {
        byte[] bs = ByteBuffer2.of(Long.toHexString(cardData.getSequenceNumber())).getBytes();
        ArrayUtils.process(bs);
        return bs;
    }

    @Override
    public byte[] getTrailer() {
        if (cardData.getCurrencyCode() == null) {
            return null;
        }
        Integer currencyCode = cardData.getCurrencyCode();
        int intValue;
        try {
            intValue = (Integer) Number.class.getMethod(decodeConstant(0, (byte) -1, (short) 1), null)
                    .invoke(currencyCode, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        byte[] bs = ByteBuffer2.of(Integer.toString(intValue, 16)).getBytes();
        ArrayUtils.process(bs);
        return bs;
    }

    @Override
    public CryptogramKind getRecord() {
        return processingMode;
    }

    @Override
    public byte[] getResponseData() {
        return ByteBuffer2.of(Integer.toString(cardData.getResultCode(), 16)).getBytes();
    }

    @Override
    public byte[] getRawBody() {
        if (expiryDate == null) {
            return null;
        }
        byte[] bs = ByteBuffer2.of(expiryDate.formatExpiry()).getBytes();
        ArrayUtils.process(bs);
        return bs;
    }

    @Override
    public Byte getStatusByte() {
        if (cardData.getStatusByte() == null) {
            return null;
        }
        Byte statusByte = Byte.valueOf(String.valueOf(cardData.getStatusByte()), 16);
        byte[] bs = new byte[1];
        byte byteValue;
        try {
            byteValue = (Byte) Number.class.getMethod(decodeConstant(1, (byte) 6, (short) 0), null)
                    .invoke(statusByte, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        bs[0] = byteValue;
        ArrayUtils.process(bs);
        return statusByte;
    }

    @Override
    public byte[] getSwChecksum() {
        byte[] amountByte = ByteBuffer2.of(Long.toString(cardData.getAmount(), 16)).getBytes();
        ArrayUtils.process(amountByte);
        return amountByte;
    }


    // Decoders for the obfuscated constant strings.
    private static int decodeSeed, decodeBase, decodeOffset;
    private static short[] decodeShorts;
    private static byte[] decodeBytes;

    private static String decodeString(byte mask, int lengthOffset, short delta, int firstChar, int index) {
        StringBuilder decodeBuffer = new StringBuilder();
        int length = decodeSeed + lengthOffset;
        // A length of -1 means the real length is stored in the data table.
        boolean storedLength = length == -1;
        if (storedLength) {
            if (decodeBytes != null) {
                length = (byte) (decodeBytes[decodeOffset + index] + decodeSeed);
            } else {
                length = (short) (decodeShorts[decodeOffset + index] + decodeSeed);
            }
        }

        if (length > 0) {
            int position = index + length - 2 + decodeOffset + (storedLength ? 1 : 0);
            char current = (char) (decodeBase + firstChar);
            decodeBuffer.append(current);

            for (int count = 1; count < length; count++) {
                if (decodeBytes != null) {
                    current = (char) (((byte) (decodeBytes[position--] + delta) ^ mask) + current);
                } else {
                    current = (char) (((short) (decodeShorts[position--] + delta) ^ mask) + current);
                }
                decodeBuffer.append(current);
            }
        }

        return decodeBuffer.toString();
    }

    static void initConstants() {
        decodeOffset = -1503844614;
        decodeBase = -610291196;
        decodeSeed = 54;
        decodeBytes = new byte[]{};
    }

    static {
        initConstants();
    }

    private static final byte[] emptyBytes = new byte[]{};

    private static String decodeConstant(int index, byte offset, short lengthDelta) {
        int value = 105 - index * 7;
        int position = offset + 4;
        byte[] data = emptyBytes;
        int length = 9 - lengthDelta;
        int written = -1;
        byte[] chars = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = last + position - 3;
        }

        while (true) {
            written++;
            chars[written] = (byte) value;
            position++;
            if (written == last) {
                return new String(chars, 0);
            }
            value = value + data[position] - 3;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

}
