package com.sylatix.mpsdk.card.profile.v2;

import core.JsonKey;

/**
 * Holds only the cardholder validator, bound as a string.
 */
public class WalletRelatedDataV2Json {
    @JsonKey(mode = "cardholderValidator")
    public String cardholderValidator;
}
