package com.sylatix.mpsdk.componentinterface;

/**
 * Product type of a digitized card.
 */
public enum ProductType {
    DEFAULT,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY
}
