/*
 * Exposes two byte arrays and an A1110000 wrapper, and A0100001 takes it as an argument.
 */
package com.sylatix.mpsdk.componentinterface.A1001101;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

public interface A1001100 {
    byte[] A0111100();
    byte[] A1110011();
    A1110000 A1001011();
}
