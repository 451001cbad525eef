/*
 * Stateless Runnable whose run calls the no-argument SessionManager2.access$7200; the shared
 * INSTANCE can be reused.
 */
package app.core;

class RefreshTask implements Runnable {
    public static final RefreshTask INSTANCE = new RefreshTask();

    public RefreshTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$7200();
    }
}
