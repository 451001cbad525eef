package com.sylatix.mpsdk.remotemanagement.constants;

import com.sylatix.mpsdk.remotemanagement.cmsd.RemoteSessionHandler;

public interface SessionDataSource {
    /**
     * Get the session provider.
     *
     * @return the remote session handler
     */
    RemoteSessionHandler getProvider();

}
