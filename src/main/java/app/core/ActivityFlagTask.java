/*
 * Binds an activity, two strings and a boolean, and on run forwards them in that order to
 * MainActivity.onFlagged. Keep the two strings in the same order in the constructor and in the
 * call.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Two-string + flag task for activity. */
public class ActivityFlagTask implements Runnable {
    private final MainActivity activity;
    private final String first;
    private final String second;
    private final boolean flag;

    public ActivityFlagTask(MainActivity activity, String first, String second, boolean flag) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        MainActivity.onFlagged(activity, first, second, flag);
    }
}
