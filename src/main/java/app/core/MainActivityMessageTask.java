/*
 * Pairs a MainActivity with a message string fixed at construction; run() hands both to
 * MainActivity.showMessage.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MainActivityMessageTask implements Runnable {
    private final MainActivity activity;
    private final String message;

    public MainActivityMessageTask(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.showMessage(this.activity, this.message);
    }
}
