/*
 * A stateless Runnable shared through INSTANCE; each run() calls the static MainActivity.init with
 * no arguments.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MainActivityInitTask implements Runnable {
    public static final MainActivityInitTask INSTANCE;

    static {
        INSTANCE = new MainActivityInitTask();
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.init();
    }
}
