/*
 * A stateless Runnable shared through INSTANCE; each run() calls the static MainActivity.resume
 * without arguments.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MainActivityResumeTask implements Runnable {
    public static final MainActivityResumeTask INSTANCE;

    static {
        INSTANCE = new MainActivityResumeTask();
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.resume();
    }
}
