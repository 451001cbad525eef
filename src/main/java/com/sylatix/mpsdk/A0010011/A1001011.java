package com.sylatix.mpsdk.A0010011;

public interface A1001011 {
    byte[] A0000010(byte[] bArr, byte[] bArr2);
    byte[] A0111011(byte b, byte b2, byte[] bArr);
    void A0111011();
}
