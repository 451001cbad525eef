/*
 * Read view of an M/Chip card profile: identifiers and country code as bytes, version,
 * contactless, DSRP and wallet sections, and a transaction-ID flag.
 */
package com.sylatix.mpsdk.componentinterface;

public interface MchipCardProfile {
    byte [] getPan();
    byte [] getDigitizedCardId();
    byte [] getCardCountryCode();
    ProfileVersion getVersion();
    ContactlessPaymentData getContactlessPaymentData();
    DsrpData getDsrpData();
    WalletData getWalletData();
    boolean isTransactionIdRequired();
}
