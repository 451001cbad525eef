package com.sylatix.mpsdk.card.profile;

import core.JsonFieldName;

/**
 * JSON form of a card record.
 */

public class RecordsJson {
    /** Value of the recordNumber tag. */
    @JsonFieldName("recordNumber")
    public int recordNumber;

    /** Value of the sfi tag. */
    @JsonFieldName("sfi")
    public String sfi;

    /** Value of the recordValue tag. */
    @JsonFieldName("recordValue")
    public String recordValue;
}
