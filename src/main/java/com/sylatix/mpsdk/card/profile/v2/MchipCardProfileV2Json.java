/*
 * Top-level JSON shape of a version 2 M/Chip card profile, nesting the common, contactless payment
 * and DSRP sections as flexjson-mapped objects.
 */
package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

public class MchipCardProfileV2Json {
    @JSON(name = "commonData")
    public CommonDataV2Json commonData;

    @JSON(name = "contactlessPaymentData")
    public ContactlessPaymentDataV2Json contactlessPaymentData;

    @JSON(name = "dsrpData")
    public DsrpDataV2Json dsrpData;
}
