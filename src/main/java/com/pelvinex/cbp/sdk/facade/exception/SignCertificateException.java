package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

/**
 * Thrown when data is to be signed but the device has no signing certificate yet.
 */
public class SignCertificateException extends CbpBaseException {

    public SignCertificateException(SDKErrorType type) {
        super(type);
    }
}
