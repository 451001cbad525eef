/*
 * Two methods derive a nested A0111101 byte-array pair from data and two A1001100 secrets. The
 * others combine byte arrays and derive A1001100 values or an int.
 */
package com.sylatix.mpsdk.componentinterface.A1001101;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100;

public interface A0101001 {
    A0101001.A0111101 A0000010(byte[] data, A1001100 secret1, A1001100 secret2);
    A0101001.A0111101 A1001011(byte[] data, A1001100 local, A1001100 remote);
    byte[] A0000010(byte[] data1, byte[] secret1, byte[] data2, byte[] secret2, A1001100 secret3);
    byte[] A0111100(byte[] hashedChunk);
    /**
     * The qualified A0111101 here is the same-package interface returning two A1110000 wrappers,
     * not the nested pair type.
     */
    A1001100 A1110011(com.sylatix.mpsdk.componentinterface.A1001101.A0111101 channel, A1001100 secret2);
    A1001100 A1110011(byte[] keyData);
    int A0111011(A1001100 inputKey);
    byte[] A0111011(byte[] rawInput);

    /** A pair of byte arrays that a key agreement yields. */
    interface A0111101 {
        byte[] A1110011();
        byte[] A1001011();
    }
}
