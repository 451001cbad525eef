/*
 * A mutable request holder with the token id, an operation string and an UpdateReason. The
 * operation is free text that this class does not limit to any set of values. Each field stays
 * null until its setter is called.
 */
package com.pelvinex.cbp.external.lcm;

/**
 * A token life-cycle request (suspend, resume, delete) as it is sent to the server.
 */
public class LcmTokenRequest {

    private String vProvisionedTokenID;
    private String operation;
    private com.pelvinex.cbp.external.common.UpdateReason updateReason;

    public String getVProvisionedTokenID() {
        return vProvisionedTokenID;
    }

    public void setVProvisionedTokenID(String vProvisionedTokenID) {
        this.vProvisionedTokenID = vProvisionedTokenID;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public com.pelvinex.cbp.external.common.UpdateReason getUpdateReason() {
        return updateReason;
    }

    public void setUpdateReason(com.pelvinex.cbp.external.common.UpdateReason updateReason) {
        this.updateReason = updateReason;
    }
}
