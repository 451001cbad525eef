package com.sylatix.mpsdk.componentinterface;

/**
 * Who validates the cardholder for a digitized card.
 */
public enum CardholderValidatorType {
    DEFAULT,
    ALTERNATE
}
