/*
 * Declares a contract for supplying two byte arrays: a source and an alternate.
 */
package com.sylatix.crypto;

public interface PayloadProvider {
    byte[] getSource();

    byte[] getAlternate();
}
