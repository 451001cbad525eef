package com.sylatix.mpsdk.componentinterface.model;

import com.sylatix.mpsdk.componentinterface.rsakeys.IvBytes;

/**
 * Key Context.
 */
public interface KeyContext {

    /**
     * Method to getKeyBytes.
     */
    byte[] getKeyBytes();

    /**
     * Method to getParameters.
     */
    IvBytes getParameters();

    /**
     * Method to getIv.
     */
    byte[] getIv();

}
