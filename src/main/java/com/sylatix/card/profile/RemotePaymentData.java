package com.sylatix.card.profile;

import com.google.gson.annotations.SerializedName;
import com.sylatix.text.codec.block.ByteBlock;

public final class RemotePaymentData {
    // Control-flow guards: their parity picks the branches below; the calls on a null receiver throw.
    private static int evenGuard = 0;
    private static int oddGuard = 1;
    @SerializedName(value = "aip")
    private ByteBlock aip;
    @SerializedName(value = "applicationExpiryDate")
    private ByteBlock applicationExpiryDate;

    @SerializedName(value = "ciacDecline")
    private ByteBlock ciacDecline;

    @SerializedName(value = "cvrMaskAnd")
    private ByteBlock cvrMaskAnd;

    @SerializedName(value = "issuerApplicationData")
    private ByteBlock issuerApplicationData;

    @SerializedName(value = "pan")
    private ByteBlock pan;

    @SerializedName(value = "panSequenceNumber")
    private ByteBlock panSequenceNumber;

    @SerializedName(value = "track2Equivalent")
    private ByteBlock track2Equivalent;

    public final ByteBlock getPan() {
        oddGuard = (evenGuard + 59) % 128;
        ByteBlock byteBlock = this.pan;
        oddGuard = (evenGuard + 73) % 128;
        return byteBlock;
    }

    public final void setPan(ByteBlock byteBlock) {
        evenGuard = (oddGuard + 63) % 128;
        this.pan = byteBlock;
        int i = oddGuard + 21;
        evenGuard = i % 128;
        if (i % 2 != 0) {
            ((RemotePaymentData) null).baseHashCode();
        }
    }

    public final ByteBlock getIssuerApplicationData() {
        oddGuard = (evenGuard + 53) % 128;
        ByteBlock byteBlock = this.issuerApplicationData;
        evenGuard = (oddGuard + 93) % 128;
        return byteBlock;
    }

    public final void setIssuerApplicationData(ByteBlock byteBlock) {
        int i = evenGuard + 93;
        oddGuard = i % 128;
        this.issuerApplicationData = byteBlock;
        if (i % 2 == 0) {
            ((RemotePaymentData) null).baseHashCode();
        }
    }

    public final ByteBlock getCvrMaskAnd() {
        evenGuard = (oddGuard + 17) % 128;
        ByteBlock byteBlock = this.cvrMaskAnd;
        evenGuard = (oddGuard + 105) % 128;
        return byteBlock;
    }

    public final void setCvrMaskAnd(ByteBlock byteBlock) {
        oddGuard = (evenGuard + 53) % 128;
        this.cvrMaskAnd = byteBlock;
        oddGuard = (evenGuard + 17) % 128;
    }

    public final ByteBlock getApplicationExpiryDate() {
        evenGuard = (oddGuard + 55) % 128;
        ByteBlock byteBlock = this.applicationExpiryDate;
        evenGuard = (oddGuard + 39) % 128;
        return byteBlock;
    }

    public final void setApplicationExpiryDate(ByteBlock byteBlock) {
        evenGuard = (oddGuard + 11) % 128;
        this.applicationExpiryDate = byteBlock;
        evenGuard = (oddGuard + 111) % 128;
    }

    public final ByteBlock getTrack2Equivalent() {
        evenGuard = (oddGuard + 33) % 128;
        ByteBlock byteBlock = this.track2Equivalent;
        oddGuard = (evenGuard + 121) % 128;
        return byteBlock;
    }

    public final void setTrack2Equivalent(ByteBlock byteBlock) {
        oddGuard = (evenGuard + 25) % 128;
        this.track2Equivalent = byteBlock;
        evenGuard = (oddGuard + 99) % 128;
    }

    public final ByteBlock getPanSequenceNumber() {
        oddGuard = (evenGuard + 69) % 128;
        ByteBlock byteBlock = this.panSequenceNumber;
        oddGuard = (evenGuard + 25) % 128;
        return byteBlock;
    }

    public final void setPanSequenceNumber(ByteBlock byteBlock) {
        oddGuard = (evenGuard + 101) % 128;
        this.panSequenceNumber = byteBlock;
        oddGuard = (evenGuard + 121) % 128;
    }

    public final ByteBlock getCiacDecline() {
        int i = oddGuard + 53;
        evenGuard = i % 128;
        ByteBlock byteBlock = this.ciacDecline;
        if (i % 2 != 0) {
            ((RemotePaymentData) null).baseHashCode();
        }
        return byteBlock;
    }

    public final void setCiacDecline(ByteBlock byteBlock) {
        oddGuard = (evenGuard + 79) % 128;
        this.ciacDecline = byteBlock;
    }

    public final ByteBlock getAip() {
        evenGuard = (oddGuard + 89) % 128;
        return this.aip;
    }

    public final void setAip(ByteBlock byteBlock) {
        evenGuard = (oddGuard + 5) % 128;
        this.aip = byteBlock;
        oddGuard = (evenGuard + 41) % 128;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
