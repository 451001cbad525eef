/*
 * Built from an error type and a reason code, with an optional message that defaults to empty,
 * through the base (type, reason, message) form.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class CodeMessageException extends CbpBaseException {

    public CodeMessageException(SDKErrorType type, ReasonCode code) {
        super(type, code, "");
    }

    public CodeMessageException(SDKErrorType type, ReasonCode code, String message) {
        super(type, code, message);
    }

}
