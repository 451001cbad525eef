/*
 * Writes one crash-log line for each activity lifecycle change, naming the activity by its simple
 * class name. The log then shows the order in which screens were created, started, resumed,
 * paused, stopped and destroyed; saving instance state writes nothing.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Leaves a trail of the activities' lifecycle in the crash log. */
public class LifecycleHook implements Application.ActivityLifecycleCallbacks {

    private static void trace(Activity activity, String event) {
        // Example: a MainActivity being resumed logs the text "MainActivity resumed".
        CrashLogger.logCrash(activity.getClass().getSimpleName() + " " + event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        trace(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        trace(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trace(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        trace(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        trace(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        trace(activity, "destroyed");
    }
}
