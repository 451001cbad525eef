/*
 * Binds to EventTracker only long enough to record one event. Once connected, it takes the service
 * from the binder, tracks the stored event string, and unbinds itself through the same context.
 * The event and context are fixed at construction, so each instance serves one event.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceBindingConnection implements ServiceConnection {

    // Control-flow counters; some parities deliberately raise a runtime exception
    private static int flowCounter = 0;
    private static int flowState = 1;

    final String val$event;

    final Context val$context;

    ServiceBindingConnection(String paramString, Context paramContext)
    {
        val$event = paramString;
        val$context = paramContext;
    }

    @Override
    public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
    {
        int step = flowState + 0x79;
        flowCounter = step % 128;
        // The cast assumes the binder is EventTracker's LocalBinder; any other binder type throws
        // ClassCastException here.
        EventTracker localEventTracker = ((EventTracker.LocalBinder)paramIBinder).getService();
        localEventTracker.track(val$event);
        Context context = val$context;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        step = flowState + 0xf;
        flowCounter = step % 128;
        // Unbinding with this same connection object ends the binding right after the single track
        // call.
        context.unbindService(this);
        if (step % 2 != 0) {
            int trap = 92 / 0;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName paramComponentName)
    {
        int step = flowState + 0x25;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((ServiceBindingConnection) null).hashCode();
        }
    }
}
