/*
 * Listens for completion and is tied to a context, a VolumeControl and a StatusListener2. When
 * work is done, it calls ScreenLockHelper.isEnabledPref, and if that returns false, it unregisters
 * the control from ScreenLockHelper for that context. When work finishes with a code, the code
 * goes to the listener as progress. The static counters c and p are shared by all instances and
 * updated on each call.
 */
package app.core;

import android.content.Context;

final class CardRefreshTask implements DoneListener {
    final StatusListener2 listener;
    private static int c = 0;
    private static int p = 1;
    final VolumeControl control;
    final Context context;

    CardRefreshTask(Context context, VolumeControl control, StatusListener2 listener) {
        this.context = context;
        this.control = control;
        this.listener = listener;
    }

    @Override
    public void onDone() {
        int k = 2 % 2;
        int c4 = c + 95;
        p = c4 % 128;
        switch (c4 % 2 == 0 ? (char) 7 : (char) 28) {
            case 7: {
                boolean enabled = ScreenLockHelper.isEnabledPref();
                Object obj = null;
                obj.hashCode();
                if (!enabled) {
                    ScreenLockHelper.unregisterListener(this.context, this.control);
                }
                break;
            }
            default:
                // The control stays registered while the check returns true; only a false result
                // removes it.
                if (!ScreenLockHelper.isEnabledPref()) {
                    ScreenLockHelper.unregisterListener(this.context, this.control);
                }
                break;
        }
        int c8 = c;
        int c9 = ((c8 | 79) << 1) - (c8 ^ 79);
        p = c9 % 128;
        int c10 = c9 % 2;
    }

    @Override
    public void onDoneWithCode(int i) {
        int k = 2 % 2;
        int c2 = c;
        int c4 = (c2 & 1) + (c2 | 1);
        p = c4 % 128;
        int c3 = c4 % 2;
        // The integer from the finished operation is passed straight through as the progress
        // value.
        this.listener.onProgress(i);
        int c5 = c;
        int c6 = (c5 ^ 97) + ((c5 & 97) << 1);
        p = c6 % 128;
        switch (c6 % 2 == 0 ? 'R' : 'K') {
            case 'K':
                break;
            default:
                int c7 = 75 / 0;
                break;
        }
    }
}
