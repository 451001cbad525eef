/*
 * Listens for completion. When work is done, it registers a CardEventRelay for itself with
 * ActionRegistry, and later playback events come back through the relay to its context and
 * listener. When work finishes with a code, the code goes to NotificationListener.onSelect. The
 * relay reads context and listener directly, so both are final and package-visible.
 */
package app.core;

import android.content.Context;

final class CardEventSource implements DoneListener {
    final Context context;
    private static int r = 0;
    private static int i = 1;
    final NotificationListener listener;

    CardEventSource(Context context, NotificationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onDone() {
        int k = 2 % 2;
        ActionRegistry.register(this.context, new CardEventRelay(this));
        int i2 = i;
        int i3 = (i2 & 121) + (i2 | 121);
        r = i3 % 128;
        switch (i3 % 2 != 0 ? 'D' : 'V') {
            case 'V':
                break;
            default:
                int i4 = 85 / 0;
                break;
        }
    }

    @Override
    public void onDoneWithCode(int n) {
        int k = 2 % 2;
        int i2 = i;
        int i5 = (i2 ^ 87) + ((i2 & 87) << 1);
        r = i5 % 128;
        if (i5 % 2 != 0 ? false : true) {
            // The code is passed on unchanged as the selected value.
            this.listener.onSelect(n);
        } else {
            this.listener.onSelect(n);
            Object obj = null;
            obj.hashCode();
        }
        int i7 = r + 37;
        i = i7 % 128;
        int i8 = i7 % 2;
    }
}
