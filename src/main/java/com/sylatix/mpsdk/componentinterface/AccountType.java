package com.sylatix.mpsdk.componentinterface;

/**
 * Type of the account behind a digitized card.
 */
public enum AccountType {
    DEFAULT,
    PRIMARY,
    SECONDARY
}
