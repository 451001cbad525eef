/*
 * A mutable data holder with five string fields, each with a getter and a setter. No field is
 * checked or converted, and a field that is never set stays null. The values are stored exactly as
 * given, so this class never decodes the encrypted material or the exponent strings. Reading them
 * is left to the code that uses them.
 */
package com.pelvinex.cbp.external.common;

/**
 * The device personalisation data that enrolment returns: the encrypted device key material and
 * the ids it belongs to.
 */
public class EncDevicePersoData {

    private String deviceId;
    private String walletAccountId;
    private String encryptedDPM;
    private String signExpo;
    private String encExpo;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public void setWalletAccountId(String walletAccountId) {
        this.walletAccountId = walletAccountId;
    }

    public String getEncryptedDPM() {
        return encryptedDPM;
    }

    public void setEncryptedDPM(String encryptedDPM) {
        this.encryptedDPM = encryptedDPM;
    }

    public String getSignExpo() {
        return signExpo;
    }

    public void setSignExpo(String signExpo) {
        this.signExpo = signExpo;
    }

    public String getEncExpo() {
        return encExpo;
    }

    public void setEncExpo(String encExpo) {
        this.encExpo = encExpo;
    }
}
