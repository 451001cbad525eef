package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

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
}
