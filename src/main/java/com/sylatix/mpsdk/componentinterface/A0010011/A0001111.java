package com.sylatix.mpsdk.componentinterface.A0010011;

/**
 * Thrown when the payment SDK does not know the card an operation names.
 */
public class A0001111 extends RuntimeException {

    public A0001111(final String message) {
        super(message);
    }
}
