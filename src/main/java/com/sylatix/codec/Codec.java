/*
 * Declares a two-step contract: setup takes input bytes and a CryptoContext, and nextSymbol
 * returns a StatusWord.
 */
package com.sylatix.codec;

public interface Codec {
    void setup(byte[] input, CryptoContext context);

    StatusWord nextSymbol();
}
