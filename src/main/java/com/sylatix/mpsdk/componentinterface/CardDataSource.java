/*
 * Supplies the card values a transaction needs, mostly as byte arrays, with the PAN as a string
 * and the ATC as an int, plus a reset method.
 */
package com.sylatix.mpsdk.componentinterface;

public interface CardDataSource {
    byte [] getCdol();
    byte [] getCvc3Data();
    byte [] getUnpredictableNumber();
    void reset();
    int getAtc();
    byte [] getAip();
    String getPan();
    byte [] getAuthData();
    byte[] getIccData();
    byte[] getAfl();
    byte [] getCryptogram();
    byte [] getCiac();
}
