package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The service that the screens bind to for tracking; a bound client reaches it through its binder. */
public class EventTracker extends Service {

    public class LocalBinder extends Binder {
        public EventTracker getService() {
            return EventTracker.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // The tracking server is not part of this program: tracked events are written to the log.
    private final List<String> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Queues an event; it is written out on the main thread. */
    public void track(String event) {
        synchronized (pending) {
            pending.add(event);
        }
        handler.post(new TrackerFlushTask(this));
    }

    /** Writes out the queued events. */
    void flush() {
        List<String> events;
        synchronized (pending) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (String event : events) {
            Log.i("EventTracker", event);
        }
    }

    /** Stops the service once the start with this id is done. */
    static void access$4000(EventTracker tracker, int startId) {
        tracker.stopSelf(startId);
    }
}
