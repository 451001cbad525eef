/*
 * Maps bytes to an A1111000 tag and back, transforms byte arrays, and returns a boolean for data
 * with a signature.
 */
package com.sylatix.mpsdk.componentinterface.A1001101;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;

public interface A0010001 {
    A1111000 A0000010(byte[] data);
    byte[] A1001011(byte[] data);
    boolean A0000010(byte[] data, byte[] signature);
    byte[] A0111100(A1111000 tag);
}
