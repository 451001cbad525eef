/*
 * Getter-only bundle of byte-array fields and one CryptogramKind; the interface sets no lengths or
 * null rules for any of them.
 */
package com.sylatix.crypto;

import com.sylatix.payment.core.model.CryptogramKind;

public interface CardDataBundle {

    byte[] getData();
    CryptogramKind getCardRecord();
    byte[] getRecordBytes();
    byte[] getTagBytes();
    byte[] getKernel();
    byte[] getSignature();
    byte[] getIssuerKey();

    byte[] getChecksum();

}
