package com.sylatix.mpsdk.componentinterface.A0110100.A0010011;

/**
 * States of a digitized card as the payment SDK reports them to the wallet.
 */
public enum A0010001 {
    A0111011,
    A0000010,
    A1110011,
    A0111100,
    A1001011;

    /** The code under which the state is stored. */
    public int A0111100() {
        return ordinal();
    }
}
