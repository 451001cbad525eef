package app.core;

import android.content.Context;

/** The phone's network and SIM details. */
final class NetworkHelper {
    private NetworkHelper() {
    }

    /** The serial number of the SIM in use; empty when it can't be read. */
    static String getDefaultSimValue(Context context) {
        return DeviceInfoProvider.getInstance().getSimSerialNumber2(context);
    }
}
