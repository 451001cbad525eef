package com.sylatix.mpsdk.componentinterface.A0110100;

/**
 * A transaction credential (single-use key) as the wallet stores it.
 */
public interface A1101001 {
    /** The token unique reference the key belongs to. */
    String A0000010();

    /** The identifier of the key. */
    String A0111011();

    /** The number of the key entry. */
    int A0111100();

    /** The version of the key data. */
    int A1001011();

    /** The key's status. */
    String A1110011();

    /** The serialized key. */
    byte[] A0011011();
}
