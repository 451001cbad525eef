/*
 * Wraps a DsrpData source together with three enum values that were chosen beforehand, and serves
 * them through the ResponseData interface. Each byte-array getter reads one field from the wrapped
 * source at call time, so it reflects the source's current contents. The three enum getters return
 * what the constructor stored. The static counters are shared by all instances, and the getters
 * update them as they run.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.payment.core.model.ResponseData;
import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.Mode;
import com.sylatix.payment.core.model.RequestType;
import com.sylatix.mpsdk.componentinterface.DsrpData;

final class CardDataHolder implements ResponseData {
    private static int sequenceState = 0;

    private static int stateIndex = 1;

    /**
     * Null is not checked here; both CardDataFactory methods return null instead of building a
     * holder when the source is null.
     */
    private DsrpData dataSource;

    /**
     * Holds the RequestType that fromDataSource derives from getUmdGeneration, or the one the
     * caller passes to fromComponents; getResultCode returns it.
     */
    private RequestType umdGeneration;

    /**
     * Mode derived from getUcafVersion; getSubRecord returns it.
     */
    private Mode ucafVersion;

    /**
     * CardInfo derived from getCvmModel; getTerminalInfo returns it.
     */
    private CardInfo cvmModel;

    /**
     * Stores all four references as given, with no copying or validation; fromComponents passes
     * the caller's enums through unchanged.
     */
    CardDataHolder(final DsrpData dataSource, final RequestType umdGeneration, final Mode ucafVersion, final CardInfo cvmModel) {
        this.dataSource = dataSource;
        this.umdGeneration = umdGeneration;
        this.ucafVersion = ucafVersion;
        this.cvmModel = cvmModel;
    }

    @Override
    public final byte[] getPayload() {
        int i = sequenceState + 53;
        stateIndex = i % 128;
        if (i % 2 == 0) {}
        // This method passes the array straight through without copying it.
        byte[] issuerApplicationData = this.dataSource.getIssuerApplicationData();
        int i1 = stateIndex + 55;
        sequenceState = i1 % 128;
        if (i1 % 2 != 0) {}
        return issuerApplicationData;
    }

    @Override
    public final byte[] getResult() {
        int i = sequenceState + 53;
        stateIndex = i % 128;
        if (i % 2 == 0) {}
        // getResult maps to the source's getCvrMaskAnd.
        byte[] cvrMaskAnd = this.dataSource.getCvrMaskAnd();
        int i1 = sequenceState + 69;
        stateIndex = i1 % 128;
        return cvrMaskAnd;
    }

    @Override
    public final byte[] getChecksum() {
        int i = stateIndex + 115;
        sequenceState = i % 128;
        // getChecksum maps to the source's getExpiryDate.
        byte[] expiryDate = this.dataSource.getExpiryDate();
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return expiryDate;
    }

    @Override
    public final byte[] getFlags() {
        int i = sequenceState + 73;
        stateIndex = i % 128;
        // getFlags maps to getTrack2EquivalentData.
        byte[] track2EquivalentData = this.dataSource.getTrack2EquivalentData();
        int i1 = sequenceState + 51;
        stateIndex = i1 % 128;
        return track2EquivalentData;
    }

    @Override
    public final byte[] getStatus() {
        int i = stateIndex + 109;
        sequenceState = i % 128;
        byte[] aip = this.dataSource.getAip();
        int i1 = sequenceState + 97;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {}
        return aip;
    }

    @Override
    public final byte[] getReference() {
        int i = sequenceState + 57;
        stateIndex = i % 128;
        if (i % 2 == 0) {}
        // getReference maps to getPanSequenceNumber.
        byte[] panSequenceNumber = this.dataSource.getPanSequenceNumber();
        int i1 = stateIndex + 111;
        sequenceState = i1 % 128;
        return panSequenceNumber;
    }

    @Override
    public final byte[] getBody() {
        int i = sequenceState + 39;
        stateIndex = i % 128;
        byte[] ciacDecline = this.dataSource.getCiacDecline();
        return ciacDecline;
    }

    @Override
    public final RequestType getResultCode() {
        int i = sequenceState + 65;
        stateIndex = i % 128;
        return this.umdGeneration;
    }

    @Override
    public final Mode getSubRecord() {
        int i = sequenceState + 1;
        stateIndex = i % 128;
        return this.ucafVersion;
    }

    @Override
    public final CardInfo getTerminalInfo() {
        int i = stateIndex + 103;
        sequenceState = i % 128;
        if (i % 2 != 0) {}
        CardInfo cardInfo = this.cvmModel;
        int i1 = stateIndex + 17;
        sequenceState = i1 % 128;
        return cardInfo;
    }

    @Override
    public final byte[] getNonce() {
        int i = sequenceState + 85;
        stateIndex = i % 128;
        if (i % 2 == 0) {}
        // getNonce maps to the source's getPar.
        byte[] par = this.dataSource.getPar();
        int i1 = sequenceState + 117;
        stateIndex = i1 % 128;
        return par;
    }
}
