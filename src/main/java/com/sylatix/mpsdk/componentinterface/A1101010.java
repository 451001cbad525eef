/*
 * Has getters only, and the boxed Integer and Byte results may be null, unlike the primitives.
 */
package com.sylatix.mpsdk.componentinterface;

import java.util.Date;

public interface A1101010 {
    long A0111011();
    int A1110011();
    Integer A1001011();
    Byte A0000010();
    A0101110 A0111100();
    long A0011011();
    Date A0110000();
}
