package app.core;

/**
 * Stateless singleton that registers the application's keys when run.
 */
public class InitTask implements Runnable {
    public static final InitTask INSTANCE = new InitTask();

    @Override  // java.lang.Runnable
    public void run() {
        MainApplication.registerKeys();
    }
}
