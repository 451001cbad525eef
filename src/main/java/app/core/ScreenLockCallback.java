package app.core;

import android.app.Activity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Listener that ScreenLockHelper hands out for a screen: once the lock service is ready it asks
 * for the screen lock over that screen, and a failure is shown to the user with its reason.
 */
class ScreenLockCallback implements StatusListener2 {
    private final WeakReference<Activity> activityRef;

    ScreenLockCallback(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onDone() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            ScreenLockHelper.launch(activity);
        }
    }

    @Override
    public void onProgress(int code) {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, ScreenLockHelper.selectLabel(code), Toast.LENGTH_SHORT).show();
        }
    }
}
