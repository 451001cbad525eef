/*
 * Stand-in for SEService of the SIM Alliance Open Mobile API (org.simalliance.openmobileapi),
 * the service that reaches a phone's secure elements. A secure element is a device and is not
 * rebuilt: this service connects at once (the callback is posted to the main thread) and reports
 * one SIM reader in which no secure element is present. Holds only the members that the app calls.
 */
package org.simalliance.openmobileapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SEService {
    /** Told when the service is connected. */
    public interface CallBack {
        void serviceConnected(SEService service);
    }

    private final Reader[] readers = {new Reader("SIM1")};
    private volatile boolean connected;

    public SEService(Context context, final CallBack listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                listener.serviceConnected(SEService.this);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public Reader[] getReaders() {
        return readers.clone();
    }

    /** The version of this stand-in, not of a platform service. */
    public String getVersion() {
        return "stand-in";
    }
}
