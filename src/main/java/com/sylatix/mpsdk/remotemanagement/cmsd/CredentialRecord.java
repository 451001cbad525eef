/*
 * Immutable-in-use holder for one replenished credential: the contactless and DSRP key trios, a
 * value derived from the IDN, and the ATC, exposed through the CardDataSource accessors. The
 * arrays are stored as passed, without copying, so callers share them.
 */
package com.sylatix.mpsdk.remotemanagement.cmsd;

import com.sylatix.mpsdk.componentinterface.CardDataSource;

final class CredentialRecord implements CardDataSource {
    private byte[] mdSessionKey;
    private byte[] singleUseKey;
    private byte[] sessionKey;
    private byte[] dsrpMdSessionKey;
    private byte[] dsrpSingleUseKey;
    private byte[] dsrpSessionKey; 
    
    private byte[] cryptogram;
    private int atc;
    private AccountType owner;
    
    CredentialRecord(AccountType owner, byte[] mdSessionKey, byte[] singleUseKey, byte[] sessionKey, 
                     byte[] dsrpMdSessionKey, byte[] dsrpSingleUseKey, byte[] dsrpSessionKey, 
                     byte[] cryptogram, int atc) {
        this.owner = owner;
        this.mdSessionKey = mdSessionKey;
        this.singleUseKey = singleUseKey;
        this.sessionKey = sessionKey;
        
        this.dsrpMdSessionKey = dsrpMdSessionKey;
        this.dsrpSingleUseKey = dsrpSingleUseKey;
        this.dsrpSessionKey = dsrpSessionKey;
        this.cryptogram = cryptogram;
        this.atc = atc;
    }
    
    /**
     * There is nothing to reset, so this does nothing.
     */
    @Override
    public void reset() {
    }
    
    @Override public String getPan() { return null; }
    /**
     * The contactless MD session key, single-use key and session key are returned through getAfl,
     * getAip and getUnpredictableNumber in that order.
     */
    @Override public byte[] getAfl() { return mdSessionKey; }
    @Override public byte[] getAip() { return singleUseKey; }
    @Override public byte[] getUnpredictableNumber() { return sessionKey; }
    
    /**
     * The DSRP trio is returned through getCiac, getIccData and getAuthData.
     */
    @Override public byte[] getCiac() { return dsrpMdSessionKey; }
    @Override public byte[] getIccData() { return dsrpSingleUseKey; }
    @Override public byte[] getAuthData() { return dsrpSessionKey; }
    
    /**
     * The PAN, CVC3 data and CDOL accessors always return null.
     */
    @Override public byte[] getCvc3Data() { return null; }
    @Override public byte[] getCryptogram() { return cryptogram; }
    @Override public int getAtc() { return atc; }
    @Override public byte[] getCdol() { return null; }

}
