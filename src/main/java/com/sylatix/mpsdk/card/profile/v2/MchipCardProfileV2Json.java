package com.sylatix.mpsdk.card.profile.v2;

import core.JsonKey;

/**
 * Top-level profile binding; each section maps to its own nested type under the key shown.
 */
public class MchipCardProfileV2Json {
    @JsonKey(mode = "commonData")
    public CommonDataV2Json commonData;

    @JsonKey(mode = "contactlessPaymentData")
    public ContactlessPaymentDataV2Json contactlessPaymentData;

    @JsonKey(mode = "dsrpData")
    public DsrpDataV2Json dsrpData;
}
