package com.sylatix.mpsdk.card.profile.sdk;

import json.JsonName;

class CardRecordsJson {
    @JsonName(mode = "recordNumber")
    public int recordNumber;

    @JsonName(mode = "recordValue")
    public String recordValue;

    @JsonName(mode = "sfi")
    public String sfi;

    public CardRecordsJson() {
    }
}
