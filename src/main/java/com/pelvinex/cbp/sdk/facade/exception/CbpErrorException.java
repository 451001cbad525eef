/*
 * Base exception whose CbpError comes either from the factory or from the caller.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class CbpErrorException extends CbpBaseException {

	public CbpErrorException(SDKErrorType sdkErrorType) {
		super(sdkErrorType);
	}

	/**
	 * The base constructor first builds a factory error with SDK_EXCEPTION, and the supplied one
	 * then replaces it.
	 */
	public CbpErrorException(SDKErrorType sdkErrorType, CbpError cbpError) {

		super(sdkErrorType);
		this.cbpError = cbpError;
	}

}
