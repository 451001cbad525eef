package com.pelvinex.cbp.external.enp;

/**
 * Tells the server whether a provisioned token was stored: its id, the outcome and the
 * token's first transaction counter.
 */
public class ProvisionAckRequest {

    private String vProvisionedTokenID;
    private String provisioningStatus;
    private String api;
    private String sc;

    public String getVProvisionedTokenID() {
        return vProvisionedTokenID;
    }

    public void setVProvisionedTokenID(String vProvisionedTokenID) {
        this.vProvisionedTokenID = vProvisionedTokenID;
    }

    public String getProvisioningStatus() {
        return provisioningStatus;
    }

    public void setProvisioningStatus(String provisioningStatus) {
        this.provisioningStatus = provisioningStatus;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }
}
