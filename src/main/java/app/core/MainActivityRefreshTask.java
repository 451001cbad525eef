/*
 * Keeps one MainActivity and, each time it runs, passes it to the static MainActivity.refresh.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MainActivityRefreshTask implements Runnable {
    private final MainActivity activity;

    public MainActivityRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.refresh(this.activity);
    }
}
