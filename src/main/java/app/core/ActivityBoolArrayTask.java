/*
 * Captures an activity and a boolean array and, when run, hands both to MainActivity.applyFlags;
 * the array is stored by reference, not copied.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Boolean-array task for activity. */
public class ActivityBoolArrayTask implements Runnable {
    private final MainActivity activity;
    private final boolean[] flags;

    public ActivityBoolArrayTask(MainActivity activity, boolean[] flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public void run() {
        MainActivity.applyFlags(activity, flags);
    }
}
