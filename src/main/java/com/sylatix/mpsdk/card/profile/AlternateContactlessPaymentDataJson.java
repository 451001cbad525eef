package com.sylatix.mpsdk.card.profile;

import core.JsonFieldName;

/**
 * JSON form of the alternate contactless payment data.
 */

public class AlternateContactlessPaymentDataJson {
    @JsonFieldName("gpoResponse")
    public String gpoResponse;

    @JsonFieldName("aid")
    public String aid;

    @JsonFieldName("paymentFci")
    public String paymentFci;

    @JsonFieldName("cvrMaskAnd")
    public String cvrMaskAnd;

    @JsonFieldName("ciacDecline")
    public String ciacDecline;
}
