package com.pelvinex.cbp.sdk.crypto;

/**
 * How stored data is wrapped: with the data-at-rest key alone (SINGLE_KEY) or with both the
 * data-at-rest and the sensitive data-at-rest key (DUAL_KEY).
 */
public enum CipherMode {
    SINGLE_KEY,
    DUAL_KEY;

    /** The mode of token data (policies, transaction records). */
    public static final CipherMode DEFAULT = DUAL_KEY;

    /** The mode of the settings, which are wrapped with the data-at-rest key. */
    public static final CipherMode mode = SINGLE_KEY;
}
