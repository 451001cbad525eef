package com.sylatix.mpsdk.componentinterface;

/**
 * Result of computing a remote payment (DSRP) cryptogram: its outcome and, on success, the data
 * to hand to the merchant.
 */
public interface DsrpOutputSource {

    OutputMode getOutputMode();

    /** The output data, or null when the computation failed. */
    DsrpOutputData getOutputData();

    enum OutputMode {
        SUCCESS,
        ERROR
    }
}
