package com.sylatix.card.profile;

import com.google.gson.annotations.SerializedName;
import com.sylatix.text.codec.block.ByteBlock;

/**
 * Holds the card profile data for one payment application: selection FCIs, the GPO response,
 * records, risk-management masks, issuer application data and the ICC private key. Fields are read
 * and written under the listed serialized names.
 */
public final class EmvTransactionData {
    /**
     * Both counters are static, so every instance and every thread shares them, and nothing
     * synchronizes the updates. Each update takes a value modulo 128, so both stay within 0..127.
     */
    private static int flowCounter = 0;
    /**
     * Every accessor reassigns one counter from the other. The parity of that result picks a
     * branch, so the path a call takes depends on all earlier calls on any instance.
     */
    private static int flowIndex = 1;
    @SerializedName(value = "alternateContactlessPaymentData")
    private TransactionData2 alternateContactlessPaymentData;
    @SerializedName(value = "aid")
    private ByteBlock aid;
    @SerializedName(value = "cdol1RelatedDataLength")
    private int cdol1RelatedDataLength;
    @SerializedName(value = "ciacDecline")
    private ByteBlock ciacDecline;
    @SerializedName(value = "ciacDeclineOnPpms")
    private ByteBlock ciacDeclineOnPpms;
    @SerializedName(value = "cvrMaskAnd")
    private ByteBlock cvrMaskAnd;
    @SerializedName(value = "gpoResponse")
    private ByteBlock gpoResponse;
    @SerializedName(value = "iccPrivateKeyCrtComponents")
    private RsaCrtKey iccPrivateKeyCrtComponents;
    @SerializedName(value = "issuerApplicationData")
    private ByteBlock issuerApplicationData;
    @SerializedName(value = "paymentFci")
    private ByteBlock paymentFci;
    @SerializedName(value = "pinIvCvc3Track2")
    private ByteBlock pinIvCvc3Track2;
    @SerializedName(value = "ppseFci")
    private ByteBlock ppseFci;
    @SerializedName(value = "records")
    private FileRecord[] records;

    public final ByteBlock getIssuerApplicationData() {
        flowIndex = (flowCounter + 23) % 128;
        // Both arms of the conditional yield the same field, so the parity affects only the
        // counter and never the value returned.
        return ((flowCounter + 23) % 128 % 2 == 0 ? (char) 22 : 'v') != 22 ? issuerApplicationData : issuerApplicationData;
    }

    public final void setIssuerApplicationData(ByteBlock byteBlock) {
        flowCounter = (flowIndex + 59) % 128;
        if ((flowIndex + 59) % 128 % 2 != 0) {
        }
        issuerApplicationData = byteBlock;
        flowCounter = (flowIndex + 7) % 128;
        // The field is assigned before this switch runs. If the '/' branch is taken, the new value
        // is already stored when the call on a null reference ends the method.
        switch ((flowIndex + 7) % 128 % 2 != 0 ? '/' : 'H') {
            case '/':
                ((EmvTransactionData) null).superHashCode();
                return;
            case 'H':
            default:
                return;
        }
    }

    public final ByteBlock getGpoResponse() {
        flowIndex = (flowCounter + 85) % 128;
        if ((flowCounter + 85) % 128 % 2 == 0) {
        }
        ByteBlock byteBlock = gpoResponse;
        flowIndex = (flowCounter + 91) % 128;
        if ((flowCounter + 91) % 128 % 2 == 0) {
        }
        return byteBlock;
    }

    public final void setGpoResponse(ByteBlock byteBlock) {
        flowCounter = (flowIndex + 79) % 128;
        // Both cases store the same value, so the parity decides nothing about the stored field.
        switch ((flowIndex + 79) % 128 % 2 != 0 ? '\f' : '\r') {
            case '\r':
                gpoResponse = byteBlock;
                return;
            default:
                gpoResponse = byteBlock;
                return;
        }
    }

    public final int getCdol1RelatedDataLength() {
        flowIndex = (flowCounter + 73) % 128;
        if ((flowCounter + 73) % 128 % 2 == 0) {
        }
        int i = cdol1RelatedDataLength;
        flowIndex = (flowCounter + 101) % 128;
        if ((flowCounter + 101) % 128 % 2 == 0) {
        }
        return i;
    }

    public final void setCdol1RelatedDataLength(int length) {
        flowIndex = (flowCounter + 91) % 128;
        if ((flowCounter + 91) % 128 % 2 == 0) {
        }
        cdol1RelatedDataLength = length;
        flowIndex = (flowCounter + 95) % 128;
        // The length is stored before the switch. An even result, for example flowCounter 1 giving
        // (1 + 95) % 128 = 96, takes the '@' branch after the assignment has happened.
        switch ((flowCounter + 95) % 128 % 2 == 0 ? '@' : 6) {
            case '@':
                ((EmvTransactionData) null).superHashCode();
                return;
            default:
                return;
        }
    }

    public final ByteBlock getCiacDecline() {
        flowCounter = (flowIndex + 97) % 128;
        // The parity selects between two identical returns, so the result is always the current
        // ciacDecline.
        switch ((flowIndex + 97) % 128 % 2 != 0 ? (char) 6 : 1) {
            case 1:
            default:
                return ciacDecline;
            case 6:
                return ciacDecline;
        }
    }

    public final void setCiacDecline(ByteBlock byteBlock) {
        flowIndex = (flowCounter + 31) % 128;
        switch ((flowCounter + 31) % 128 % 2 == 0 ? (char) 7 : 2) {
            case 2:
                ciacDecline = byteBlock;
                break;
            default:
                ciacDecline = byteBlock;
                break;
        }
        flowCounter = (flowIndex + 101) % 128;
        if ((flowIndex + 101) % 128 % 2 != 0) {
        }
    }

    public final ByteBlock getCiacDeclineOnPpms() {
        flowIndex = (flowCounter + 115) % 128;
        if ((flowCounter + 115) % 128 % 2 == 0) {
        }
        ByteBlock byteBlock = ciacDeclineOnPpms;
        flowIndex = (flowCounter + 11) % 128;
        switch ((flowCounter + 11) % 128 % 2 == 0 ? (char) 7 : (char) 17) {
            case 7:
            default:
                return byteBlock;
            case 17:
                return byteBlock;
        }
    }

    public final void setCiacDeclineOnPpms(ByteBlock byteBlock) {
        flowCounter = (flowIndex + 91) % 128;
        switch ((flowIndex + 91) % 128 % 2 != 0 ? (char) 6 : 3) {
            case 6:
                ciacDeclineOnPpms = byteBlock;
                break;
            default:
                ciacDeclineOnPpms = byteBlock;
                break;
        }
        flowIndex = (flowCounter + 53) % 128;
        // An even result takes the 'E' branch. The assignment above has already happened by then.
        switch ((flowCounter + 53) % 128 % 2 == 0 ? 'E' : '-') {
            case '-':
                return;
            case 'E':
                ((EmvTransactionData) null).superHashCode();
                return;
        }
    }

    public final TransactionData2 getAlternateContactlessPaymentData() {
        flowCounter = (flowIndex + 101) % 128;
        if ((flowIndex + 101) % 128 % 2 != 0) {
        }
        TransactionData2 transactionData2 = alternateContactlessPaymentData;
        flowCounter = (flowIndex + 97) % 128;
        if ((flowIndex + 97) % 128 % 2 != 0) {
        }
        return transactionData2;
    }

    public final void setAlternateContactlessPaymentData(TransactionData2 transactionData2) {
        flowCounter = (flowIndex + 45) % 128;
        if ((flowIndex + 45) % 128 % 2 != 0) {
        }
        alternateContactlessPaymentData = transactionData2;
        flowCounter = (flowIndex + 71) % 128;
        if ((flowIndex + 71) % 128 % 2 != 0) {
        }
    }

    public final ByteBlock getPaymentFci() {
        flowCounter = (flowIndex + 83) % 128;
        ByteBlock byteBlock;
        // Both cases read the same field. Only the counter update depends on the parity.
        switch ((flowIndex + 83) % 128 % 2 == 0 ? '&' : 'B') {
            case '&':
                byteBlock = paymentFci;
                break;
            default:
                byteBlock = paymentFci;
                break;
        }
        flowCounter = (flowIndex + 125) % 128;
        if ((flowIndex + 125) % 128 % 2 != 0) {
        }
        return byteBlock;
    }

    public final void setPaymentFci(ByteBlock byteBlock) {
        flowIndex = (flowCounter + 103) % 128;
        switch ((flowCounter + 103) % 128 % 2 == 0 ? '9' : 'O') {
            case 'O':
                paymentFci = byteBlock;
                return;
            default:
                paymentFci = byteBlock;
                return;
        }
    }

    public final ByteBlock getPpseFci() {
        flowCounter = (flowIndex + 121) % 128;
        if ((flowIndex + 121) % 128 % 2 != 0) {
        }
        ByteBlock byteBlock = ppseFci;
        flowIndex = (flowCounter + 33) % 128;
        switch ((flowCounter + 33) % 128 % 2 == 0 ? ',' : '3') {
            case '3':
            default:
                return byteBlock;
            case ',':
                return byteBlock;
        }
    }

    public final void setPpseFci(ByteBlock byteBlock) {
        flowIndex = (flowCounter + 31) % 128;
        if ((flowCounter + 31) % 128 % 2 == 0) {
        }
        ppseFci = byteBlock;
        flowIndex = (flowCounter + 115) % 128;
        switch ((flowCounter + 115) % 128 % 2 == 0 ? 'N' : '0') {
            case '0':
            default:
                return;
            case 'N':
                return;
        }
    }

    public final ByteBlock getCvrMaskAnd() {
        flowIndex = (flowCounter + 91) % 128;
        ByteBlock byteBlock;
        // The default branch reads cvrMaskAnd and then calls through a null reference, so it never
        // reaches the return below. Only the '9' branch returns the mask.
        switch ((flowCounter + 91) % 128 % 2 == 0 ? 'C' : '9') {
            case '9':
                byteBlock = cvrMaskAnd;
                break;
            default:
                byteBlock = cvrMaskAnd;
                ((EmvTransactionData) null).superHashCode();
                break;
        }
        flowCounter = (flowIndex + 109) % 128;
        if ((flowIndex + 109) % 128 % 2 != 0) {
        }
        return byteBlock;
    }

    public final void setCvrMaskAnd(ByteBlock byteBlock) {
        flowCounter = (flowIndex + 41) % 128;
        if ((flowIndex + 41) % 128 % 2 != 0) {
        }
        cvrMaskAnd = byteBlock;
        flowCounter = (flowIndex + 79) % 128;
        switch ((flowIndex + 79) % 128 % 2 != 0 ? '\\' : 'U') {
            case 'U':
            default:
                return;
            case '\\':
                return;
        }
    }

    public final ByteBlock getAid() {
        flowCounter = (flowIndex + 31) % 128;
        if ((flowIndex + 31) % 128 % 2 != 0) {
        }
        ByteBlock byteBlock = aid;
        flowCounter = (flowIndex + 23) % 128;
        if ((flowIndex + 23) % 128 % 2 != 0) {
        }
        return byteBlock;
    }

    public final void setAid(ByteBlock byteBlock) {
        flowIndex = (flowCounter + 63) % 128;
        if ((flowCounter + 63) % 128 % 2 == 0) {
        }
        aid = byteBlock;
        flowIndex = (flowCounter + 69) % 128;
        if ((flowCounter + 69) % 128 % 2 == 0) {
        }
    }

    public final ByteBlock getPinIvCvc3Track2() {
        flowCounter = (flowIndex + 99) % 128;
        if ((flowIndex + 99) % 128 % 2 != 0) {
        }
        ByteBlock byteBlock = pinIvCvc3Track2;
        flowCounter = (flowIndex + 51) % 128;
        if ((flowIndex + 51) % 128 % 2 != 0) {
        }
        return byteBlock;
    }

    public final void setPinIvCvc3Track2(ByteBlock byteBlock) {
        flowIndex = (flowCounter + 87) % 128;
        // The default branch stores the value before the call through a null reference. The catch
        // rethrows the same Throwable unchanged.
        switch ((flowCounter + 87) % 128 % 2 == 0 ? 'L' : '5') {
            case '5':
                pinIvCvc3Track2 = byteBlock;
                return;
            default:
                pinIvCvc3Track2 = byteBlock;
                try {
                    ((EmvTransactionData) null).superHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    public final FileRecord[] getRecords() {
        flowCounter = (flowIndex + 103) % 128;
        if ((flowIndex + 103) % 128 % 2 != 0) {
        }
        FileRecord[] fileRecordArr = records;
        flowCounter = (flowIndex + 39) % 128;
        // Only case 27 returns without the null call. 'H' is 72, so the default branch covers
        // every odd result.
        switch ((flowIndex + 39) % 128 % 2 != 0 ? 'H' : 27) {
            case 27:
                return fileRecordArr;
            default:
                ((EmvTransactionData) null).superHashCode();
                return fileRecordArr;
        }
    }

    public final void setRecords(FileRecord[] fileRecordArr) {
        flowCounter = (flowIndex + 25) % 128;
        switch ((flowIndex + 25) % 128 % 2 == 0 ? (char) 22 : 16) {
            case 16:
                records = fileRecordArr;
                return;
            default:
                records = fileRecordArr;
                return;
        }
    }

    public final RsaCrtKey getIccPrivateKeyCrtComponents() {
        flowIndex = (flowCounter + 35) % 128;
        RsaCrtKey key;
        // An even result selects case 6. That branch calls through a null reference inside a try
        // whose catch rethrows, so it never reaches the second switch.
        switch ((flowCounter + 35) % 128 % 2 != 0 ? '*' : 6) {
            case 6:
                key = iccPrivateKeyCrtComponents;
                try {
                    ((EmvTransactionData) null).superHashCode();
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                key = iccPrivateKeyCrtComponents;
                break;
        }
        flowCounter = (flowIndex + 13) % 128;
        switch ((flowIndex + 13) % 128 % 2 != 0 ? 'b' : 3) {
            case 3:
            default:
                return key;
            case 'b':
                return key;
        }
    }

    public final void setIccPrivateKeyCrtComponents(RsaCrtKey rsaCrtKey) {
        flowIndex = (flowCounter + 117) % 128;
        // The key is assigned on both paths. On the (char) 24 path the assignment comes before the
        // null call.
        switch ((flowCounter + 117) % 128 % 2 == 0 ? (char) 24 : '\'') {
            case 24:
                iccPrivateKeyCrtComponents = rsaCrtKey;
                ((EmvTransactionData) null).superHashCode();
                return;
            default:
                iccPrivateKeyCrtComponents = rsaCrtKey;
                return;
        }
    }

    /**
     * True only when pinIvCvc3Track2 and ciacDeclineOnPpms are both present and each is exactly 2
     * units long by getLength(). A null in either field yields false.
     */
    public final boolean isMagstripeDataValid() {
        if (pinIvCvc3Track2 != null) {
            flowIndex = (flowCounter + 113) % 128;
            if ((flowCounter + 113) % 128 % 2 == 0) {
            }
            // A length other than 2 falls through to the shared false exit, the same as a null
            // field.
            switch (pinIvCvc3Track2.getLength() == 2 ? '`' : '.') {
                case '`':
                    if (ciacDeclineOnPpms != null) {
                        flowCounter = (flowIndex + 77) % 128;
                        if ((flowIndex + 77) % 128 % 2 != 0) {
                        }
                        switch (ciacDeclineOnPpms.getLength() == 2 ? 7 : '-') {
                            case '-':
                                break;
                            default:
                                flowIndex = (flowCounter + 41) % 128;
                                if ((flowCounter + 41) % 128 % 2 == 0) {
                                }
                                return true;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        flowCounter = (flowIndex + 39) % 128;
        // Every path that reaches here returns false. An odd result first calls through a null
        // reference.
        switch ((flowIndex + 39) % 128 % 2 != 0 ? 17 : 51) {
            case 17:
                ((EmvTransactionData) null).superHashCode();
                return false;
            default:
                return false;
        }
    }

    /**
     * Requires the alternate data to carry a ciacDecline of length 3 and a cvrMaskAnd of length 6.
     * After that, the final test is this object's own isEmvDataValid(), not a check on the
     * alternate data's key or other fields.
     */
    public final boolean isAlternateDataValid() {
        flowIndex = (flowCounter + 77) % 128;
        if ((flowCounter + 77) % 128 % 2 == 0) {
        }
        if (alternateContactlessPaymentData != null) {
            // The getter is called again on the next checks rather than cached, so each step reads
            // whatever the alternate data returns at that moment.
            switch (alternateContactlessPaymentData.getCiacDecline() == null ? 29 : '0') {
                case 29:
                    break;
                default:
                    flowIndex = (flowCounter + 39) % 128;
                    if ((flowCounter + 39) % 128 % 2 == 0) {
                    }
                    if (alternateContactlessPaymentData.getCiacDecline().getLength() != 3) {
                        break;
                    }
                    switch (alternateContactlessPaymentData.getCvrMaskAnd() == null ? '`' : '(') {
                        case '(':
                            if (alternateContactlessPaymentData.getCvrMaskAnd().getLength() != 6) {
                                break;
                            }
                            flowIndex = (flowCounter + 119) % 128;
                            if ((flowCounter + 119) % 128 % 2 == 0) {
                            }
                            // A valid alternate block still fails if this object's primary EMV
                            // data is invalid.
                            switch (isEmvDataValid() ? ' ' : ',') {
                                case ' ':
                                    return true;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Checks for ciacDecline of length 3, cvrMaskAnd of length 6, a minimum CDOL1 length,
     * issuerApplicationData of length 18, and all five CRT parts of the ICC key (P, Q, dP, dQ and
     * the coefficient) present. A missing or wrongly sized part makes the method return false.
     */
    public final boolean isEmvDataValid() {
        if (ciacDecline != null) {
            flowIndex = (flowCounter + 113) % 128;
            if ((flowCounter + 113) % 128 % 2 == 0) {
            }
            if (ciacDecline.getLength() == 3) {
                flowCounter = (flowIndex + 83) % 128;
                if ((flowIndex + 83) % 128 % 2 == 0) {
                }
                if (cvrMaskAnd != null && cvrMaskAnd.getLength() == 6) {
                    flowCounter = (flowIndex + 57) % 128;
                    // The minimum CDOL1 length is not fixed, because it depends on the shared
                    // counter. If flowIndex is 0, (0 + 57) % 128 = 57 is odd, which selects 'Y'
                    // and needs at least 64. If flowIndex is 1, the result is 58, which needs only
                    // 45. The same object can therefore pass or fail depending on earlier accessor
                    // calls.
                    switch ((flowIndex + 57) % 128 % 2 != 0 ? 'Y' : '1') {
                        case 'Y':
                            if (cdol1RelatedDataLength < 64) {
                                return false;
                            }
                            break;
                        default:
                            if (cdol1RelatedDataLength < 45) {
                                return false;
                            }
                            break;
                    }
                    // The && chain stops at the first null, so getPrimeP() is only called when the
                    // key object exists.
                    if (issuerApplicationData != null
                            && issuerApplicationData.getLength() == 18
                            && iccPrivateKeyCrtComponents != null
                            && iccPrivateKeyCrtComponents.getPrimeP() != null) {
                        flowIndex = (flowCounter + 19) % 128;
                        if ((flowCounter + 19) % 128 % 2 == 0) {
                        }
                        if (iccPrivateKeyCrtComponents.getPrimeQ() != null) {
                            flowIndex = (flowCounter + 23) % 128;
                            if ((flowCounter + 23) % 128 % 2 == 0) {
                            }
                            if (iccPrivateKeyCrtComponents.getExponentDp() != null
                                    && iccPrivateKeyCrtComponents.getExponentDq() != null) {
                                flowCounter = (flowIndex + 51) % 128;
                                // The '0' branch returns the coefficient check directly. Any other
                                // result reads the coefficient and then calls through a null
                                // reference, so that branch never returns true.
                                switch ((flowIndex + 51) % 128 % 2 != 0 ? '>' : '0') {
                                    case '0':
                                        return iccPrivateKeyCrtComponents.getCrtCoefficient() != null;
                                    default:
                                        ByteBlock crtCoefficient = iccPrivateKeyCrtComponents.getCrtCoefficient();
                                        try {
                                            ((EmvTransactionData) null).superHashCode();
                                        } catch (Throwable th) {
                                            throw th;
                                        }
                                        return crtCoefficient != null;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    // Only ever called on a null reference, so the calling branch ends in a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
