/*
 * Unchecked exception whose message comes from an SDKModeError, outside the CbpBaseException
 * hierarchy.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKModeError;

public class SdkModeException extends RuntimeException {

    public SdkModeException(SDKModeError modeError) {
        super(modeError.getMessage());
    }

}
