package com.sylatix.mpsdk.componentinterface.A0110100.A0001001;

/**
 * Thrown when the wallet's card storage cannot read or write an entry.
 */
public class A0010001 extends RuntimeException {

    public A0010001(final String message) {
        super(message);
    }
}
