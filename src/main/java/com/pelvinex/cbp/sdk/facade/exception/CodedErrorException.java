/*
 * Builds the base exception from type and reason, and also keeps both the reason and the type's
 * getCode() value in deprecated private fields.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class CodedErrorException extends CbpBaseException {

    @Deprecated
    private ReasonCode reasonCode;

    @Deprecated
    private int errorCode;

    public CodedErrorException(SDKErrorType sdkErrorType, ReasonCode reasonCode) {

        super(sdkErrorType, reasonCode);

        this.errorCode = sdkErrorType.getCode();
        this.reasonCode = reasonCode;
    }

}
