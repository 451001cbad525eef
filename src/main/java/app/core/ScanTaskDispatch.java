/*
 * Keeps a MainActivity and a ScanTask fixed at construction; run() passes both to the static
 * MainActivity.applyConfig.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ScanTaskDispatch implements Runnable {
    private final MainActivity activity;
    private final ScanTask task;

    public ScanTaskDispatch(MainActivity activity, ScanTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.applyConfig(this.activity, this.task);
    }
}
