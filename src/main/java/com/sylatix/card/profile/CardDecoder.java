/*
 * Holds a card profile that is read from JSON bytes and written back to JSON with flexjson.
 * `fromBytes` fills a new instance, building every `ByteBlock` value through `BlockInstantiator`.
 * `serialize` does the reverse: it adds one field path to the output, writes `ByteBlock` values
 * with `ValueWriter` and applies `InlineTrue` to `void`. That path name is not a literal;
 * `unpackText` rebuilds it at run time from the static tables and the number arguments passed in.
 * Between these two calls, the plain accessors read and replace the fields directly.
 */
package com.sylatix.card.profile;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import com.sylatix.text.codec.block.ByteBlock;
import com.sylatix.text.codec.adapter.BlockInstantiator;
import com.sylatix.text.codec.adapter.InlineTrue;
import com.sylatix.text.codec.adapter.ValueWriter;
import flexjson.JSONDeserializer;
import flexjson.JSON;
import flexjson.JSONSerializer;

/**
 * Profile mapped by field name through the JSON annotations; defaults below apply to any key absent
 * from the input.
 */
@JSON(name = "cardProfile")
public final class CardDecoder {
    @JSON(name = "maximumPinTry")
    private int maximumPinTry = 0x0;
    @JSON(name = "mobilePinInitialConfiguration")
    private boolean mobilePinInitialConfiguration = true;
    @JSON(name = "contactlessSupported")
    private boolean contactlessSupported = false;
    @JSON(name = "remoteSupported")
    private boolean remoteSupported = false;

    @JSON(name = "mppLiteModule")
    private TransactionData mppLiteModule;
    @JSON(name = "businessLogicModule")
    private CvmConfig businessLogicModule;
    @JSON(name = "digitizedCardId")
    private ByteBlock digitizedCardId;
    @JSON(name = "cardMetadata")
    private String cardMetadata;

    /**
     * `InputStreamReader` is built without a charset, so the bytes are decoded with the platform
     * default charset. Registering `BlockInstantiator` for `ByteBlock` lets `digitizedCardId` be
     * built from its JSON value.
     */
    public static CardDecoder fromBytes(byte[] data) {
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(data));
        JSONDeserializer<CardDecoder> loader = new JSONDeserializer<>();
        return (CardDecoder) loader.use(ByteBlock.class, new BlockInstantiator()).deserialize(reader, CardDecoder.class);
    }

    public final boolean isMobilePinInitialConfiguration() {
        return mobilePinInitialConfiguration;
    }

    public final void setMobilePinInitialConfiguration(boolean mobilePinInitialConfiguration) {
        this.mobilePinInitialConfiguration = mobilePinInitialConfiguration;
    }

    public final int getMaximumPinTry() {
        return maximumPinTry;
    }

    public final void setMaximumPinTry(int maximumPinTry) {
        this.maximumPinTry = maximumPinTry;
    }

    public final boolean isRemoteSupported() {
        return remoteSupported;
    }

    public final void setRemoteSupported(boolean remoteSupported) {
        this.remoteSupported = remoteSupported;
    }

    public final boolean isContactlessSupported() {
        return contactlessSupported;
    }

    public final void setContactlessSupported(boolean contactlessSupported) {
        this.contactlessSupported = contactlessSupported;
    }

    public final TransactionData getMppLiteModule() {
        return mppLiteModule;
    }

    public final void setMppLiteModule(TransactionData mppLiteModule) {
        this.mppLiteModule = mppLiteModule;
    }

    public final CvmConfig getBusinessLogicModule() {
        return businessLogicModule;
    }

    public final void setBusinessLogicModule(CvmConfig businessLogicModule) {
        this.businessLogicModule = businessLogicModule;
    }

    public final ByteBlock getDigitizedCardId() {
        return digitizedCardId;
    }

    public final void setDigitizedCardId(ByteBlock digitizedCardId) {
        this.digitizedCardId = digitizedCardId;
    }

    public final String getCardMetadata() {
        return cardMetadata;
    }

    public final void setCardMetadata(String cardMetadata) {
        this.cardMetadata = cardMetadata;
    }

    /**
     * Throws `NullPointerException` when `digitizedCardId` is null, for example after reading
     * input that has no `digitizedCardId` key.
     */
    public final String getDigitizedCardIdText() {
        return digitizedCardId.toUpperString();
    }

    /**
     * `byteTable` is set and `shortTable` is null, so every table read in `unpackText` takes the
     * `byteTable` branch.
     */
    private static byte[] byteTable = {0, 18, -11, 9, 53, 4, 0};
    private static short[] shortTable = null;
    private static int offsetBase = 921523279;
    private static int charBase = 534139932;
    private static int xorKey = 124;

    // Rebuilds an encoded string from the static tables.
    private static String unpackText(byte keyByte, int bitMask, short shiftCount, int charOffset, int baseOffset) {
        // The length is first `xorKey` plus `bitMask`. Only when that sum is -1 is the length read
        // from the table at `offsetBase + baseOffset`, plus `xorKey`. In that case the character
        // reads start one entry later.
        StringBuilder sb = new StringBuilder();
        int valueLength = xorKey + bitMask;
        boolean lengthFromTable = valueLength == -1;
        if (lengthFromTable) {
            if (byteTable == null) {
                valueLength = (short) (shortTable[offsetBase + baseOffset] + xorKey);
            } else {
                valueLength = (byte) (byteTable[offsetBase + baseOffset] + xorKey);
            }
        }
        // A length of zero or less skips the loop and returns an empty string.
        if (valueLength > 0) {
            // `xorVal1` begins at the highest table index the loop reads. It is decremented on
            // each step, so the table is walked backwards.
            int xorVal1 = baseOffset + valueLength - 0x2 + offsetBase + (lengthFromTable ? 0x1 : 0x0);
            // The first character is `charBase + charOffset`, cut to 16 bits by the `char` cast.
            char xorVal0 = (char) (charBase + charOffset);
            sb.append(xorVal0);
            for (int i = 0x1; i < valueLength; i++) {
                if (byteTable != null) {
                    // Each later character is the one before it plus `(entry + shiftCount) XOR
                    // keyByte`. The sum is kept in a `char`, so it wraps modulo 65536.
                    xorVal0 += ((byte) (byteTable[xorVal1--] + shiftCount) ^ keyByte);
                } else {
                    xorVal0 += ((short) (shortTable[xorVal1--] + shiftCount) ^ keyByte);
                }
                sb.append(xorVal0);
            }
        }
        return sb.toString();
    }

    public final String serialize() {
        // The rebuilt name is interned and passed to `include`, which adds that path to the
        // serialized output.
        String name = unpackText((byte) 0x0, -117, (short) 0x0, -534139890, -921523279).intern();
        JSONSerializer serializer = new JSONSerializer();
        serializer.include(name);
        // `ByteBlock` fields are written through `ValueWriter` instead of being walked as beans.
        serializer.transform(new ValueWriter(), ByteBlock.class);
        // `InlineTrue` is registered for `void.class`, so any value of that type is written by
        // that transformer.
        serializer.transform(new InlineTrue(), void.class);
        return serializer.serialize(this);
    }
}
