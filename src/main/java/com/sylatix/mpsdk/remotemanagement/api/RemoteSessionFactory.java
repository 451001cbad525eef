package com.sylatix.mpsdk.remotemanagement.api;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.remotemanagement.cmsd.CmsDRemoteHandler;
import com.sylatix.mpsdk.remotemanagement.cmsd.DeleteTokenOperation;
import com.sylatix.mpsdk.remotemanagement.cmsd.NotifyProvisionHandler;
import com.sylatix.mpsdk.remotemanagement.cmsd.RemoteSessionHandler;
import com.sylatix.mpsdk.remotemanagement.cmsd.ReplenishOperation;
import com.sylatix.mpsdk.remotemanagement.api.cmsd.SessionValidation;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.session.SessionResult;

public interface RemoteSessionFactory {

    /**
     * Get the session configuration
     * @return the session config
     */
    CmsDRemoteHandler getSessionConfig();

    /**
     * Get the session provider
     * @return the session provider
     */
    RemoteSessionHandler getCredentials();

    /**
     * Create a session.
     *
     * @param session
     *            the session object
     * @param serverUrl
     *            the server URL
     * @param sdkServerUrl
     *            the SDK server URL
     * @return the session request
     */
    NotifyProvisionHandler createSession(RemoteSession session, String serverUrl,
                                         String sdkServerUrl);
    
    
    /**
     * Validate the session.
     *
     * @param session
     *            the session object
     * @return the validation result
     */
    SessionValidation validate(SessionResult session);

    /**
     * Delete a token.
     *
     * @param serverInfo
     *            the session info
     * @param statusInfo session credentials status
     * @return the delete operation
     */
    DeleteTokenOperation deleteToken(String serverInfo, SingleUseKeyStatus[] statusInfo);

    /**
     * Replenish a token.
     *
     * @param serverInfo
     *            the session info
     * @param statusInfo session credentials status
     * @return the replenish operation
     */
    ReplenishOperation replenishToken(String serverInfo, SingleUseKeyStatus[] statusInfo);


}
