/*
 * Holds alternate contactless payment data as five public string fields, each bound by a flexjson
 * @JSON name to the matching JSON key.
 */
package com.sylatix.mpsdk.card.profile;

import flexjson.JSON;

/**
 * JSON form of the alternate contactless payment data.
 */

public class AlternateContactlessPaymentDataJson {
    @JSON(name = "gpoResponse")
    public String gpoResponse;

    @JSON(name = "aid")
    public String aid;

    @JSON(name = "paymentFci")
    public String paymentFci;

    @JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JSON(name = "ciacDecline")
    public String ciacDecline;
}
