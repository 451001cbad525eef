/*
 * Mirrors one JSON object as five public string fields, each bound to its key by a flexjson @JSON
 * name; an absent key leaves its field null.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import flexjson.JSON;

class CardAlternateContactlessPaymentDataJson {
    @JSON(name = "aid")
    public String aid;

    @JSON(name = "ciacDecline")
    public String ciacDecline;

    @JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JSON(name = "gpoResponse")
    public String gpoResponse;

    @JSON(name = "paymentFci")
    public String paymentFci;

    public CardAlternateContactlessPaymentDataJson() {
    }
}
