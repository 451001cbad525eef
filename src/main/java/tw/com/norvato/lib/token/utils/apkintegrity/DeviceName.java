/*
 * Returns the name of the default Bluetooth adapter; on hardware without Bluetooth that adapter is
 * null and the call throws NullPointerException.
 */
package tw.com.norvato.lib.token.utils.apkintegrity;

import android.bluetooth.BluetoothAdapter;

public final class DeviceName {
  private static int flowCounter = 0;
  private static int flowRemainder = 1;

  private DeviceName() {
  }

  public static String getDeviceName() {
    int i = flowCounter + 3;
    flowRemainder = i % 128;
    String name;
    switch (i % 2 == 0 ? 1 : 0) {
      case 0:
        name = BluetoothAdapter.getDefaultAdapter().getName();
        break;
      default:
        name = BluetoothAdapter.getDefaultAdapter().getName();
        break;
    }
    return name;
  }

}
