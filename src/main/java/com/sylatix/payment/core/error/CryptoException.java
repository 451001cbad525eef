/*
 * Checked exception that carries only a message, so callers must catch it or declare it.
 */
package com.sylatix.payment.core.error;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
