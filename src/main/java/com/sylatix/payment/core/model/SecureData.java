/*
 * Holds certificate, signed-data and checksum bytes; TransactionRecord exposes two of these
 * through separate getters.
 */
package com.sylatix.payment.core.model;

public interface SecureData {
    byte[] getCertificate();
    byte[] getSignedData();
    byte[] getChecksum();
}
