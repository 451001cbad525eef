/*
 * Wraps a ContactlessPaymentData and exposes it through the TransactionRecord accessors, most of
 * which hand back the wrapped object's arrays for each call. The request type, card info, transit
 * flag and second flag are fixed at construction, as ContactlessPaymentHelper supplies them.
 * getParams and getOutcome build anonymous views that read the wrapped data again on every call.
 * The boolean checks combine the flags with null and exact-length tests on the wrapped arrays.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.FileRecord;
import com.sylatix.payment.core.model.ByteBundle;
import com.sylatix.payment.core.model.ParamSet;
import com.sylatix.payment.core.model.SecureData;
import com.sylatix.payment.core.model.TransactionRecord;
import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.RequestType;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the PaymentData.
 */
final class PaymentData implements TransactionRecord {

    /**
     * Every accessor reads this object anew on each call, so later changes to it show through; the
     * constructor does not check it, so a null here makes most accessors throw
     * NullPointerException.
     */
    final ContactlessPaymentData contactlessPaymentData;

    /**
     * Set from the generation mapping in ContactlessPaymentHelper and returned by getCardInfo.
     */
    private RequestType umdGeneration;
    private CardInfo cvmType;
    private boolean transitSupported;
    /**
     * ContactlessPaymentHelper passes its restoreState argument here; it is read only by
     * isCancelled.
     */
    private boolean secondFlag;

    PaymentData(final ContactlessPaymentData contactlessPaymentData,
            final boolean transitSupported, final boolean secondFlag,
            final RequestType requestType, final CardInfo cardInfo) {

        this.contactlessPaymentData = contactlessPaymentData;
        this.transitSupported = transitSupported;
        this.secondFlag = secondFlag;
        this.umdGeneration = requestType;
        this.cvmType = cardInfo;
    }

    @Override
    public byte[] getHashValue() {
        byte[] ppseFci = this.contactlessPaymentData.getPpseFci();
        return ppseFci;
    }

    @Override
    public byte[]getTime() {
        byte[] paymentFci = this.contactlessPaymentData.getPaymentFci();
        return paymentFci;
    }

    @Override
    public byte[] getResponseCode() {
        byte[] gpoResponse = this.contactlessPaymentData.getGpoResponse();
        return gpoResponse;
    }

    @Override
    public byte[] getReference() {
        byte[] aid = this.contactlessPaymentData.getAid();
        return aid;
    }

    @Override
    public byte[] getMerchantId() {
        byte[] cvrMaskAnd = this.contactlessPaymentData.getCvrMaskAnd();
        return cvrMaskAnd;
    }

    @Override
    public byte[] getRawId() {
        byte[] ciacDecline = this.contactlessPaymentData.getCiacDecline();
        return ciacDecline;
    }

    @Override
    public byte[] getAmount() {
        byte[] ciacDeclineOnPpms = this.contactlessPaymentData
                .getCiacDeclineOnPpms();
        return ciacDeclineOnPpms;
    }

    @Override
    public List<ParamSet> getParams() {
        // A new list is built on each call, one entry per file record; each anonymous ParamSet
        // captures its record and reads it lazily.
        List<ParamSet> paramSets = new ArrayList<ParamSet>();
        for (final FileRecord record : this.contactlessPaymentData.getRecords()) {
            paramSets.add(new ParamSet() {

                @Override
                public byte getTag() {
                    // The SFI's hex text is parsed as base 16 and cast to byte, keeping only the
                    // low 8 bits, then shifted right by 3 with sign extension: 0x0C gives 12 and
                    // then 1, while 0xC8 gives 200, which becomes -56 and then -7.
                    return (byte) (((byte) Integer.parseInt(ByteBuffer2.wrap(record.getSfi()).toHexString(), 16)) >> 3);
                }

                @Override
                public byte[] getValue() {
                    byte[] recordValue = record.getRecordValue();
                    return recordValue;
                }

                @Override
                public byte getLength() {
                    // The record number is what serves as the length here.
                    byte recordNumber = record.getRecordNumber();
                    return recordNumber;
                }
            });
        }
        return paramSets;
    }

    @Override
    public ByteBundle getOutcome() {
        // Each getter fetches the alternate data at call time, so if
        // getAlternateContactlessPaymentData returns null, that getter throws NullPointerException
        // rather than this method.
        ByteBundle byteBundle = new ByteBundle() {

            @Override
            public byte[] getHeader() {
                byte[] ciacDecline = contactlessPaymentData
                        .getAlternateContactlessPaymentData()
                        .getCiacDecline();
                return ciacDecline;
            }

            @Override
            public byte[] getSection() {
                byte[] paymentFci = contactlessPaymentData
                        .getAlternateContactlessPaymentData().getPaymentFci();
                return paymentFci;
            }

            @Override
            public byte[] getPadding() {
                byte[] cvrMaskAnd = contactlessPaymentData
                        .getAlternateContactlessPaymentData().getCvrMaskAnd();
                return cvrMaskAnd;
            }

            @Override
            public byte[]getFooter() {
                byte[] gpoResponse = contactlessPaymentData
                        .getAlternateContactlessPaymentData().getgpoResponse();
                return gpoResponse;
            }

            @Override
            public byte[] getTrailer() {
                // The trailer is always a fresh empty array, never taken from the wrapped data.
                byte[] bs = new byte[0];
                return bs;
            }

            @Override
            public byte[] getBodyBytes() {
                byte[] aid = contactlessPaymentData
                        .getAlternateContactlessPaymentData().getAid();
                return aid;
            }
        };
        return byteBundle;
    }

    @Override
    public byte[] getDate() {
        byte[] issuerApplicationData = this.contactlessPaymentData
                .getIssuerApplicationData();
        return issuerApplicationData;
    }

    @Override
    public byte[] getAuthCode() {
        // The cast keeps only the low 8 bits of the length, giving a one-byte array: 45 yields
        // 0x2D, and 300 yields 0x2C.
        byte[] bs = ByteSequence.ofByte(
                (byte) this.contactlessPaymentData
                        .getCdol1RelatedDataLength()).toBytes();
        return bs;
    }

    @Override
    public byte[] getCurrency() {
        byte[] pinIvCvc3Track2 = this.contactlessPaymentData
                .getPinIvCvc3Track2();
        return pinIvCvc3Track2;
    }

    @Override
    public boolean isTransitSupported() {
        return transitSupported;
    }

    @Override
    public boolean isCancelled() {
            // True only when the second flag is false and the track 2 array exists with exactly 2
            // bytes; a 3-byte or null array gives false.
            if (!secondFlag) {
                if (this.contactlessPaymentData.getPinIvCvc3Track2() != null
                        && this.contactlessPaymentData.getPinIvCvc3Track2().length == 2) {
                    boolean _boolean = true;
                    return _boolean;
                }
                boolean _boolean2 = false;
                return _boolean2;
            }
            boolean _boolean3 = false;
        return _boolean3;
    }

    @Override
    public boolean isPartial() {
        // An AID equal to the encoded reference value always reports false; any other AID defers
        // to the US AIP masking flag.
        if (ContactlessPaymentHelper.isAidMatch(this.contactlessPaymentData
                .getAid())) {
            boolean _boolean = false;
            return _boolean;
        }
        return this.contactlessPaymentData.isUsAipMaskingSupported();
    }

    @Override
    public boolean isDeclined() {
        // Uses the same four conditions as the first check in isApproved: for example, a length of
        // 45 with 18 bytes of issuer application data and non-null CRT components gives true,
        // while a length of 44 gives false.
        boolean _boolean = this.contactlessPaymentData
                .getCdol1RelatedDataLength() >= 45
                && this.contactlessPaymentData.getIssuerApplicationData() != null
                && this.contactlessPaymentData
                        .getIssuerApplicationData().length == 18
                && this.contactlessPaymentData.getIccPrivateKeyCrtComponents() != null;
        return _boolean;
    }

    @Override
    public boolean isApproved() {
     // at least 45 bytes of CDOL1 related data and 18 bytes of issuer application data
        if (!(this.contactlessPaymentData
                .getCdol1RelatedDataLength() >= 45
                && this.contactlessPaymentData.getIssuerApplicationData() != null
                && this.contactlessPaymentData
                        .getIssuerApplicationData().length == 18 && this.contactlessPaymentData
                    .getIccPrivateKeyCrtComponents() != null)) {
            return false;
        }

        // Short-circuit evaluation makes a null alternate data or a null mask return false instead
        // of throwing; the mask must be exactly 6 bytes.
        if (this.contactlessPaymentData.getAlternateContactlessPaymentData() != null
                && this.contactlessPaymentData
                        .getAlternateContactlessPaymentData().getCvrMaskAnd() != null
                && this.contactlessPaymentData
                        .getAlternateContactlessPaymentData().getCvrMaskAnd().length == 6) {
            boolean _b1 = true;
            return _b1;
        }
        return false;
    }

    @Override
    public SecureData getSecureData() {
        // Both secure data getters always return null, so callers must not dereference their
        // results.
        return null;
    }

    @Override
    public SecureData getCardSecureData() {
      return null;
    }

    @Override
    public RequestType getCardInfo() {
      // The request type chosen at construction is returned here under the card info name, while
      // getTerminal returns the stored CardInfo.
      RequestType _u = umdGeneration;
      return _u ;
    }

    @Override
    public CardInfo getTerminal() {
      CardInfo _cardInfo = cvmType;
      return _cardInfo ;
    }
}
