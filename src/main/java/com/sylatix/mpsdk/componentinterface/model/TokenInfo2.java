package com.sylatix.mpsdk.componentinterface.model;

/**
 * This interface represents TokenInfo2.
 */

public interface TokenInfo2 {

    /**
     * This method is used to get the Expiry TimeStamp.
     */
    String getExpiryTimestamp();

    /**
     * This method is used to get the Session Code.
     */
    byte[] getSessionCode();

    /**
     * This method is used to get the PendingAction.
     */
    String getPendingAction();

    /**
     * This method is used to get the TokenUniqueReference.
     */
    String getTokenUniqueReference();

    /**
     * This method is used to get the ValidForSeconds.
     */
    int getValidForSeconds();
}
