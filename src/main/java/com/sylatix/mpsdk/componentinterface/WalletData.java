/*
 * Wallet-level card settings: validator, account and product types, and two reset timeouts as
 * ints.
 */
package com.sylatix.mpsdk.componentinterface;

public interface WalletData {
    CardholderValidatorType getCardholderValidator();
    AccountType getAccountType();
    ProductType getProductType();
    int getCvmResetTimeout();
    int getDualTapResetTimeout();
}
