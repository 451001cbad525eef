/*
 * Pairs a byte array with a string; A1111000 accepts and returns this type by name.
 */
package com.sylatix.mpsdk.componentinterface.A0110100;

public interface A1001011 {
    byte[] A0000010();
    String A0111100();
}
