package app.core;

import com.blankj.utilcode.util.SPUtils;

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

    public static DeviceInfo6 cache() {
        return getInstance();
    }

    public void config(String details) {
        SPUtils.getInstance().put(KEY_CONFIG, details, true);
    }
}
