package com.sylatix.mpsdk.componentinterface;

/**
 * What a cardholder verification applies to.
 */
public enum CvmScope {
    TRANSACTION
}
