/*
 * Pairs a key identifier with a signature, both as raw byte arrays.
 */
package com.sylatix.api.model;

public interface Token {
    byte[] getKeyId();
    byte[] getSignature();
}
