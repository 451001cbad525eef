/*
 * Read-only view of a payload's eight fields, each returned as a raw byte array.
 */
package com.sylatix.api.model;

public interface Payload {
    byte[] getBody();
    byte[] getKeyPart();
    byte[] getMac();
    byte[] getNonceBytes();
    byte[] getHash();
    byte[] getPrefix();
    byte[] getSeed();
    byte[] getSuffix();
}
