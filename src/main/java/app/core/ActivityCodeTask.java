/*
 * Holds an activity, an int code, an index and three strings, and forwards all six unchanged to
 * MainActivity.onCode when run. The three strings share a type, so a swapped order would still
 * compile.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Code-based task for activity. */
public class ActivityCodeTask implements Runnable {
    private final MainActivity activity;
    private final int code;
    private final int index;
    private final String first;
    private final String second;
    private final String third;

    public ActivityCodeTask(MainActivity activity, int code, int index, String first, String second, String third) {
        this.activity = activity;
        this.code = code;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        MainActivity.onCode(activity, code, index, first, second, third);
    }
}
