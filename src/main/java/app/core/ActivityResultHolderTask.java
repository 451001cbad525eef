/*
 * Pairs an activity with a ConfigBuilder and, when run, passes both to
 * MainActivity.onActivityHolder. The builder is kept by reference, so it is the same instance the
 * creator holds.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Two-object task for activity (activity + holder). */
public class ActivityResultHolderTask implements Runnable {
    private final MainActivity activity;
    private final ConfigBuilder holder;

    public ActivityResultHolderTask(MainActivity activity, ConfigBuilder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        MainActivity.onActivityHolder(activity, holder);
    }
}
