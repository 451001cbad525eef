/*
 * Maps four JSON keys to string fields through flexjson; @JSON names keep their exact case, such
 * as nAtc.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import flexjson.JSON;

class CardTrackConstructionDataJson {
    @JSON(name = "nAtc")
    public String nAtc;

    @JSON(name = "pCvc3")
    public String pCvc3;

    @JSON(name = "pUnAtc")
    public String pUnAtc;

    @JSON(name = "trackData")
    public String trackData;

    public CardTrackConstructionDataJson() {
    }
}
