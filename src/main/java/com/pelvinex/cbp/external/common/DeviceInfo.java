package com.pelvinex.cbp.external.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device as enrolment and provisioning describe it to the server: system, model and the
 * push token that server messages reach it with.
 */
public class DeviceInfo {

    private String osType;
    private String osVersion;
    private String osBuildID;
    private String deviceManufacturer;
    private String deviceBrand;
    private String deviceModel;
    private String deviceName;
    private String hostDeviceID;
    private String deviceType;
    private String pushToken;

    /** Fills the fields from the running device; fcmToken is the push token. */
    public void init(Context context, String fcmToken) {
        osType = "ANDROID";
        osVersion = Build.VERSION.RELEASE;
        osBuildID = Build.DISPLAY;
        deviceManufacturer = Build.MANUFACTURER;
        deviceBrand = Build.BRAND;
        deviceModel = Build.MODEL;
        deviceName = Build.DEVICE;
        hostDeviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceType = "PHONE";
        pushToken = fcmToken;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getOsBuildID() {
        return osBuildID;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getHostDeviceID() {
        return hostDeviceID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getPushToken() {
        return pushToken;
    }
}
