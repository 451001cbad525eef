package com.sylatix.crypto;

import com.sylatix.payment.core.data.AccessLevel2;
import com.sylatix.payment.core.data.Credentials;

/**
 * Returns Credentials from getConfig and AccessLevel2 from getTerminal.
 */
public interface DeviceInfo2 {
    Credentials getConfig();
    AccessLevel2 getTerminal();
}
