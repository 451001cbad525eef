package com.sylatix.mpsdk.componentinterface;

/**
 * The remote payment (DSRP) part of a digitized card profile.
 */
public interface DsrpData {
    byte[] getAip();
    byte[] getExpiryDate();
    byte[] getPanSequenceNumber();
    byte[] getTrack2EquivalentData();
    byte[] getIssuerApplicationData();
    CvmType getCvmModel();
    UmdGenerationType getUmdGeneration();
    UcafVersion getUcafVersion();
    byte[] getPar();
    byte[] getCiacDecline();
    byte[] getCvrMaskAnd();
}
