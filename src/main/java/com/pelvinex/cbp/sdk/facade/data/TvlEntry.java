package com.pelvinex.cbp.sdk.facade.data;

/**
 * One entry of the transaction verification log: a contactless payment's counter, cryptogram,
 * time, type and the terminal's unpredictable number.
 */
public class TvlEntry {

    private int atc;
    private String cryptogram;
    private long timeStamp;
    private String transactionType;
    private String unpredictableNumber;

    public int getAtc() {
        return atc;
    }

    public void setAtc(int atc) {
        this.atc = atc;
    }

    public String getCryptogram() {
        return cryptogram;
    }

    public void setCryptogram(String cryptogram) {
        this.cryptogram = cryptogram;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public void setUnpredictableNumber(String unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }
}
