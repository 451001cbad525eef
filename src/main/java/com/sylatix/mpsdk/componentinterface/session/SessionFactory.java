/*
 * Builds a ComponentSession from raw session-key bytes and a Channel2, and reports errors tied to
 * KeyExponents.
 */
package com.sylatix.mpsdk.componentinterface.session;

import com.sylatix.mpsdk.componentinterface.model.Channel2;
import com.sylatix.mpsdk.componentinterface.rsakeys.KeyExponents;

public interface SessionFactory {

    ComponentSession createSession(byte[] sessionKeysBytes, Channel2 channel);

    void reportError(KeyExponents exponents, String message);
}
