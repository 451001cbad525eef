/*
 * Stateless Runnable whose run calls the no-argument SessionManager2.access$6200; the shared
 * INSTANCE can be reused.
 */
package app.core;

class CloseTask2 implements Runnable {
    public static final CloseTask2 INSTANCE = new CloseTask2();

    public CloseTask2() {
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$6200();
    }
}
