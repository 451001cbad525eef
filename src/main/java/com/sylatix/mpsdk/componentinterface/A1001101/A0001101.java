package com.sylatix.mpsdk.componentinterface.A1001101;

/**
 * Information on a key session: the code the session keys are derived from.
 */
public interface A0001101 {
    byte[] getSessionCode();
}
