/*
 * Read-only view of a footer's fields, each returned as a raw byte array.
 */
package com.sylatix.api.model;

public interface Footer {
    byte[] getEndMarker();
    byte[] getPadBytes();
    byte[] getCrc();
    byte[] getSize();
    byte[] getSignatureBytes();
}
