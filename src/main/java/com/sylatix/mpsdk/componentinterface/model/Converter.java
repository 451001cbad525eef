package com.sylatix.mpsdk.componentinterface.model;

import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;

/**
 * Converts raw bytes into key and token types.
 */

public interface Converter {

    /**
     * To convert bytes to SecretBytes type.
     */
    SecretBytes toKeyContext(byte[] keyContext);

    /**
     * To convert bytes to ModulusBytes type.
     */
    ModulusBytes toTokenInfo(byte[] tokenInfo);
}
