/*
 * Exposes two A1110000 byte wrappers, and A0101001 takes it as a channel argument.
 */
package com.sylatix.mpsdk.componentinterface.A1001101;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

public interface A0111101 {
    A1110000 A0000010();
    A1110000 A0111100();
}
