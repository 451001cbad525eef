package com.pelvinex.cbp.sdk.codec;

import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.sdk.emv.EmvTransactionEntry;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.token.model.TokenRecord;

/**
 * What the CvmProcessor needs of the stored tokens while it answers a terminal.
 */
public interface TokenOperations {

    /** The token's record (its static card data), or null when it is not stored. */
    TokenRecord loadTokenRecord(TokenKey tokenKey);

    /** The parameters of the token's current limited-use keys. */
    DynParams getDynParams(TokenKey tokenKey);

    /** Whether the token may pay: stored, active and not waiting for replenishment. */
    boolean isTokenUsable(TokenKey tokenKey);

    boolean isLocked(TokenKey tokenKey);

    /** The last application transaction counter the token used. */
    int getAtc(TokenKey tokenKey);

    /** Records that the token used this counter for a payment. */
    void updateAtc(TokenKey tokenKey, int atc);

    /** Starts the count of payments over after the token's keys were replenished. */
    void resetUsage(TokenKey tokenKey);

    /** The application cryptogram over the data, with the token's limited-use key. */
    byte[] generateCryptogram(TokenKey tokenKey, byte[] data, byte[] atc);

    /** Adds the payment to the token's transaction log. */
    void saveTransaction(EmvTransactionEntry entry);
}
