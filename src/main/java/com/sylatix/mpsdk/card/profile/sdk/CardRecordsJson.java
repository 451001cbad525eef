/*
 * Binds a record's JSON keys to fields; a missing recordNumber stays 0, not null.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import flexjson.JSON;

class CardRecordsJson {
    @JSON(name = "recordNumber")
    public int recordNumber;

    @JSON(name = "recordValue")
    public String recordValue;

    @JSON(name = "sfi")
    public String sfi;

    public CardRecordsJson() {
    }
}
