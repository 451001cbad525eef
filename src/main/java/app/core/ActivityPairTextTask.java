/*
 * Binds an activity and two strings so that MainActivity.onPairText can run later. The strings are
 * forwarded in constructor order, so swapping them at a call site swaps them in onPairText.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Pair text task for activity. */
public class ActivityPairTextTask implements Runnable {
    private final MainActivity activity;
    private final String first;
    private final String second;

    public ActivityPairTextTask(MainActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        MainActivity.onPairText(activity, first, second);
    }
}
