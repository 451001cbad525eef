package com.sylatix.mpsdk.componentinterface.A1001101.A1001101;

/**
 * The CRT components of an RSA private key.
 */
public interface A0100001 {
    A1001100 getP();
    A1001100 getQ();
    A1001100 getU();
    A1001100 getDp();
    A1001100 getDq();
}
