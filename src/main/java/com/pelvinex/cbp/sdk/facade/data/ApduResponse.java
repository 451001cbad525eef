package com.pelvinex.cbp.sdk.facade.data;

import com.pelvinex.cbp.sdk.facade.error.CbpError;

/**
 * The answer to a command APDU: the response bytes, and the error when the command failed.
 */
public class ApduResponse {

    private byte[] apduData;
    private CbpError cbpError;

    public byte[] getApduData() {
        return apduData;
    }

    public void setApduData(byte[] apduData) {
        this.apduData = apduData;
    }

    public CbpError getCbpError() {
        return cbpError;
    }

    public void setCbpError(CbpError cbpError) {
        this.cbpError = cbpError;
    }

    public ApduResponse() {
    }

    public ApduResponse(byte[] apduData, CbpError cbpError) {
        this.apduData = apduData;
        this.cbpError = cbpError;
    }

}
