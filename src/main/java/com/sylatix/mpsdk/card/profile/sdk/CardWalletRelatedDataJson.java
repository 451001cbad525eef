/*
 * Maps a JSON object to one string and two int fields; absent timeout keys leave 0.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import flexjson.JSON;

class CardWalletRelatedDataJson {
    @JSON(name = "cardholderValidator")
    public String cardholderValidator;

    @JSON(name = "cvmResetTimeout")
    public int cvmResetTimeout;

    @JSON(name = "dualTapResetTimeout")
    public int dualTapResetTimeout;

    public CardWalletRelatedDataJson() {
    }
}
