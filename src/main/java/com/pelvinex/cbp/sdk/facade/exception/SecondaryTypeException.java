/*
 * Subtype of TypeWrappedException that passes only its SDKErrorType upward.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class SecondaryTypeException extends TypeWrappedException {

    public SecondaryTypeException(SDKErrorType type) {
        super(type);
    }

}
