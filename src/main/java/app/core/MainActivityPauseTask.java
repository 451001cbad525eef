/*
 * Keeps one MainActivity and, each time it runs, passes it to the static MainActivity.pause.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MainActivityPauseTask implements Runnable {
    private final MainActivity activity;

    public MainActivityPauseTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.pause(this.activity);
    }
}
