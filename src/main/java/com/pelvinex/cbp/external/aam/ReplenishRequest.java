package com.pelvinex.cbp.external.aam;

/**
 * Asks the server for new limited-use keys of a token: the payments made since the last
 * replenishment and the transaction log that proves them.
 */
public class ReplenishRequest {

    private String vProvisionedTokenID;
    private String mac;
    private java.util.List<com.pelvinex.cbp.sdk.facade.data.TvlEntry> tvl;

    public String getVProvisionedTokenID() {
        return vProvisionedTokenID;
    }

    public void setVProvisionedTokenID(String vProvisionedTokenID) {
        this.vProvisionedTokenID = vProvisionedTokenID;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public java.util.List<com.pelvinex.cbp.sdk.facade.data.TvlEntry> getTvl() {
        return tvl;
    }

    public void setTvl(java.util.List<com.pelvinex.cbp.sdk.facade.data.TvlEntry> tvl) {
        this.tvl = tvl;
    }
}
