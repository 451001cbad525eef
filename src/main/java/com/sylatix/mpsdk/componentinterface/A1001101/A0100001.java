/*
 * Declares the cryptographic operations on byte wrappers. One method produces an A1000111 from
 * data under an encryption key and a MAC key, and another turns an A1000111 back into bytes.
 * A0111101 values unwrap into A1001100 wrappers, once with an A0100001 CRT-component target.
 * Simple names mean different types here: unqualified A0001101 is the imported byte wrapper, while
 * the qualified one is the session-info interface. Unqualified A1001100 is the same-package
 * interface, while the qualified one is the byte wrapper.
 */
package com.sylatix.mpsdk.componentinterface.A1001101;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0011010;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0111101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1000111;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001011;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

public interface A0100001 {
    A1000111 A0111100(A0001101 encryptionKey, A0001101 macKey, byte[] data, A1001100 session, com.sylatix.mpsdk.componentinterface.A1001101.A0001101 keyContext, int type);
    byte[] A0000010(com.sylatix.mpsdk.componentinterface.A1001101.A0001101 sessionInfo, byte[] data, A1001100 keyInfo);
    A1001011 A0000010(A0001101 key, byte[] data);
    byte[] A1001011(A0001101 encryptionKey, A0001101 macKey, byte[] data);
    byte[] A0000010(A0001101 encryptionKey, A0001101 macKey, A1000111 message, com.sylatix.mpsdk.componentinterface.A1001101.A0001101 keyContext);
    A0011010 A1110011(A0001101 key, A1001100 accountInfo, A1110000 pinData);
    com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100 A1001011(A0111101 encrypted, A0001101 key);
    /**
     * The target is the RSA CRT components interface, whose getters each return a byte wrapper.
     */
    com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100 A0111100(A0111101 encrypted, A0001101 key, com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0100001 target);
    A0001101 A1001011(A0001101 key, A0011010 encrypted);
    A0001101 A0000010();
    com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100 A1001011(A0001101 key, A0111101 encrypted);
}
