package com.sylatix.mpsdk.card.profile.sdk;

import json.JsonName;

class CardWalletRelatedDataJson {
    @JsonName(mode = "cardholderValidator")
    public String cardholderValidator;

    /**
     * Primitive ints here default to 0 when their keys are absent from the JSON.
     */
    @JsonName(mode = "cvmResetTimeout")
    public int cvmResetTimeout;

    @JsonName(mode = "dualTapResetTimeout")
    public int dualTapResetTimeout;

    public CardWalletRelatedDataJson() {
    }
}
