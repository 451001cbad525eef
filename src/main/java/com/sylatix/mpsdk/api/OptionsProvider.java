package com.sylatix.mpsdk.api;

import com.sylatix.mpsdk.implementation.KeyBundle;
import com.sylatix.payment.core.model.ClientType;

/**
 * Provides key bundles, either by default or for a given client type.
 */
public interface OptionsProvider {
    KeyBundle getOptions();
    /**
     * Unlike getOptions, this picks the key bundle for one client type.
     */
    KeyBundle getOptionsFor(ClientType clientType);
}
