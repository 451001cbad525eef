package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

/**
 * Card data that version 2 profiles share between contactless and remote payments.
 */
public class CommonDataV2Json {
    @JSON(name = "digitizedCardId")
    public String digitizedCardId;

    @JSON(name = "accountType")
    public String accountType;

    @JSON(name = "productType")
    public String productType;

    @JSON(name = "pan")
    public String pan;

    @JSON(name = "cardCountryCode")
    public String cardCountryCode;

    @JSON(name = "isTransactionIdRequired")
    public boolean isTransactionIdRequired;
}
