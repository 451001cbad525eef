package com.sylatix.mpsdk.componentinterface.A0110100;

/**
 * One entry of the transaction log of a card.
 */
public interface A0111101 {
    /** The transaction identifier. */
    byte[] A0000010();

    /** The amount in the minor unit of the currency. */
    long A0011011();

    /** The ISO 4217 numeric currency code, 0 when unknown. */
    int A0100001();

    /** When the transaction took place, in milliseconds since the epoch. */
    long A1001011();

    /** The result code of the transaction. */
    int A1110011();
}
