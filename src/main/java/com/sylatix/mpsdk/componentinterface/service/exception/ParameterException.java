package com.sylatix.mpsdk.componentinterface.service.exception;

import com.sylatix.mpsdk.componentinterface.service.exception.codes.ErrorCode;

/**
 * This class represents an exception that will extend ServiceException.
 */
public class ParameterException extends ServiceException {
    /**
     * Unchecked through ServiceException, and always carrying the PARAMETER code.
     */
    private final String fieldName;
    private final int position;

    /**
     * Parameter exception constructor which initialize ServiceException
     * associated to the field name and position with the message.
     *
     * @param fieldName - field name
     * @param position  - integer
     * @param message   - String
     */
    public ParameterException(String fieldName, int position, String message) {
        // The code is fixed to PARAMETER; the field name and position only describe which input
        // failed.
        super(message, ErrorCode.PARAMETER);
        this.fieldName = fieldName;
        // Position is stored as given, with no range check, so negative values are kept.
        this.position = position;
    }
}
