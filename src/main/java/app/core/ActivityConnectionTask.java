/*
 * Defers MainActivity.onConnection with an activity, two strings and an ApiError captured at
 * construction. The two strings share a type, so their order in the constructor and in run must
 * stay aligned.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Two-string + error task for activity. */
public class ActivityConnectionTask implements Runnable {
    private final MainActivity activity;
    private final String first;
    private final String second;
    private final ApiError info;

    public ActivityConnectionTask(MainActivity activity, String first, String second, ApiError info) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.info = info;
    }

    @Override
    public void run() {
        MainActivity.onConnection(activity, first, second, info);
    }
}
