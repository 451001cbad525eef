package com.sylatix.mpsdk.componentinterface.service;

/**
 * This interface represents the data associated with a card.
 */
public interface CardData {

    /**
     * @return key
     */
    byte[] getKey();

    /**
     * @return expiry
     */
    long getExpiry();

    /**
     * @return retries
     */
    int getRetries();

    /**
     * @return name
     */
    String getName();

    /**
     * @return array of bytes
     */
    byte[] getData();

    /**
     * @return timestamp
     */
    long getTimestamp();

    /**
     * @return flags
     */
    byte getFlags();
}
