package com.sylatix.mpsdk.card.profile.sdk;

import json.JsonName;

/**
 * Holds the alternate contactless payment data of a card profile; each field is filled from the
 * JSON key named in its annotation, so renaming a field leaves the mapping intact.
 */
class CardAlternateContactlessPaymentDataJson {
    @JsonName(mode = "aid")
    public String aid;

    @JsonName(mode = "ciacDecline")
    public String ciacDecline;

    @JsonName(mode = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JsonName(mode = "gpoResponse")
    public String gpoResponse;

    @JsonName(mode = "paymentFci")
    public String paymentFci;

    public CardAlternateContactlessPaymentDataJson() {
    }
}
