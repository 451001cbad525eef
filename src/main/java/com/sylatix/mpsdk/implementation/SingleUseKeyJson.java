/*
 * Holds a stored single-use key in a form that a JSON library can write and read. Each byte value
 * is kept as an upper case hex string, and the ATC as an int. The byte-array constructor does the
 * conversion through ArrayUtils.toHexString, while the getters and setters pass the strings
 * through unchanged, so callers that need bytes must decode them again.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.dates.ArrayUtils;

/**
 * JSON form of a stored single-use key (transaction credential); the key values are hex strings.
 */
public class SingleUseKeyJson {

    /**
     * Kept as given; unlike the other strings it is not converted from bytes.
     */
    private String id;

    private String sukInfo;

    private String sukContactlessUmd;

    private String sukRemotePaymentUmd;

    private String sessionKeyContactlessMd;

    private String sessionKeyRemotePaymentMd;

    private String sessionKeyContactlessUmd;

    private String sessionKeyRemotePaymentUmd;

    /**
     * Hex of the IDN bytes, converted the same way as the key fields.
     */
    private String idn;

    /**
     * The ATC of this key, kept as a number and not as hex.
     */
    private int atc;

    /**
     * Hex form of the hash bytes handed to the constructor.
     */
    private String hash;

    /**
     * Leaves every string null and atc at 0, so every value then comes from the setters.
     */
    public SingleUseKeyJson() {
    }

    /**
     * Converts each array to upper case hex, two digits per byte, so bytes 0x0A 0xFF become
     * "0AFF". A null array gives a null string. The id and atc are stored exactly as passed in.
     */
    public SingleUseKeyJson(final String id, final byte[] sukInfo, final byte[] sukContactlessUmd, final byte[] sukRemotePaymentUmd, final byte[] sessionKeyContactlessMd, final byte[] sessionKeyRemotePaymentMd, final byte[] sessionKeyContactlessUmd, final byte[] sessionKeyRemotePaymentUmd, final byte[] idn, final int atc, final byte[] hash) {
        this.id = id;
        this.sukInfo = ArrayUtils.toHexString(sukInfo);
        this.sukContactlessUmd = ArrayUtils.toHexString(sukContactlessUmd);
        this.sukRemotePaymentUmd = ArrayUtils.toHexString(sukRemotePaymentUmd);
        this.sessionKeyContactlessMd = ArrayUtils.toHexString(sessionKeyContactlessMd);
        this.sessionKeyRemotePaymentMd = ArrayUtils.toHexString(sessionKeyRemotePaymentMd);
        this.sessionKeyContactlessUmd = ArrayUtils.toHexString(sessionKeyContactlessUmd);
        this.sessionKeyRemotePaymentUmd = ArrayUtils.toHexString(sessionKeyRemotePaymentUmd);
        this.idn = ArrayUtils.toHexString(idn);
        this.atc = atc;
        this.hash = ArrayUtils.toHexString(hash);
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getSukInfo() {
        return sukInfo;
    }

    /**
     * Setters take the strings as they are, with no check that they hold hex digits or match the
     * other fields.
     */
    public void setSukInfo(final String sukInfo) {
        this.sukInfo = sukInfo;
    }

    public String getSukContactlessUmd() {
        return sukContactlessUmd;
    }

    public void setSukContactlessUmd(final String sukContactlessUmd) {
        this.sukContactlessUmd = sukContactlessUmd;
    }

    public String getSukRemotePaymentUmd() {
        return sukRemotePaymentUmd;
    }

    public void setSukRemotePaymentUmd(final String sukRemotePaymentUmd) {
        this.sukRemotePaymentUmd = sukRemotePaymentUmd;
    }

    public String getSessionKeyContactlessMd() {
        return sessionKeyContactlessMd;
    }

    public void setSessionKeyContactlessMd(final String sessionKeyContactlessMd) {
        this.sessionKeyContactlessMd = sessionKeyContactlessMd;
    }

    public String getSessionKeyRemotePaymentMd() {
        return sessionKeyRemotePaymentMd;
    }

    public void setSessionKeyRemotePaymentMd(final String sessionKeyRemotePaymentMd) {
        this.sessionKeyRemotePaymentMd = sessionKeyRemotePaymentMd;
    }

    public String getSessionKeyContactlessUmd() {
        return sessionKeyContactlessUmd;
    }

    public void setSessionKeyContactlessUmd(final String sessionKeyContactlessUmd) {
        this.sessionKeyContactlessUmd = sessionKeyContactlessUmd;
    }

    public String getSessionKeyRemotePaymentUmd() {
        return sessionKeyRemotePaymentUmd;
    }

    public void setSessionKeyRemotePaymentUmd(final String sessionKeyRemotePaymentUmd) {
        this.sessionKeyRemotePaymentUmd = sessionKeyRemotePaymentUmd;
    }

    public String getIdn() {
        return idn;
    }

    public void setIdn(final String idn) {
        this.idn = idn;
    }

    public int getAtc() {
        return atc;
    }

    public void setAtc(final int atc) {
        this.atc = atc;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(final String hash) {
        this.hash = hash;
    }
}
