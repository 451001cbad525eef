package com.sylatix.mpsdk.componentinterface.model;

import com.sylatix.mpsdk.componentinterface.rsakeys.IvBytes;

/**
 * Channel with an endpoint and a target.
 */
public interface Channel2 {

    /**
     * Method to get Endpoint.
     */
    IvBytes getEndpoint();

    /**
     * Method to get Target.
     */
    IvBytes getTarget();
}
