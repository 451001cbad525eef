/*
 * A stateless Runnable shared through its INSTANCE field; each run() calls Setting.releaseHandler.
 */
package app.core;

public class ApkRefreshTask implements Runnable {
    public static final ApkRefreshTask INSTANCE;

    static {
        INSTANCE = new ApkRefreshTask();
    }

    @Override  // java.lang.Runnable
    public void run() {
        Setting.releaseHandler();
    }
}
