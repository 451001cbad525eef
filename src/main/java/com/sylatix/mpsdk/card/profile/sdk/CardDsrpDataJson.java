/*
 * Carries one JSON object as eleven public string fields, each tied to its key by a flexjson @JSON
 * name; every value, the expiry date included, stays a raw string with no format check here.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import flexjson.JSON;

class CardDsrpDataJson {
    @JSON(name = "aip")
    public String aip;

    @JSON(name = "ciacDecline")
    public String ciacDecline;

    @JSON(name = "cvmModel")
    public String cvmModel;

    @JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JSON(name = "expiryDate")
    public String expiryDate;

    @JSON(name = "issuerApplicationData")
    public String issuerApplicationData;

    @JSON(name = "panSequenceNumber")
    public String panSequenceNumber;

    @JSON(name = "par")
    public String par;

    @JSON(name = "track2EquivalentData")
    public String track2EquivalentData;

    @JSON(name = "ucafVersion")
    public String ucafVersion;

    @JSON(name = "umdGeneration")
    public String umdGeneration;

    /**
     * The explicit public no-argument constructor lets flexjson create the object by reflection
     * before it sets the fields.
     */
    public CardDsrpDataJson() {
    }
}
