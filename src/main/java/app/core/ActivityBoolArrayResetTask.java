/*
 * Defers a call to MainActivity.resetFlags with a fixed activity and boolean array, so the reset
 * can be handed over as a Runnable and run later.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Boolean-array reset task for activity. */
public class ActivityBoolArrayResetTask implements Runnable {
    private final MainActivity activity;
    private final boolean[] flags;

    public ActivityBoolArrayResetTask(MainActivity activity, boolean[] flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public void run() {
        MainActivity.resetFlags(activity, flags);
    }
}
