/*
 * Tracks the binding to the EventTracker service for MainActivity. On connect it sets a flag
 * through access$3400 and hands the service obtained from the binder to the activity through
 * access$3500. On disconnect it passes false to the same flag setter. Static counters indexA and
 * indexB advance on each callback.
 */
package tw.com.galvonex.easyhami.entry.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.core.EventTracker;

class MainActivity$2 implements ServiceConnection
{
  private static int indexB = 0;
  private static int indexA = 1;
  final MainActivity this$0;

  MainActivity$2(MainActivity paramMainActivity)
  {
    try
    {
      this$0 = paramMainActivity;
      return;
    }
    catch (NumberFormatException localNumberFormatException)
    {
      throw localNumberFormatException;
    }
  }

  @Override
  public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
  {
    int i = 2 % 2;
    int j = indexB;
    // (j ^ 0x2B) + ((j & 0x2B) << 1) equals j + 43; with the initial indexB of 0, k is 43, which
    // is odd, so true is passed.
    int k = (j ^ 0x2B) + ((j & 0x2B) << 1);
    indexA = k % 128;
    if (k % 2 == 0)
      MainActivity.access$3400(this$0, false);
    else
      MainActivity.access$3400(this$0, true);
    // The binder must be an EventTracker.LocalBinder; a binder of any other type makes this cast
    // throw ClassCastException.
    EventTracker.LocalBinder localLocalBinder = (EventTracker.LocalBinder)paramIBinder;
    MainActivity localMainActivity1 = this$0;
    MainActivity.access$3500(localMainActivity1, localLocalBinder.getService());
    int m = indexA + 24 - 1;
    indexB = m % 128;
    if (m % 2 != 0)
    {
      int n = 54 / 0;
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName paramComponentName)
  {
    int i = 2 % 2;
    int j = indexB;
    int k = (j & 0x5B) + (j | 0x5B);
    indexA = k % 128;
    int m = k % 2;
    // Unlike onServiceConnected, this path does not depend on parity and always clears the flag.
    MainActivity.access$3400(this$0, false);
    int n = indexA;
    int i1 = (n ^ 0x4D) + ((n & 0x4D) << 1);
    indexB = i1 % 128;
    int i2 = i1 % 2;
  }
}
