/*
 * Recovers the three encrypted session keys of one credential with the owner's crypto provider and
 * the given modulus, then holds the plain results until the next setKeys call.
 * AccountType.buildCredentials reuses one instance for the contactless and DSRP trios of each
 * credential, reading the getters between calls.
 */
package com.sylatix.mpsdk.remotemanagement.cmsd;

import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.PrivateBytes;

import java.security.GeneralSecurityException;

/**
 * Processes the session keys of one transaction credential.
 */
final class SessionKeyBundle implements AccountType.SessionKeys {
    private byte[] mdSessionKey;
    private byte[] singleUseKey;
    private byte[] sessionKey;
    private AccountType owner;
    private ModulusBytes keyContext;
    
    SessionKeyBundle(AccountType owner, ModulusBytes keyContext) {
        this.owner = owner;
        this.keyContext = keyContext;
    }
    
    /**
     * Each key is handled in turn; a null input becomes an empty array instead of being recovered.
     * If recover throws on the second key, the first already holds this call's result while the
     * third still holds the previous call's value.
     */
    public void setKeys(byte[] mdSessionKey, byte[] singleUseKey, byte[] sessionKey) throws GeneralSecurityException {
        if (mdSessionKey == null) {
            this.mdSessionKey = new byte[0];
        } else {
            this.mdSessionKey = owner.cryptoProvider.recover(new PrivateBytes(mdSessionKey), this.keyContext).getData();
        }
        
        if (singleUseKey == null) {
            this.singleUseKey = new byte[0];
        } else {
            this.singleUseKey = owner.cryptoProvider.recover(new PrivateBytes(singleUseKey), this.keyContext).getData();
        }
        
        if (sessionKey == null) {
            this.sessionKey = new byte[0];
        } else {
            this.sessionKey = owner.cryptoProvider.recover(new PrivateBytes(sessionKey), this.keyContext).getData();
        }
    }
    
    /**
     * The getters return the stored array itself. The empty-array fallback applies only before the
     * first setKeys call, since setKeys never leaves a field null.
     */
    public byte[] getMdSessionKey() {
        if (mdSessionKey != null) {
            return this.mdSessionKey;
        } else {
            return new byte[0];
        }
    }
    
    public byte[] getSingleUseKey() {
        if (singleUseKey != null) {
            return this.singleUseKey;
        } else {
            return new byte[0];
        }
    }
    
    public byte[] getSessionKey() {
        if (sessionKey != null) {
            return this.sessionKey;
        } else {
            return new byte[0];
        }
    }
    
}
