/*
 * Gives read access to a card's contactless profile. It returns raw byte fields, enum-typed CVM
 * and UMD settings, the ICC private key CRT components as SecretBytes, alternate payment data,
 * file records, and track construction data.
 */
package com.sylatix.mpsdk.componentinterface;

import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;

import java.util.List;

/**
 * The contactless (M/Chip) part of a digitized card profile.
 */
public interface ContactlessPaymentData {
    byte[] getAid();
    byte[] getPpseFci();
    byte[] getPaymentFci();
    byte[] getGpoResponse();
    /**
     * Returns a primitive int, so it cannot signal an absent length the way null could.
     */
    int getCdol1RelatedDataLength();
    byte[] getIssuerApplicationData();
    CvmType getCvmModel();
    UmdGenerationType getUmdGeneration();
    byte[] getPinIvCvc3Track2();
    boolean isTransitSupported();
    boolean isUsAipMaskingSupported();
    SecretBytes getIccPrivateKeyCrtComponents();
    ApplicationInfo2 getAlternateContactlessPaymentData();
    List<FileRecord> getRecords();
    TrackConstructionData getTrack1ConstructionData();
    TrackConstructionData getTrack2ConstructionData();
    byte[] getCiacDecline();
    byte[] getCiacDeclineOnPpms();
    byte[] getCvrMaskAnd();
}
