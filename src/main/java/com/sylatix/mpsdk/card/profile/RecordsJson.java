package com.sylatix.mpsdk.card.profile;

import flexjson.JSON;

/**
 * JSON form of a card record.
 */

public class RecordsJson {
    /** Value of the recordNumber tag. */
    @JSON(name = "recordNumber")
    public int recordNumber;

    /** Value of the sfi tag. */
    @JSON(name = "sfi")
    public String sfi;

    /** Value of the recordValue tag. */
    @JSON(name = "recordValue")
    public String recordValue;
}
