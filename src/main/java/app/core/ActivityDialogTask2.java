/*
 * Captures a dialog request, made of an activity, an int code, a title, a body and a boolean, and
 * replays it through MainActivity.onDialog when run, so it can be posted as a Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Dialog task variant with code/title/body/flag. */
public class ActivityDialogTask2 implements Runnable {
    private final MainActivity activity;
    private final int code;
    private final String title;
    private final String body;
    private final boolean flag;

    public ActivityDialogTask2(MainActivity activity, int code, String title, String body, boolean flag) {
        this.activity = activity;
        this.code = code;
        this.title = title;
        this.body = body;
        this.flag = flag;
    }

    @Override
    public void run() {
        MainActivity.onDialog(activity, code, title, body, flag);
    }
}
