/*
 * Read-only card profile made mostly of raw byte arrays. getPdol returns a CardInfo and
 * getCapabilities returns a RequestType; these are the only typed members.
 */
package com.sylatix.payment.core.model;

import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.RequestType;

public interface CardProfile {
    byte[] getAid();
    byte[] getTrack2();
    byte[] getPan();
    byte[] getExpiry();
    CardInfo getPdol();
    byte[] getCryptogram();
    byte[] getIssuerData();
    byte[] getCvmList();
    byte[] getAfl();
    byte[] getAip();
    byte[] getAtc();
    byte[] getDolData();
    byte[] getTvr();
    RequestType getCapabilities();
    byte[] getRecord();
    byte[] getSdad();
    byte[] getCvr();
    byte[] getCheckValue();
    /**
     * Like every other byte-array getter here, this one leaves length and format to the
     * implementer.
     */
    byte[] getRiskData();
}
