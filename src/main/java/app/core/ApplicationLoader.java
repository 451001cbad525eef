package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads what the app needs before its first screen, off the UI thread (the device id), marks the
 * application ready and reports back on the UI thread.
 */
public class ApplicationLoader {

    public interface Callback {
        void onSuccess();

        void onFailure(String message);

        void onEvent(Event event);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void load(final Callback callback) {
        TaskQueue.getInstance().submit(() -> {
            try {
                MainApplication application = MainApplication.getInstance();
                application.getDeviceIdBuffer();
                application.markReady();
                mainHandler.post(callback::onSuccess);
            } catch (RuntimeException e) {
                mainHandler.post(() -> callback.onFailure(e.getMessage()));
            }
        });
    }
}
