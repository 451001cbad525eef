/*
 * Read-only view of a header's fields, each returned as a raw byte array.
 */
package com.sylatix.api.model;

public interface Header {
    byte[] getFlagsBytes();
    byte[] getLength();
    byte[] getMagic();
    byte[] getReserved();
    byte[] getVersionBytes();
}
