package com.sylatix.mpsdk.componentinterface.session2;

/**
 * The kind of remote management session a request opens with the session provider.
 */
public enum SessionContext {
    DEFAULT,
    DEFAULT_DETAILS,
    MODE_DEFAULT,
    OPEN,
    ACTIVE
}
