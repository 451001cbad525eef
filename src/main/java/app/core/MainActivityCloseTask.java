/*
 * Keeps one MainActivity and, each time it runs, passes it to the static MainActivity.close.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MainActivityCloseTask implements Runnable {
    private final MainActivity activity;

    public MainActivityCloseTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.close(this.activity);
    }
}
