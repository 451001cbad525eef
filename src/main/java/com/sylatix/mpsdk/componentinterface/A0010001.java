/*
 * One method builds an A1001011 card from an A1100100 value and an A0100001.
 */
package com.sylatix.mpsdk.componentinterface;

public interface A0010001 {
    A1001011 A1001011(A1100100 ctx, A0100001 store);
}
