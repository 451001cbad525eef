package com.sylatix.mpsdk.componentinterface.model;

import com.sylatix.mpsdk.componentinterface.rsakeys.RsaKeyComponents;

/**
 * Interface for accessing the state of the current session.
 */
public interface SessionState {

    /**
     * Please see {@link RsaKeyComponents}
     *
     * @return RsaKeyComponents
     */
    RsaKeyComponents getMarker();

    /**
     * Sets the RsaKeyComponents object and a cause.
     *
     * @param rsaKeyComponents to use
     * @param cause            cause
     */
    void setMarker(RsaKeyComponents rsaKeyComponents, String cause);

    /**
     * Get the current session status.
     *
     * @return status
     */
    String getStatus();

    /**
     * Returns whether the session is active.
     *
     * @return flag
     */
    boolean isActive();
}
