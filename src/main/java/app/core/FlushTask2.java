/*
 * Stateless Runnable whose run calls the no-argument SessionManager2.access$6300; the shared
 * INSTANCE can be reused.
 */
package app.core;

class FlushTask2 implements Runnable {
    public static final FlushTask2 INSTANCE = new FlushTask2();

    public FlushTask2() {
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$6300();
    }
}
