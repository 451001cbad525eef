package com.sylatix.mpsdk.componentinterface.A0110100.A0001001;

/**
 * Thrown when a transaction credential cannot be stored because an entry with the same
 * reference and version already exists.
 */
public class A1101001 extends A0010001 {

    public A1101001(final String reference, final int version, final String message) {
        super(message + " (" + reference + ", " + version + ")");
    }
}
