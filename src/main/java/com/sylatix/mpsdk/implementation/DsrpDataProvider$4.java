/*
 * Exposes a CardDataBundle as DSRP output: getOutputMode returns the mode given at construction,
 * and getOutputData hands back a view whose getters read the bundle only when called. Each getter
 * maps one bundle accessor onto one output field and converts where the types differ. Byte arrays
 * become text with the platform default charset, a byte value becomes an int, and kernel bytes
 * become hex. The record kind is mapped through the shared table in DsrpDataProvider$1.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.crypto.CardDataBundle;
import com.sylatix.mpsdk.componentinterface.CardDataType;
import com.sylatix.mpsdk.componentinterface.DsrpOutputData;
import com.sylatix.mpsdk.componentinterface.DsrpOutputSource;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.A0001001.text.StringDecoder;

final class DsrpDataProvider$4 implements DsrpOutputSource {
    private DsrpDataProvider provider;
    private DsrpOutputSource.OutputMode outputMode;
    final CardDataBundle bundle;

    @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputSource
    public final DsrpOutputSource.OutputMode getOutputMode() {
        return this.outputMode;
    }

    DsrpDataProvider$4(DsrpDataProvider dsrpDataProvider, DsrpOutputSource.OutputMode outputMode, CardDataBundle cardDataBundle) {
        this.provider = dsrpDataProvider;
        this.outputMode = outputMode;
        this.bundle = cardDataBundle;
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputSource
    public final DsrpOutputData getOutputData() {
        // A new view is created on every call and holds no values of its own; each getter asks the
        // bundle again.
        return new DsrpOutputData() {

            @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputData
            public final byte[] getTransactionId() {
                return bundle.getRecordBytes();
            }

            @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputData
            public final String getTrack2Data() {
                return new String(bundle.getSignature());
            }

            @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputData
            public final int getPanSequenceNumber() {
                // The long from bytesToLong is narrowed by an int cast, which keeps only its low
                // 32 bits.
                return (int) StringDecoder.bytesToLong(bundle.getData());
            }

            @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputData
            public final CardDataType getCryptogramType() {
                // Only a kind mapped to 1 in the table, UCAF, yields UCAF. DE55 (mapped to 2) and
                // any kind left at 0 fall through to DE55.
                if (DsrpDataProvider$1.$SwitchMap$com$mastercard$crypto$card$model$CardRecord[bundle.getCardRecord().ordinal()] != 1) {
                    return CardDataType.DE55;
                }
                return CardDataType.UCAF;
            }

            @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputData
            public final byte[] getTransactionCryptogramData() {
                return bundle.getIssuerKey();
            }

            @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputData
            public final byte[] getPar() {
                return bundle.getTagBytes();
            }

            @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputData
            public final String getPan() {
                return new String(bundle.getChecksum());
            }

            @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputData
            public final String getExpirationDate() {
                return ByteBuffer2.wrap(bundle.getKernel()).toHexString();
            }
        };
    }
}
