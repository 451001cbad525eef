/*
 * Runnable that captures an int and two strings for a LandingActivity and, when run, passes them
 * to LandingActivity.notifyResult.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingNotifyTask implements Runnable {
    private final LandingActivity activity;
    private final String writable;
    private final String file;
    private final int data;

    /**
     * Parameters arrive as data, file, writable, and run forwards them in that same order.
     */
    public LandingNotifyTask(LandingActivity activity, int data, String file, String writable) {
        this.activity = activity;
        this.data = data;
        this.file = file;
        this.writable = writable;
    }

    @Override
    public void run() {
        LandingActivity.notifyResult(this.activity, this.data, this.file, this.writable);
    }
}
