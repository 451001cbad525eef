package com.pelvinex.cbp.external.common;

/**
 * The device's certificates for enrolment: the one that its data is encrypted to and the one
 * that its signatures are checked with.
 */
public class EnrollDeviceCerts {

    private String deviceEncCert;
    private String deviceSignCert;

    public String getDeviceEncCert() {
        return deviceEncCert;
    }

    public void setDeviceEncCert(String deviceEncCert) {
        this.deviceEncCert = deviceEncCert;
    }

    public String getDeviceSignCert() {
        return deviceSignCert;
    }

    public void setDeviceSignCert(String deviceSignCert) {
        this.deviceSignCert = deviceSignCert;
    }
}
