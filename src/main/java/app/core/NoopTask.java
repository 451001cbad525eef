package app.core;

/** Singleton task that calls AppUtils2.exitToHome(). */
public class NoopTask implements Runnable {
    /**
     * Keeps no state, so one shared instance serves all callers.
     */
    public static final NoopTask INSTANCE = new NoopTask();

    @Override
    public void run() {
        AppUtils2.exitToHome();
    }
}
