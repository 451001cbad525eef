/*
 * Maps a track construction JSON object, the track data plus three companion values, each kept as
 * an unparsed string.
 */
package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

public class TrackConstructionDataV2Json {
    @JSON(name = "trackData")
    public String trackData;

    @JSON(name = "pUnAtc")
    public String pUnAtc;

    @JSON(name = "nAtc")
    public String nAtc;

    @JSON(name = "pCvc3")
    public String pCvc3;
}
