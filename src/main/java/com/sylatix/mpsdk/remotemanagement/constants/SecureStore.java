package com.sylatix.mpsdk.remotemanagement.constants;

import com.sylatix.mpsdk.remotemanagement.api.SingleUseKeyState;

public interface SecureStore {

    /**
     * Get the key info.
     * @return key info
     */
    SingleUseKeyState getKeyInfo();

    /**
     *
     * @return true if is ready to go.
     */
    boolean isReady();


    /**
     * Reset the store.
     */
    void reset();

    /**
     *
     * @param keyinfo key info
     * @return the name for the given key info
     */
    String lookupName(SingleUseKeyState keyinfo);

    /**
     * Close the store.
     */
    void close();

    /**
     * Clear its content.
     */
    void clear();

    /**
     * Get content size.
     * @return current size.
     */
    int getCount();

}
