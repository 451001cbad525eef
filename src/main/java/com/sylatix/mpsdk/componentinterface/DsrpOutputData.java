/*
 * Result of a DSRP cryptogram computation: card identifiers, track 2 data, cryptogram bytes with
 * their type, and a transaction ID.
 */
package com.sylatix.mpsdk.componentinterface;

public interface DsrpOutputData {
     String getPan();
     String getExpirationDate();
     int getPanSequenceNumber();
     byte[] getPar();
     byte[] getTransactionCryptogramData();
     String getTrack2Data();
     CardDataType getCryptogramType();
     byte [] getTransactionId();
}
