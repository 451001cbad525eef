/*
 * Holds the DSRP section of a version 2 card profile as plain strings, each field bound by
 * flexjson to the JSON key in its annotation.
 */
package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

public class DsrpDataV2Json {
    @JSON(name = "ucafVersion")
    public String ucafVersion;

    @JSON(name = "expirationDate")
    public String expirationDate;

    @JSON(name = "panSequenceNumber")
    public String panSequenceNumber;

    @JSON(name = "cvmModel")
    public String cvmModel;

    @JSON(name = "issuerApplicationData")
    public String issuerApplicationData;

    @JSON(name = "par")
    public String par;

    @JSON(name = "aip")
    public String aip;

    @JSON(name = "umdGeneration")
    public String umdGeneration;

    /**
     * Here the JSON key differs from the field name, so renaming the field does not change
     * parsing.
     */
    @JSON(name = "track2EquivalentData")
    public String track2Equivalent;

}
