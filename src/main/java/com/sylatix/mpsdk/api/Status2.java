/*
 * State checks: active and closed flags, a long timeout, and whether a given CardSession can be
 * handled.
 */
package com.sylatix.mpsdk.api;

import com.sylatix.mpsdk.componentinterface.CardSession;

public interface Status2 {
    boolean isActive();
    boolean isClosed();
    long getTimeout();
    boolean canHandle(CardSession session);
}
