package com.pelvinex.cbp.sdk.facade.data;

/**
 * How a token's payments are verified: with the magnetic-stripe/qVSDC data alone, or with
 * offline data authentication (ODA) as well, which keeps a counter of its own.
 */
public enum TokenType {
    STANDARD,
    ODA
}
