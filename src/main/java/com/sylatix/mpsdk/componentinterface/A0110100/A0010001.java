package com.sylatix.mpsdk.componentinterface.A0110100;

/**
 * Cipher settings that the payment SDK hands to the wallet's storage.
 */
public interface A0010001 {
}
