package app.core;

import android.content.Context;

/** Passes the answer to a card's screen-lock request on to the caller's listener. */
class LockRequestCallback implements VolumeControl {
    final StatusListener2 listener;
    final Context context;

    LockRequestCallback(StatusListener2 listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void start() {
        listener.onDone();
    }

    @Override
    public void setVolume(int code) {
        listener.onProgress(code);
    }
}
