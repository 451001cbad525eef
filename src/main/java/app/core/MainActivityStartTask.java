/*
 * A stateless Runnable shared through INSTANCE; each run() calls the static MainActivity.startMain
 * without arguments.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MainActivityStartTask implements Runnable {
    public static final MainActivityStartTask INSTANCE;

    static {
        INSTANCE = new MainActivityStartTask();
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.startMain();
    }
}
