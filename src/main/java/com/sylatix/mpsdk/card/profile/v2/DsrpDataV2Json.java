package com.sylatix.mpsdk.card.profile.v2;

import core.JsonKey;

/**
 * JSON binding for the DSRP block; every value stays a raw string, and the Java field
 * track2Equivalent reads key "track2EquivalentData".
 */
public class DsrpDataV2Json {
    @JsonKey(mode = "ucafVersion")
    public String ucafVersion;

    @JsonKey(mode = "expirationDate")
    public String expirationDate;

    @JsonKey(mode = "panSequenceNumber")
    public String panSequenceNumber;

    @JsonKey(mode = "cvmModel")
    public String cvmModel;

    @JsonKey(mode = "issuerApplicationData")
    public String issuerApplicationData;

    @JsonKey(mode = "par")
    public String par;

    @JsonKey(mode = "aip")
    public String aip;

    @JsonKey(mode = "umdGeneration")
    public String umdGeneration;

    /**
     * Field name differs from the JSON key; renaming the field leaves the key unchanged.
     */
    @JsonKey(mode = "track2EquivalentData")
    public String track2Equivalent;

}
