package com.sylatix.mpsdk.card.profile.v2;

import core.JsonKey;

/**
 * Track construction values, all bound as strings under keys matching the field names.
 */
public class TrackConstructionDataV2Json {
    @JsonKey(mode = "trackData")
    public String trackData;

    @JsonKey(mode = "pUnAtc")
    public String pUnAtc;

    @JsonKey(mode = "nAtc")
    public String nAtc;

    @JsonKey(mode = "pCvc3")
    public String pCvc3;
}
