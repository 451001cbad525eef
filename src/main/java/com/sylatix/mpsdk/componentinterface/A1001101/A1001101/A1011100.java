/*
 * Reads three A0011010 byte wrappers and a string through getters.
 */
package com.sylatix.mpsdk.componentinterface.A1001101.A1001101;

public interface A1011100 {
    A0011010 A0111011();
    A0011010 A0000010();
    A0011010 A1001011();
    String A1110011();
}
