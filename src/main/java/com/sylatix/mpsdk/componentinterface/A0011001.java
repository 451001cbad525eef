package com.sylatix.mpsdk.componentinterface;

/**
 * Result of a remote (DSRP) transaction: its outcome and the data it produced.
 */
public interface A0011001 {
    A1101001 A1110011();

    DsrpOutputData A0000010();

    /** Outcome of the transaction; A0111011 is success. */
    enum A1101001 {
        A0111011
    }
}
