package com.sylatix.mpsdk.componentinterface;

/**
 * Thrown when the payment SDK refuses an operation on a card.
 */
public class A0100110 extends RuntimeException {

    public A0100110(final String message) {
        super(message);
    }
}
