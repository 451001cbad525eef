/*
 * Maps wallet-related profile JSON, holding only the cardholder validator as a raw string.
 */
package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

public class WalletRelatedDataV2Json {
    @JSON(name = "cardholderValidator")
    public String cardholderValidator;
}
