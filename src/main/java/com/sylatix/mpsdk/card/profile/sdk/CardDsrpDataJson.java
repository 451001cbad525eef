package com.sylatix.mpsdk.card.profile.sdk;

import json.JsonName;

/**
 * Holds the DSRP section of a card profile as raw strings; values are kept unparsed, so any format
 * checks on expiry, PAN sequence number or track data happen wherever these strings are consumed.
 */
class CardDsrpDataJson {
    @JsonName(mode = "aip")
    public String aip;

    @JsonName(mode = "ciacDecline")
    public String ciacDecline;

    @JsonName(mode = "cvmModel")
    public String cvmModel;

    @JsonName(mode = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JsonName(mode = "expiryDate")
    public String expiryDate;

    @JsonName(mode = "issuerApplicationData")
    public String issuerApplicationData;

    @JsonName(mode = "panSequenceNumber")
    public String panSequenceNumber;

    @JsonName(mode = "par")
    public String par;

    @JsonName(mode = "track2EquivalentData")
    public String track2EquivalentData;

    @JsonName(mode = "ucafVersion")
    public String ucafVersion;

    @JsonName(mode = "umdGeneration")
    public String umdGeneration;

    /**
     * The public no-argument constructor lets the JSON mapper create an instance before setting
     * fields.
     */
    public CardDsrpDataJson() {
    }
}
