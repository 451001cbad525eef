/*
 * Holds one transaction log record for JSON storage. The byte constructor turns the unpredictable
 * number and the transaction id into upper case hex strings and keeps the other values as given.
 * The getters and setters hand the values through unchanged.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.dates.ArrayUtils;

/**
 * JSON form of a transaction log record; byte values are hex strings.
 */
public class TransactionLogJson {

    /**
     * Kept as given; it is not converted from bytes.
     */
    private String tokenUniqueReference;

    private String unpredictableNumber;

    private long date;

    private long amount;

    private int currencyCode;

    /**
     * The format byte is kept as a number, not as hex.
     */
    private byte cryptogramFormat;

    private String transactionId;

    /**
     * Leaves the strings null and the numbers 0, so the values then come from the setters.
     */
    public TransactionLogJson() {
    }

    /**
     * A null unpredictable number or transaction id stays null, and bytes 0x01 0x2A become "012A";
     * date, amount and currency code are stored unchanged.
     */
    public TransactionLogJson(final String tokenUniqueReference, final byte[] unpredictableNumber, final long date, final long amount, final int currencyCode, final byte cryptogramFormat, final byte[] transactionId) {
        this.tokenUniqueReference = tokenUniqueReference;
        this.unpredictableNumber = ArrayUtils.toHexString(unpredictableNumber);
        this.date = date;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.cryptogramFormat = cryptogramFormat;
        this.transactionId = ArrayUtils.toHexString(transactionId);
    }

    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    public void setTokenUniqueReference(final String tokenUniqueReference) {
        this.tokenUniqueReference = tokenUniqueReference;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public void setUnpredictableNumber(final String unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    public long getDate() {
        return date;
    }

    public void setDate(final long date) {
        this.date = date;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(final long amount) {
        this.amount = amount;
    }

    public int getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(final int currencyCode) {
        this.currencyCode = currencyCode;
    }

    public byte getCryptogramFormat() {
        return cryptogramFormat;
    }

    public void setCryptogramFormat(final byte cryptogramFormat) {
        this.cryptogramFormat = cryptogramFormat;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
    }
}
