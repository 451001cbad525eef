package com.pelvinex.cbp.external.common;

/**
 * A token's offline data authentication data: the ICC public key certificate.
 */
public class ODAData {

    private ODAData.IccPubKeyCert iccPubKeyCert;

    /** A certificate and when it expires. */
    public static class IccPubKeyCert {

        private String certificate;
        private String expiry;

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getExpiry() {
            return expiry;
        }

        public void setExpiry(String expiry) {
            this.expiry = expiry;
        }
    }

    public ODAData.IccPubKeyCert getIccPubKeyCert() {
        return iccPubKeyCert;
    }

    public void setIccPubKeyCert(ODAData.IccPubKeyCert iccPubKeyCert) {
        this.iccPubKeyCert = iccPubKeyCert;
    }
}
