package com.pelvinex.cbp.external.common;

/**
 * Why a token's state is changed, as sent to the server: a reason code and its description.
 */
public class UpdateReason {

    private String reasonCode;
    private String reasonDesc;

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }
}
