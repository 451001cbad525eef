package com.sylatix.payment.core.model;

/**
 * Kind of cryptogram a transaction produces: the remote payment forms (UCAF, DE55) and the EMV
 * application cryptograms (ARQC, TC).
 */
public enum CryptogramKind {
    UCAF,
    DE55,
    ARQC,
    TC,
    UDOL_TERMINAL_RANDOM_UNPREDICTABLE
}
