/*
 * Read-only view of a response as byte-array parts, a CryptogramKind record and a boxed status
 * byte, all exposed through getters.
 */
package com.sylatix.crypto;

import com.sylatix.payment.core.model.CryptogramKind;

public interface ApduResponse2 {

    byte[] getResponseData();
    byte[] getTrailer();
    byte[] getRawBody();
    CryptogramKind getRecord();
    Byte getStatusByte();
    byte[] getSw();
    byte[] getSwChecksum();
}
