package com.sylatix.mpsdk.componentinterface.service;

/**
 * This interface represents key data.
 */
public interface KeyData {

    /**
     * @return key
     */
    byte[] getKey();

    /**
     * @return alias
     */
    String getAlias();
}
