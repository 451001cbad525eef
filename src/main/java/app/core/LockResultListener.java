package app.core;

import android.content.Context;

/** Passes the screen-lock verification of a card request on to the caller's listener. */
class LockResultListener implements VolumeControl {
    final Context context;
    final AsyncRequestTask request;
    final StatusListener2 listener;

    LockResultListener(Context context, AsyncRequestTask request, StatusListener2 listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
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
