package com.sylatix.mpsdk.api;

import com.sylatix.mpsdk.componentinterface.model.Marker;

/**
 * The Provider interface hands out its resources through getResources.
 */
public interface Provider {
    Marker getResources();
}
