package com.sylatix.mpsdk.A0010011;

public interface A0010001 {
    byte[] A1001011(byte[] input);
    void A0000010();
}
