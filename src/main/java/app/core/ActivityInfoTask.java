/*
 * Defers MainActivity.onInfo with an activity, three strings and a TagBuilder. The TagBuilder sits
 * between the second and third strings, both in the constructor and in the call that run makes.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Info-based task for activity. */
public class ActivityInfoTask implements Runnable {
    private final MainActivity activity;
    private final String first;
    private final String second;
    private final TagBuilder info;
    private final String third;

    public ActivityInfoTask(MainActivity activity, String first, String second, TagBuilder info, String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.info = info;
        this.third = third;
    }

    @Override
    public void run() {
        MainActivity.onInfo(activity, first, second, info, third);
    }
}
