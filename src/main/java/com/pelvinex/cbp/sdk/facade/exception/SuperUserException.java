/*
 * Always carries SDKErrorType.SUPER_USER_PERMISSION_DETECTED with the default SDK_EXCEPTION
 * reason.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class SuperUserException extends CbpBaseException {

    public SuperUserException() {
        super(SDKErrorType.SUPER_USER_PERMISSION_DETECTED);
    }

}
