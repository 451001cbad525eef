package app.core;

import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/** What the app keeps about this device: the configuration that the server hands it. */
public class DeviceInfo6 {
    private static final String KEY_CONFIG = "device_config";
    private static DeviceInfo6 instance;

    public static synchronized DeviceInfo6 getInstance() {
        if (instance == null) {
            instance = new DeviceInfo6();
        }
        return instance;
    }

    public static DeviceInfo6 get() {
        return getInstance();
    }

    public static DeviceInfo6 instance() {
        return getInstance();
    }

    public static DeviceInfo6 cache() {
        return getInstance();
    }

    public void config(String details) {
        SPUtils.getInstance().put(KEY_CONFIG, details, true);
    }

    private static final String KEY_TOKEN = "device_token";

    // Data of the shown card, kept in buffers so that it can be wiped.
    private StringBuffer name;
    private StringBuffer avatarData;
    private StringBuffer cardPath;
    private StringBuffer payload;
    private StringBuffer lastRecord;

    public String getDeviceIdA() {
        return DeviceUtils.getAndroidID();
    }

    public String getDeviceIdB() {
        return DeviceUtils.getUniqueDeviceId();
    }

    public StringBuffer getDeviceId() {
        return new StringBuffer(getDeviceIdA());
    }

    public String getIdentifier() {
        return getDeviceIdA();
    }

    public String getFingerprint() {
        return getDeviceIdB();
    }

    public String getModelName() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public StringBuffer getVersionInfo() {
        return new StringBuffer(getAppVersion());
    }

    /** Model, Android version and app version, e.g. "Pixel 3;Android 9;5.2.0". */
    public StringBuffer getInfo() {
        return new StringBuffer(getModelName()).append(";Android ").append(getOsVersion()).append(';')
                .append(getAppVersion());
    }

    /** "debug" for a debug build of the app, else "release". */
    public StringBuffer mode() {
        return new StringBuffer(AppUtils.isAppDebug() ? "debug" : "release");
    }

    /** The token that the server gave this device, or "" before it has one. */
    public String getToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN, "");
    }

    /** Keeps the token that the server gave this device. */
    public void setToken(String token) {
        SPUtils.getInstance().put(KEY_TOKEN, token, true);
    }

    /** Whether the device can read cards over NFC. */
    public boolean isSupported() {
        return Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public void storeBuffers(StringBuffer name, StringBuffer portrait) {
        this.name = name;
        this.avatarData = portrait;
    }

    public String getName() {
        return name == null ? null : name.toString();
    }

    public void setAvatarData(StringBuffer avatarData) {
        this.avatarData = avatarData;
    }

    public String getAvatarData() {
        return avatarData == null ? null : avatarData.toString();
    }

    public void setCardPath(StringBuffer cardPath) {
        this.cardPath = cardPath;
    }

    public StringBuffer getPayload() {
        return payload;
    }

    /** Keeps the last record (e.g. an error) that was logged. */
    public void log(StringBuffer record) {
        this.lastRecord = record;
    }

    /** Wipes a buffer that held card data. */
    public void discard(StringBuffer buffer) {
        if (buffer != null) {
            buffer.setLength(0);
        }
    }
}
