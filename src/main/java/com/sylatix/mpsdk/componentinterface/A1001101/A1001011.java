/*
 * Turns raw bytes into either an A1001100 or an A0001101 wrapper, both taken from the nested
 * package.
 */
package com.sylatix.mpsdk.componentinterface.A1001101;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100;

public interface A1001011 {
    A1001100 A0111011(byte[] data);
    A0001101 A1110011(byte[] data);
}
