package com.pelvinex.cbp.external.common;

/**
 * The server's answer to an ODA replenishment.
 */
public class ReplenishODAResponse {

    private ReplenishODAData odaData;

    public ReplenishODAData getODAData() {
        return odaData;
    }

    public void setODAData(ReplenishODAData odaData) {
        this.odaData = odaData;
    }
}
