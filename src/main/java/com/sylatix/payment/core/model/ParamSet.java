/*
 * Describes one entry made of a tag byte, a value array and a length byte;
 * TransactionRecord.getParams returns a list of these.
 */
package com.sylatix.payment.core.model;

public interface ParamSet {
    byte getTag();
    byte[] getValue();
    /**
     * Java bytes are signed, so a length of 200 reads back as -56; mask it with 0xFF to get the
     * unsigned value.
     */
    byte getLength();
}
