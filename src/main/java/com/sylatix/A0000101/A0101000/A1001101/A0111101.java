package com.sylatix.A0000101.A0101000.A1001101;

import com.sylatix.A0000101.A0101000.A0000101.A1111000;

/**
 * The results a transaction produced; A1110011 gives the one reported to the wallet.
 */
public interface A0111101 {
    A1111000 A1110011();
}
