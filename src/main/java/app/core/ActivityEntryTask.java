/*
 * Runs MainActivity.onEntry later with an Event and a string fixed at construction. The Event is
 * kept by reference, not copied, so the instance given to the constructor is the one passed on.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Entry/text task for activity. */
public class ActivityEntryTask implements Runnable {
    private final MainActivity activity;
    private final Event entry;
    private final String text;

    public ActivityEntryTask(MainActivity activity, Event entry, String text) {
        this.activity = activity;
        this.entry = entry;
        this.text = text;
    }

    @Override
    public void run() {
        MainActivity.onEntry(activity, entry, text);
    }
}
