/*
 * Exposes one application's byte arrays: AID, payment FCI, GPO response and two masks.
 */
package com.sylatix.mpsdk.componentinterface;

public interface ApplicationInfo2 {

    byte []  getAid();
    byte[] getPaymentFci();
    byte[] getgpoResponse();
    byte[] getCiacDecline();
    byte[] getCvrMaskAnd();
}
