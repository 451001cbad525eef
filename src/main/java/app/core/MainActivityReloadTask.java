/*
 * Keeps one MainActivity and, each time it runs, passes it to the static MainActivity.reload.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MainActivityReloadTask implements Runnable {
    private final MainActivity activity;

    public MainActivityReloadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.reload(this.activity);
    }
}
