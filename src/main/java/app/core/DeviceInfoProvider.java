package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/** The phone's identifiers that the secure service hands on: the SIM's serial number and the device ID. */
final class DeviceInfoProvider {
    private static DeviceInfoProvider instance;

    static synchronized DeviceInfoProvider getInstance() {
        if (instance == null) {
            instance = new DeviceInfoProvider();
        }
        return instance;
    }

    /** The SIM's serial number (ICCID); empty when it can't be read. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    String getSimSerialNumber2(Context context) {
        try {
            String serial = telephony(context).getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The device ID (IMEI/MEID); empty when it can't be read. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    String getDeviceId2(Context context) {
        try {
            String id = telephony(context).getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
