/*
 * Delays a call to MainActivity.onText with a fixed activity and string, so the text is delivered
 * only when the task is run.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Text task for activity. */
public class ActivityTextTask implements Runnable {
    private final MainActivity activity;
    private final String text;

    public ActivityTextTask(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        MainActivity.onText(activity, text);
    }
}
