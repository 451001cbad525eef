package com.sylatix.mpsdk.card.profile.sdk;

import json.JsonName;

/**
 * Holds track construction data for a card profile; all values stay as strings exactly as given in
 * the JSON.
 */
class CardTrackConstructionDataJson {
    @JsonName(mode = "nAtc")
    public String nAtc;

    @JsonName(mode = "pCvc3")
    public String pCvc3;

    @JsonName(mode = "pUnAtc")
    public String pUnAtc;

    @JsonName(mode = "trackData")
    public String trackData;

    public CardTrackConstructionDataJson() {
    }
}
