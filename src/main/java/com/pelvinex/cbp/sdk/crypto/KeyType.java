package com.pelvinex.cbp.sdk.crypto;

/**
 * The stored keys that derive session data: the data-at-rest key (DAR) and the sensitive
 * data-at-rest key (SDAR).
 */
public enum KeyType {
    DAR,
    SDAR
}
