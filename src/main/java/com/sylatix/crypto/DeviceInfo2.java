/*
 * Pairs a Credentials value with an AccessLevel2 value, each exposed through its own getter.
 */
package com.sylatix.crypto;

import com.sylatix.payment.core.model.AccessLevel2;
import com.sylatix.payment.core.model.Credentials;

public interface DeviceInfo2 {
    Credentials getConfig();
    AccessLevel2 getTerminal();
}
