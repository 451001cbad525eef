package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the screen-lock verification service that ScreenLockHelper binds this device to.
 * The service (its enrolment and verification engine) is not part of this program: this class
 * keeps the keys and the controls that the app registers, and answers each request through the
 * caller's callback on the main thread with {@link #ERROR_UNAVAILABLE}. It verifies nothing, so
 * no lock is ever passed through it.
 */
public final class ActionRegistry {

    /** The code every request is answered with: the verification service can't be reached. */
    public static final int ERROR_UNAVAILABLE = -1;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Context appContext;
    private static String lockKey;
    private static String titleKey;
    private static ScrollControl scrollControl;
    private static PlaybackControl playbackControl;
    private static VolumeControl volumeControl;

    private ActionRegistry() {
    }

    public static synchronized void initialize(Context context, String lockKey, String titleKey) {
        appContext = context.getApplicationContext();
        ActionRegistry.lockKey = lockKey;
        ActionRegistry.titleKey = titleKey;
    }

    /** Binds the device with the given id; the handler hears stop() on success or scrollTo(code). */
    public static void execute(Context context, String deviceId, final ScrollControl handler) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.scrollTo(ERROR_UNAVAILABLE);
            }
        });
    }

    public static synchronized void setScrollControl(Context context, ScrollControl control) {
        scrollControl = control;
    }

    public static synchronized void setPlaybackControl(Context context, PlaybackControl control) {
        playbackControl = control;
    }

    public static synchronized void setVolumeControl(Context context, VolumeControl control) {
        volumeControl = control;
    }

    /** Registers for the service's events; the control hears pause() on success or seek(code). */
    public static void register(Context context, final PlaybackControl control) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                control.seek(ERROR_UNAVAILABLE);
            }
        });
    }

    /** Drops the registration; nothing is held by this stand-in, so the removal always succeeds. */
    public static void unregister(Context context, final ScrollControl control) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                control.stop();
            }
        });
    }

    /** Asks for a verification of the card; the control hears start() on success or setVolume(code). */
    public static void request(Context context, String callerToken, String cardNo, final VolumeControl control) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                control.setVolume(ERROR_UNAVAILABLE);
            }
        });
    }
}
