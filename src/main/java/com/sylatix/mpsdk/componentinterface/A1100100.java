/*
 * A three-constant enum passed as the first argument of A0010001's factory method.
 */
package com.sylatix.mpsdk.componentinterface;

public enum A1100100 {
    A0111100,
    A1001011,
    A0111011
}
