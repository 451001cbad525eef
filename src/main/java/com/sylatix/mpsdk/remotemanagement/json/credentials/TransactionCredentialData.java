/*
 * Carries one credential of a replenish response as plain fields: the ATC as an int, and the IDN
 * and the six keys as byte arrays. The getters and setters store and hand back the same array
 * objects, so a change made to an array after setting or getting it also shows in this object.
 */
package com.sylatix.mpsdk.remotemanagement.json.credentials;

/**
 * One transaction credential (single-use key set) of a replenish response: its ATC, its IDN
 * and the encrypted session and single-use keys for contactless and remote (DSRP) payments.
 */
public class TransactionCredentialData {

    private int atc;

    private byte[] idn;

    private byte[] contactlessMdSessionKey;

    private byte[] contactlessUmdSingleUseKey;

    private byte[] contactlessUmdSessionKey;

    private byte[] dsrpMdSessionKey;

    private byte[] dsrpUmdSingleUseKey;

    private byte[] dsrpUmdSessionKey;

    /**
     * Zero until setAtc is called.
     */
    public int getAtc() {
        return atc;
    }

    public void setAtc(final int atc) {
        this.atc = atc;
    }

    /**
     * Returns the stored array itself, so a caller that wipes the result, for example with
     * ArrayUtils.clear, also clears it here.
     */
    public byte[] getIdn() {
        return idn;
    }

    /**
     * Null is accepted and stored; this and the other setters keep the caller's array rather than
     * a copy.
     */
    public void setIdn(final byte[] idn) {
        this.idn = idn;
    }

    public byte[] getContactlessMdSessionKey() {
        return contactlessMdSessionKey;
    }

    public void setContactlessMdSessionKey(final byte[] contactlessMdSessionKey) {
        this.contactlessMdSessionKey = contactlessMdSessionKey;
    }

    public byte[] getContactlessUmdSingleUseKey() {
        return contactlessUmdSingleUseKey;
    }

    public void setContactlessUmdSingleUseKey(final byte[] contactlessUmdSingleUseKey) {
        this.contactlessUmdSingleUseKey = contactlessUmdSingleUseKey;
    }

    public byte[] getContactlessUmdSessionKey() {
        return contactlessUmdSessionKey;
    }

    public void setContactlessUmdSessionKey(final byte[] contactlessUmdSessionKey) {
        this.contactlessUmdSessionKey = contactlessUmdSessionKey;
    }

    public byte[] getDsrpMdSessionKey() {
        return dsrpMdSessionKey;
    }

    public void setDsrpMdSessionKey(final byte[] dsrpMdSessionKey) {
        this.dsrpMdSessionKey = dsrpMdSessionKey;
    }

    public byte[] getDsrpUmdSingleUseKey() {
        return dsrpUmdSingleUseKey;
    }

    public void setDsrpUmdSingleUseKey(final byte[] dsrpUmdSingleUseKey) {
        this.dsrpUmdSingleUseKey = dsrpUmdSingleUseKey;
    }

    public byte[] getDsrpUmdSessionKey() {
        return dsrpUmdSessionKey;
    }

    public void setDsrpUmdSessionKey(final byte[] dsrpUmdSessionKey) {
        this.dsrpUmdSessionKey = dsrpUmdSessionKey;
    }
}
